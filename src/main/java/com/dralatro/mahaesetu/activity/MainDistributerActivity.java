/*
 * Runs the dashboard screen for distributor-level members. On creation it wires the header text,
 * an auto-cycling image slider, a four-column services grid and a horizontal shortcut strip. It
 * then queues Volley GET requests for banners, the role-specific service list, news and shortcuts,
 * each answered by a listener given this activity or its views. Grid, shortcut and boom-menu taps
 * all set the header, then either pop back to the fragment already registered under the item's tag
 * or create one and push it through showFragment. The fragment back stack is the shared navigation
 * state that onBackPressed, Home and the double-press exit all read.
 */
package com.dralatro.mahaesetu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import app.adapters.DistributorShortcutAdapter;
import app.adapters.DistributorDashboardAdapter;
import app.adapters.ImageSliderAdapter;
import app.dialogs.AppUtils;
import app.dialogs.BannerErrorListener;
import app.dialogs.BannerResponseListener;
import app.dialogs.EmptyResponseListener;
import app.dialogs.LogoutDistributorErrorListener;
import app.dialogs.NewsResponseListener;
import app.dialogs.NoOpErrorListener;
import app.dialogs.ResourceIds;
import app.models.DashboardItem;
import app.models.ShortcutItem;
import app.preview.callbacks.DistributorDashboardErrorListener;
import app.preview.callbacks.DistributorDashboardListener;
import app.preview.callbacks.DistributorShortcutErrorListener;
import app.preview.callbacks.DistributorShortcutListener;
import app.screens.AboutUsFragment;
import app.screens.AddMoneyFragment;
import app.screens.AddMoneyReportFragment;
import app.screens.AddSelfBankFragment;
import app.screens.AddSelfTokenFragment;
import app.screens.AddTokenFragment;
import app.screens.BankFragment;
import app.screens.DeactiveMemberFragment;
import app.screens.RetailerFundRequestFragment;
import app.screens.MyFundRequestFragment;
import app.screens.FundTransferFragment;
import app.screens.HelpSupportFragment;
import app.screens.LoginHistoryFragment;
import app.screens.MemberListFragment;
import app.screens.MemberWalletTransactionFragment;
import app.screens.NewRegistrationFragment;
import app.screens.ProfileFragment;
import app.screens.SelfTokenReportFragment;
import app.screens.TokenDetailFragment;
import app.screens.TokenReportFragment;
import app.screens.WalletTransactionFragment;

/**
 * Most state lives in public fields, which leaves it reachable from the response listeners that
 * onCreate constructs with this activity as well as from the anonymous touch and menu listeners
 * declared inside onCreate.
 */
public class MainDistributerActivity extends AppCompatActivity  {

    /**
     * Private preferences file opened in onCreate; it must be assigned before logout runs, since
     * logout removes the stored login keys from it.
     */
    public SharedPreferences prefs;

    /**
     * titleText is the header every navigation branch rewrites before showing a screen;
     * onBackPressed resets it to AppUtils.appName and the Home button sets it from the app_name
     * string resource.
     */
    public TextView titleText, walletBalanceText,tokenTotalText,newsText;
    /**
     * Handed to BannerResponseListener together with the slider adapter, so the banner response
     * can act on both the card and the slider contents.
     */
    public CardView sliderCard;

    public SliderView imageSlider;
    public ImageSliderAdapter sliderAdapter;


    public RecyclerView servicesRecycler, shortcutRecycler;
    /**
     * Read by the grid tap handler by adapter position, so it must be assigned and list titles in
     * the same order as the grid's items before any tap arrives; while it is null a tap would
     * throw.
     */
    public String[] serviceTitles;
    public String[] serviceIcons;
    /**
     * Item list for the services grid, created empty here; this class itself never adds to it.
     */
    public ArrayList<DashboardItem> serviceItems = new ArrayList<>();

    /**
     * Wall-clock time in milliseconds of the last back press made with an empty back stack;
     * starting at 0 makes the first such press show the exit hint instead of exiting.
     */
    public long lastBackPressTime = 0;
    /**
     * Stays the empty string when the member role matches none of the three names checked in
     * onCreate, in which case the dashboard URL ends with an empty type value.
     */
    public String dashboardType = "";
    /**
     * Same contract as serviceTitles but for the shortcut strip: indexed by adapter position in
     * the shortcut tap handler.
     */
    public String[] shortcutTitles;
    public ArrayList<ShortcutItem> shortcutItems = new ArrayList<>();


    public DistributorShortcutAdapter balanceFragment;


    /**
     * Each of these fields keeps the most recent instance created for its menu entry; whether a
     * fragment is reused is decided by a FragmentManager tag lookup, not by these fields, so after
     * a pop a field may still point at an instance that is no longer on screen.
     */
    public MemberListFragment myMemberFragment;
    public ProfileFragment profileFragment;
    public NewRegistrationFragment newRegistrationFragment;
    public DeactiveMemberFragment deactiveMemberFragment;
    public WalletTransactionFragment walletTransactionFragment;
    public MemberWalletTransactionFragment memberWalletFragment;
    /**
     * Shared by two menu entries, "Retailer Fund Request" and "All Wallet Request", so it always
     * holds whichever of the two was created last.
     */
    public RetailerFundRequestFragment retailerFundFragment;
    public MyFundRequestFragment myFundRequestFragment;
    public BankFragment fundRequestFragment;
    public FundTransferFragment fundTransferFragment;
    public AddSelfBankFragment addSelfBankFragment;
    public LoginHistoryFragment loginHistoryFragment;
    public TokenDetailFragment tokenDetailFragment;
    public TokenReportFragment tokenReportFragment;
    public AddTokenFragment addTokenFragment;
    public SelfTokenReportFragment selfTokenReportFragment;
    public AddMoneyFragment addMoneyFragment;
    public AddMoneyReportFragment addMoneyReportFragment;
    public AddSelfTokenFragment addSelfTokenFragment;
    public AboutUsFragment aboutUsFragment;
    public HelpSupportFragment helpSupportFragment;



    public DistributorDashboardAdapter dashboardAdapter;

    /**
     * setContentView must come before the findViewById calls, and the views and layout managers
     * are configured before any request is queued so that responses, which Volley delivers on the
     * main thread after this method returns, find them ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_distributer);



        // Opened in private mode so only this app can read it; logout later removes keys such as
        // "name", "id" and "isLogged" from this same file.
        prefs=this.getSharedPreferences("com.devname.sampleportal.gpstracker.prefs", MODE_PRIVATE);


        titleText = findViewById(R.id.txt_app_name_distributer);
        sliderCard = findViewById(R.id.cv_slider_mainActivityDistributer);
        walletBalanceText = findViewById(R.id.txt_wallet_balance_distributer);
        tokenTotalText = findViewById(R.id.txt_tottal_token_distributer);
        newsText = findViewById(R.id.txt_news);
        imageSlider = findViewById(R.id.sliderView);
        servicesRecycler = findViewById(R.id.recycler_view_distributer_services);
        shortcutRecycler = findViewById(R.id.recyclerView_shortcut_menu_distributer);


        // The header starts with AppUtils.appName, the same value onBackPressed restores.
        titleText.setText(AppUtils.appName);

        // Image Slider
        sliderAdapter = new ImageSliderAdapter(this);
        // The adapter is attached empty; BannerResponseListener receives the same instance and is
        // the path by which banner images reach the slider.
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.THIN_WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(0);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.BLACK);
        imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds
        imageSlider.setAutoCycle(true);
        // restart the slider's auto-cycle timer
        imageSlider.handler.removeCallbacks(imageSlider);
        // Removing any queued run before posting leaves exactly one pending tick of the slider on
        // its handler, so the first advance comes one full scroll interval after this point.
        imageSlider.handler.postDelayed(imageSlider, imageSlider.scrollTimeInMillis);

        // Fixed size lets RecyclerView skip relayout of the grid itself when adapter contents
        // change; items are laid out four per row.
        servicesRecycler.setHasFixedSize(true);
        servicesRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        shortcutRecycler.setHasFixedSize(true);
        // Horizontal and not reversed, so shortcut items run left to right in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shortcutRecycler.setLayoutManager(layoutManager);




        // Each network section checks connectivity on its own, so going offline shows one toast
        // per skipped request; up to three toasts can appear in a row.
        if (AppUtils.isOnline(this)) {
            // The mobile number and transaction password come from AppUtils and are appended
            // directly as query parameters of the banner request.
            String bannerUrl = "https://portal.example/api/distibutorbanner.aspx?MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
            Request<?> bannerRequest = new JsonObjectRequest(Request.Method.GET, bannerUrl, null, new BannerResponseListener(sliderCard, sliderAdapter, this), new BannerErrorListener(this));
            // A new RequestQueue is built for this single request, and the same is done for every
            // request in this class, so no queue is shared between calls.
            RequestQueue bannerQueue = Volley.newRequestQueue(this);
            // Timeout 60000 ms, one retry, backoff multiplier 1.0: Volley grows the timeout by
            // current times multiplier, so the retry waits 60000 + 60000 = 120000 ms, and a
            // request that never answers reaches the error listener after roughly 180 s.
            bannerRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            bannerQueue.add(bannerRequest);
        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        if (AppUtils.isOnline(this)) {
            // Role names are compared ignoring case, so "distributor" and "DISTRIBUTOR" both
            // select the distributor dashboard; a role outside these three leaves dashboardType
            // empty.
            if(AppUtils.memberRole.equalsIgnoreCase("Distributor")){
                dashboardType="DistributorDeshboard";
            }else if (AppUtils.memberRole.equalsIgnoreCase("Master Distributor")){
                dashboardType="MasterDeshboard";
            }else if (AppUtils.memberRole.equalsIgnoreCase("State Head")){
                dashboardType="StateDeshboard";
            }
            String url = "http://services.example/servicesapi.aspx?ClientIDs=YOUR_CLIENT_ID&type="+dashboardType;
            // DistributorDashboardListener and its error listener both receive this activity, so
            // either outcome is handled against this screen's public fields and views.
            Request<?> dashboardRequest = new JsonObjectRequest(Request.Method.GET, url, null, new DistributorDashboardListener(this), new DistributorDashboardErrorListener(this));
            RequestQueue dashboardQueue = Volley.newRequestQueue(this);
            dashboardRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            dashboardQueue.add(dashboardRequest);


        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }


        // Runs between the dashboard and news requests and, unlike them, is not guarded by an
        // online check.
        AppUtils.loadDashboardData(this);

        if (AppUtils.isOnline(this)) {
            // The news endpoint answers with a JSON array, hence JsonArrayRequest; only newsText
            // is passed to the response listener, and failures go to NoOpErrorListener.
            Request<?> newsRequest = new JsonArrayRequest(Request.Method.GET, "http://portal.example/api/News.aspx?", null, new NewsResponseListener(newsText), new NoOpErrorListener());
            RequestQueue newsQueue = Volley.newRequestQueue(this);
            newsRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            newsQueue.add(newsRequest);
        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }




        // Shortcut

        String shortcutType = "";
        // Master Distributor and State Head both map to the same shortcut type, so they request
        // the same shortcut list; any other role sends an empty type.
        if (AppUtils.memberRole.equalsIgnoreCase("Distributor")) {
            shortcutType = "Distibutershortcut";
        } else if (AppUtils.memberRole.equalsIgnoreCase("Master Distributor")) {
            shortcutType = "Stateshortcut";

        } else if (AppUtils.memberRole.equalsIgnoreCase("State Head")) {
            shortcutType = "Stateshortcut";

        }


        // This request is queued without an online check, so when offline its failure is reported
        // only through DistributorShortcutErrorListener, not through the offline toast.
        String url = "http://services.example/servicesapi.aspx?ClientIDs=YOUR_CLIENT_ID&type=" + shortcutType;
        Request<?> shortcutRequest = new JsonObjectRequest(Request.Method.GET, url, null, new DistributorShortcutListener(this), new DistributorShortcutErrorListener(this));
        RequestQueue shortcutQueue = Volley.newRequestQueue(this);
        shortcutRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        shortcutQueue.add(shortcutRequest);


        // Shortcut Click

        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });




        // Taps are detected at intercept time rather than through click listeners on item views,
        // so the grid handler must map the touched child back to a title itself.
        servicesRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {


                // Returns null when the touch lands in a gap between cells or past the last item,
                // in which case the event is not consumed.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());


                // Only the up event of a tap passes both checks, so scrolling the grid is never
                // mistaken for a selection.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // Adapter position of the touched cell, used as the index into serviceTitles.
                    int position = recyclerView.getChildAdapterPosition(child);

                    // The switch below matches exact, case-sensitive titles; a title with no case
                    // does nothing, yet the tap is still consumed by the return true after the
                    // switch.
                    String itemName = serviceTitles[position];

                    String tag="";

                    Fragment fragment=null;

                    FragmentManager manager = getSupportFragmentManager();


                    switch (itemName) {

                        // Every case follows the same steps: check connectivity, look up a
                        // fragment by the item's tag, set the header, then either create and push
                        // a new fragment or popBackStack(tag, 0), which pops the entries above the
                        // tagged one and leaves it on top; with a stack of My Member then My
                        // Profile, tapping My Member pops My Profile.
                        case "My Member":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag="My Member";
                                fragment=manager.findFragmentByTag(tag);

                                titleText.setText("My Member");

                                if (fragment == null) {
                                    myMemberFragment = new MemberListFragment();
                                    fragment = myMemberFragment;
                                    // showFragment uses the tag both as the fragment tag and as
                                    // the back-stack entry name, which is what lets
                                    // findFragmentByTag and popBackStack(tag, 0) find it on later
                                    // taps.
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        // Uses the same tag as boom-menu button 1, so either path reuses a profile
                        // screen opened by the other.
                        case "My Profile":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag="My Profile";
                                fragment=manager.findFragmentByTag(tag);

                                titleText.setText("My Profile");

                                if (fragment == null) {
                                    profileFragment = new ProfileFragment();
                                    fragment = profileFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "New Registration":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "New Registration";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("New Registration");

                                if (fragment == null) {
                                    newRegistrationFragment = new NewRegistrationFragment();
                                    fragment = newRegistrationFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "Deactive Member":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Deactive Member";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Deactive Member");

                                if (fragment == null) {
                                    deactiveMemberFragment = new DeactiveMemberFragment();
                                    fragment = deactiveMemberFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        // Shares its tag with boom-menu button 2, so the grid item and the menu
                        // button reach the same back-stack entry.
                        case "My Wallet Transaction":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "My Wallet Transaction";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("My Wallet Transaction");

                                if (fragment == null) {
                                    walletTransactionFragment = new WalletTransactionFragment();
                                    fragment = walletTransactionFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "Member Wallet Transaction":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Member Wallet Transaction";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Member Wallet Transaction");

                                if (fragment == null) {
                                    memberWalletFragment = new MemberWalletTransactionFragment();
                                    fragment = memberWalletFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "Retailer Fund Request":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Retailer Fund Request";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Retailer Fund Request");

                                if (fragment == null) {
                                    retailerFundFragment = new RetailerFundRequestFragment();
                                    fragment = retailerFundFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        // Builds the same fragment class as "Retailer Fund Request" but under a
                        // different tag, so both can sit on the back stack at once as separate
                        // instances.
                        case "All Wallet Request":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "All Wallet Request";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("All Wallet Request");

                                if (fragment == null) {
                                    retailerFundFragment = new RetailerFundRequestFragment();
                                    fragment = retailerFundFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "My Fund Request":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "My Fund Request";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("My Fund Request");

                                if (fragment == null) {
                                    myFundRequestFragment = new MyFundRequestFragment();
                                    fragment = myFundRequestFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        // The "Fund Request" item opens a BankFragment, kept in the
                        // fundRequestFragment field.
                        case "Fund Request":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Fund Request";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Fund Request");

                                if (fragment == null) {
                                    fundRequestFragment = new BankFragment();
                                    fragment = fundRequestFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "Add Self Bank":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Add Self Bank";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Add Self Bank");

                                if (fragment == null) {
                                    addSelfBankFragment = new AddSelfBankFragment();
                                    fragment = addSelfBankFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "Login History":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Login History";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Login History");

                                if (fragment == null) {
                                    loginHistoryFragment = new LoginHistoryFragment();
                                    fragment = loginHistoryFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "Fund Transfer":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Fund Transfer";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Fund Transfer");

                                if (fragment == null) {
                                    fundTransferFragment = new FundTransferFragment();
                                    fragment = fundTransferFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "Token Detail":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Token Detail";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Token Detail");

                                if (fragment == null) {
                                    tokenDetailFragment = new TokenDetailFragment();
                                    fragment = tokenDetailFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        case "Token Report":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Token Report";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Token Report");

                                if (fragment == null) {
                                    tokenReportFragment = new TokenReportFragment();
                                    fragment = tokenReportFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "Add Token":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Add Token";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Add Token");

                                if (fragment == null) {
                                    addTokenFragment = new AddTokenFragment();
                                    fragment = addTokenFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case "Add Money Report":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Add Money Report";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Add Money Report");

                                if (fragment == null) {
                                    addMoneyReportFragment = new AddMoneyReportFragment();
                                    fragment = addMoneyReportFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                    }

                    // Returning true claims the gesture for this listener; the remaining events
                    // would go to the empty onTouchEvent below.
                    return true;
                }

                // Returning false leaves every non-tap gesture to RecyclerView, so scrolling keeps
                // working.
                return false;
            }

            // Nothing to do here: the selection is already handled in onInterceptTouchEvent on the
            // tap's up event.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        // Same tap detection as the grid, sharing the one GestureDetector, but titles come from
        // shortcutTitles and only three titles lead anywhere.
        shortcutRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {


                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());


                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = recyclerView.getChildAdapterPosition(child);

                    // Indexed by adapter position, so shortcutTitles must follow the shortcut
                    // adapter's order.
                    String itemName = shortcutTitles[position];

                    String tag = "";

                    Fragment fragment = null;

                    FragmentManager manager = getSupportFragmentManager();


                    switch (itemName) {
                        case "Add Self Token":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Add Self Token";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Add Self Token");

                                if (fragment == null) {
                                    addSelfTokenFragment = new AddSelfTokenFragment();
                                    fragment = addSelfTokenFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Opens AddMoneyFragment; its report screen is reached from the grid's
                        // "Add Money Report" item instead.
                        case "Add Money":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Add Money";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Add Money");

                                if (fragment == null) {
                                    addMoneyFragment = new AddMoneyFragment();
                                    fragment = addMoneyFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;


                        case "Self Token Report":
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                tag = "Self Token Report";
                                fragment = manager.findFragmentByTag(tag);

                                titleText.setText("Self Token Report");

                                if (fragment == null) {
                                    selfTokenReportFragment = new SelfTokenReportFragment();
                                    fragment = selfTokenReportFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;



                    }

                    // Taps on titles with no matching case are consumed as well.
                    return true;
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // One TextOutsideCircleButton builder is added per piece the menu's layout defines, using
        // icons and labels from ResourceIds.
        BoomMenuButton boomMenuButton = findViewById(R.id.bmb_distributer);
        for (int i = 0; i < boomMenuButton.getPiecePlaceEnum().pieceNumber(); i++) {
            TextOutsideCircleButton.Builder builder = new TextOutsideCircleButton.Builder();
            // The image and title indices are static and persist beyond this loop; each wraps to 0
            // once it reaches its array's length, so with three images and imageIndex at 3 the
            // next piece uses image 0.
            if (ResourceIds.imageIndex >= ResourceIds.imageResources.length) {
                ResourceIds.imageIndex = 0;
            }
            // Post-increment uses the current index and then advances it for the next piece.
            builder.normalImageRes(ResourceIds.imageResources[ResourceIds.imageIndex++]);
            if (ResourceIds.titleIndex >= ResourceIds.titleResources.length) {
                ResourceIds.titleIndex = 0;
            }
            builder.normalTextRes(ResourceIds.titleResources[ResourceIds.titleIndex++]);
            builder.normalColor(Color.WHITE);
            boomMenuButton.builders.add(builder);
            // Called after each builder is added, so the menu is rebuilt once per piece.
            boomMenuButton.rebuild();
        }
        // Only onClicked reacts; the show and hide callbacks are deliberately empty.
        boomMenuButton.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onBackgroundClick() {
            }

            @Override
            public void onBoomWillHide() {
            }

            @Override
            public void onBoomDidHide() {
            }

            @Override
            public void onBoomWillShow() {
            }

            @Override
            public void onClicked(int index, BoomButton buttonItem) {

                FragmentManager manager = getSupportFragmentManager();

                Fragment fragment = null;
                String tag = "";

                // Menu positions map to Home, My Profile, My Wallet Transaction, Help & Support,
                // About Us and Logout for indexes 0 to 5; any higher index does nothing.
                switch (index) {
                    case 0:
                        //Home
                        Toast.makeText(MainDistributerActivity.this, "Home", Toast.LENGTH_SHORT).show();
                        // Popping entry 0 inclusively removes it and every entry above it,
                        // normally emptying the stack in one pass.
                        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
                            getSupportFragmentManager().popBackStack(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            // popBackStack is asynchronous; executing pending transactions right
                            // away updates the entry count the loop condition reads, so the loop
                            // can end.
                            getSupportFragmentManager().executePendingTransactions();

                        }
                        // Home sets the header from the app_name string resource, while onCreate
                        // and onBackPressed use AppUtils.appName.
                        titleText.setText(R.string.app_name);
                        break;

                    case 1:
                        if (AppUtils.isOnline(MainDistributerActivity.this)) {

                            tag = "My Profile";
                            fragment=manager.findFragmentByTag(tag);

                            titleText.setText("My Profile");

                            if (fragment == null) {
                                profileFragment = new ProfileFragment();
                                fragment = profileFragment;
                                showFragment(fragment,tag);
                            } else {
                                manager.popBackStack(tag, 0);
                            }
                        } else {
                            Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 2:
                        if (AppUtils.isOnline(MainDistributerActivity.this)) {

                            tag = "My Wallet Transaction";
                            fragment = manager.findFragmentByTag(tag);

                            titleText.setText("My Wallet Transaction");

                            if (fragment == null) {
                                walletTransactionFragment = new WalletTransactionFragment();
                                fragment = walletTransactionFragment;
                                showFragment(fragment,tag);
                            } else {
                                manager.popBackStack(tag, 0);
                            }
                        } else {
                            Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                        }
                        break;

                        case 3:
                            if (AppUtils.isOnline(MainDistributerActivity.this)) {

                                // The lookup tag is the literal "Help & Support", while the header
                                // text comes from the help_and_support string resource.
                                tag = "Help & Support";
                                fragment=manager.findFragmentByTag(tag);

                                titleText.setText(R.string.help_and_support);

                                if (fragment == null) {
                                    helpSupportFragment = new HelpSupportFragment();
                                    fragment = helpSupportFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {
                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;


                        case 4:

                            if (AppUtils.isOnline(MainDistributerActivity.this)) {
                                tag = "About Us";
                                fragment=manager.findFragmentByTag(tag);

                                titleText.setText("About Us");

                                if (fragment == null) {
                                    aboutUsFragment = new AboutUsFragment();
                                    fragment = aboutUsFragment;
                                    showFragment(fragment,tag);
                                } else {
                                    manager.popBackStack(tag, 0);
                                }
                            } else {

                                Toast.makeText(MainDistributerActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

                            }
                            break;

                    // Logout is only reached through a confirmation dialog; choosing No just
                    // dismisses it and leaves the session untouched.
                    case 5:

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainDistributerActivity.this);
                        builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Runs only when the user confirms with Yes.
                                logout();
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();

                        break;


                }
            }

            @Override
            public void onBoomDidShow() {
            }
        });


    }



    /**
     * Sends a logout notice when online, then clears the stored login keys and restarts at
     * FirstActivity in a new task, whether or not the notice was sent.
     */
    public void logout() {
        if (AppUtils.isOnline(MainDistributerActivity.this)) {
            String logoutUrl = "http://portal.example/api/logout.aspx?MobileNo=" + AppUtils.mobileNumber;
            // The JSON array response is passed to EmptyResponseListener, while failures go to
            // LogoutDistributorErrorListener, which receives this activity.
            Request<?> logoutRequest = new JsonArrayRequest(Request.Method.GET, logoutUrl, null, new EmptyResponseListener(), new LogoutDistributorErrorListener(this));
            RequestQueue logoutQueue = Volley.newRequestQueue(this);
            logoutRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            logoutQueue.add(logoutRequest);

        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        // Local cleanup does not wait for the server call, so these keys are removed even offline
        // or if the request later fails; each key uses its own editor and apply writes
        // asynchronously.
        prefs.edit().remove("name").apply();
        prefs.edit().remove("id").apply();
        prefs.edit().remove("email").apply();
        prefs.edit().remove("phone").apply();
        prefs.edit().remove("password").apply();
        prefs.edit().remove("isLogged").apply();

        Intent intent = new Intent(MainDistributerActivity.this, FirstActivity.class);
        // CLEAR_TASK with NEW_TASK finishes every activity in the current task, this one included,
        // before FirstActivity starts as the root of a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set before startActivity so the flag is already true when FirstActivity starts.
        AppUtils.logoutRequested = true;
        startActivity(intent);
    }

    /**
     * Pushes a fragment into the shared frame container under one tag that serves both as its
     * lookup key and as its back-stack entry name; every navigation branch that creates a fragment
     * comes through here.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction trans = manager.beginTransaction();

        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so going back
        // plays the pop pair.
        trans.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);

        // Replace removes whatever fragment the container shows; adding to the back stack means a
        // back press brings that previous fragment back.
        trans.replace(R.id.frame_distributer, fragment, tag);
        trans.addToBackStack(tag);
        // commit is scheduled rather than run immediately, so a findFragmentByTag in the same pass
        // will not yet see this fragment.
        trans.commit();
    }


    /**
     * With fragments on the stack each press pops one; with an empty stack two presses within 2000
     * ms exit the app.
     */
    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // The header returns to AppUtils.appName on every press, including when a pop leaves
        // another fragment on top.
        titleText.setText(AppUtils.appName);

        if (count == 0) {
            long now = System.currentTimeMillis();
            // Example: lastBackPressTime is 0 and a press comes at 10000 ms, a gap above 2000, so
            // the hint shows and 10000 is stored; a second press at 11500 ms gives 1500, which is
            // not above 2000, so the app exits.
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;
                Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_SHORT).show();
            } else{
                // Reached only when the previous empty-stack press was at most 2000 ms ago.
                AppExit.exitApp();
            }

        } else {
            // Pops only the top entry, and asynchronously, so the fragment below reappears once
            // the transaction runs.
            getSupportFragmentManager().popBackStack();
        }
    }
}
