package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for the distributor home (issue 4). */
final class DistributorHome {
    private DistributorHome() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject home = state.data.optJSONObject("distributorHome");

        // servicesapi.aspx?ClientIDs=&type= : {DeshboardDetail: [{Name, Icon, Isactive}]} of the grid or shortcut list named by type
        server.on("servicesapi.aspx", call -> {
            JSONArray rows = home.optJSONObject("services").optJSONArray(call.param("type"));
            JSONObject answer = new JSONObject();
            State.put(answer, "DeshboardDetail", rows == null ? new JSONArray() : rows);
            return answer;
        });

        // distibutorbanner.aspx?MobileNo=&Tpass= : {Status, History: [{Heading, Image}]} for the member's role
        server.on("distibutorbanner.aspx", call -> {
            JSONObject member = state.caller(call);
            JSONObject answer = new JSONObject();
            JSONArray history = new JSONArray();
            State.put(answer, "Status", member == null ? "False" : "True");
            if (member != null) {
                JSONArray banners = home.optJSONArray("banners");
                for (int i = 0; i < banners.length(); i++) {
                    JSONObject banner = banners.optJSONObject(i);
                    if (banner.optString("Roles").contains(member.optString("Member_Role"))) {
                        history.put(new JSONObject().put("Heading", banner.optString("Heading")).put("Image", banner.optString("Image")));
                    }
                }
            }
            State.put(answer, "History", history);
            return answer;
        });

        // News.aspx : [{Status, News}]
        server.on("News.aspx", call -> {
            JSONArray answer = PortalServer.status("True", "");
            State.put(answer.optJSONObject(0), "News", home.optString("news"));
            return answer;
        });

        // distibutorbalance.aspx?MobileNo=&Tpass= : [{Status, Message, Wallet_Balance, Total_Token}]
        server.on("distibutorbalance.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Mobile Number or Transaction Password");
            }
            JSONArray answer = PortalServer.status("True", "");
            State.put(answer.optJSONObject(0), "Wallet_Balance", State.format(State.balance(member)));
            State.put(answer.optJSONObject(0), "Total_Token", member.optString("Tokens", "0"));
            return answer;
        });

        // distibutormyprofile.aspx?ClientIDs=&MobileNo=&Tpass= : [{Status, Message, Name, Email_Id, Mobile_Number, Address ...}]
        server.on("distibutormyprofile.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Mobile Number or Transaction Password");
            }
            JSONArray answer = PortalServer.status("True", "");
            for (String key : new String[]{"Name", "Email_Id", "Mobile_Number", "Address", "Land_Mark", "State", "City", "Pin_Code"}) {
                State.put(answer.optJSONObject(0), key, member.optString(key));
            }
            return answer;
        });

        // logout.aspx?MobileNo= : ends the member's last open login (its Logout date), [{Status, Message}]
        server.on("logout.aspx", call -> {
            JSONObject member = state.member(call.param("MobileNo"));
            if (member == null) {
                return PortalServer.status("False", "Member not found");
            }
            JSONArray logins = state.list("logins");
            for (int i = logins.length() - 1; i >= 0; i--) {
                JSONObject login = logins.optJSONObject(i);
                if (login.optString("Member_Id").equals(member.optString("Member_Id")) && !login.has("Logout")) {
                    State.put(login, "Logout", State.today());
                    break;
                }
            }
            return PortalServer.status("True", "Logout Successfully");
        });
    }
}
