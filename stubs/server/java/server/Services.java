package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for PAN, IFSC, e-service forms and support (issue 13). */
final class Services {
    private Services() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject services = state.data.optJSONObject("services");
        // pancardverificationapi.aspx?member_id=&Pan_no= : the PAN's holder, or Status Failed
        server.on("pancardverificationapi.aspx", call -> {
            JSONObject pan = services.getJSONObject("pans").optJSONObject(call.param("Pan_no").toUpperCase());
            JSONObject row = new JSONObject();
            boolean found = pan != null && state.member(call.param("member_id")) != null;
            State.put(row, "Status", found ? "Success" : "Failed");
            State.put(row, "Message", found ? "PAN Verified" : "Invalid PAN Number");
            for (String key : new String[]{"Name", "Father_Name", "Gender", "Category"}) {
                State.put(row, key, found ? pan.getString(key) : "");
            }
            return new JSONArray().put(row);
        });
        // ifscverification.aspx?member_id=&ifsc= : the branch of an IFSC code, or Status FAILED
        server.on("ifscverification.aspx", call -> {
            JSONObject branch = services.getJSONObject("ifsc").optJSONObject(call.param("ifsc").toUpperCase());
            JSONObject row = new JSONObject();
            boolean found = branch != null && state.member(call.param("member_id")) != null;
            State.put(row, "Status", found ? "SUCCESS" : "FAILED");
            State.put(row, "Message", found ? "IFSC Verified" : "Invalid IFSC Code");
            for (String key : new String[]{"Branch", "City", "Distict", "State", "Contact_No", "Bank_Name", "Bank_Code", "Address"}) {
                State.put(row, key, found ? branch.getString(key) : "");
            }
            State.put(row, "IFSC_Code", found ? call.param("ifsc").toUpperCase() : "");
            return new JSONArray().put(row);
        });
        // supportdata.aspx?MobileNo=&Tpass= : the member's upline and the company's support desk
        server.on("supportdata.aspx", call -> {
            JSONObject member = state.caller(call);
            JSONObject answer = new JSONObject();
            if (member == null) {
                State.put(answer, "Status", "False");
                State.put(answer, "Message", "Invalid Member");
                return answer;
            }
            JSONArray rows = new JSONArray();
            for (JSONObject up = state.member(member.optString("Parent_Id")); up != null; up = state.member(up.optString("Parent_Id"))) {
                rows.put(contact(up.getString("Name"), up.getString("Member_Type"), up.getString("Email_Id"), up.getString("Mobile_Number")));
                if (up.optString("Parent_Id").isEmpty()) {
                    break;
                }
            }
            JSONObject desk = services.getJSONObject("supportDesk");
            rows.put(contact(desk.getString("Name"), desk.getString("Type"), desk.getString("Email"), desk.getString("Mobile")));
            State.put(answer, "Status", "True");
            State.put(answer, "Support_Data", rows);
            return answer;
        });
        // memberotp.aspx?MobileNo=&Tpass= : makes an OTP for the member's mobile (sent by SMS in the real service)
        server.on("memberotp.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member");
            }
            String otp = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            State.put(services.getJSONObject("otps"), member.getString("Mobile_Number"), otp);
            return PortalServer.status("True", "OTP sent to " + member.getString("Mobile_Number"));
        });
        // verifymemberotp.aspx?MobileNo=&otp= : True for the OTP last sent to that mobile
        server.on("verifymemberotp.aspx", call -> {
            String sent = services.getJSONObject("otps").optString(call.param("MobileNo"));
            if (sent.isEmpty() || !sent.equals(call.param("otp"))) {
                return PortalServer.status("False", "Invalid OTP");
            }
            services.getJSONObject("otps").remove(call.param("MobileNo"));
            return PortalServer.status("True", "Mobile Number Verified");
        });
        // applicantform.aspx?MobileNo=&Tpass=&Name=... : stores the application; refused while a required value is missing
        server.on("applicantform.aspx", call -> {
            if (state.caller(call) == null) {
                return PortalServer.status("False", "Invalid Member");
            }
            String[][] required = {{"Name", "Applicant Name"}, {"Father_Name", "Father Name"}, {"DOB", "Date of Birth"},
                    {"Gender", "Gender"}, {"Mobile", "Mobile Number"}, {"Address", "Address"}, {"Pin_Code", "Pin Code"},
                    {"Aadhaar", "Aadhaar Number"}};
            for (String[] field : required) {
                if (call.param(field[0]).isEmpty()) {
                    return PortalServer.status("False", "Please Enter " + field[1]);
                }
            }
            JSONObject application = new JSONObject(call.query);
            State.put(application, "Application_Id", state.nextId("AP"));
            State.put(application, "Date", State.today());
            state.list("applications").put(application);
            return PortalServer.status("True", "Application " + application.getString("Application_Id") + " submitted");
        });
    }

    private static JSONObject contact(String name, String type, String email, String mobile) {
        JSONObject row = new JSONObject();
        State.put(row, "Member_Name", name);
        State.put(row, "Member_Type", type);
        State.put(row, "Email_ID", email);
        State.put(row, "Mobile_Number", mobile);
        return row;
    }
}
