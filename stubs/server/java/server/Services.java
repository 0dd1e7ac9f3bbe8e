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
    }
}
