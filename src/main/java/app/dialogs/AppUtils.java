/*
 * Holds the app's session and screen state in static fields that every screen reads and writes,
 * plus the helpers the screens call: network checks, keyboard hiding, titled message boxes, and
 * the login, balance and beneficiary requests. Each server request follows one path. It builds a
 * GET URL from an ApiUrls base and query values taken from the static session fields, wraps it in
 * a Volley JsonArrayRequest with a 60-second timeout and one retry, and hands the JSON array to a
 * listener class that updates the calling screen. The session fields therefore need filling before
 * the balance and beneficiary requests; until then they hold empty strings.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiUrls;

/**
 * The session and screen state every screen shares (the logged-in member, the design values the
 * server sends, the views a dialog works on), and the messages and server calls the screens make.
 */
public final class AppUtils {

    /**
     * The design values start as empty strings rather than null, so a screen that reads one before
     * it is written gets "".
     */
    public static String aboutUsDesignStatus = "";
    public static String aboutUsDetailsText = "";
    public static String aboutUsDetailsTextColor = "";
    public static String aboutUsHeaderBottomText = "";
    public static String aboutUsHeaderBottomTextColor = "";
    public static String aboutUsImage = "";
    public static String appName = "Maha eSetu";
    public static String backgroundColor = "";
    public static String buttonBackgroundColor = "";
    public static String buttonColor = "";
    public static String buttonText = "";
    public static String buttonTextColor = "";
    public static String cachedAmount = "";
    public static String cachedCode = "";
    public static String cachedName = "";
    public static String cardBackgroundColor = "";
    public static String changePasswordBackground = "";
    public static String changePasswordHeaderText = "";
    public static String changePasswordHeaderTextColor = "";
    public static String changePasswordStatus = "";
    public static String changePasswordSubmitBgColor = "";
    public static String changePasswordSubmitText = "";
    public static String changePasswordSubmitTextColor = "";
    public static String circleId = "";
    public static String currentValue = "";
    public static String gasThemeEnabled = "";
    /**
     * dashboardLayout starts as "1", unlike most design values, which start as "".
     */
    public static String dashboardLayout = "1";
    public static String dataCardHeaderText = "";
    public static String dataCardHeaderTextColor = "";
    public static String dataCardPostpaidBgColor = "";
    public static String dataCardPostpaidText = "";
    public static String dataCardPostpaidTextColor = "";
    public static String dataCardPrepaidBgColor = "";
    public static String dataCardPrepaidText = "";
    public static String dataCardPrepaidTextColor = "";
    public static String dataCardStatus = "";
    public static String dataCardSubmitPostpaidBgColor = "";
    public static String dataCardSubmitPostpaidText = "";
    public static String dataCardSubmitPostpaidTextColor = "";
    public static String dataCardSubmitPrepaidBgColor = "";
    public static String dataCardSubmitPrepaidText = "";
    public static String dataCardSubmitPrepaidTextColor = "";
    /**
     * detailsLayout, submitLayout and verifyLayout are static, so each keeps its view, and through
     * it that view's activity, reachable until the field is overwritten or set to null.
     */
    public static View detailsLayout;
    public static String dthHeaderText = "";
    public static String dthHeaderTextColor = "";
    public static String dthLayoutColor = "";
    public static String dthStatus = "";
    public static String dthSubmitBgColor = "";
    public static String dthSubmitText = "";
    public static String dthSubmitTextColor = "";
    public static String email = "";
    public static String gasDesignStatus = "";
    public static String gasHeadBottomText = "";
    public static String gasHeadBottomTextColor = "";
    public static String gasSubmitButtonText = "";
    public static String gasSubmitButtonTextBgColor = "";
    public static String gasSubmitButtonTextColor = "";
    public static boolean hasContactPermission;
    public static String id = "";
    public static String landlineDesignStatus = "";
    public static String landlineHeadBottomText = "";
    public static String landlineHeadBottomTextColor = "";
    public static String landlineSubmitButtonText = "";
    public static String landlineSubmitButtonTextBgColor = "";
    public static String landlineSubmitButtonTextColor = "";
    public static String layoutBackgroundColor = "";
    public static String layoutColor = "";
    /**
     * completeLogin stores its progress dialog here as well as passing it to the login listeners;
     * each login replaces the previous reference.
     */
    public static ProgressDialog loadingDialog;
    /**
     * handleUnresolvedCredential sets this to the login dialog it builds; loginDialogShowing turns
     * true right after that dialog is shown.
     */
    public static Dialog loginDialog;
    public static boolean loginDialogShowing;
    public static boolean logoutRequested;
    /**
     * loadBeneficiaries sends this as the memberid query value; while it is still "", the URL
     * carries an empty memberid=.
     */
    public static String memberId = "";
    public static String memberName = "";
    public static String memberRole = "";
    /**
     * mobileNumber and transactionPassword identify the member in the balance URLs of loadBalance
     * and loadDashboardData, as MobileNo and Tpass.
     */
    public static String mobileNumber = "";
    public static String name = "";
    public static String navigationEmailTextColor = "";
    public static String navigationHorizontalDividerColor = "";
    public static String navigationItemBgColor = "";
    public static String navigationNameTextColor = "";
    public static String navigationStatus = "";
    public static String navigationVerticalDividerColor = "";
    public static String newPassword = "";
    public static String operatorCode = "";
    public static String pageType = "";
    /**
     * Holds the last password passed to completeLogin, written before its request is sent.
     */
    public static String password = "";
    public static EditText passwordInput;
    public static String pendingCode = "";
    public static String pendingOtp = "";
    public static String pendingPin = "";
    public static String pendingValue = "";
    /**
     * completeLogin reads this as the MobileNo of its login URL, so it must hold the member's
     * number before that call.
     */
    public static String phone = "";
    public static String planBackgroundColor = "";
    public static String postBackgroundColor = "";
    public static String postButtonBackgroundColor = "";
    public static String postButtonText = "";
    public static String postButtonTextColor = "";
    public static String postText = "";
    public static String postTextColor = "";
    public static String preBackgroundColor = "";
    public static String preButtonBackgroundColor = "";
    public static String preButtonText = "";
    public static String preButtonTextColor = "";
    public static String preText = "";
    public static String preTextColor = "";
    public static String previousPassword = "";
    public static String proceedButtonColor = "";
    public static String proceedButtonText = "";
    public static String proceedTextColor = "";
    public static String roleName = "";
    public static String savedAmount = "";
    public static String dataCardThemeEnabled = "";
    public static View submitLayout;
    public static String landlineThemeEnabled = "";
    public static String titleColor = "";
    public static String titleText = "";
    public static String titleTextColor = "";
    public static String tokenKey = "";
    public static boolean trackingEnabled;
    public static String trainBookTicketBg = "";
    public static String trainBookTicketButtonBgColor = "";
    public static String trainBookTicketButtonText = "";
    public static String trainBookTicketButtonTextColor = "";
    public static String trainBookTicketHeaderText = "";
    public static String trainCheckPnrBg = "";
    public static String trainCheckPnrButtonBgColor = "";
    public static String trainCheckPnrButtonText = "";
    public static String trainCheckPnrButtonTextColor = "";
    public static String trainCheckPnrHeaderText = "";
    public static String trainDeselectBgColor = "";
    public static String trainDeselectTextColor = "";
    public static String trainDesignStatus = "";
    public static String trainSelectBgColor = "";
    public static String trainSelectTextColor = "";
    public static String trainStatusBg = "";
    public static String trainStatusButtonBgColor = "";
    public static String trainStatusButtonText = "";
    public static String trainStatusButtonTextColor = "";
    public static String trainStatusHeaderText = "";
    public static String transactionPassword = "";
    public static String userId = "";
    public static String userName = "";
    public static String userPhone = "";
    public static View verifyLayout;

    /**
     * The private constructor means AppUtils, which holds only statics, cannot be instantiated
     * from outside.
     */
    private AppUtils() {
    }

    public static boolean isOnline(Activity activity) {
        // A null activity counts as offline, so a screen that is already gone gets false instead
        // of an exception.
        if (activity == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and a missing
        // ConnectivityManager is treated the same way; both cases give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // Delegates to isOnline, so both names give the same answer.
        return isOnline(activity);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows a message box with a title, the message and an OK button. */
    private static void show(Activity activity, String title, String message) {
        // No dialog is built for a missing or finishing activity; the message is dropped silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null);
        // A null title leaves the box without a title bar; showMessage relies on this.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void showMessage(Activity activity, String message) {
        // This variant shows a message box with no title. The variants below each pass a fixed
        // title; the three error variants give identical boxes, as do the three success variants.
        show(activity, null, message);
    }

    public static void showInfo(Activity activity, String message) {
        show(activity, "Info", message);
    }

    public static void showAlert(Activity activity, String message) {
        show(activity, "Alert", message);
    }

    public static void showWarning(Activity activity, String message) {
        show(activity, "Warning", message);
    }

    public static void showError(Activity activity, String message) {
        show(activity, "Error", message);
    }

    public static void showErrorDialog(Activity activity, String message) {
        show(activity, "Error", message);
    }

    public static void showErrorMessage(Activity activity, String message) {
        show(activity, "Error", message);
    }

    public static void showFailure(Activity activity, String message) {
        show(activity, "Failed", message);
    }

    public static void showSuccess(Activity activity, String message) {
        show(activity, "Success", message);
    }

    public static void showSuccessDialog(Activity activity, String message) {
        show(activity, "Success", message);
    }

    public static void showSuccessMessage(Activity activity, String message) {
        show(activity, "Success", message);
    }

    public static void showPendingDialog(Activity activity, String message) {
        show(activity, "Pending", message);
    }

    public static void showNoInternetDialog(Activity activity) {
        // Reads the offline text from the app's string resources, then shows it under a fixed
        // title.
        show(activity, "No Internet", activity.getString(R.string.offline_text));
    }

    // ---- Login and session: completeLogin, handleUnresolvedCredential

    /** The preferences file of the session (name, id, email, phone, password, isLogged) and of the tracker (id, clint_id, url). */
    public static final String PREFS_NAME = "com.devname.sampleportal.gpstracker.prefs";

    // Design values (the design listeners write them, the screens named read them).
    public static String aboutUsMainBg1 = "";
    public static String aboutUsMainBg2 = "";
    public static String dthLayout2Color = "";
    public static String gasBgColor1 = "";
    public static String navigationBackground1 = "";
    public static String navigationItemTextColor = "";
    public static String trainMainBg1 = "";
    // Help & support (HelpSupportDesignListener; the help screen).
    public static String helpMainBg = "";
    public static String helpHeaderBottomText = "";
    public static String helpHeaderBottomTextColor = "";
    public static String helpCallText = "";
    public static String helpCallTextColor = "";
    public static String helpCallTextBgColor = "";
    public static String helpVisitText = "";
    public static String helpVisitTextColor = "";
    public static String helpVisitTextBgColor = "";
    public static String helpMailText = "";
    public static String helpMailTextColor = "";
    public static String helpMailTextBgColor = "";
    public static String helpSubmitButtonText = "";
    public static String helpSubmitButtonTextColor = "";
    public static String helpSubmitButtonBgColor = "";

    /**
     * Logs in the member whose mobile number is in phone with the password: LoginResponseListener
     * fills the session, saves it in prefs and opens the member's home.
     */
    public static void completeLogin(SharedPreferences prefs, Activity activity, String loginPassword) {
        // LoginResponseListener keeps it as previousPassword, which openRoleActivity saves.
        password = loginPassword;
        // The indeterminate progress dialog is created before the request, so it covers the whole
        // wait, and it is handed to both the success and the error listener.
        loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
        // Uri.encode escapes the password so that characters such as & or + cannot break the query
        // string; for example, a&b is sent as a%26b.
        String url = ApiUrls.loginUrl + "MobileNo=" + phone + "&Password=" + Uri.encode(loginPassword);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new LoginResponseListener(loadingDialog, prefs, activity),
                new ManualSignInErrorListener(loadingDialog, activity));
        // The Volley retry policy uses a 60000 ms timeout, one retry and a backoff multiplier of
        // 1.0, so the retry waits up to 60000 + 60000 × 1.0 = 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // Each call builds a new request queue for this request instead of reusing one.
        Volley.newRequestQueue(activity).add(request);
    }

    /**
     * No saved credential could be resolved: a login dialog (loginDialog) asks for the mobile number
     * and password; LoginResponseHandler saves them with the session and opens the member's home.
     */
    public static void handleUnresolvedCredential(SharedPreferences prefs, FirstActivity activity) {
        // The view is inflated with no parent because it goes into a dialog that supplies its own
        // container.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_login, null);
        TextInputLayout mobileLayout = view.findViewById(R.id.til_login_mobile);
        TextInputLayout passwordLayout = view.findViewById(R.id.til_login_password);
        // The sign-up link in the login layout is hidden, so this dialog only logs in.
        view.findViewById(R.id.txt_login_signup).setVisibility(View.GONE);
        // The dialog is kept in loginDialog; the click listener below does not close it.
        loginDialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.btn_login).setOnClickListener(button -> {
            // Both fields are trimmed, so input made only of spaces counts as empty.
            String mobile = mobileLayout.getEditText().getText().toString().trim();
            String loginPassword = passwordLayout.getEditText().getText().toString().trim();
            // Each click recomputes both errors: an empty field gets its message, and a filled one
            // has its error cleared with null. For example, a filled mobile and a blank password
            // show only the password error and send nothing.
            mobileLayout.setError(mobile.isEmpty() ? activity.getString(R.string.login_mobile_empty) : null);
            passwordLayout.setError(loginPassword.isEmpty() ? activity.getString(R.string.login_password_empty) : null);
            // A request is sent only when both fields are non-empty, and every such click sends a
            // new request with its own progress dialog.
            if (!mobile.isEmpty() && !loginPassword.isEmpty()) {
                ProgressDialog progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
                // Unlike completeLogin, this takes the mobile number from the dialog field rather
                // than from phone, and passes the typed password straight to LoginResponseHandler.
                String url = ApiUrls.loginUrl + "MobileNo=" + mobile + "&Password=" + Uri.encode(loginPassword);
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new LoginResponseHandler(progressDialog, prefs, loginPassword, activity),
                        new ManualSignInErrorListener(progressDialog, activity));
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                Volley.newRequestQueue(activity).add(request);
            }
        });
        // The flag is set after show(), so it turns true only once the dialog is on screen.
        loginDialog.show();
        loginDialogShowing = true;
    }

    // ---- Distributor home: loadDashboardData
    /** Fills the distributor home's wallet balance and token total from the server. */
    public static void loadDashboardData(Activity activity) {
        // Only the distributor home shows these totals.
        if (!(activity instanceof com.dralatro.mahaesetu.activity.MainDistributerActivity) || !isOnline(activity)) {
            // When offline, the request is skipped silently, with no message to the user.
            return;
        }
        // One listener object serves as both the success and the error listener, and it receives
        // the two TextViews of the distributor home to fill.
        DashboardDataListener listener = new DashboardDataListener(activity,
                activity.findViewById(R.id.txt_wallet_balance_distributer),
                activity.findViewById(R.id.txt_tottal_token_distributer));
        // The query values come from the session fields; if they are unset, the URL is sent as
        // MobileNo=&Tpass=.
        String url = ApiUrls.distributorBalanceUrl + "MobileNo=" + mobileNumber + "&Tpass=" + transactionPassword;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                listener, listener);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        Volley.newRequestQueue(activity).add(request);
    }

    // ---- Distributor members: hideKeyboardAfterRegistration

    /** After a member is registered: closes the keyboard the registration form left open. */
    public static void hideKeyboardAfterRegistration(Activity activity) {
        hideKeyboard(activity);
    }

    // ---- Retailer home, balance and refresh: loadBalance, refreshAccountData, refreshAfterPayment,
    //      refreshBalanceForBillPay, refreshBalanceForBroadband, syncWithServer, refreshHomeHeader, refreshScreen
    /** Asks the server for the logged-in member's wallet balance and shows it on the retailer home. */
    public static void loadBalance(Activity activity) {
        // When offline, this returns without a message, unlike loadBeneficiaries, which shows a
        // toast.
        if (!isOnline(activity)) {
            return;
        }
        String url = ApiUrls.balanceUrl + "MobileNo=" + mobileNumber + "&Tpass=" + transactionPassword;
        // Two separate BalanceResponseListener instances on the same activity are used: one
        // handles the answer, the other a failed request.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new BalanceResponseListener(activity), new BalanceResponseListener(activity));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        Volley.newRequestQueue(activity).add(request);
    }

    // A payment changed the wallet: the balance shown is read again.
    public static void refreshAccountData(Activity activity) {
        // refreshAccountData, refreshAfterPayment, refreshScreen and syncWithServer all reduce to
        // loadBalance. They therefore refresh only what BalanceResponseListener updates: the
        // retailer home's balance, or a toast when the status is not True.
        loadBalance(activity);
    }

    public static void refreshAfterPayment(Activity activity) {
        loadBalance(activity);
    }

    public static void refreshScreen(Activity activity) {
        loadBalance(activity);
    }

    public static void syncWithServer(Activity activity) {
        loadBalance(activity);
    }

    // After self tokens are bought: the home's header (the distributor's: balance and tokens) is read again.
    public static void refreshHomeHeader(Activity activity) {
        // On the distributor home, the balance and token total come through loadDashboardData; on
        // any other screen, the wallet balance comes through loadBalance.
        if (activity instanceof com.dralatro.mahaesetu.activity.MainDistributerActivity) {
            loadDashboardData(activity);
        } else {
            loadBalance(activity);
        }
    }

    // A bill screen opens: it loads its own providers; the balance the payment draws on is read
    // again for the home's header.
    public static void refreshBalanceForBillPay(Activity activity) {
        loadBalance(activity);
    }

    public static void refreshBalanceForBroadband(Activity activity) {
        loadBalance(activity);
    }

    // ---- Money transfer: loadBeneficiaries, CustomerLookupHandler

    /** Asks for the remitter's beneficiaries; BeneficiaryListHandler lists them on the BeneficiaryListActivity. */
    public static void loadBeneficiaries(Activity activity, String mobile) {
        if (isOnline(activity)) {
            // memberId and transactionPassword come from the session, and the remitter's mobile
            // comes from the argument. The handler casts the activity to BeneficiaryListActivity,
            // so this must be called from that screen.
            String url = ApiUrls.beneficiaryListUrl + "memberid=" + memberId + "&tpass=" + transactionPassword + "&Mobile_no=" + mobile;
            // A failed request goes to NoOpErrorListener, not to the list handler.
            Request<?> beneficiaryRequest = new JsonArrayRequest(Request.Method.GET, url, null, new BeneficiaryListHandler(activity), new NoOpErrorListener());
            RequestQueue beneficiaryQueue = Volley.newRequestQueue(activity);
            beneficiaryRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            beneficiaryQueue.add(beneficiaryRequest);
        } else {
            // When offline, this shows a short toast with the offline text and sends no request.
            Toast.makeText(activity, activity.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The answer of the remitter lookup ([{Status, Name, Message}]): a registered remitter is offered its
     * beneficiaries, an unknown number the registration.
     */
    public static final class CustomerLookupHandler implements Response.Listener<JSONArray> {
        /**
         * The dialog actions receive this handler, so they can read activity, mobileNumber and
         * progressDialog from its public fields.
         */
        public final MoneyTransferActivity activity;
        public final String mobileNumber;
        public final ProgressDialog progressDialog;

        public CustomerLookupHandler(MoneyTransferActivity activity, String mobileNumber, ProgressDialog progressDialog) {
            this.activity = activity;
            this.mobileNumber = mobileNumber;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(JSONArray response) {
            // The progress dialog is dismissed first, so it closes even when the JSON below cannot
            // be read.
            progressDialog.dismiss();
            try {
                // Only the first element is read. An empty array or a missing key throws a
                // JSONException, which is caught below and leaves the user with no dialog.
                JSONObject jsonObject = response.getJSONObject(0);
                FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(activity);
                builder.message = jsonObject.getString("Message");
                builder.animation = Animation.SIDE;
                // Because the dialog is not cancelable, it closes only through one of its two
                // buttons.
                builder.cancelable = false;
                builder.positiveButtonColor = Color.parseColor("#1b5e20");
                builder.negativeButtonText = "Cancel";
                builder.negativeButtonColor = Color.parseColor("#FFA9A7A8");
                // Status is compared ignoring case, so "True" and "true" both mean a registered
                // remitter; any other value, including "False", takes the registration branch.
                if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                    String customerName = jsonObject.getString("Name");
                    builder.title = customerName;
                    builder.icon = R.drawable.ic_right;
                    builder.iconVisibility = Icon.Visible;
                    builder.positiveButtonText = "Continue";
                    // Continue carries the remitter's name on to BeneficiaryOpenAction.
                    builder.positiveListener = new BeneficiaryOpenAction(this, customerName);
                    builder.negativeListener = new SilentCancelAction(this);
                } else {
                    // No Name is read in this branch, so an unregistered answer needs only Status
                    // and Message.
                    builder.title = "Not Registered";
                    builder.positiveButtonText = "Register";
                    builder.positiveListener = new MemberRegisterAction(this);
                    builder.negativeListener = new SilentDismissAction(this);
                }
                builder.build();
            } catch (JSONException e) {
                // Parse failures are only printed, and the user sees nothing beyond the dismissed
                // spinner.
                e.printStackTrace();
            }
        }
    }

}
