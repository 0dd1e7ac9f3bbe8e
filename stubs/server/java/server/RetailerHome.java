package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for the retailer home and balance (issue 8). */
final class RetailerHome {
    private RetailerHome() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        // balance.aspx?MobileNo=&Tpass= : the member's wallet now, refused on a wrong transaction password
        server.on("balance.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member or Transaction Password");
            }
            JSONArray answer = PortalServer.status("True", "Wallet Balance");
            State.put(answer.getJSONObject(0), "Wallet_Balance", State.format(State.balance(member)));
            return answer;
        });

        // TEMP until issue 4's servicesapi.aspx lands: the retailer's rows by type
        server.on("servicesapi.aspx", call -> {
            JSONObject home = state.data.getJSONObject("retailerHome");
            JSONArray rows = home.optJSONArray(call.param("type"));
            JSONObject answer = new JSONObject();
            State.put(answer, "Status", rows == null ? "False" : "True");
            State.put(answer, "DeshboardDetail", rows == null ? new JSONArray() : rows);
            State.put(answer, "Shortcutmenu", rows == null ? new JSONArray() : rows);
            return answer;
        });
    }
}
