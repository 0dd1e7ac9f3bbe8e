package com.dralatro.mahaesetu.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import app.dialogs.AppUtils;
import app.dialogs.EmptyResponseListener;
import app.dialogs.LogoutErrorListener;
import app.preview.callbacks.LogoutClickListener;
import app.screens.AadharPanLinkFragment;
import app.screens.BankDetailsFragment;
import app.screens.FastagBillFragment;
import app.screens.HathwayBillFragment;
import app.screens.BillPaymentFragment;
import app.screens.BroadbandBillFragment;
import app.screens.CastCertificateFragment;
import app.screens.ChangePassFragment;
import app.screens.CheckVoterStatusFragment;
import app.screens.DashboardFragment;
import app.screens.FoodLicenseFragment;
import app.screens.InsurancePremiumFragment;
import app.screens.GstEnrollmentFragment;
import app.screens.MemberFormFragment;
import app.screens.PanCardVerificationFragment;
import app.screens.PassportStepFragment;
import app.screens.PhotoUploadFragment;
import app.screens.RechargeContainerFragment;
import app.screens.RechargeScreen;
import app.screens.RechargeStatusFragment;
import app.screens.MobileVerificationFragment;
import app.screens.SupportDataFragment;
import app.screens.TokenCheckFragment;
import app.screens.TransactionFragment;
import app.screens.UdyogAadharStepperFragment;
import app.screens.WaterBillFragment;

/**
 * The retailer home: the wallet balance, the dashboard (quick recharge, shortcuts, services) and the
 * drawer. A service opens in R.id.frame_main over the dashboard; back returns to it.
 */
public class MainActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public DrawerLayout drawerLayout;
    public LinearLayout navView, navItems;
    public TextView titleText, walletBalanceText, navNameText, navEmailText;
    public DashboardFragment dashboardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        prefs = getSharedPreferences(AppUtils.PREFS_NAME, MODE_PRIVATE);

        drawerLayout = findViewById(R.id.drawer_layout_main);
        titleText = findViewById(R.id.txt_app_name_main);
        walletBalanceText = findViewById(R.id.txt_wallet_balance_main);
        navView = findViewById(R.id.nav_view_main);
        navItems = findViewById(R.id.lay_nav_items);
        navNameText = findViewById(R.id.txt_nav_name);
        navEmailText = findViewById(R.id.txt_nav_email);

        titleText.setText(R.string.app_name);
        navNameText.setText(AppUtils.memberName);
        navEmailText.setText(AppUtils.email);
        applyNavigationDesign();

        findViewById(R.id.txt_menu_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        for (int i = 0; i < navItems.getChildCount(); i++) {
            final TextView item = (TextView) navItems.getChildAt(i);
            if (item.getId() == R.id.txt_nav_logout) {
                item.setOnClickListener(new LogoutHandler(this));
            } else {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openService(item.getText().toString());
                    }
                });
            }
        }

        // the title names the service on top, the app on the dashboard
        final FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int count = manager.getBackStackEntryCount();
                if (count == 0) {
                    titleText.setText(R.string.app_name);
                } else {
                    titleText.setText(manager.getBackStackEntryAt(count - 1).getName());
                }
            }
        });
        if (savedInstanceState == null) {
            dashboardFragment = new DashboardFragment();
            manager.beginTransaction().replace(R.id.frame_main, dashboardFragment, "Dashboard").commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.loadBalance(this);
    }

    /** The drawer in the Navigation view design's colours, where the design sent them. */
    public void applyNavigationDesign() {
        if (!AppUtils.navigationStatus.equalsIgnoreCase("True")) {
            return;
        }
        if (!AppUtils.navigationBackground1.equals("")) {
            navView.setBackgroundColor(Color.parseColor(AppUtils.navigationBackground1));
        }
        if (!AppUtils.navigationNameTextColor.equals("")) {
            navNameText.setTextColor(Color.parseColor(AppUtils.navigationNameTextColor));
        }
        if (!AppUtils.navigationEmailTextColor.equals("")) {
            navEmailText.setTextColor(Color.parseColor(AppUtils.navigationEmailTextColor));
        }
        if (!AppUtils.navigationHorizontalDividerColor.equals("")) {
            findViewById(R.id.view_nav_horizontal_divider).setBackgroundColor(Color.parseColor(AppUtils.navigationHorizontalDividerColor));
        }
        if (!AppUtils.navigationVerticalDividerColor.equals("")) {
            findViewById(R.id.view_nav_vertical_divider).setBackgroundColor(Color.parseColor(AppUtils.navigationVerticalDividerColor));
        }
        for (int i = 0; i < navItems.getChildCount(); i++) {
            TextView item = (TextView) navItems.getChildAt(i);
            if (!AppUtils.navigationItemBgColor.equals("")) {
                item.setBackgroundColor(Color.parseColor(AppUtils.navigationItemBgColor));
            }
            if (!AppUtils.navigationItemTextColor.equals("")) {
                item.setTextColor(Color.parseColor(AppUtils.navigationItemTextColor));
            }
        }
    }

    /**
     * Opens the screen of a service the grid, the shortcut bar or the drawer names. A name without
     * a case opens nothing: each screen's case is added here when its screen is in the build.
     */
    public void openService(String name) {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (!AppUtils.isOnline(this)) {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (name) {
            case "Home":
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case "Reports":
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case "Change Password":
                showFragment(new ChangePassFragment(), name);
                break;
            case "Mobile Recharge":
                showFragment(new RechargeContainerFragment(), name);
                break;
            case "DTH Recharge":
                showFragment(new RechargeScreen(), name);
                break;
            case "Recharge Status":
                showFragment(new RechargeStatusFragment(), name);
                break;
            case "Electricity":
                showFragment(new BillPaymentFragment(), name);
                break;
            case "FASTag":
                showFragment(new FastagBillFragment(), name);
                break;
            case "Hathway":
                showFragment(new HathwayBillFragment(), name);
                break;
            case "Broadband":
                showFragment(new BroadbandBillFragment(), name);
                break;
            case "Water":
                showFragment(new WaterBillFragment(), name);
                break;
            case "Insurance":
                showFragment(new InsurancePremiumFragment(), name);
                break;
            case "Money Transfer":
                startActivity(new Intent(this, MoneyTransferActivity.class));
                break;
            case "Token Check":
                showFragment(new TokenCheckFragment(), name);
                break;
            case "Add Token":
                showFragment(new TransactionFragment(), name);
                break;
            case "PAN Card":
                showFragment(new PanCardVerificationFragment(), name);
                break;
            case "IFSC Verification":
                showFragment(new BankDetailsFragment(), name);
                break;
            case "Aadhar Pan Link":
                showFragment(new AadharPanLinkFragment(), name);
                break;
            case "Voter Status":
                showFragment(new CheckVoterStatusFragment(), name);
                break;
            case "GST Enrollment":
                showFragment(new GstEnrollmentFragment(), name);
                break;
            case "Cast Certificate":
                showFragment(new CastCertificateFragment(), name);
                break;
            case "Food License":
                showFragment(new FoodLicenseFragment(), name);
                break;
            case "Passport":
                showFragment(new PassportStepFragment(), name);
                break;
            case "Udyog Aadhar":
                showFragment(new UdyogAadharStepperFragment(), name);
                break;
            case "Applicant Form":
                showFragment(new MemberFormFragment(), name);
                break;
            case "Photo Upload":
                showFragment(new PhotoUploadFragment(), name);
                break;
            case "Mobile Verification":
                showFragment(new MobileVerificationFragment(), name);
                break;
            case "Support":
                showFragment(new SupportDataFragment(), name);
                break;
            case "Movies":
                startActivity(new Intent(this, Movie_Select_LocationActivity.class));
                break;
            case "Location":
                startActivity(new Intent(this, GPSActivity.class));
                break;
        }
    }

    /** Shows a service's fragment over the dashboard (back returns), or goes back to it if it is open. */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(tag) != null) {
            manager.popBackStack(tag, 0);
            return;
        }
        manager.beginTransaction()
                .setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y)
                .replace(R.id.frame_main, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** After a quick recharge: the balance shown is read again. */
    public void refresh() {
        AppUtils.loadBalance(this);
    }

    public void logout() {
        if (AppUtils.isOnline(this)) {
            String logoutUrl = "http://portal.example/api/logout.aspx?MobileNo=" + AppUtils.mobileNumber;
            JsonArrayRequest logoutRequest = new JsonArrayRequest(Request.Method.GET, logoutUrl, null, new EmptyResponseListener(), new LogoutErrorListener(this));
            logoutRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            Volley.newRequestQueue(this).add(logoutRequest);
        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        prefs.edit().remove("name").remove("id").remove("email").remove("phone").remove("password").remove("isLogged").apply();

        Intent intent = new Intent(this, FirstActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.logoutRequested = true;
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** The drawer's Logout: asks first; Yes logs out (LogoutClickListener). */
    public static class LogoutHandler implements View.OnClickListener {
        public final MainActivity activity;

        public LogoutHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");
            builder.setPositiveButton("Yes", new LogoutClickListener(this));
            builder.setNegativeButton("No", null);
            builder.create().show();
        }
    }
}
