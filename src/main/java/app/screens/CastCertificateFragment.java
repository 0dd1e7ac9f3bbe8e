/*
 * Drives a four-step form in which one of four section layouts is visible at a time and a
 * StateProgressBar marks the current step. current_step, kept between 0 and 3, is the shared
 * state. The Next and Previous buttons both route to onClick, which changes current_step and then
 * applies the matching step. Applying a step sets the progress bar state, shows one section and
 * hides the other three, and enables Previous on every step but the first. onCreateView must run
 * before any click, since it looks up every view that onClick touches.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.dralatro.mahaesetu.R;

public class CastCertificateFragment extends Fragment implements View.OnClickListener {
    public StateProgressBar progressBar;
    /**
     * Zero-based step index: 0 personal info, 1 address, 2 other info and 3 documents, mapped to
     * StateNumber ONE to FOUR.
     */
    public int current_step = 0 ;
    public Button btn_previous, btn_next;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The four step sections; onClick keeps one of them VISIBLE and sets the other three to GONE.
     */
    public LinearLayout lin_personal_info,lin_address_info,lin_other_info,lin_documents;

    public CastCertificateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cast_certificate, container, false);
        progressBar = view.findViewById(R.id.statprogress_bar);
        lin_personal_info=view.findViewById(R.id.lay_personal_information);
        lin_address_info=view.findViewById(R.id.lay_address_information);
        lin_other_info=view.findViewById(R.id.lay_other_information);
        lin_documents= view.findViewById(R.id.lay_document);
        LinearLayout lin_btn=view.findViewById(R.id.lay_buttons);
        btn_next = view.findViewById(R.id.btn_next);
        btn_previous = view.findViewById(R.id.btn_previous);
        Button btn_send=view.findViewById(R.id.btn_send);
        // Starts on step 0, matching the initial current_step: the personal section is shown and
        // Previous is disabled.
        lin_personal_info.setVisibility(View.VISIBLE);
        btn_previous.setEnabled(false);
        // Both buttons share this fragment as listener, and onClick tells them apart by view id.
        btn_next.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every case below assigns its own state before passing it to the progress bar.
        StateProgressBar.StateNumber stateNumber = StateProgressBar.StateNumber.ONE;
        switch (v.getId()) {
            case R.id.btn_next:
                // Increment current step
                if (current_step < 3) {
                    // Capped at 3, so Next on the last step leaves current_step at 3 and
                    // re-applies the documents step. Example: from step 1, Next gives 2, which
                    // shows the other-info section with state THREE.
                    current_step++;
                }
                // Check which step is now active
                switch (current_step) {
                    case 0:
                        stateNumber = StateProgressBar.StateNumber.ONE;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(false);
                        lin_personal_info.setVisibility(View.VISIBLE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    case 1:
                        stateNumber = StateProgressBar.StateNumber.TWO;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.VISIBLE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    case 2:
                        stateNumber = StateProgressBar.StateNumber.THREE;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.VISIBLE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    case 3:
                        stateNumber = StateProgressBar.StateNumber.FOUR;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.VISIBLE);
                        break;
                }

                break;

            // The decrement relies on btn_previous being disabled on step 0, so through these
            // buttons the lowest value reached is 0. Example: Previous from step 1 yields 0, which
            // shows the personal section and disables the button again.
            case R.id.btn_previous:
                // Decrement current step
                current_step--;
                // Check which step is now active
                switch (current_step) {
                    case 0:
                        stateNumber = StateProgressBar.StateNumber.ONE;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(false);
                        lin_personal_info.setVisibility(View.VISIBLE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    case 1:
                        stateNumber = StateProgressBar.StateNumber.TWO;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.VISIBLE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    case 2:
                        stateNumber = StateProgressBar.StateNumber.THREE;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.VISIBLE);
                        lin_documents.setVisibility(View.GONE);
                        break;
                    // Reached from Previous only if current_step was above 3 before the decrement.
                    case 3:
                        stateNumber = StateProgressBar.StateNumber.FOUR;
                        progressBar.setCurrentStateNumber(stateNumber);
                        btn_previous.setEnabled(true);
                        lin_personal_info.setVisibility(View.GONE);
                        lin_address_info.setVisibility(View.GONE);
                        lin_other_info.setVisibility(View.GONE);
                        lin_documents.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }
}
