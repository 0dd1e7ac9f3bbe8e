/*
 * Handlers for money transfer: the state list, banner, profile, remitter lookup and registration,
 * beneficiaries, the OTP, and the transfer itself. They keep their records in the data's
 * "moneyTransfer" section, whose lists list() creates on first use. A transfer succeeds only after
 * these steps: a known caller, a beneficiary saved under the same remitter mobile, an OTP for that
 * mobile first sent by dmtsendotp and then verified by dmtverifyotp, a positive amount, and a
 * successful state.debit. The OTP record is then removed, so each verified OTP serves one
 * transfer, and the transfer is appended to the "transfers" list.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The replacement server's endpoints for money transfer (issue 11): the header, the remitter lookup and
 * registration, beneficiaries, the OTP sent to the remitter, and the transfer. Remitters, beneficiaries and
 * OTPs live in the "moneyTransfer" section; transfers in the "transfers" records.
 */
final class MoneyTransfer {
    private MoneyTransfer() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject dmt = state.data.optJSONObject("moneyTransfer");

        // dmtstatelist.aspx : {details:{result:[{state_name, state_code}]}}
        server.on("dmtstatelist.aspx", call -> {
            JSONObject details = new JSONObject();
            State.put(details, "result", dmt.getJSONArray("states"));
            JSONObject answer = new JSONObject();
            State.put(answer, "details", details);
            return answer;
        });

        // dmtbanner.aspx?memberid=&tpass= : {discription, image:[{image, image_name}]}
        server.on("dmtbanner.aspx", call -> dmt.getJSONObject("banner"));

        // dmtprofile.aspx?memberid=&tpass= : [{Status, Name, Id, Image, Message}]
        server.on("dmtprofile.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid member or transaction password");
            }
            JSONArray answer = PortalServer.status("True", "Profile details");
            JSONObject row = answer.getJSONObject(0);
            State.put(row, "Name", member.optString("Name"));
            State.put(row, "Id", member.optString("Member_Id"));
            State.put(row, "Image", dmt.getJSONObject("profileImages").optString(member.optString("Member_Id")));
            return answer;
        });

        // dmtremitter.aspx?memberid=&tpass=&Mobile_no= : [{Status, Name, Message}], False when not registered
        server.on("dmtremitter.aspx", call -> {
            if (state.caller(call) == null) {
                return PortalServer.status("False", "Invalid member or transaction password");
            }
            JSONObject remitter = find(list(dmt, "remitters"), "Mobile_no", call.param("Mobile_no"));
            if (remitter == null) {
                JSONArray answer = PortalServer.status("False", "Mobile number " + call.param("Mobile_no") + " is not registered. Register the remitter?");
                State.put(answer.getJSONObject(0), "Name", "");
                return answer;
            }
            JSONArray answer = PortalServer.status("True", "Registered remitter " + remitter.optString("Mobile_no"));
            State.put(answer.getJSONObject(0), "Name", remitter.optString("First_Name") + " " + remitter.optString("Last_Name"));
            return answer;
        });

        // moneyregistration.aspx?memberid=&tpass=&Mobile_no=&firstname=&lastname=&Address=&City=&State_code=&State_name=&Pin_code=
        // (a PIN code has six digits and starts with 1-9)
        server.on("moneyregistration.aspx", call -> {
            JSONObject member = state.caller(call);
            String mobile = call.param("Mobile_no");
            if (member == null) {
                return result("401", "Invalid member or transaction password");
            }
            if (!mobile.matches("\\d{10}")) {
                return result("400", "Invalid mobile number");
            }
            if (find(list(dmt, "remitters"), "Mobile_no", mobile) != null) {
                return result("409", "Remitter " + mobile + " is already registered");
            }
            if (!call.param("Pin_code").matches("[1-9]\\d{5}")) {
                return result("400", "Invalid pin code " + call.param("Pin_code"));
            }
            JSONObject remitter = new JSONObject();
            State.put(remitter, "Mobile_no", mobile);
            State.put(remitter, "First_Name", call.param("firstname"));
            State.put(remitter, "Last_Name", call.param("lastname"));
            State.put(remitter, "Address", call.param("Address"));
            State.put(remitter, "City", call.param("City"));
            State.put(remitter, "State_Code", call.param("State_code"));
            State.put(remitter, "State_Name", call.param("State_name"));
            State.put(remitter, "Pin_Code", call.param("Pin_code"));
            State.put(remitter, "Member_Id", member.optString("Member_Id"));
            State.put(remitter, "Date", State.today());
            list(dmt, "remitters").put(remitter);
            return result("200", "Remitter " + call.param("firstname") + " " + call.param("lastname") + " registered successfully");
        });

        // dmtbeneficiarylist.aspx?memberid=&tpass=&Mobile_no= : [{Beneficiary_Id, Name, Account, IFSC}]
        server.on("dmtbeneficiarylist.aspx", call -> {
            JSONArray answer = new JSONArray();
            if (state.caller(call) == null) {
                return answer;
            }
            JSONArray beneficiaries = list(dmt, "beneficiaries");
            for (int i = 0; i < beneficiaries.length(); i++) {
                JSONObject beneficiary = beneficiaries.getJSONObject(i);
                if (beneficiary.optString("Remitter").equals(call.param("Mobile_no"))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"Beneficiary_Id", "Name", "Account", "IFSC"}) {
                        State.put(row, key, beneficiary.optString(key));
                    }
                    answer.put(row);
                }
            }
            return answer;
        });

        // dmtaddbeneficiary.aspx?memberid=&tpass=&Mobile_no=&Name=&Account_no=&IFSC= : [{Error_Code, Message}]
        server.on("dmtaddbeneficiary.aspx", call -> {
            String mobile = call.param("Mobile_no");
            String account = call.param("Account_no");
            String ifsc = call.param("IFSC").toUpperCase();
            if (state.caller(call) == null) {
                return result("401", "Invalid member or transaction password");
            }
            if (find(list(dmt, "remitters"), "Mobile_no", mobile) == null) {
                return result("404", "Remitter " + mobile + " is not registered");
            }
            if (call.param("Name").isEmpty() || !account.matches("\\d{9,18}")) {
                return result("400", "Invalid beneficiary name or account number");
            }
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return result("400", "Invalid IFSC Code");
            }
            JSONArray beneficiaries = list(dmt, "beneficiaries");
            for (int i = 0; i < beneficiaries.length(); i++) {
                JSONObject beneficiary = beneficiaries.getJSONObject(i);
                if (beneficiary.optString("Remitter").equals(mobile) && beneficiary.optString("Account").equals(account)) {
                    return result("409", "Account " + account + " is already a beneficiary");
                }
            }
            JSONObject beneficiary = new JSONObject();
            State.put(beneficiary, "Beneficiary_Id", state.nextId("BN"));
            State.put(beneficiary, "Remitter", mobile);
            State.put(beneficiary, "Name", call.param("Name"));
            State.put(beneficiary, "Account", account);
            State.put(beneficiary, "IFSC", ifsc);
            beneficiaries.put(beneficiary);
            return result("200", "Beneficiary " + call.param("Name") + " added successfully");
        });

        // dmtsendotp.aspx?memberid=&tpass=&Mobile_no= : a new OTP for the remitter (it reaches the remitter by SMS)
        server.on("dmtsendotp.aspx", call -> {
            String mobile = call.param("Mobile_no");
            if (state.caller(call) == null || find(list(dmt, "remitters"), "Mobile_no", mobile) == null) {
                return PortalServer.status("False", "OTP not sent");
            }
            JSONObject otp = otpOf(dmt, mobile);
            if (otp == null) {
                otp = new JSONObject();
                State.put(otp, "Mobile_no", mobile);
                list(dmt, "otps").put(otp);
            }
            State.put(otp, "OTP", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            State.put(otp, "Verified", false);
            return PortalServer.status("True", "OTP sent to " + mobile);
        });

        // dmtverifyotp.aspx?memberid=&tpass=&Mobile_no=&OTP= : [{Status, Message}]
        server.on("dmtverifyotp.aspx", call -> {
            JSONObject otp = otpOf(dmt, call.param("Mobile_no"));
            if (state.caller(call) == null || otp == null || !otp.optString("OTP").equals(call.param("OTP"))) {
                return PortalServer.status("False", "Invalid OTP");
            }
            State.put(otp, "Verified", true);
            return PortalServer.status("True", "OTP verified");
        });

        // dmttransfer.aspx?memberid=&tpass=&Mobile_no=&Beneficiary_Id=&Amount= : [{Error_Code, Message}];
        // needs the remitter's verified OTP, debits the member's wallet
        server.on("dmttransfer.aspx", call -> {
            JSONObject member = state.caller(call);
            String mobile = call.param("Mobile_no");
            if (member == null) {
                return result("401", "Invalid member or transaction password");
            }
            JSONObject beneficiary = find(list(dmt, "beneficiaries"), "Beneficiary_Id", call.param("Beneficiary_Id"));
            if (beneficiary == null || !beneficiary.optString("Remitter").equals(mobile)) {
                return result("404", "Beneficiary not found");
            }
            JSONObject otp = otpOf(dmt, mobile);
            if (otp == null || !otp.optBoolean("Verified")) {
                return result("403", "Verify the OTP first");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.param("Amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return result("400", "Invalid amount");
            }
            String name = beneficiary.optString("Name");
            if (!state.debit(member, amount, "Money Transfer to " + name + " A/c " + beneficiary.optString("Account"))) {
                return result("402", "Insufficient balance");
            }
            list(dmt, "otps").remove(indexOf(list(dmt, "otps"), otp));
            JSONObject transfer = new JSONObject();
            State.put(transfer, "Member_Id", member.optString("Member_Id"));
            State.put(transfer, "Txn_Id", state.nextId("DMT"));
            State.put(transfer, "Remitter", mobile);
            State.put(transfer, "Beneficiary", name);
            State.put(transfer, "Account", beneficiary.optString("Account"));
            State.put(transfer, "IFSC", beneficiary.optString("IFSC"));
            State.put(transfer, "Amount", State.format(amount));
            State.put(transfer, "Status", "Success");
            State.put(transfer, "Date", State.today());
            state.list("transfers").put(transfer);
            return result("200", "Rs. " + State.format(amount) + " transferred to " + name + ", Txn Id " + transfer.optString("Txn_Id"));
        });
    }

    /** The list under key in the money transfer section, created empty when missing. */
    private static JSONArray list(JSONObject dmt, String key) {
        JSONArray list = dmt.optJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            State.put(dmt, key, list);
        }
        return list;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; i < list.length(); i++) {
            if (list.optJSONObject(i).optString(key).equals(value)) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    private static int indexOf(JSONArray list, JSONObject item) {
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject otpOf(JSONObject dmt, String mobile) {
        return find(list(dmt, "otps"), "Mobile_no", mobile);
    }

    /** The one-row answer the registration and beneficiary screens read: [{Error_Code, Message}]. */
    private static JSONArray result(String code, String message) {
        JSONObject row = new JSONObject();
        State.put(row, "Error_Code", code);
        State.put(row, "Message", message);
        return new JSONArray().put(row);
    }
}
