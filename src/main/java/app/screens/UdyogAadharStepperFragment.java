/*
 * Runs a four-page form as a stepper. One of four LinearLayout pages is visible at a time, and the
 * StateProgressBar shows the matching state. The field currentStep, from 0 to 3, is the only
 * state: onClick changes it for Next or Previous, then redraws the bar, the pages and the Previous
 * button from its new value. onCreateView starts in the step-0 layout, with the first page shown
 * and Previous disabled.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;
import com.kofigyan.stateprogressbar.StateProgressBar;

public class UdyogAadharStepperFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public StateProgressBar stepProgressBar;
    public LinearLayout firstPageLayout, secondPageLayout, thirdPageLayout, fourthPageLayout;
    public Button nextButton, previousButton;
    /**
     * Zero-based step index; the values 0 to 3 map to the progress-bar states ONE to FOUR.
     */
    public int currentStep = 0;

    public UdyogAadharStepperFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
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
        View rootView = inflater.inflate(R.layout.fragment_udyog_aadhar_registration, container, false);
        stepProgressBar = rootView.findViewById(R.id.statprogress_bar);
        firstPageLayout = rootView.findViewById(R.id.lay_first_page);
        secondPageLayout = rootView.findViewById(R.id.lay_second_page);
        thirdPageLayout = rootView.findViewById(R.id.lay_third_page);
        fourthPageLayout = rootView.findViewById(R.id.lay_fourth_page);
        LinearLayout layButtons = rootView.findViewById(R.id.lay_buttons);
        nextButton = rootView.findViewById(R.id.btn_next);
        previousButton = rootView.findViewById(R.id.btn_previous);
        Button sendButton = rootView.findViewById(R.id.btn_send);

        // Only the first page is made visible here; the starting visibility of the other pages
        // comes from the layout.
        firstPageLayout.setVisibility(View.VISIBLE);
        // Disabled at step 0, so the Previous button cannot take currentStep below zero.
        previousButton.setEnabled(false);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Next stops at 3, so a click on the last page leaves the step at 3 and redraws
                // the same page.
                if (currentStep < 3) {
                    currentStep = currentStep + 1;
                }
                break;
            case R.id.btn_previous:
                // There is no lower bound here; this relies on Previous being enabled only on
                // steps 1 to 3.
                currentStep = currentStep - 1;
                break;
            // Any other view returns before the redraw, so the pages stay as they are.
            default:
                return;
        }

        // For example, a click on Next at step 1 gives step 2: the bar shows THREE, Previous is
        // enabled, and only the third page is visible.
        switch (currentStep) {
            case 0:
                stepProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                previousButton.setEnabled(false);
                firstPageLayout.setVisibility(View.VISIBLE);
                secondPageLayout.setVisibility(View.GONE);
                thirdPageLayout.setVisibility(View.GONE);
                fourthPageLayout.setVisibility(View.GONE);
                break;
            case 1:
                stepProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                previousButton.setEnabled(true);
                firstPageLayout.setVisibility(View.GONE);
                secondPageLayout.setVisibility(View.VISIBLE);
                thirdPageLayout.setVisibility(View.GONE);
                fourthPageLayout.setVisibility(View.GONE);
                break;
            case 2:
                stepProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                previousButton.setEnabled(true);
                firstPageLayout.setVisibility(View.GONE);
                secondPageLayout.setVisibility(View.GONE);
                thirdPageLayout.setVisibility(View.VISIBLE);
                fourthPageLayout.setVisibility(View.GONE);
                break;
            case 3:
                stepProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                previousButton.setEnabled(true);
                firstPageLayout.setVisibility(View.GONE);
                secondPageLayout.setVisibility(View.GONE);
                thirdPageLayout.setVisibility(View.GONE);
                fourthPageLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
