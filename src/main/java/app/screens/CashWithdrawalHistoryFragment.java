/*
 * Lists cash-withdrawal report rows fetched over HTTP, with pull-to-refresh and a bottom-sheet
 * filter for a date range and a channel. onCreateView wires the views, binds ReportAdapter to
 * transactionList and runs loadHistory once. The filter sheet's search button writes fromDate and
 * toDate back into fields and runs loadHistory again, as does onRefresh. loadHistory clears the
 * shared list, builds a GET URL from AppUtils member values plus the filter fields, and passes
 * this fragment to CashWithdrawalResponseListener and CashWithdrawalErrorListener, which receive
 * the reply.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapters.ReportAdapter;
import app.dialogs.AppUtils;
import app.models.ListRow;
import shared.util.UiUtils;

public class CashWithdrawalHistoryFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener{
    public LinearLayout listLayout ;
    public RelativeLayout errorLayout ;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown by transactionAdapter, which is built over this list in onCreateView; loadHistory
     * empties it before every request.
     */
    public List<ListRow> transactionList ;
    public ReportAdapter transactionAdapter;
    /**
     * Assigned only by loadHistory when loadType is "first"; stays null if no such load has run
     * while online.
     */
    public ProgressDialog progressDialog ;
    public FloatingActionButton fabSearch;
    public BottomSheetBehavior bottomSheetBehavior ;
    public View bottomSheetView ;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Set to "first" in onCreateView and to "" by onRefresh, and read only by loadHistory; while
     * it is "first", every load, including filter searches, opens the loader dialog.
     */
    public String loadType = "" ;
    public TextView txtDateOfTo, txtTotalSuccess, txtTotalSuccessTransaction, txtTotalCount, txtErrorNarration;
    public TextView txtDateOfFrom;
    public ProgressBar progressBar ;
    public ImageView imgClose ;
    public LinearLayout layFromDate, layToDate ;
    public DatePickerDialog datePickerDialog ;
    public RadioGroup rdGroupVia;
    public RadioButton rbAllVia, rbWebVia, rbAndroidVia;
    public Button btnSearch ;

    /**
     * Dates hold the picker's text form, such as "05/Mar/" followed by the year, and stay empty
     * until a search; loadHistory sends them as they are, so empty dates go out as empty query
     * parameters.
     */
    public String toDate ="" ;
    public String fromDate="";
    /**
     * Sent as the type and view query values; loadHistory rewrites spaces in both to %20 in place,
     * so after a load they keep the encoded form.
     */
    public String transactionType = "all";
    public String transactionVia = "all";

    public CashWithdrawalHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_history_cash_withdrawaly, container, false);
        // Set before loadHistory runs so the first load of this view shows the loader dialog.
        loadType = "first";

        errorLayout = view.findViewById(R.id.lay_error_view_cashWithdrawal);
        listLayout = view.findViewById(R.id.lay_cashwithdrawal_list);
        recyclerView = view.findViewById(R.id.recyclerView_aeps);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_cashWithdrawal);
        fabSearch = view.findViewById(R.id.btn_fab_cashWithdrawal);
        txtTotalSuccess = view.findViewById(R.id.txt_total_success);
        txtTotalSuccessTransaction = view.findViewById(R.id.txt_total_success_transcation);
       txtTotalCount= view.findViewById(R.id.txt_total_count_cashwithdrawal_report);
        txtErrorNarration = view.findViewById(R.id.txt_error_narration);
        progressBar = view.findViewById(R.id.pb_success);
        // Created before the adapter so the adapter and loadHistory work on the same list object.
        transactionList = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionAdapter = new ReportAdapter(getContext(),transactionList);
        // The adapter has to exist before loadHistory runs below, because loadHistory calls
        // notifyDataSetChanged on it straight away.
        recyclerView.setAdapter(transactionAdapter);

        // load the cash withdrawal history
        loadHistory();


        // Each tap inflates a new sheet and reassigns the sheet view fields to it, then copies the
        // current filter values back into its views.
        fabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today's date, captured when the sheet opens, is the starting date offered by
                // both pickers.
                final Calendar c = Calendar.getInstance();
                final  int cDate = c.get(Calendar.DAY_OF_MONTH);
                final  int cMonth = c.get(Calendar.MONTH);
                final  int cYear = c.get(Calendar.YEAR);

                bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetdialog_cashwithdrawal_history_layout, null);
                bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setContentView(bottomSheetView);
                // Not cancelable, so only the close icon or the search button dismisses the sheet.
                bottomSheetDialog.setCancelable(false);
                // The sheet view only gets a parent once setContentView has run, so this lookup
                // has to follow it.
                bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());

                imgClose = bottomSheetView.findViewById(R.id.img_close);
                txtDateOfFrom =bottomSheetView.findViewById(R.id.txt_dof);
                txtDateOfTo = bottomSheetView.findViewById(R.id.txt_dot);
                layFromDate = bottomSheetView.findViewById(R.id.lay_from_date);
                layToDate = bottomSheetView.findViewById(R.id.lay_to_date);

                rdGroupVia = bottomSheetView.findViewById(R.id.rdGroup_transcation_via);
                rbAllVia = bottomSheetView.findViewById(R.id.rb_all_transvation_via);
                rbWebVia = bottomSheetView.findViewById(R.id.rb_web);
                rbAndroidVia = bottomSheetView.findViewById(R.id.rb_android);
                btnSearch = bottomSheetView.findViewById(R.id.btn_search_cashWithdrawal_history);

                // set data
                if (!toDate.equalsIgnoreCase(""))
                {
                    txtDateOfTo.setText(toDate);
                }
                if (!fromDate.equalsIgnoreCase(""))
                {
                    txtDateOfFrom.setText(fromDate);
                }
                // transactionVia is matched without regard to case; a value other than all, Web or
                // Android leaves the group's layout default checked.
                if (!transactionVia.equalsIgnoreCase(""))
                {
                    if (transactionVia.equalsIgnoreCase("all"))
                    {
                        rbAllVia.setChecked(true);
                    }
                    else if (transactionVia.equalsIgnoreCase("Web"))
                    {
                        rbWebVia.setChecked(true);
                    }
                    else if (transactionVia.equalsIgnoreCase("Android"))
                    {
                        rbAndroidVia.setChecked(true);
                    }
                }

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });

                // The listener receives this fragment, so the channel choice is handled outside
                // this class.
                rdGroupVia.setOnCheckedChangeListener(new ChannelRadioListener(CashWithdrawalHistoryFragment.this));

                layFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // show the date-picker to show the date from the user will be chosen.
                        showDatePicker(CashWithdrawalHistoryFragment.this,txtDateOfFrom, cYear, cMonth, cDate);
                    }
                });

                layToDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // show the date-picker to show the date to the user will be chosen.
                        showDatePicker(CashWithdrawalHistoryFragment.this,txtDateOfTo,cYear,cMonth,cDate);
                    }
                });

                // This button is used for search the transaction between two dates and transaction status.
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Dates are read from the sheet's text views rather than the pickers, so
                        // whatever those views hold is sent, including their initial text if no
                        // date was picked.
                        bottomSheetDialog.dismiss();
                        fromDate = txtDateOfFrom.getText().toString();
                        toDate = txtDateOfTo.getText().toString();
                        loadHistory();

                    }

                });

                // Expanded before showing so the whole sheet is visible at once.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetDialog.show();




            }
        });

        return view;
    }




    /**
     * Opens a date picker starting at the given date and, when the user picks one, writes it into
     * textView as day/month abbreviation/year; the dialog is stored on the fragment. monthOfYear
     * is 0-based, matching the months array, so day 5 with monthOfYear 2 gives "05/Mar/" followed
     * by the year.
     */
    public static void showDatePicker(CashWithdrawalHistoryFragment fragment, TextView textView, int cYear, int cMonth, int cDate)
    {
          fragment.datePickerDialog =new DatePickerDialog(fragment.getContext(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String yr = String.valueOf(year);
                String day= String.valueOf(dayOfMonth);

                String[] months = new String[] { "Jan", "Feb", "Mar", "Apr",
                        "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

                String selectedDate =null;
                // Only days 1 to 9 get a leading zero, so the day part is always two digits; both
                // branches build the same shape.
                if(dayOfMonth < 10)
                {
                      day= "0"+day;
                    selectedDate = day + "/" + months[monthOfYear] + "/" + yr;
                }
                else
                {
                    selectedDate = dayOfMonth + "/" + months[monthOfYear] + "/" + yr;
                }
                textView.setText(selectedDate);
            }
        }, cYear, cMonth, cDate);
        fragment.datePickerDialog.show();
    }


    public void loadHistory() {

        // The list is emptied and the adapter notified before the online check, so an offline
        // attempt leaves the screen empty.
        transactionList.clear();
        transactionAdapter.notifyDataSetChanged();
        if (AppUtils.isOnline(getActivity()))
        {
            // The loader is an indeterminate dialog whose content is replaced by custom_loader on
            // a transparent window, with the asclate_mini drawable loaded into it through Glide.
            if (loadType.equalsIgnoreCase("first")) {
                // Initializing Progress Dialog
                progressDialog = ProgressDialog.show(getContext(), null, null, true);
                progressDialog.setContentView(R.layout.custom_loader);
                UiUtils.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                ImageView loaderImageView = progressDialog.findViewById(R.id.gif_img_custom_loader);
                UiUtils.loadInto(R.drawable.asclate_mini, Glide.with(getContext()), loaderImageView);
            }

            // replace spaces with %20 for the request url
            transactionType = transactionType.replaceAll(" ","%20");
            // replaceAll takes a regex, and a single space matches only literal spaces, so "Cash
            // Withdrawal" becomes "Cash%20Withdrawal".
            transactionVia = transactionVia.replaceAll(" ","%20");
            // make the http request to load the history.
            StringRequest request = new StringRequest(Request.Method.GET, UiUtils.newBuilder("https://portal.example/api/aepsexhistory.aspx?Memberid=").append(AppUtils.memberId).
                    append("&tpass=").append(AppUtils.transactionPassword).append("&type=").append(transactionType).append("&todate=").append(toDate).append("&fromdate=").
                    append(fromDate).append("&view=").append(transactionVia).toString(),
                    new CashWithdrawalResponseListener(this), new CashWithdrawalErrorListener(this));

            // The request built above puts memberId, transactionPassword, type, todate, fromdate
            // and view into the query string in that order; each load creates a new queue.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            // A 60000 ms timeout with one retry; Volley grows the timeout by timeout times the
            // multiplier, so the retry waits up to 120000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            requestQueue.add(request);
        }
        else
        {
            // When offline, no request is sent and no loader dialog opens; only this toast
            // appears.
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {

        // Cleared so this load and later ones skip the loader dialog and rely on the swipe
        // spinner.
        loadType = "";
        swipeRefreshLayout.setRefreshing(true);
        // load history
        loadHistory();

    }


}
