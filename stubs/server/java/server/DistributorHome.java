/*
 * Serves the distributor home screen's calls from State. servicesapi answers the rows named by
 * type from the first seed section, in key order, holding them in its "services" object or at its
 * top level. Banners are kept when their Roles text contains the caller's Member_Role. Balance,
 * profile and support calls need a caller that state.caller finds; a support query adds a Pending
 * ticket to "supportQueries". Logout, found by mobile number alone, sets the current time as
 * Logout_Time on each of the member's login records that has none.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The replacement server's endpoints for the distributor home (issue 4). */
final class DistributorHome {
    private DistributorHome() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject home = state.data.optJSONObject("distributorHome");

        // servicesapi.aspx?ClientIDs=&type= : {Status, DeshboardDetail (Shortcutmenu): [{Name, Icon, Isactive}]}, the grid
        // or shortcut rows named by type, kept in a section's "services" object or under the type itself
        server.on("servicesapi.aspx", call -> {
            String type = call.param("type");
            JSONArray rows = null;
            for (java.util.Iterator<String> keys = state.data.keys(); keys.hasNext() && rows == null; ) {
                JSONObject section = state.data.optJSONObject(keys.next());
                if (section != null) {
                    JSONObject services = section.optJSONObject("services");
                    rows = services != null && services.has(type) ? services.optJSONArray(type) : section.optJSONArray(type);
                }
            }
            JSONObject answer = new JSONObject();
            State.put(answer, "Status", rows == null ? "False" : "True");
            State.put(answer, "DeshboardDetail", rows == null ? new JSONArray() : rows);
            State.put(answer, "Shortcutmenu", rows == null ? new JSONArray() : rows);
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

        // supportquery.aspx?MobileNo=&Tpass=&Query= : records the member's query as a ticket, [{Status, Message}]
        server.on("supportquery.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Mobile Number or Transaction Password");
            }
            if (call.param("Query").isEmpty()) {
                return PortalServer.status("False", "Enter your query");
            }
            JSONObject ticket = new JSONObject();
            State.put(ticket, "Member_Id", member.optString("Member_Id"));
            State.put(ticket, "Txn_Id", state.nextId("SQ"));
            State.put(ticket, "Query", call.param("Query"));
            State.put(ticket, "Status", "Pending");
            State.put(ticket, "Date", State.today());
            state.list("supportQueries").put(ticket);
            return PortalServer.status("True", "Your query is registered, ticket " + ticket.optString("Txn_Id"));
        });

        // logout.aspx?MobileNo= : closes the member's open logins (their Logout_Time), [{Status, Message}]
        server.on("logout.aspx", call -> {
            JSONObject member = state.member(call.param("MobileNo"));
            if (member == null) {
                return PortalServer.status("False", "Member Not Found");
            }
            JSONArray logins = state.list("logins");
            for (int i = 0; i < logins.length(); i++) {
                JSONObject login = logins.optJSONObject(i);
                if (login.optString("Member_Id").equals(member.optString("Member_Id")) && login.optString("Logout_Time").isEmpty()) {
                    State.put(login, "Logout_Time", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date()));
                }
            }
            return PortalServer.status("True", "Logout Successfully");
        });
    }
}
