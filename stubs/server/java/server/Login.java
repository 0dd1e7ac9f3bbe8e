package server;

import org.json.JSONArray;
import org.json.JSONObject;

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
            State.put(login, "Date", State.today());
            State.put(login, "Type", "Android");
            state.list("logins").put(login);
            return new JSONArray().put(row);
        });
    }
}
