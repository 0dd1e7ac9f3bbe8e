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

        // reporthistory.aspx?MobileNo=&Tpass=&type=<report name>&fromdate=&todate=&status=&view= : the member's
        // records of that report in the date range, with that status (all, success, pending, fail) and channel
        server.on("reporthistory.aspx", call -> {
            JSONObject member = state.caller(call);
            if (member == null) {
                return PortalServer.status("False", "Invalid Member");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject record : records(state, call.param("type"))) {
                String status = call.param("status");
                boolean statusOk = status.isEmpty() || status.equalsIgnoreCase("all")
                        || record.optString("Status").toLowerCase(Locale.ROOT).startsWith(status.toLowerCase(Locale.ROOT));
                String via = call.param("view");
                boolean viaOk = via.isEmpty() || via.equalsIgnoreCase("all") || via.equalsIgnoreCase(record.optString("Via", via));
                if (record.optString("Member_Id").equals(member.optString("Member_Id")) && statusOk && viaOk
                        && inRange(record.optString("Date"), call.param("fromdate"), call.param("todate"))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"Txn_Id", "Date", "Amount", "Status"}) {
                        State.put(row, key, record.optString(key));
                    }
                    State.put(row, "Details", record.optString("Details"));
                    rows.put(row);
                }
            }
            return rows.length() > 0 ? rows : PortalServer.status("False", "No Record Found");
        });
    }

    /** The records a report lists, each with its Details text: the seed's, and what the other jobs stored. */
    static java.util.List<JSONObject> records(State state, String report) throws Exception {
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        JSONArray seeded = state.data.getJSONObject("reports").getJSONObject("records").optJSONArray(report.trim());
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            found.add(seeded.getJSONObject(i));
        }
        java.util.Set<String> dth = names(state.data.getJSONObject("recharge").getJSONArray("operators"), "Name", "DTH");
        java.util.Set<String> insurers = names(state.data.getJSONObject("bills").getJSONArray("billers"), "biller_name", "Insurance");
        String list;
        switch (report.trim()) {
            case "Recharge History":
            case "DTH History":
                list = "recharges";
                break;
            case "BBPS History":
            case "Insurance History":
                list = "billPayments";
                break;
            case "DMT History":
                list = "transfers";
                break;
            case "Add Money Report":
                list = "addMoney";
                break;
            default:
                return found;
        }
        JSONArray all = state.list(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject record = new JSONObject(all.getJSONObject(i).toString());
            if (list.equals("recharges") && dth.contains(record.optString("Operator")) != report.equals("DTH History")
                    || list.equals("billPayments") && insurers.contains(record.optString("Biller")) != report.equals("Insurance History")) {
                continue;
            }
            String details = list.equals("recharges") ? record.optString("Operator") + " " + record.optString("Mobile")
                    : list.equals("billPayments") ? record.optString("Biller") + " " + record.optString("Consumer_No")
                    : list.equals("transfers") ? record.optString("Beneficiary") + " A/c " + record.optString("Account")
                    : record.optString("Payment_Mode");
            State.put(record, "Details", details);
            found.add(record);
        }
        return found;
    }

    /** The values under key of the seed's entries of this Type (the DTH operators, the insurers). */
    private static java.util.Set<String> names(JSONArray entries, String key, String type) {
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < entries.length(); i++) {
            if (entries.optJSONObject(i).optString("Type").equals(type)) {
                names.add(entries.optJSONObject(i).optString(key));
            }
        }
        return names;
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
