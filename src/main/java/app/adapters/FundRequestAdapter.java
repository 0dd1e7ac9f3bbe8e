/*
 * Turns each fund-request row into one multi-line text block for RowAdapter, choosing one of two
 * column sets by whether the row carries a retailer request id.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import app.models.ListRow;

/** Fund requests: My Fund Request fills the myRequest* columns, Retailer Fund Request the retailerRequest* ones. */
public class FundRequestAdapter extends RowAdapter {
    public FundRequestAdapter(Context context, List<ListRow> rows) {
        super(context, rows);
    }

    @Override
    public String text(ListRow row) {
        // An empty retailerRequestId marks a My Fund Request row, whose reference comes from
        // myRequestTransactionNumber; the field must be non-null, because isEmpty is called on it
        // directly.
        if (row.retailerRequestId.isEmpty()) {
            return row.myRequestMemberName + " (" + row.myRequestMemberId + ")\nAmount : ₹ " + row.myRequestFundAmount
                    + "   Status : " + row.myRequestStatus + "\nFrom : " + row.myRequestFromBank + "\nTo : " + row.myRequestToBank
                    + " (" + row.myRequestToMember + ")\nMode : " + row.myRequestPaymentMode + "   Ref : "
                    + row.myRequestTransactionNumber + "\nDate : " + row.myRequestCheckDate;
        }
        // Retailer rows begin with "Request <id> :" and show the cheque or DD number as the
        // reference; for example, id 42 gives a first line starting "Request 42 : ".
        return "Request " + row.retailerRequestId + " : " + row.retailerRequestMemberName + " (" + row.retailerRequestMemberId
                + ")\nAmount : ₹ " + row.retailerRequestFundAmount + "   Status : " + row.retailerRequestStatus + "\nFrom : "
                + row.retailerRequestFromBank + "\nTo : " + row.retailerRequestToBank + " (" + row.retailerRequestToMember
                + ")\nMode : " + row.retailerRequestPaymentMode + "   Ref : " + row.retailerRequestChequeOrDdNumber
                + "\nDate : " + row.retailerRequestCheckDate;
    }
}
