/*
 * Shows a four-column grid of report titles and opens the matching history screen when one is
 * tapped. A touch listener on the grid uses a gesture detector to react only to single taps. It
 * maps the tapped adapter position to a title in historyTitles, checks connectivity, then swaps
 * the chosen fragment into the frame layout through showFragment, which records it on the back
 * stack. onCreate also sends a GET request for the allowed reports, showing a custom loader dialog
 * that it hands, together with this activity, to the response and error listeners. The header
 * title is set per report and reset to "History" on Back.
 */
package com.dralatro.mahaesetu.activity;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.adapters.HistoryAdapter;
import app.dialogs.AppUtils;
import app.dialogs.HistoryErrorListener;
import app.dialogs.HistoryResponseListener;
import app.models.GridItem;
import app.screens.AadharPayFragment;
import app.screens.AddMoneyReportFragment;
import app.screens.CashWithdrawalHistoryFragment;
import app.screens.CreditCardHistoryFragment;
import app.screens.DmtHistoryFragment;
import app.screens.BalanceEnquiryReportFragment;
import app.screens.AepsSettlementHistoryFragment;
import app.screens.InsuranceHistoryFragment;
import app.screens.MemberListFragment;
import app.screens.MiniStatementFragment;
import app.screens.PanFragment;
import app.screens.DthHistoryFragment;
import app.screens.RechargeHistoryFragment;
import app.screens.CashDepositReportFragment;
import app.screens.BbpsHistoryFragment;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.Objects;

public class HistoryActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleText;
    public AnimatorSet animatorSet;
    public RecyclerView historyGrid;
    public HistoryAdapter adapter;
    public ImageView backButton;
    /**
     * Read by adapter position in the touch listener, so index i must hold the title of the grid
     * cell at position i, spelled exactly like a switch label.
     */
    public String historyTitles[];
    public ArrayList<GridItem> items = new ArrayList<>();
    public int position;

    /**
     * Replaces whatever fram_layout holds with the fragment and records the transaction on the
     * back stack under fragmentTag, so each Back press undoes one opened report. Opening two
     * reports in a row stacks two entries and needs two Back presses. The four animations cover
     * enter and exit plus their reverse when the entry is popped.
     */
    public void showFragment(Fragment fragment, String fragmentTag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
        fragmentTransaction.replace(R.id.fram_layout, fragment, fragmentTag);
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // super pops the newest fragment transaction if there is one and otherwise finishes the
        // activity. The title is reset in both cases, including for reports whose case never
        // changed it.
        super.onBackPressed();
        titleText.setText("History");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        getSupportActionBar().hide();
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.txt_title);

        historyGrid = findViewById(R.id.grid_history);

        // Tells RecyclerView that item changes do not alter the grid's own size, so it can skip
        // re-measuring itself when its contents change.
        historyGrid.setHasFixedSize(true);

       // Four cells per row.
       historyGrid.setLayoutManager(new GridLayoutManager(this, 4));

        // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true for the up
        // event of a single tap, while down, move and scroll events return false. This is how the
        // listener below tells taps apart from scrolls.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                return true;
            }

        });

        historyGrid.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                // Only a single tap over a child gets past here. That tap is then consumed
                // whatever its title, while every other event returns false so the grid scrolls
                // normally.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int currentPosition = recyclerView.getChildAdapterPosition(child);
                    // The title string, not the position, picks the branch, so the grid's order
                    // can change without touching the switch as long as historyTitles follows the
                    // same order.
                    String historyTitle = historyTitles[currentPosition];

                    animatorSet = new AnimatorSet();


                    // Each case follows one pattern: check connectivity, set the header if the
                    // case does so, and open a new fragment whose back-stack tag equals the case
                    // label. When offline, only the short offline toast appears and nothing is
                    // pushed.
                    switch (historyTitle) {

                        case "Recharge History": {
                            // Uses this class's own isOnline; several later cases call
                            // AppUtils.isOnline instead.
                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("Recharge History");

                                RechargeHistoryFragment rechargeHistoryFragment = new RechargeHistoryFragment();
                                showFragment(rechargeHistoryFragment, "Recharge History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        // Same pattern as the recharge case, with the BBPS label used for the
                        // header and the tag.
                        case "BBPS History": {

                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("BBPS History");

                                BbpsHistoryFragment bbpsHistoryFragment = new BbpsHistoryFragment();
                                showFragment(bbpsHistoryFragment, "BBPS History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        // The header text, fragment tag and case label are the same string.
                        case "DMT History": {

                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("DMT History");

                                DmtHistoryFragment dmtHistoryFragment = new DmtHistoryFragment();
                                showFragment(dmtHistoryFragment, "DMT History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        case "DTH History": {

                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("DTH History");

                                DthHistoryFragment dthHistoryFragment = new DthHistoryFragment();
                                showFragment(dthHistoryFragment, "DTH History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        case "Credit Card History": {
                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("Credit Card History");

                                CreditCardHistoryFragment cardHistoryFragment = new CreditCardHistoryFragment();
                                showFragment(cardHistoryFragment, "Credit Card History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        case "Insurance History": {
                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("Insurance History");

                                InsuranceHistoryFragment insuranceHistoryFragment = new InsuranceHistoryFragment();
                                showFragment(insuranceHistoryFragment, "Insurance History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        // The label includes the parentheses, so the title from historyTitles must
                        // match it character for character.
                        case "Pan(UTI) History": {
                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {

                                titleText.setText("Pan(UTI) History");

                                PanFragment panFragment = new PanFragment();
                                showFragment(panFragment, "Pan(UTI) History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        // This case and the two after it leave titleText unchanged, so the header
                        // keeps its previous text while the report is open.
                        case "Balance Enquiry Report": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                BalanceEnquiryReportFragment balanceEnquiryFragment = new BalanceEnquiryReportFragment();
                                showFragment(balanceEnquiryFragment, "Balance Enquiry Report");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        // No header change here either; only the fragment and its tag differ from
                        // the case above.
                        case "Cash Withdrawal Report": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                CashWithdrawalHistoryFragment cashWithdrawalFragment = new CashWithdrawalHistoryFragment();
                                showFragment(cashWithdrawalFragment, "Cash Withdrawal Report");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;

                        }

                        case "Cash Deposit Report": {
                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                CashDepositReportFragment cashDepositFragment = new CashDepositReportFragment();
                                showFragment(cashDepositFragment, "Cash Deposit Report");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }


                        // Switches back to the class's own isOnline check and, unlike the three
                        // report cases before it, sets the header.
                        case "AEPS Settlement History": {

                            if (isOnline(HistoryActivity.this, HistoryActivity.this)) {
                                titleText.setText("AEPS Settlement History");

                                AepsSettlementHistoryFragment aepsFragment = new AepsSettlementHistoryFragment();
                                showFragment(aepsFragment, "AEPS Settlement History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;
                        }

                        // The label, header and tag all end with a space, so the matching entry in
                        // historyTitles must carry that trailing space or the tap falls to the
                        // default branch.
                        case "Mini Statement History ": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleText.setText("Mini Statement History ");

                                MiniStatementFragment miniStatementFragment = new MiniStatementFragment();
                                showFragment(miniStatementFragment, "Mini Statement History ");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        }

                        case "Aadhar Pay History": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleText.setText("Aadhar Pay History");

                                AadharPayFragment aadharPayFragment = new AadharPayFragment();
                                showFragment(aadharPayFragment, "Aadhar Pay History");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        }


                        // Sets the header and opens the add-money report under a tag equal to its
                        // label.
                        case "Add Money Report": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleText.setText("Add Money Report");

                                AddMoneyReportFragment addMoneyFragment = new AddMoneyReportFragment();
                                showFragment(addMoneyFragment, "Add Money Report");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;

                        }


                        // Opens MemberListFragment under this tag and, like the three report cases
                        // above, sets no header.
                        case "Hathway Report": {

                            if (AppUtils.isOnline(HistoryActivity.this)) {

                                MemberListFragment hathwayReportFragment = new MemberListFragment();
                                showFragment(hathwayReportFragment, "Hathway Report");
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }

                            break;
                        }

                        // Any title without its own case, including a near miss in spelling or
                        // spacing, shows AppUtils.showNoInternetDialog and opens no fragment.
                        default: {
                            AppUtils.showNoInternetDialog(HistoryActivity.this);
                            break;
                        }
                    }
                    // Returning true intercepts the tap from the child view, so the cell itself
                    // gets no click of its own.
                    return true;
                }
                return false;
            }

            // Intercepting happens only on the final up event of a tap, so no further events for
            // that gesture reach this method.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });


        // The report request runs only when online. Offline, the grid and touch setup still
        // complete, but nothing is fetched.
        if (AppUtils.isOnline(HistoryActivity.this)) {

            // The stock dialog content is replaced with custom_loader and its window made
            // transparent, so only the animated image shows. requireNonNull throws rather than
            // carry on if the dialog has no window.
            ProgressDialog loadingDialog = ProgressDialog.show(HistoryActivity.this, null, null, true);
            loadingDialog.setContentView(R.layout.custom_loader);

            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView gif = loadingDialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(HistoryActivity.this).load(R.drawable.asclate_mini).into(gif);

            // Neither this activity nor the code below dismisses the loader; both listeners
            // receive it along with the activity.
            JsonObjectRequest historyRequest = new JsonObjectRequest(Request.Method.GET, "https://reports.example/designapi.aspx?ClientIDs=YOUR_CLIENT_ID&type=allowreport", null, new HistoryResponseListener(loadingDialog, HistoryActivity.this), new HistoryErrorListener(loadingDialog, HistoryActivity.this));

            // A new queue is created for this call; Volley.newRequestQueue starts it, so the
            // request is processed as soon as it is added.
            RequestQueue queue = Volley.newRequestQueue(HistoryActivity.this);
            // The timeout is 60000 ms with one retry. With Volley's default backoff multiplier of
            // 1.0, the retry gets 60000 + 60000 × 1.0 = 120000 ms, so an unresponsive server can
            // keep the loader up for about three minutes in all.
            historyRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            queue.add(historyRequest);
        } else {
            Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        backButton.setOnClickListener(this);
    }

    /**
     * Returns true only when there is an active network that reports itself connected; with no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isOnline(HistoryActivity activity, Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = connMgr.getActiveNetworkInfo();
        return nwInfo != null && nwInfo.isConnected();
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled. finish closes the whole activity, including any open
        // report fragments, whereas system Back pops one fragment at a time.
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
        }
    }
}
