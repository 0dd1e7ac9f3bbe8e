package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for the retailer home and balance (issue 8). */
final class RetailerHome {
    private RetailerHome() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        // balance.aspx?MobileNo=&Tpass= : [{Status, Message, Balance}] (added by issue 10 for the balance refresh)
        server.on("balance.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Mobile Number or Transaction Password");
            }
            JSONArray answer = PortalServer.status("True", "Success");
            State.put(answer.getJSONObject(0), "Balance", State.format(State.balance(member)));
            return answer;
        });
    }
}
