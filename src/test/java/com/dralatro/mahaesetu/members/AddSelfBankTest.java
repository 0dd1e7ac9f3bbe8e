/*
 * Adds a bank account as the distributor. The form first reports a missing holder name on its
 * field; a full form is then accepted and cleared, and submitting the same account again is
 * refused as a duplicate. Afterwards the Fund Request screen lists three bank entries, with the
 * new bank at position 1.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.Test;

import app.screens.AddSelfBankFragment;
import app.screens.BankFragment;

/** F17 Add Self Bank: an added bank becomes a From Bank of the Fund Request; the same account is refused twice. */
public class AddSelfBankTest extends ServerTest {
    /**
     * Fills all four fields with one fixed account, so calling it twice submits the same account.
     */
    private void fill(AddSelfBankFragment screen) {
        Distributor.type(screen, R.id.edt_bank_name_add_self_bank, "Bank of Maharashtra");
        Distributor.type(screen, R.id.edt_holder_add_self_bank, "Sunita Deshmukh");
        Distributor.type(screen, R.id.edt_account_add_self_bank, "60221100");
        Distributor.type(screen, R.id.edt_ifsc_add_self_bank, "MAHB0000123");
    }

    @Test
    public void anAddedBankIsOfferedInFundRequest() {
        AddSelfBankFragment screen = Distributor.open("Add Self Bank");
        Distributor.type(screen, R.id.edt_bank_name_add_self_bank, "Bank of Maharashtra");
        screen.getView().findViewById(R.id.btn_add_self_bank).performClick();
        // The missing holder is reported as the field's error, read through getError, rather than
        // as a message box text.
        assertEquals("Please Enter Account Holder Name", String.valueOf(screen.holderEdit.getError()));
        fill(screen);
        assertEquals("Success: Bank added successfully", Distributor.click(screen, R.id.btn_add_self_bank));
        // A success clears the form, which is why fill must run again before the duplicate
        // attempt.
        assertEquals("", screen.accountEdit.getText().toString());
        fill(screen);
        assertEquals("Error: This account is already added", Distributor.click(screen, R.id.btn_add_self_bank));

        BankFragment fundRequest = Distributor.tap((MainDistributerActivity) screen.getActivity(), "Fund Request");
        // Two entries before the add (see FundRequestTest) become three; the spinner fills
        // asynchronously, so the count is polled.
        assertTrue(TestApp.waitUntil(() -> fundRequest.bankSpinner.getCount() == 3));
        assertEquals("Bank of Maharashtra", fundRequest.bankSpinner.getItemAtPosition(1));
    }
}
