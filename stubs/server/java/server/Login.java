/*
 * Serves login and account calls on the members kept in State. A login with the matching password
 * returns the member's fields and appends a record to "logins" that has no Logout_Time until the
 * logout call sets it. designapi first looks the type up in the seed's login.design, ignoring
 * letter case, and wraps a copy with Status and Message; otherwise it returns as stored the entry
 * from the first section's design object that has it. A sign-up needs a listed member type, a
 * name, a ten-digit mobile number not yet registered and a password; its id comes from nextId with
 * the role's first letter plus "T", and its T-PIN is the number's last four digits. A password
 * change needs the old password.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/** The replacement server's endpoints for login and the session (issue 3). */
final class Login {
    private Login() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        // login.aspx?MobileNo=&Password= : the member's fields on the right password, else Status False
        // with the message the app shows for a wrong password
        server.on("login.aspx", call -> {
            JSONObject member = state.member(call.param("MobileNo"));
            if (member == null || !member.optString("Password").equals(call.param("Password"))) {
                return PortalServer.status("False", "Transection Password Wrong");
            }
            JSONObject row = new JSONObject();
            State.put(row, "Status", "True");
            State.put(row, "Message", "Login Successfully");
            for (String key : new String[]{"Name", "Member_Id", "Email_Id", "Mobile_Number", "Member_Role", "Tpass", "Token_Key", "Client_Id"}) {
                State.put(row, key, member.optString(key));
            }
            JSONObject login = new JSONObject();
            State.put(login, "Member_Id", member.optString("Member_Id"));
            State.put(login, "Member_Name", member.optString("Name"));
            State.put(login, "Txn_Id", state.nextId("LG"));
            State.put(login, "Amount", "0");
            State.put(login, "Status", "Success");
            State.put(login, "Date", State.today());
            State.put(login, "Login_Time", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date()));
            State.put(login, "Type", "Android");
            state.list("logins").put(login);
            return new JSONArray().put(row);
        });

        // designapi.aspx?ClientIDs=&type= : a screen's design values. The nine login-time designs are in
        // the seed's login.design and answer [{Status, Message, <keys>}]; a type another section keeps
        // in its own "design" object is answered as that section stores it.
        server.on("designapi.aspx", call -> {
            JSONObject design = find(state.data.optJSONObject("login").optJSONObject("design"), call.param("type"));
            if (design != null) {
                JSONObject row = new JSONObject(design.toString());
                State.put(row, "Status", "True");
                State.put(row, "Message", "");
                return new JSONArray().put(row);
            }
            for (Iterator<String> keys = state.data.keys(); keys.hasNext(); ) {
                JSONObject section = state.data.optJSONObject(keys.next());
                Object stored = section == null ? null : find(section.optJSONObject("design"), call.param("type"));
                if (stored != null) {
                    return stored;
                }
            }
            return PortalServer.status("False", "No Design Found For ");
        });

        // verifytpin.aspx?MobileNo=[&Tpass=] : True for an active member and, when sent, the right T-PIN
        server.on("verifytpin.aspx", call -> {
            JSONObject member = state.member(call.param("MobileNo"));
            if (member == null) {
                return PortalServer.status("False", "Mobile Number Not Registered");
            }
            if (!member.optString("Status").equalsIgnoreCase("Active")) {
                return PortalServer.status("False", "Member Id Deactive Please Contact To Admin");
            }
            if (call.query.containsKey("Tpass") && !call.param("Tpass").equals(member.optString("Tpass"))) {
                return PortalServer.status("False", "Invalid T-PIN");
            }
            return PortalServer.status("True", "Verified Successfully");
        });

        // signuptype.aspx : the member types a sign-up from the login screen can take
        server.on("signuptype.aspx", call -> state.data.optJSONObject("login").optJSONArray("signupTypes"));

        // signup.aspx?MemberType=&Name=&MobileNo=&Email=&Password= : a new active member of that type
        server.on("signup.aspx", call -> {
            JSONObject type = null;
            JSONArray types = state.data.optJSONObject("login").optJSONArray("signupTypes");
            for (int i = 0; i < types.length(); i++) {
                if (types.optJSONObject(i).optString("Member_id").equals(call.param("MemberType"))) {
                    type = types.optJSONObject(i);
                }
            }
            String mobile = call.param("MobileNo");
            if (type == null) {
                return PortalServer.status("False", "Select Member Type");
            }
            if (call.param("Name").isEmpty() || !mobile.matches("[0-9]{10}") || call.param("Password").isEmpty()) {
                return PortalServer.status("False", "Enter Name, a 10 digit Mobile Number and Password");
            }
            if (state.member(mobile) != null) {
                return PortalServer.status("False", "Mobile Number Already Registered");
            }
            String role = type.optString("Member_Type");
            String id = state.nextId(role.substring(0, 1) + "T");
            while (state.member(id) != null) {
                id = state.nextId(role.substring(0, 1) + "T");
            }
            String name = call.param("Name");
            JSONObject member = new JSONObject();
            State.put(member, "Member_Id", id);
            State.put(member, "Name", name);
            State.put(member, "First_Name", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
            State.put(member, "Last_Name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
            State.put(member, "Email_Id", call.param("Email"));
            State.put(member, "Mobile_Number", mobile);
            State.put(member, "Password", call.param("Password"));
            State.put(member, "Tpass", mobile.substring(6));
            State.put(member, "Member_Role", role);
            State.put(member, "Member_Type", role);
            State.put(member, "Token_Key", "TK-" + id);
            State.put(member, "Client_Id", "29");
            State.put(member, "Parent_Id", "");
            State.put(member, "Status", "Active");
            State.put(member, "Wallet", 0);
            State.put(member, "Tokens", 0);
            State.put(member, "Date", State.today());
            state.list("members").put(member);
            return PortalServer.status("True", "Registration Successfully. Your Member Id is " + id + " and T-PIN the last 4 digits of your mobile number");
        });

        // changepassword.aspx?MobileNo=&OldPassword=&NewPassword= : only with the right old password
        server.on("changepassword.aspx", call -> {
            JSONObject member = state.member(call.param("MobileNo"));
            if (member == null) {
                return PortalServer.status("False", "Mobile Number Not Registered");
            }
            if (!member.optString("Password").equals(call.param("OldPassword"))) {
                return PortalServer.status("False", "Old Password Wrong");
            }
            if (call.param("NewPassword").isEmpty()) {
                return PortalServer.status("False", "Enter New Password");
            }
            State.put(member, "Password", call.param("NewPassword"));
            return PortalServer.status("True", "Password Changed Successfully");
        });
    }

    /** The entry of designs named type, in any letter case, or null. */
    private static JSONObject find(JSONObject designs, String type) {
        if (designs == null) {
            return null;
        }
        for (Iterator<String> keys = designs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equalsIgnoreCase(type)) {
                return designs.optJSONObject(key);
            }
        }
        return null;
    }
}
