package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for recharges and plans (issue 9). */
final class Recharges {
    private Recharges() {
    }

    static void register(PortalServer server) {
        State state = server.state;
        JSONObject seed = state.data.optJSONObject("recharge");

        // getoperator.aspx?mobile= : the operator and circle of the number's series (longest match)
        server.on("getoperator.aspx", call -> {
            String mobile = call.param("mobile");
            JSONObject found = null;
            JSONArray series = seed.optJSONArray("series");
            for (int i = 0; i < series.length(); i++) {
                JSONObject row = series.optJSONObject(i);
                String prefix = row.optString("Series");
                if (mobile.startsWith(prefix) && (found == null || prefix.length() > found.optString("Series").length())) {
                    found = row;
                }
            }
            JSONObject answer = new JSONObject();
            if (!mobile.matches("\\d{10}") || found == null) {
                State.put(answer, "Status", "False");
                State.put(answer, "Message", "Operator not found");
                return answer;
            }
            State.put(answer, "Status", "sucess");
            for (String key : new String[]{"Operator", "Operatorcode", "Circle", "Circlecode"}) {
                State.put(answer, key, found.optString(key));
            }
            return answer;
        });

        // getplan.aspx?operatorCode=&circleId= : the operator's plans for the circle (Circle "" = every circle)
        server.on("getplan.aspx", call -> {
            String operator = call.param("operatorCode");
            String circle = call.param("circleId");
            JSONObject answer = new JSONObject();
            if (find(seed.optJSONArray("operators"), "Code", operator) == null) {
                State.put(answer, "Status", "False");
                State.put(answer, "Message", "Invalid Operator");
                return answer;
            }
            JSONArray rows = new JSONArray();
            JSONArray plans = seed.optJSONArray("plans");
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.optJSONObject(i);
                String planCircle = plan.optString("Circle");
                if (plan.optString("Operator").equals(operator) && (planCircle.isEmpty() || planCircle.equals(circle))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"Category_Name", "Description", "Talktime", "Validity", "Plan"}) {
                        State.put(row, key, plan.optString(key));
                    }
                    rows.put(row);
                }
            }
            State.put(answer, "Status", "sucess");
            State.put(answer, "RechargeDetails", rows);
            return answer;
        });

        // recharge.aspx?memberid=&tpass=&operator_code=&circle_code=&amount=&mobile_no= : mobile and DTH
        server.on("recharge.aspx", call -> {
            JSONObject member = state.member(call.param("memberid"));
            if (member == null || !member.optString("Tpass").equals(call.param("tpass"))) {
                return PortalServer.status("False", "Invalid Transaction Password");
            }
            JSONObject operator = find(seed.optJSONArray("operators"), "Code", call.param("operator_code"));
            if (operator == null) {
                return PortalServer.status("False", "Invalid Operator");
            }
            String number = call.param("mobile_no");
            boolean dth = operator.optString("Type").equals("DTH");
            if (dth ? number.isEmpty() : !number.matches("\\d{10}")) {
                return PortalServer.status("False", dth ? "Invalid Card Number" : "Invalid Mobile Number");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return PortalServer.status("False", "Invalid Amount");
            }
            String name = operator.optString("Name");
            if (!state.debit(member, amount, name + " recharge of " + number)) {
                return PortalServer.status("False", "Insufficient Balance");
            }
            String txnId = state.nextId("RC");
            JSONObject record = new JSONObject();
            State.put(record, "Member_Id", member.optString("Member_Id"));
            State.put(record, "Txn_Id", txnId);
            State.put(record, "Mobile", number);
            State.put(record, "Operator", name);
            State.put(record, "Amount", State.format(amount));
            State.put(record, "Status", "Success");
            State.put(record, "Date", State.today());
            state.list("recharges").put(record);
            return PortalServer.status("True", "Recharge of Rs " + State.format(amount) + " to " + number
                    + " successful. Txn Id " + txnId);
        });

        // dthfinder.aspx?Oprator_Name=&Customer_No= : the DTH customer of that operator and card number
        server.on("dthfinder.aspx", call -> {
            JSONArray customers = seed.optJSONArray("dthCustomers");
            JSONObject answer = new JSONObject();
            for (int i = 0; i < customers.length(); i++) {
                JSONObject customer = customers.optJSONObject(i);
                if (customer.optString("Operator").equalsIgnoreCase(call.param("Oprator_Name"))
                        && customer.optString("Customer_No").equals(call.param("Customer_No"))) {
                    State.put(answer, "Status", "sucess");
                    State.put(answer, "CustomerName", customer.optString("Customer_Name"));
                    State.put(answer, "PlanName", customer.optString("Plan_Name"));
                    State.put(answer, "MonthlyRecharge", customer.optString("Monthly_Recharge"));
                    return answer;
                }
            }
            State.put(answer, "Status", "False");
            State.put(answer, "Message", "Customer not found");
            return answer;
        });

        // rechargestatus.aspx?memberid=&tpass=&txnid= : [{Error_Code, Message}] of one of the member's recharges
        server.on("rechargestatus.aspx", call -> {
            JSONObject member = state.member(call.param("memberid"));
            if (member == null || !member.optString("Tpass").equals(call.param("tpass"))) {
                return errorCode("401", "Invalid Transaction Password");
            }
            JSONArray recharges = state.list("recharges");
            for (int i = 0; i < recharges.length(); i++) {
                JSONObject r = recharges.optJSONObject(i);
                if (r.optString("Member_Id").equals(member.optString("Member_Id"))
                        && r.optString("Txn_Id").equalsIgnoreCase(call.param("txnid"))) {
                    return errorCode("200", "Txn Id " + r.optString("Txn_Id") + ": " + r.optString("Operator") + " recharge of Rs "
                            + r.optString("Amount") + " to " + r.optString("Mobile") + " on " + r.optString("Date")
                            + " is " + r.optString("Status"));
                }
            }
            return errorCode("404", "Transaction not found");
        });
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString(key).equals(value)) {
                return rows.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray errorCode(String code, String message) {
        JSONObject row = new JSONObject();
        State.put(row, "Error_Code", code);
        State.put(row, "Message", message);
        return new JSONArray().put(row);
    }
}
