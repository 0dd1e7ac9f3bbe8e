/*
 * Renders each login row as one text block for RowAdapter: the member id and date first, then the
 * login source from the type column.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import app.models.ListRow;

/** The distributor's logins. */
public class LoginHistoryAdapter extends RowAdapter {
    public LoginHistoryAdapter(Context context, List<ListRow> rows) {
        super(context, rows);
    }

    @Override
    public String text(ListRow row) {
        return row.memberId + "   Date : " + row.date + "\nLogin From : " + row.type;
    }
}
