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
    }
}
