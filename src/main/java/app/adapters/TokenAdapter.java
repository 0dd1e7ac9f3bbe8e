/*
 * Binds token rows from three different lists into one layout, where each list fills only some of
 * the ListRow columns. Each text view gets a label plus a value and is hidden when the value is
 * empty, so a row shows only the columns its list filled. The member line and the last line each
 * draw on two columns.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;

import java.util.List;

import app.models.ListRow;

/** The token rows of Token Detail, Token Report and Self Token Report: each row shows the columns its list fills. */
public class TokenAdapter extends RecyclerView.Adapter<TokenAdapter.TokenHolder> {
    public final Context context;
    public final List<ListRow> tokenList;

    public TokenAdapter(Context context, List<ListRow> tokenList) {
        this.context = context;
        this.tokenList = tokenList;
    }

    @Override
    public TokenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TokenHolder(LayoutInflater.from(context).inflate(R.layout.item_token_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TokenHolder holder, int position) {
        ListRow token = tokenList.get(position);
        // Without a name the line shows just the id; for example, name "" and id "M12" gives
        // "Member : M12", and name "Shop" gives "Member : Shop (M12)". If both are empty, the line
        // is hidden.
        String member = token.memberName.isEmpty() ? token.memberId : token.memberName + " (" + token.memberId + ")";
        show(holder.memberText, "Member : ", member);
        show(holder.txnIdText, "Txn Id : ", token.txnId);
        show(holder.tokenText, "No. of Token : ", token.numberOfToken);
        show(holder.amountText, "Amount : \u20b9 ", token.amount);
        show(holder.dateText, "Date : ", token.date);
        // The last line has no label and shows type, or status when type is empty; it is hidden
        // only when both are empty.
        show(holder.typeText, "", token.type.isEmpty() ? token.status : token.type);
    }

    private static void show(TextView view, String label, String value) {
        view.setText(label + value);
        // Visibility is set on every bind, not just to hide, because a recycled holder may still
        // be GONE from its previous row.
        view.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return tokenList.size();
    }

    public static class TokenHolder extends RecyclerView.ViewHolder {
        public final TextView memberText, txnIdText, tokenText, amountText, dateText, typeText;

        public TokenHolder(View view) {
            super(view);
            memberText = view.findViewById(R.id.txt_member_token_row);
            txnIdText = view.findViewById(R.id.txt_txn_id_token_row);
            tokenText = view.findViewById(R.id.txt_count_token_row);
            amountText = view.findViewById(R.id.txt_amount_token_row);
            dateText = view.findViewById(R.id.txt_date_token_row);
            typeText = view.findViewById(R.id.txt_type_token_row);
        }
    }
}
