package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's endpoints for tokens (issue 7). A member's token count is its "Tokens"; every
 * purchase or transfer is a record in state.list("tokens"): Member_Id (who holds the tokens), By_Id (who
 * bought or gave them), Txn_Id, NO_OF_Token, Amount, Date, Type (Self = bought from the wallet, Credit =
 * given by the parent), Status.
 */
final class Tokens {
    private static final String REFUSED = "Invalid Mobile Number or Transaction Password";

    private Tokens() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject tokens = state.data.optJSONObject("tokens");
        double price = tokens.optDouble("price");
        JSONArray seed = tokens.optJSONArray("records");
        for (int i = 0; i < seed.length(); i++) {
            state.list("tokens").put(seed.optJSONObject(i));
        }

        // selftokenamount.aspx?Mobile_Number=&Tpass=&No_OF_Token= : [{Status, Message, Amount}], the price of N tokens
        server.on("selftokenamount.aspx", call -> {
            JSONObject caller = state.caller(call);
            int count = count(call);
            if (caller == null || count <= 0) {
                return PortalServer.status("False", caller == null ? REFUSED : "Invalid Number of Token");
            }
            JSONArray answer = PortalServer.status("True", "Total Token Amount");
            State.put(answer.optJSONObject(0), "Amount", State.format(count * price));
            return answer;
        });
        // addselftoken.aspx?MobileNo=&Tpass=&No_OF_Token= : buys N tokens from the caller's wallet
        server.on("addselftoken.aspx", call -> {
            JSONObject caller = state.caller(call);
            int count = count(call);
            if (caller == null || count <= 0) {
                return PortalServer.status("False", caller == null ? REFUSED : "Invalid Number of Token");
            }
            if (!state.debit(caller, count * price, "Self Token Purchase (" + count + " Token)")) {
                return PortalServer.status("False", "Insufficient Wallet Balance");
            }
            record(state, caller, caller, count, count * price, "Self");
            return PortalServer.status("True", count + " Token Added Successfully");
        });
        // addtoken.aspx?MobileNo=&Tpass=&memberid=&No_OF_Token= : gives N of the caller's tokens to its member
        server.on("addtoken.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONObject member = state.member(call.param("memberid"));
            int count = count(call);
            if (caller == null) {
                return PortalServer.status("False", REFUSED);
            }
            if (member == null || !member.optString("Parent_Id").equals(caller.optString("Member_Id"))) {
                return PortalServer.status("False", "Member Not Found");
            }
            if (count <= 0) {
                return PortalServer.status("False", "Invalid Number of Token");
            }
            if (count > caller.optInt("Tokens")) {
                return PortalServer.status("False", "Insufficient Token Balance");
            }
            record(state, member, caller, count, count * price, "Credit");
            return PortalServer.status("True", count + " Token Added to " + member.optString("Name")
                    + " (" + member.optString("Member_Id") + ")");
        });
        // tokendetail.aspx?MobileNo=&Tpass=&memberid=all|<id> : {Status, History:[{Member_Id, Txn_Id, NO_OF_Token,
        // Date, Type}]}, the token records of the caller's members
        server.on("tokendetail.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray rows = new JSONArray();
            for (JSONObject record : records(state, caller, call.param("memberid"))) {
                rows.put(copy(record, "Member_Id", "Txn_Id", "NO_OF_Token", "Date", "Type"));
            }
            return history(caller, rows);
        });
        // tokenreport.aspx?MobileNo=&Tpass=&memberid=all|<id> : {Status, History:[{Member_Id, Member_Name, Txn_Id,
        // NO_OF_Token, Amount, Date, Status}]}, the tokens the caller gave to its members
        server.on("tokenreport.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray rows = new JSONArray();
            for (JSONObject record : records(state, caller, call.param("memberid"))) {
                if (record.optString("By_Id").equals(caller.optString("Member_Id"))) {
                    JSONObject row = copy(record, "Member_Id", "Txn_Id", "NO_OF_Token", "Amount", "Date", "Status");
                    State.put(row, "Member_Name", state.member(record.optString("Member_Id")).optString("Name"));
                    rows.put(row);
                }
            }
            return history(caller, rows);
        });
        // selftokenreport.aspx?MobileNo=&Tpass= : {Status, History:[{Nunber_OF_Token, Amount, Date, Txn_ID}]}, the
        // caller's own purchases
        server.on("selftokenreport.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray rows = new JSONArray();
            JSONArray all = state.list("tokens");
            for (int i = 0; caller != null && i < all.length(); i++) {
                JSONObject record = all.optJSONObject(i);
                if (record.optString("Type").equals("Self") && record.optString("Member_Id").equals(caller.optString("Member_Id"))) {
                    JSONObject row = new JSONObject();
                    State.put(row, "Nunber_OF_Token", record.optString("NO_OF_Token"));
                    State.put(row, "Amount", record.optString("Amount"));
                    State.put(row, "Date", record.optString("Date"));
                    State.put(row, "Txn_ID", record.optString("Txn_Id"));
                    rows.put(row);
                }
            }
            return history(caller, rows);
        });
        // checktokenapi.aspx?member_id=&txnid= : [{Status, Message}], the state of a token the member holds or gave
        server.on("checktokenapi.aspx", call -> {
            JSONObject record = token(state, call);
            if (record == null) {
                return PortalServer.status("False", "Invalid Token Number");
            }
            return PortalServer.status("True", "Token " + record.optString("Txn_Id") + " : " + record.optString("NO_OF_Token")
                    + " Token, " + record.optString("Status") + " on " + record.optString("Date"));
        });
        // tokenaddress.aspx?member_id=&txnid= : [{Status, Message, Customer_Name, Address, Contact_Person_Name, Pin_Code,
        // State, Email_Id, Mobile_No}], the holder of the token
        server.on("tokenaddress.aspx", call -> {
            JSONObject record = token(state, call);
            if (record == null) {
                return PortalServer.status("False", "Invalid Token Number");
            }
            JSONObject holder = state.member(record.optString("Member_Id"));
            JSONArray answer = PortalServer.status("True", "");
            JSONObject row = answer.optJSONObject(0);
            State.put(row, "Customer_Name", holder.optString("Name"));
            State.put(row, "Address", holder.optString("Address") + ", " + holder.optString("City"));
            State.put(row, "Contact_Person_Name", holder.optString("First_Name") + " " + holder.optString("Last_Name"));
            State.put(row, "Pin_Code", holder.optString("Pin_Code"));
            State.put(row, "State", holder.optString("State"));
            State.put(row, "Email_Id", holder.optString("Email_Id"));
            State.put(row, "Mobile_No", holder.optString("Mobile_Number"));
            return answer;
        });
    }

    /** No_OF_Token as a whole number, -1 when it is not one. */
    private static int count(PortalServer.Call call) {
        try {
            return Integer.parseInt(call.param("No_OF_Token"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Moves count tokens to holder (from giver, unless the holder bought them) and records it. */
    private static void record(State state, JSONObject holder, JSONObject giver, int count, double amount, String type) {
        if (holder != giver) {
            State.put(giver, "Tokens", giver.optInt("Tokens") - count);
        }
        State.put(holder, "Tokens", holder.optInt("Tokens") + count);
        JSONObject record = new JSONObject();
        State.put(record, "Member_Id", holder.optString("Member_Id"));
        State.put(record, "By_Id", giver.optString("Member_Id"));
        State.put(record, "Txn_Id", state.nextId("TK"));
        State.put(record, "NO_OF_Token", String.valueOf(count));
        State.put(record, "Amount", State.format(amount));
        State.put(record, "Date", State.today());
        State.put(record, "Type", type);
        State.put(record, "Status", "Success");
        state.list("tokens").put(record);
    }

    /** The records of the caller's members, of one member unless memberId is "all" or empty. */
    private static List<JSONObject> records(State state, JSONObject caller, String memberId) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = state.list("tokens");
        for (int i = 0; caller != null && i < all.length(); i++) {
            JSONObject record = all.optJSONObject(i);
            JSONObject holder = state.member(record.optString("Member_Id"));
            boolean ofCaller = holder != null && holder.optString("Parent_Id").equals(caller.optString("Member_Id"));
            boolean chosen = memberId.isEmpty() || memberId.equalsIgnoreCase("all") || record.optString("Member_Id").equalsIgnoreCase(memberId);
            if (ofCaller && chosen) {
                found.add(record);
            }
        }
        return found;
    }

    /** The token record with the txnid that the member_id holds or gave, or null. */
    private static JSONObject token(State state, PortalServer.Call call) {
        JSONObject caller = state.caller(call);
        JSONArray all = state.list("tokens");
        for (int i = 0; caller != null && i < all.length(); i++) {
            JSONObject record = all.optJSONObject(i);
            String id = caller.optString("Member_Id");
            if (record.optString("Txn_Id").equalsIgnoreCase(call.param("txnid"))
                    && (record.optString("Member_Id").equals(id) || record.optString("By_Id").equals(id))) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject copy(JSONObject record, String... keys) {
        JSONObject row = new JSONObject();
        for (String key : keys) {
            State.put(row, key, record.optString(key));
        }
        return row;
    }

    /** {Status, History}: Status False (and no rows) for a caller not recognised. */
    private static JSONObject history(JSONObject caller, JSONArray rows) {
        JSONObject answer = new JSONObject();
        State.put(answer, "Status", caller == null ? "False" : "True");
        State.put(answer, "History", rows);
        return answer;
    }
}
