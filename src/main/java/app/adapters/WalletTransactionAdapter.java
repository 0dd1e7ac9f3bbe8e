/*
 * Renders each wallet ledger row as one text block for RowAdapter: the member name and id, then
 * the credit and debit amounts, then the currentWallet value, each with a rupee sign.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import app.models.ListRow;

/** Wallet ledger rows: My Wallet Transaction and Member Wallet Transaction. */
public class WalletTransactionAdapter extends RowAdapter {
    public WalletTransactionAdapter(Context context, List<ListRow> rows) {
        super(context, rows);
    }

    @Override
    public String text(ListRow row) {
        return row.memberName + " (" + row.memberId + ")\nCredit : ₹ " + row.credit + "   Debit : ₹ " + row.debit
                + "\nWallet : ₹ " + row.currentWallet;
    }
}
