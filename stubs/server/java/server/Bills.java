/*
 * Serves the bill-payment calls from the seed's "bills" section, each refusing a caller that
 * state.caller does not find. The biller list keeps the billers of the asked Type, letter case
 * ignored. A fetch or premium lookup finds the bill by biller id and consumer number, a fetch also
 * by Optional1 and Optional2 where the bill sets them, and stores in "billRequests" a request that
 * keeps the bill by its index in the "bills" array. A payment needs such a request with the same
 * Request_id, consumer number and member, debits the member through state.debit, marks the bill
 * Paid and appends to "billPayments", so a second payment of that bill is refused. The premium
 * lookup answers its array as JSON text.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The replacement server's endpoints for bill payments (issue 10). Seed "bills": "billers" (by Type,
 * with their input fields) and "bills" (per biller and consumer number; an insurance policy's bill
 * also holds the policy holder's details). A fetch or a premium lookup opens a request
 * (state list "billRequests") that the payment names by its Request_id.
 */
final class Bills {
    private Bills() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject bills = state.data.optJSONObject("bills");

        // bbpsprovider.aspx?MobileNo=&Tpass=&Type= : {Status, History:[{biller_name, biller_id, bill_details_input_parameters}]}
        server.on("bbpsprovider.aspx", call -> {
            JSONObject answer = new JSONObject();
            if (state.caller(call) == null) {
                State.put(answer, "Status", "False");
                State.put(answer, "Message", "Invalid Mobile Number or Transaction Password");
                return answer;
            }
            JSONArray history = new JSONArray();
            JSONArray billers = bills.optJSONArray("billers");
            for (int i = 0; i < billers.length(); i++) {
                JSONObject biller = billers.optJSONObject(i);
                if (biller.optString("Type").equalsIgnoreCase(call.param("Type"))) {
                    JSONObject row = new JSONObject();
                    State.put(row, "biller_name", biller.optString("biller_name"));
                    State.put(row, "biller_id", biller.optString("biller_id"));
                    State.put(row, "bill_details_input_parameters", biller.optJSONArray("bill_details_input_parameters"));
                    history.put(row);
                }
            }
            State.put(answer, "Status", history.length() == 0 ? "False" : "True");
            State.put(answer, "Message", history.length() == 0 ? "No biller found" : "Success");
            State.put(answer, "History", history);
            return answer;
        });

        // bbpsrequest.aspx?memberid=&tpass=&kno=&board_code=&Optional1=&Optional2= :
        // [{Status, Name, Bill_Due_Date, Bill_Amount, Request_id, Message}]; a paid bill answers its amount
        // negated, which the app reads as "already paid"
        server.on("bbpsrequest.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member Id or Transaction Password");
            }
            int index = findBill(bills, call.param("board_code"), call.param("kno"), call);
            if (index < 0) {
                return PortalServer.status("False", "No bill found for consumer number " + call.param("kno"));
            }
            JSONObject bill = bills.optJSONArray("bills").optJSONObject(index);
            JSONObject row = PortalServer.status("True", bill.optBoolean("Paid") ? "Bill already paid" : "Bill fetched").getJSONObject(0);
            State.put(row, "Name", bill.optString("Name"));
            State.put(row, "Bill_Due_Date", bill.optString("Bill_Due_Date"));
            State.put(row, "Bill_Amount", (bill.optBoolean("Paid") ? "-" : "") + bill.optString("Bill_Amount"));
            State.put(row, "Request_id", openRequest(state, member, bills, index));
            return new JSONArray().put(row);
        });

        // insurancepremium.aspx?memberid=&tpass=&board_code=&PolicyNo=&DOB= : the policy's premium due, as text
        // [{Status, Message, Customer_Name, Email, Mobile, Address, Due_Form, Due_To, Number_of_Installment,
        // Total_Premium, Due_Amount, RequestId, DOB}]
        server.on("insurancepremium.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member Id or Transaction Password");
            }
            int index = findBill(bills, call.param("board_code"), call.param("PolicyNo"), null);
            JSONObject bill = index < 0 ? null : bills.optJSONArray("bills").optJSONObject(index);
            if (bill == null || !bill.optString("DOB").equals(call.param("DOB"))) {
                return PortalServer.status("False", "No policy found for this Policy Number and Date of Birth");
            }
            if (bill.optBoolean("Paid")) {
                return PortalServer.status("False", "Premium already paid for policy " + call.param("PolicyNo"));
            }
            JSONObject row = PortalServer.status("True", "Premium fetched").getJSONObject(0);
            State.put(row, "Customer_Name", bill.optString("Name"));
            for (String key : new String[]{"Email", "Mobile", "Address", "Due_Form", "Due_To", "Number_of_Installment", "Total_Premium", "DOB"}) {
                State.put(row, key, bill.optString(key));
            }
            State.put(row, "Due_Amount", bill.optString("Bill_Amount"));
            State.put(row, "RequestId", openRequest(state, member, bills, index));
            return new JSONArray().put(row).toString();
        });

        // bbpsbillpay.aspx?memberid=&tpass=&kno=&Request_id= : [{Status, Message}]; debits the bill amount
        server.on("bbpsbillpay.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member Id or Transaction Password");
            }
            JSONObject request = null;
            JSONArray requests = state.list("billRequests");
            for (int i = 0; i < requests.length(); i++) {
                JSONObject r = requests.optJSONObject(i);
                if (r.optString("Request_id").equals(call.param("Request_id")) && r.optString("Consumer_No").equalsIgnoreCase(call.param("kno"))
                        && r.optString("Member_Id").equals(member.optString("Member_Id"))) {
                    request = r;
                }
            }
            if (request == null) {
                return PortalServer.status("False", "Invalid bill request, please fetch the bill again");
            }
            JSONObject bill = bills.optJSONArray("bills").optJSONObject(request.optInt("Bill"));
            if (bill.optBoolean("Paid")) {
                return PortalServer.status("False", "Bill already paid");
            }
            double amount = Double.parseDouble(bill.optString("Bill_Amount"));
            String biller = billerName(bills, bill.optString("biller_id"));
            if (!state.debit(member, amount, "Bill Payment " + biller + " " + bill.optString("Consumer_No"))) {
                return PortalServer.status("False", "Insufficient balance in your wallet");
            }
            State.put(bill, "Paid", true);
            JSONObject payment = new JSONObject();
            String txnId = state.nextId("BP");
            State.put(payment, "Member_Id", member.optString("Member_Id"));
            State.put(payment, "Txn_Id", txnId);
            State.put(payment, "Biller", biller);
            State.put(payment, "Consumer_No", bill.optString("Consumer_No"));
            State.put(payment, "Amount", bill.optString("Bill_Amount"));
            State.put(payment, "Status", "Success");
            State.put(payment, "Date", State.today());
            state.list("billPayments").put(payment);
            return PortalServer.status("True", "Bill of Rs " + bill.optString("Bill_Amount") + " paid successfully, Txn Id " + txnId);
        });
    }

    /** The index of the bill of this biller and consumer number (and of its further fields where it has them), or -1. */
    private static int findBill(JSONObject bills, String billerId, String consumerNo, PortalServer.Call call) {
        JSONArray list = bills.optJSONArray("bills");
        for (int i = 0; i < list.length(); i++) {
            JSONObject bill = list.optJSONObject(i);
            if (bill.optString("biller_id").equals(billerId) && bill.optString("Consumer_No").equalsIgnoreCase(consumerNo)
                    && (call == null || (matches(bill, "Optional1", call) && matches(bill, "Optional2", call)))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean matches(JSONObject bill, String key, PortalServer.Call call) {
        return bill.optString(key).isEmpty() || bill.optString(key).equalsIgnoreCase(call.param(key));
    }

    private static String openRequest(State state, JSONObject member, JSONObject bills, int index) {
        JSONObject request = new JSONObject();
        String id = state.nextId("BR");
        State.put(request, "Request_id", id);
        State.put(request, "Member_Id", member.optString("Member_Id"));
        State.put(request, "Consumer_No", bills.optJSONArray("bills").optJSONObject(index).optString("Consumer_No"));
        State.put(request, "Bill", index);
        state.list("billRequests").put(request);
        return id;
    }

    private static String billerName(JSONObject bills, String billerId) {
        JSONArray billers = bills.optJSONArray("billers");
        for (int i = 0; i < billers.length(); i++) {
            if (billers.optJSONObject(i).optString("biller_id").equals(billerId)) {
                return billers.optJSONObject(i).optString("biller_name");
            }
        }
        return billerId;
    }
}
