/*
 * Handlers registered on a PortalServer for a distributor's members, wallet ledger, fund requests,
 * own banks and UPI add-money, all reading and writing JSON lists kept in the shared State.
 * register first copies the seed fundRequests, ledger and selfBanks arrays from the data's "funds"
 * section into State lists. Each handler then resolves the caller with state.caller and answers
 * either through history as {Status, History} or as a one-row status array. A member belongs to
 * the caller when its Parent_Id equals the caller's Member_Id, and listings scan from the end so
 * the newest records come first.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/** The replacement server's endpoints for distributor members, wallet and fund requests (issues 5, 6). */
final class Members {
    private static final String[] MEMBER_FIELDS = {"Member_Id", "First_Name", "Last_Name", "Email_Id", "Mobile_Number",
            "Pin_Code", "State", "City", "Land_Mark", "Land_Line", "Address", "Aeps_Kyc", "Status", "Member_Type"};
    private static final String REFUSED = "Invalid Mobile Number or Transaction Password";

    private Members() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject funds = state.data.optJSONObject("funds");
        for (String list : new String[]{"fundRequests", "ledger", "selfBanks"}) {
            JSONArray seed = funds.optJSONArray(list);
            for (int i = 0; seed != null && i < seed.length(); i++) {
                state.list(list).put(seed.optJSONObject(i));
            }
        }

        // distibutormymember.aspx?MobileNo=&Tpass=&fromdate=&todate= : {Status, History:[member]}, the caller's
        // members, only those registered between the dates (dd/MM/yyyy) when dates are sent
        server.on("distibutormymember.aspx", call -> members(state, call,
                member -> between(member.optString("Date"), call.param("fromdate"), call.param("todate"))));
        // distibutordeactivemember.aspx?MobileNo=&Tpass= : the caller's deactivated members
        server.on("distibutordeactivemember.aspx", call -> members(state, call,
                member -> member.optString("Status").equalsIgnoreCase("Deactive")));
        // Distributormemberwall.aspx?MobileNo=&Tpass= : {History:[{Member_Name, Member_ID}]} for the member pickers
        server.on("Distributormemberwall.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray rows = new JSONArray();
            for (JSONObject member : childrenOf(state, caller)) {
                JSONObject row = new JSONObject();
                State.put(row, "Member_Name", member.optString("Name"));
                State.put(row, "Member_ID", member.optString("Member_Id"));
                rows.put(row);
            }
            return history(caller, rows);
        });
        // distibutormembertype.aspx?MobileNo=&Tpass= : {History:[{Member_Type}]}, the types the caller's role registers
        server.on("distibutormembertype.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray rows = new JSONArray();
            JSONArray types = caller == null ? null : funds.optJSONObject("memberTypes").optJSONArray(caller.optString("Member_Role"));
            for (int i = 0; types != null && i < types.length(); i++) {
                JSONObject row = new JSONObject();
                State.put(row, "Member_Type", types.optString(i));
                rows.put(row);
            }
            return history(caller, rows);
        });
        // distibutornewregistration.aspx?MobileNo=&Tpass=&Member_Type=&Name=&Mobile_Number=&... : [{Status, Message}];
        // the member is stored under the caller, refused when a required value is missing or the mobile is taken
        server.on("distibutornewregistration.aspx", call -> {
            JSONObject caller = state.caller(call);
            if (caller == null) {
                return PortalServer.status("False", REFUSED);
            }
            String type = call.param("Member_Type");
            JSONArray types = funds.optJSONObject("memberTypes").optJSONArray(caller.optString("Member_Role"));
            if (types == null || type.isEmpty() || !types.toString().contains("\"" + type + "\"")) {
                return PortalServer.status("False", "Please select Member Type");
            }
            for (String key : new String[]{"Name", "DOB", "Gender", "Mobile_Number", "Address", "State", "District", "Taluka"}) {
                if (call.param(key).isEmpty()) {
                    return PortalServer.status("False", "Please enter " + key.replace('_', ' '));
                }
            }
            String mobile = call.param("Mobile_Number");
            if (!mobile.matches("[0-9]{10}")) {
                return PortalServer.status("False", "Please enter a 10 digit Mobile Number");
            }
            if (state.member(mobile) != null) {
                return PortalServer.status("False", "Mobile Number " + mobile + " is already registered");
            }
            String prefix = type.equals("Retailer") ? "RT" : type.equals("Distributor") ? "DS" : "MD";
            String id = state.nextId(prefix);
            while (state.member(id) != null) {
                id = state.nextId(prefix);
            }
            String name = call.param("Name");
            JSONObject member = new JSONObject();
            State.put(member, "Member_Id", id);
            State.put(member, "Name", name);
            State.put(member, "First_Name", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
            State.put(member, "Last_Name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
            for (String key : new String[]{"Father_Name", "Mother_Name", "DOB", "Gender", "Mobile_Number", "Email_Id", "Address", "Aadhaar", "State", "Taluka"}) {
                State.put(member, key, call.param(key));
            }
            State.put(member, "City", call.param("District"));
            State.put(member, "Password", mobile);
            State.put(member, "Tpass", mobile.substring(6));
            State.put(member, "Member_Role", type);
            State.put(member, "Member_Type", type);
            State.put(member, "Token_Key", "TK-" + id);
            State.put(member, "Client_Id", caller.optString("Client_Id"));
            State.put(member, "Parent_Id", caller.optString("Member_Id"));
            State.put(member, "Status", "Active");
            State.put(member, "Wallet", 0);
            State.put(member, "Tokens", 0);
            State.put(member, "Land_Mark", "");
            State.put(member, "Pin_Code", "");
            State.put(member, "Land_Line", "");
            State.put(member, "Aeps_Kyc", "Pending");
            State.put(member, "Date", State.today());
            state.list("members").put(member);
            return PortalServer.status("True", "Member registered successfully. Member Id : " + id + ", Password : " + mobile);
        });
        // distibutorwallettransaction.aspx?MobileNo=&Tpass=&memberid= : {Status, History:[ledger row]}; memberid is
        // the caller's own id (its wallet), "all" (all its members) or one of its members
        server.on("distibutorwallettransaction.aspx", call -> {
            JSONObject caller = state.caller(call);
            String memberId = call.param("memberid");
            JSONArray rows = new JSONArray();
            if (caller != null) {
                String own = caller.optString("Member_Id");
                Predicate<String> wanted = id -> memberId.equalsIgnoreCase(own) ? id.equalsIgnoreCase(own)
                        : isChild(state, caller, id) && (memberId.equalsIgnoreCase("all") || id.equalsIgnoreCase(memberId));
                JSONArray ledger = state.list("ledger");
                for (int i = ledger.length() - 1; i >= 0; i--) {
                    if (wanted.test(ledger.optJSONObject(i).optString("Member_ID"))) {
                        rows.put(ledger.optJSONObject(i));
                    }
                }
            }
            return history(caller, rows);
        });
        // distibutorloginhistory.aspx?MobileNo=&Tpass= : {Status, History:[{Member_Id, Date, Type}]}, newest first
        server.on("distibutorloginhistory.aspx", call -> {
            JSONObject caller = state.caller(call);
            return history(caller, select(state.list("logins"), "Member_Id", caller));
        });
        // distibutormyfundrequest.aspx?MobileNo=&Tpass= : the caller's own fund requests
        server.on("distibutormyfundrequest.aspx", call -> {
            JSONObject caller = state.caller(call);
            return history(caller, select(state.list("fundRequests"), "Member_Id", caller));
        });
        // distibutorretailerfundrequest.aspx?MobileNo=&Tpass=&memberid=all|<id>&type=retailer|all : the fund requests
        // of the caller's members (type all: and the caller's own), of one member when memberid names one
        server.on("distibutorretailerfundrequest.aspx", call -> {
            JSONObject caller = state.caller(call);
            JSONArray requests = state.list("fundRequests");
            JSONArray rows = new JSONArray();
            String memberId = call.param("memberid");
            for (int i = requests.length() - 1; caller != null && i >= 0; i--) {
                String id = requests.optJSONObject(i).optString("Member_Id");
                boolean mine = isChild(state, caller, id) || call.param("type").equalsIgnoreCase("all") && id.equals(caller.optString("Member_Id"));
                if (mine && (memberId.isEmpty() || memberId.equalsIgnoreCase("all") || memberId.equalsIgnoreCase(id))) {
                    rows.put(requests.optJSONObject(i));
                }
            }
            return history(caller, rows);
        });
        // distibutorbanklist.aspx?MobileNo=&Tpass= : [{Bank_name}], the caller's own banks (Add Self Bank)
        server.on("distibutorbanklist.aspx", call -> {
            JSONObject caller = state.caller(call);
            return caller == null ? new JSONArray() : select(state.list("selfBanks"), "Member_Id", caller);
        });
        // distibutoraddselfbank.aspx?MobileNo=&Tpass=&Bank_name=&Account_Holder=&Account_No=&IFSC= : [{Status, Message}]
        server.on("distibutoraddselfbank.aspx", call -> {
            JSONObject caller = state.caller(call);
            if (caller == null) {
                return PortalServer.status("False", REFUSED);
            }
            String missing = missing(call, "Bank_name", "Account_Holder", "Account_No", "IFSC");
            if (missing != null) {
                return PortalServer.status("False", "Please enter " + missing.replace('_', ' '));
            }
            if (!call.param("IFSC").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return PortalServer.status("False", "Please enter a valid IFSC");
            }
            JSONArray banks = select(state.list("selfBanks"), "Member_Id", caller);
            for (int i = 0; i < banks.length(); i++) {
                if (banks.optJSONObject(i).optString("Account_No").equals(call.param("Account_No"))) {
                    return PortalServer.status("False", "This account is already added");
                }
            }
            JSONObject bank = new JSONObject();
            State.put(bank, "Member_Id", caller.optString("Member_Id"));
            for (String key : new String[]{"Bank_name", "Account_Holder", "Account_No"}) {
                State.put(bank, key, call.param(key));
            }
            State.put(bank, "IFSC", call.param("IFSC").toUpperCase(Locale.ROOT));
            state.list("selfBanks").put(bank);
            return PortalServer.status("True", "Bank added successfully");
        });
        // distibutorfundrequest.aspx?MobileNo=&Tpass=&From_Bank=&Payment_Mode=&Wallet_Type=&Amount=&Reference_No=
        // &Remark=&Check_Date= : [{Status, Message}]; a Pending request to the company is stored
        server.on("distibutorfundrequest.aspx", call -> {
            JSONObject caller = state.caller(call);
            if (caller == null) {
                return PortalServer.status("False", REFUSED);
            }
            String missing = missing(call, "From_Bank", "Payment_Mode", "Wallet_Type", "Amount", "Reference_No", "Check_Date");
            if (missing != null) {
                return PortalServer.status("False", "Please enter " + missing.replace('_', ' '));
            }
            double amount = amount(call);
            if (amount <= 0) {
                return PortalServer.status("False", "Please enter a valid Amount");
            }
            String id = state.nextId("FR");
            JSONObject request = new JSONObject();
            State.put(request, "Id", id);
            State.put(request, "Txn_Id", id);
            State.put(request, "Member_Id", caller.optString("Member_Id"));
            State.put(request, "Member_Name", caller.optString("Name"));
            State.put(request, "From_Bank", call.param("From_Bank"));
            State.put(request, "To_Bank", funds.optString("companyBank"));
            State.put(request, "To_Member", "Admin");
            State.put(request, "Payment_Mode", call.param("Payment_Mode"));
            State.put(request, "Transection_Number", call.param("Reference_No"));
            State.put(request, "Check_OR_Ddnumber", call.param("Reference_No"));
            State.put(request, "Check_Date", call.param("Check_Date"));
            State.put(request, "Payment_Proof", "");
            State.put(request, "Status", "Pending");
            State.put(request, "Fund_Amount", State.format(amount));
            State.put(request, "Amount", State.format(amount));
            State.put(request, "Wallet_Type", call.param("Wallet_Type"));
            State.put(request, "Remark", call.param("Remark"));
            State.put(request, "Date", State.today());
            state.list("fundRequests").put(request);
            return PortalServer.status("True", "Fund request " + id + " sent successfully");
        });
        // distibutorfundtransfer.aspx?MobileNo=&Tpass=&memberid=<id or mobile>&Amount=&Remark= : [{Status, Message}];
        // moves the amount from the caller's wallet to its member's, both written to the ledger
        server.on("distibutorfundtransfer.aspx", call -> {
            JSONObject caller = state.caller(call);
            if (caller == null) {
                return PortalServer.status("False", REFUSED);
            }
            JSONObject member = state.member(call.param("memberid"));
            if (member == null || !member.optString("Parent_Id").equals(caller.optString("Member_Id"))) {
                return PortalServer.status("False", "Member not found");
            }
            double amount = amount(call);
            if (amount <= 0) {
                return PortalServer.status("False", "Please enter a valid Amount");
            }
            if (!state.debit(caller, amount, "Fund transfer to " + member.optString("Member_Id"))) {
                return PortalServer.status("False", "Insufficient wallet balance");
            }
            state.debit(member, -amount, "Fund transfer from " + caller.optString("Member_Id"));
            return PortalServer.status("True", "Rs. " + State.format(amount) + " transferred to " + member.optString("Name")
                    + ". Your balance : Rs. " + State.format(State.balance(caller)));
        });
        // distibutorupiid.aspx?MobileNo=&Tpass= : {Status, History:[{UPI_ID, UPI_Name}]}, the company's UPI id
        server.on("distibutorupiid.aspx", call -> history(state.caller(call), funds.optJSONArray("upi")));
        // distibutoraddmoney.aspx?MobileNo=&Tpass=&Amount=&Txn_Id=&Status= : [{Status, Message}]; records the UPI
        // payment the app reports, with its channel, and credits the wallet when it succeeded
        server.on("distibutoraddmoney.aspx", call -> {
            JSONObject caller = state.caller(call);
            double amount = amount(call);
            if (caller == null || amount <= 0 || call.param("Txn_Id").isEmpty()) {
                return PortalServer.status("False", caller == null ? REFUSED : "Invalid payment details");
            }
            boolean success = call.param("Status").equalsIgnoreCase("Success");
            JSONObject record = new JSONObject();
            State.put(record, "Member_Id", caller.optString("Member_Id"));
            State.put(record, "Txn_Id", call.param("Txn_Id"));
            State.put(record, "Amount", State.format(amount));
            State.put(record, "Status", success ? "Success" : "Failed");
            State.put(record, "Payment_Mode", "UPI");
            // the channel the request came through: this endpoint is the Android app's (the web portal has its own)
            State.put(record, "Via", "Android");
            State.put(record, "Date", State.today());
            state.list("addMoney").put(record);
            if (!success) {
                return PortalServer.status("False", "Payment failed, wallet not credited");
            }
            state.debit(caller, -amount, "Add money " + call.param("Txn_Id"));
            return PortalServer.status("True", "Rs. " + State.format(amount) + " added to your wallet");
        });
    }

    /** {Status, History}: Status False with an empty History when the caller is refused. */
    private static JSONObject history(JSONObject caller, JSONArray rows) {
        JSONObject answer = new JSONObject();
        State.put(answer, "Status", caller == null ? "False" : "True");
        if (caller == null) {
            State.put(answer, "Message", REFUSED);
        }
        State.put(answer, "History", caller == null ? new JSONArray() : rows);
        return answer;
    }

    private static JSONObject members(State state, PortalServer.Call call, Predicate<JSONObject> filter) {
        JSONObject caller = state.caller(call);
        JSONArray rows = new JSONArray();
        for (JSONObject member : childrenOf(state, caller)) {
            if (filter.test(member)) {
                JSONObject row = new JSONObject();
                for (String key : MEMBER_FIELDS) {
                    State.put(row, key, member.optString(key));
                }
                rows.put(row);
            }
        }
        return history(caller, rows);
    }

    private static java.util.List<JSONObject> childrenOf(State state, JSONObject caller) {
        java.util.List<JSONObject> children = new java.util.ArrayList<>();
        JSONArray members = state.list("members");
        for (int i = 0; caller != null && i < members.length(); i++) {
            if (members.optJSONObject(i).optString("Parent_Id").equals(caller.optString("Member_Id"))) {
                children.add(members.optJSONObject(i));
            }
        }
        return children;
    }

    private static boolean isChild(State state, JSONObject caller, String memberId) {
        JSONObject member = state.member(memberId);
        return member != null && member.optString("Parent_Id").equals(caller.optString("Member_Id"));
    }

    /** The records of list whose key names the caller, newest first. */
    private static JSONArray select(JSONArray list, String key, JSONObject caller) {
        JSONArray rows = new JSONArray();
        for (int i = list.length() - 1; caller != null && i >= 0; i--) {
            if (list.optJSONObject(i).optString(key).equals(caller.optString("Member_Id"))) {
                rows.put(list.optJSONObject(i));
            }
        }
        return rows;
    }

    private static String missing(PortalServer.Call call, String... keys) {
        for (String key : keys) {
            if (call.param(key).isEmpty()) {
                return key;
            }
        }
        return null;
    }

    private static double amount(PortalServer.Call call) {
        try {
            return Double.parseDouble(call.param("Amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a dd/MM/yyyy date lies between from and to (either may be empty: no bound). */
    private static boolean between(String date, String from, String to) {
        if (from.isEmpty() && to.isEmpty()) {
            return true;
        }
        Date day = parse(date);
        Date first = parse(from);
        Date last = parse(to);
        return day != null && (first == null || !day.before(first)) && (last == null || !day.after(last));
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
