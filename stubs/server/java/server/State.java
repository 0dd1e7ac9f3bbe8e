package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The replacement server's data: the seed file (members, balances, lists ...) and what the app's
 * requests add to it (logins, payments, requests ...), held in memory while the server runs.
 */
public final class State {
    public final JSONObject data;

    public State(JSONObject data) {
        this.data = data;
    }

    /** A fresh copy of stubs/server/data/seed.json. */
    public static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            return new State(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** The list stored under key, created empty when the seed has none. */
    public JSONArray list(String key) {
        JSONArray list = data.optJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            put(data, key, list);
        }
        return list;
    }

    /** The member with this mobile number or member id, or null. */
    public JSONObject member(String mobileOrId) {
        JSONArray members = list("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("Mobile_Number").equals(mobileOrId) || member.optString("Member_Id").equalsIgnoreCase(mobileOrId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * The member a call is made for: named by its mobile number or member id under any of the names
     * the app uses, and, where the call carries a transaction password, only when it matches.
     */
    public JSONObject caller(PortalServer.Call call) {
        String who = first(call, "MobileNo", "Mobile_Number", "mobile", "memberid", "member_id", "Memberid");
        JSONObject member = who.isEmpty() ? null : member(who);
        if (member == null) {
            return null;
        }
        String tpass = first(call, "Tpass", "tpass");
        if (call.query.containsKey("Tpass") && !tpass.equals(member.optString("Tpass"))) {
            return null;
        }
        return member;
    }

    private static String first(PortalServer.Call call, String... keys) {
        for (String key : keys) {
            if (!call.param(key).isEmpty()) {
                return call.param(key);
            }
        }
        return "";
    }

    public static double balance(JSONObject member) {
        return member.optDouble("Wallet", 0);
    }

    /**
     * Moves amount out of (negative: into) the member's wallet and writes it to the ledger.
     * Returns false, changing nothing, when the wallet holds less than a debit.
     */
    public boolean debit(JSONObject member, double amount, String narration) {
        double balance = balance(member);
        if (amount > 0 && amount > balance) {
            return false;
        }
        put(member, "Wallet", balance - amount);
        JSONObject entry = new JSONObject();
        put(entry, "Member_ID", member.optString("Member_Id"));
        put(entry, "Member_Name", member.optString("Name"));
        put(entry, "Credit", amount < 0 ? format(-amount) : "0");
        put(entry, "Debit", amount > 0 ? format(amount) : "0");
        put(entry, "Current_Wallet", format(balance - amount));
        put(entry, "Narration", narration);
        put(entry, "Date", today());
        list("ledger").put(entry);
        return true;
    }

    public static String format(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Today as dd/MM/yyyy, the form the app's date pickers write. */
    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date());
    }

    /** A new id with the prefix, counting up from 1001. */
    public String nextId(String prefix) {
        int next = data.optInt("nextId", 1001);
        put(data, "nextId", next + 1);
        return prefix + next;
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
