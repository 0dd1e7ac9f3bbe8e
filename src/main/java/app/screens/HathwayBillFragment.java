package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;
import shared.util.UiUtils;

public class HathwayBillFragment extends Fragment implements View.OnClickListener {

    public String kNumber = "";
    public String typ = "";
    public String request_id = "";
    public String bill_amount = "";
    public String board_code = "";
    public String optional1 = "";
    public String optional2 = "";
    public String label1 = "",label2 = "",label3 = "";
    public String Proiver_Typ = "";
    public String[] BillerList;
    public String[] BillerCodes;
    public String[] field_definations;
    public String[] provider_types;

    public TextInputLayout l1,l2,l3,amt,cnm,db;
    public TextInputEditText f1,f2,f3,amount,cst_nm,due_dt;
    public Button button1;
    public SearchableSpinner Sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read but not kept
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hath_way, container, false);

        Sp = (SearchableSpinner) view.findViewById(R.id.sp_select_provider);
        l1 = (TextInputLayout) view.findViewById(R.id.til_field_1);
        l2 = (TextInputLayout) view.findViewById(R.id.til_field_2);
        l3 = (TextInputLayout) view.findViewById(R.id.til_field_3);
        f1 = (TextInputEditText) view.findViewById(R.id.edt_field_1);
        f2 = (TextInputEditText) view.findViewById(R.id.edt_field_2);
        f3 = (TextInputEditText) view.findViewById(R.id.edt_field_3);
        cnm = (TextInputLayout) view.findViewById(R.id.customer_name_Layout);
        db = (TextInputLayout) view.findViewById(R.id.due_date_Layout);
        amt = (TextInputLayout) view.findViewById(R.id.amountLayout);
        cst_nm = (TextInputEditText) view.findViewById(R.id.nameField);
        due_dt = (TextInputEditText) view.findViewById(R.id.dateField);
        amount = (TextInputEditText) view.findViewById(R.id.amountField);
        TextView errorText = (TextView) view.findViewById(R.id.txt_title);
        button1 = (Button) view.findViewById(R.id.button1);

        // Editing any field after a fetch makes the button fetch again
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                l1.setErrorEnabled(false);
                l2.setErrorEnabled(false);
                l3.setErrorEnabled(false);
                amt.setVisibility(View.GONE);
                cnm.setVisibility(View.GONE);
                db.setVisibility(View.GONE);
                amount.setText("");
                cst_nm.setText("");
                due_dt.setText("");
                button1.setText("Get Bill");
                typ ="";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        f1.addTextChangedListener(fieldWatcher);
        f2.addTextChangedListener(fieldWatcher);
        f3.addTextChangedListener(fieldWatcher);

        button1.setOnClickListener(this);

        if (AppUtils.isOnline(getActivity())) {
            String url = UiUtils.newBuilder("https://portal.example/api/bbpsprovider.aspx?MobileNo=").append(AppUtils.mobileNumber).append("&Tpass=").append(AppUtils.transactionPassword).append("&Type=Hathway").toString();
            JsonObjectRequest BillerListRequest = new JsonObjectRequest(Request.Method.GET, url, null, new BillerListListener(this), new NoopErrorListener(this));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            BillerListRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            requestQueue.add(BillerListRequest);
        }else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                l1.setErrorEnabled(false);
                l2.setErrorEnabled(false);
                l3.setErrorEnabled(false);
                amt.setVisibility(View.GONE);
                cnm.setVisibility(View.GONE);
                db.setVisibility(View.GONE);
                f1.setText("");
                f2.setText("");
                f3.setText("");
                amount.setText("");
                cst_nm.setText("");
                due_dt.setText("");
                button1.setText("Get Bill");
                board_code = "";
                optional1 = "";
                optional2 = "";
                board_code = BillerCodes[position];
                try {
                    Proiver_Typ = provider_types[position];

                    JSONArray array = new JSONArray(field_definations[position]);

                    // The provider type tells how many input fields the biller needs
                    if (Proiver_Typ.equalsIgnoreCase("1")){
                        l1.setVisibility(View.VISIBLE);
                        l2.setVisibility(View.GONE);
                        l3.setVisibility(View.GONE);

                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                l1.setHint(label1);}
                        }

                    }else if (Proiver_Typ.equalsIgnoreCase("2")){
                        l1.setVisibility(View.VISIBLE);
                        l2.setVisibility(View.VISIBLE);
                        l3.setVisibility(View.GONE);

                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                l1.setHint(label1);}
                            else if (i==1){label2 = object.getString("field_name");
                                l2.setHint(label2);}
                        }

                    }else if (Proiver_Typ.equalsIgnoreCase("3")){
                        l1.setVisibility(View.VISIBLE);
                        l2.setVisibility(View.VISIBLE);
                        l3.setVisibility(View.VISIBLE);

                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                l1.setHint(label1);}
                            else if (i==1){label2 = object.getString("field_name");
                                l2.setHint(label2);}
                            else if (i==2){label3 = object.getString("field_name");
                                l3.setHint(label3);}
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (AppUtils.isOnline(getActivity())) {
            AppUtils.loadBalance(getActivity());
        }else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1){
            if (Proiver_Typ.equalsIgnoreCase("1")){
                kNumber = f1.getText().toString();
                amount.getText().toString();
                if (kNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, l1);
                    l1.setFocusable(true);
                }else {
                    l1.setErrorEnabled(false);
                    fetchBill();
                }

            }else if (Proiver_Typ.equalsIgnoreCase("2")){
                kNumber = f1.getText().toString();
                amount.getText().toString();
                optional1 = f2.getText().toString();
                if (kNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, l1);
                    l2.setErrorEnabled(false);
                    l1.setFocusable(true);
                }else if (optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label2, l2);
                    l1.setErrorEnabled(false);
                    l2.setFocusable(true);
                }else {
                    l1.setErrorEnabled(false);
                    l2.setErrorEnabled(false);
                    fetchBill();
                }
            }else if (Proiver_Typ.equalsIgnoreCase("3")){
                kNumber = f1.getText().toString();
                amount.getText().toString();
                optional1 = f2.getText().toString();
                optional2 = f3.getText().toString();
                if (kNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, l1);
                    l2.setErrorEnabled(false);
                    l3.setErrorEnabled(false);
                    l1.setFocusable(true);
                }else if (optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label2, l2);
                    l1.setErrorEnabled(false);
                    l3.setErrorEnabled(false);
                    l2.setFocusable(true);
                }else if (optional2.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label3, l3);
                    l1.setErrorEnabled(false);
                    l2.setErrorEnabled(false);
                    l3.setFocusable(true);
                }else {
                    l1.setErrorEnabled(false);
                    l2.setErrorEnabled(false);
                    l3.setErrorEnabled(false);
                    fetchBill();
                }
            }
        }
    }

    // The first call fetches the bill details, the second one pays the fetched bill
    public void fetchBill(){
        if (typ.equalsIgnoreCase("")){
            ProgressDialog progress_dialog = ProgressDialog.show(getContext(), null,null,true);
            progress_dialog.setContentView(R.layout.custom_loader);
            ImageView imageView = (ImageView) UiUtils.findLoaderView(0, progress_dialog.getWindow(), progress_dialog, R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(imageView);
            String BillDetailsUrl = UiUtils.newBuilder("https://portal.example/api/bbpsrequest.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(Uri.encode(kNumber)).append("&board_code=").append(board_code).append("&Optional1=").append(Uri.encode(optional1)).append("&Optional2=").append(Uri.encode(optional2)).toString();
            JsonArrayRequest BillDetailsRequest = new JsonArrayRequest(Request.Method.GET, BillDetailsUrl, null, new BillDetailsResponseListener(this, progress_dialog), new BillRetryToastListener(this,progress_dialog));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            BillDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            requestQueue.add(BillDetailsRequest);
        } else if (typ.equalsIgnoreCase("Second_time")){
            double bill_Amounts=Double.parseDouble(bill_amount);
            if (bill_Amounts == 0.0){
                AppUtils.showAlert(getActivity(),"Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
            }
            else if (bill_Amounts <0.0){
                AppUtils.showAlert(getActivity(),"Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
            }
            else{
                if (AppUtils.isOnline(getActivity())) {
                    ProgressDialog progress_dialog = ProgressDialog.show(getContext(), null, null, true);
                    progress_dialog.setContentView(R.layout.custom_loader);
                    ImageView imageView = (ImageView) UiUtils.findLoaderView(0, progress_dialog.getWindow(), progress_dialog, R.id.gif_img_custom_loader);
                    Glide.with(this).load(R.drawable.asclate_mini).into(imageView);
                    String BillDetailsUrl = UiUtils.newBuilder("https://portal.example/api/bbpsbillpay.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(Uri.encode(kNumber)).append("&Request_id=").append(request_id).toString();
                    JsonArrayRequest BillDetailsRequest = new JsonArrayRequest(Request.Method.GET, BillDetailsUrl, null, new BillPayResponseListener(this, progress_dialog), new BillRetryToastListener(this, progress_dialog));
                    RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                    BillDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    requestQueue.add(BillDetailsRequest);
                }else {
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
