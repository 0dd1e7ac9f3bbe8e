/*
 * Builds one text block per member row for RowAdapter: the name and id, the type, an optional
 * status, the contact details and the address.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import app.models.ListRow;

/** Members: My Member and Deactive Member. */
public class MemberListAdapter extends RowAdapter {
    public MemberListAdapter(Context context, List<ListRow> rows) {
        super(context, rows);
    }

    @Override
    public String text(ListRow row) {
        // An empty status drops the whole "Status :" part, so that line shows only the member
        // type; status must be non-null.
        return row.firstName + " " + row.lastName + " (" + row.memberId + ")\n" + row.memberType
                + (row.status.isEmpty() ? "" : "   Status : " + row.status) + "\nMobile : " + row.mobileNumber
                + "\nEmail : " + row.emailId + "\n" + row.address + ", " + row.landmark + ", " + row.city + ", "
                + row.state + " " + row.pinCode;
    }
}
