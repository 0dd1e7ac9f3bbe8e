package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The replacement server's endpoints for reports (issue 12). */
final class Reports {
    private Reports() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        // aepsexhistory.aspx?Memberid=&tpass=&type=&todate=&fromdate=&view= : the member's cash withdrawals
        // in the date range (either end may be empty) made through the channel (all, Web or Android)
        server.on("aepsexhistory.aspx", call -> {
            JSONObject member = state.caller(call);
            JSONObject answer = new JSONObject();
            JSONArray rows = new JSONArray();
            JSONArray all = state.data.getJSONObject("reports").getJSONArray("aeps");
            for (int i = 0; member != null && i < all.length(); i++) {
                JSONObject row = all.getJSONObject(i);
                boolean channel = call.param("view").equalsIgnoreCase("all") || call.param("view").equalsIgnoreCase(row.getString("Via"));
                if (row.getString("Member_Id").equals(member.getString("Member_Id")) && channel
                        && inRange(row.getString("Date"), call.param("fromdate"), call.param("todate"))) {
                    rows.put(row);
                }
            }
            State.put(answer, "Status", rows.length() > 0 ? "True" : "False");
            State.put(answer, "Message", member == null ? "Invalid Member" : rows.length() > 0 ? "" : "No Record Found");
            State.put(answer, "History", rows);
            return answer;
        });
    }

    /** Whether a dd/MM/yyyy date lies between from and to (either may be empty; dd/MM/yyyy, dd/MMM/yyyy or yyyy-MM-dd). */
    static boolean inRange(String date, String from, String to) {
        Date day = parse(date);
        Date start = parse(from);
        Date end = parse(to);
        return day != null && (start == null || !day.before(start)) && (end == null || !day.after(end));
    }

    static Date parse(String text) {
        for (String pattern : new String[]{"dd/MM/yyyy", "dd/MMM/yyyy", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return null;
    }
}
