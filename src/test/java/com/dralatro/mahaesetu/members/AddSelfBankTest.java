package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.AddSelfBankFragment;
import app.screens.BankFragment;

/** F17 Add Self Bank: an added bank becomes a From Bank of the Fund Request; the same account is refused twice. */
public class AddSelfBankTest extends ServerTest {
    @Test
    public void anAddedBankIsOfferedInFundRequest() {
        AddSelfBankFragment screen = new AddSelfBankFragment();
        FragmentActivity activity = Distributor.open(screen, "Add Self Bank");
        View form = screen.getView();
        View add = form.findViewById(R.id.btn_add_self_bank);
        Distributor.type(form, R.id.edt_bank_name_add_self_bank, "Bank of Maharashtra");
        add.performClick();
        assertEquals("Please Enter Account Holder Name", String.valueOf(screen.holderEdit.getError()));
        Distributor.type(form, R.id.edt_holder_add_self_bank, "Sunita Deshmukh");
        Distributor.type(form, R.id.edt_account_add_self_bank, "60221100");
        Distributor.type(form, R.id.edt_ifsc_add_self_bank, "MAHB0000123");
        assertEquals("Success: Bank added successfully", Distributor.nextMessage(add::performClick));
        assertEquals("", screen.accountEdit.getText().toString());

        Distributor.type(form, R.id.edt_bank_name_add_self_bank, "Bank of Maharashtra");
        Distributor.type(form, R.id.edt_holder_add_self_bank, "Sunita Deshmukh");
        Distributor.type(form, R.id.edt_account_add_self_bank, "60221100");
        Distributor.type(form, R.id.edt_ifsc_add_self_bank, "MAHB0000123");
        assertEquals("Error: This account is already added", Distributor.nextMessage(add::performClick));

        BankFragment fundRequest = new BankFragment();
        Distributor.show(activity, fundRequest, "Fund Request");
        assertTrue(TestApp.waitUntil(() -> fundRequest.bankSpinner.getCount() == 3));
        assertEquals("Bank of Maharashtra", fundRequest.bankSpinner.getItemAtPosition(1));
    }
}
