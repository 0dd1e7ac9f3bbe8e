/*
 * Runs a three-step form, showing the personal information, other information and document layouts
 * one at a time under a StateProgressBar that marks the current step. currentStep, 0 to 2, holds
 * the position. Next and Previous both go through onClick, which changes currentStep and then
 * applies the matching step's bar state, Previous-button enablement and layout visibility.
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

public class PassportStepFragment extends Fragment implements View.OnClickListener {

    public StateProgressBar stateProgressBar ;
    public LinearLayout personalInfoLayout, otherInfoLayout, documentLayout ;
    public Button btnNext, btnPrevious ;
    /**
     * Step index 0, 1 or 2, matching StateProgressBar states ONE, TWO and THREE.
     */
    public  int currentStep = 0;

    public PassportStepFragment() {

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
        View view= inflater.inflate(R.layout.fragment_passport, container, false);

        stateProgressBar = view.findViewById(R.id.statprogress_bar);
        personalInfoLayout = view.findViewById(R.id.lay_personal_information);
        otherInfoLayout = view.findViewById(R.id.lay_other_information);
        documentLayout = view.findViewById(R.id.lay_document);
        LinearLayout btnLayout = view.findViewById(R.id.lay_buttons);
        btnNext = view.findViewById(R.id.btn_next);
        btnPrevious = view.findViewById(R.id.btn_previous);
        Button btnSend = view.findViewById(R.id.btn_send);

        // Only the first step's layout is made visible here; the others keep whatever visibility
        // the layout file gives them until the first Next.
        personalInfoLayout.setVisibility(View.VISIBLE);

        // Disabled at step 0 because there is no earlier step; every step change sets it again.
        btnPrevious.setEnabled(false);

        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);


        return view;
    }



    @Override
    public void onClick(View v) {

        // Both buttons share this handler and are told apart by view id.
        switch (v.getId())
        {
            case R.id.btn_next :

                // Capped at 2, so pressing Next on the last step leaves currentStep at 2 and
                // reapplies step 2's view state.
                if(currentStep < 2)
                {
                    currentStep++;
                }
                switch (currentStep)
                {
                    case 0 :
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                        btnPrevious.setEnabled(false);
                        personalInfoLayout.setVisibility(View.VISIBLE);
                        otherInfoLayout.setVisibility(View.GONE);
                        documentLayout.setVisibility(View.GONE);
                        break;

                    case 1:
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                        btnPrevious.setEnabled(true);
                        personalInfoLayout.setVisibility(View.GONE);
                        otherInfoLayout.setVisibility(View.VISIBLE);
                        documentLayout.setVisibility(View.GONE);
                        break;

                    // Reached by a Next pressed at step 1 and by every Next pressed at step 2.
                    case 2:
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                        btnPrevious.setEnabled(true);
                        personalInfoLayout.setVisibility(View.GONE);
                        otherInfoLayout.setVisibility(View.GONE);
                        documentLayout.setVisibility(View.VISIBLE);
                        break;
                }

                break;

            case R.id.btn_previous:

                // There is no lower bound check here; Previous is disabled whenever step 0 is
                // shown, so from step 1 this lands on 0 and from step 2 on 1.
                currentStep--;

                switch (currentStep)
                {
                    // Returning to step 0 turns Previous off again, so it cannot be pressed until
                    // Next moves forward.
                    case 0 :
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                        btnPrevious.setEnabled(false);
                        personalInfoLayout.setVisibility(View.VISIBLE);
                        otherInfoLayout.setVisibility(View.GONE);
                        documentLayout.setVisibility(View.GONE);
                        break;

                    case 1:
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                        btnPrevious.setEnabled(true);
                        personalInfoLayout.setVisibility(View.GONE);
                        otherInfoLayout.setVisibility(View.VISIBLE);
                        documentLayout.setVisibility(View.GONE);
                        break;

                    case 2:
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                        btnPrevious.setEnabled(true);
                        personalInfoLayout.setVisibility(View.GONE);
                        otherInfoLayout.setVisibility(View.GONE);
                        documentLayout.setVisibility(View.VISIBLE);
                        break;
                }

                break;


        }
    }


}
