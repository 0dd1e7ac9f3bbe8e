/*
 * Runs a three-step form whose steps are the personal, address and document layouts, with a
 * StateProgressBar showing the current step. currentStep is the shared state. Next raises it, up
 * to a cap of 2, and Previous lowers it. Each press shows only the layout for the new step, sets
 * the progress bar to match, and enables Previous on steps 1 and 2. onCreateView must run before
 * onClick, because onClick uses the views it looks up.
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

public class FoodLicenseFragment extends Fragment implements View.OnClickListener{

    public StateProgressBar stateProgressBar;
    public LinearLayout personalInfoLayout,addressInfoLayout,documentLayout;
    public Button nextButton,previousButton;
    /**
     * Index of the visible step: 0 is personal, 1 is address and 2 is documents.
     */
    public int currentStep=0;
    public FoodLicenseFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "param1" and "param2" entries are read only when arguments are set, and neither
        // value is kept.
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
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework attaches the view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_food_license_enrollment, container, false);

        stateProgressBar=view.findViewById(R.id.statprogress_bar);
        personalInfoLayout=view.findViewById(R.id.lay_personal_information);
        addressInfoLayout=view.findViewById(R.id.lay_address_information);
        documentLayout=view.findViewById(R.id.lay_document);

        LinearLayout buttonLayout = view.findViewById(R.id.lay_buttons);
        nextButton=view.findViewById(R.id.btn_next);
        previousButton=view.findViewById(R.id.btn_previous);
        Button sendButton=view.findViewById(R.id.btn_send);

        //Set The Screen
        personalInfoLayout.setVisibility(View.VISIBLE);
        // Step 0 has no earlier step, so Previous starts disabled.
        previousButton.setEnabled(false);

        //Add OnClick Listener
        nextButton.setOnClickListener(this);
        // Both buttons share onClick, which tells them apart by view id. The send button gets no
        // listener here.
        previousButton.setOnClickListener(this);

        return view;
    }
    @Override
    public void onClick(View v) {
        // stateNumber starts at ONE. Each handled case overwrites it before it is passed to the
        // progress bar.
        StateProgressBar.StateNumber stateNumber = StateProgressBar.StateNumber.ONE;
                        StateProgressBar.StateNumber stateNumber2 = StateProgressBar.StateNumber.TWO;
                        StateProgressBar.StateNumber stateNumber3 = StateProgressBar.StateNumber.THREE;
                        switch (v.getId()) {
                            case R.id.btn_next:
                                // Next is capped at step 2. From 1 a press gives 2, and from 2 it
                                // stays at 2 and re-applies the document layout.
                                if (this.currentStep < 2) {
                                    this.currentStep++;
                                }
                                // After the increment, case 0 is reached only if currentStep was
                                // below 0 before the press.
                                switch (this.currentStep) {
                                    case 0:
                                        stateNumber = StateProgressBar.StateNumber.ONE;
                                        previousButton.setEnabled(false);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.VISIBLE);
                                        addressInfoLayout.setVisibility(View.GONE);
                                        documentLayout.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        stateNumber = stateNumber2;
                                        previousButton.setEnabled(true);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.GONE);
                                        addressInfoLayout.setVisibility(View.VISIBLE);
                                        documentLayout.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        stateNumber = stateNumber3;
                                        previousButton.setEnabled(true);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.GONE);
                                        addressInfoLayout.setVisibility(View.GONE);
                                        documentLayout.setVisibility(View.VISIBLE);
                                        break;
                                    // A step outside 0 to 2 returns here, leaving the layouts and
                                    // progress bar unchanged.
                                    default:
                                        return;
                                }
                                // The progress bar is set only after the layouts for the step are
                                // shown.
                                stateProgressBar.setCurrentStateNumber(stateNumber);
                                return;
                            case R.id.btn_previous:
                                // This button has no lower bound of its own. Disabling Previous on
                                // reaching step 0 is what stops it going further. Example: from 2,
                                // a press gives 1, which shows the address layout and keeps
                                // Previous enabled.
                                int i = this.currentStep - 1;
                                this.currentStep = i;
                                switch (i) {
                                    case 0:
                                        stateNumber = StateProgressBar.StateNumber.ONE;

                                        // Reaching the first step disables Previous, so it cannot
                                        // take currentStep below 0.
                                        previousButton.setEnabled(false);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.VISIBLE);
                                        addressInfoLayout.setVisibility(View.GONE);
                                        documentLayout.setVisibility(View.GONE);

                                        break;
                                    case 1:
                                        stateNumber = StateProgressBar.StateNumber.TWO;
                                        previousButton.setEnabled(true);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.GONE);
                                        addressInfoLayout.setVisibility(View.VISIBLE);
                                        documentLayout.setVisibility(View.GONE);

                                        break;
                                    case 2:
                                        stateNumber = StateProgressBar.StateNumber.THREE;
                                        previousButton.setEnabled(true);

                                        //Set The Screen
                                        personalInfoLayout.setVisibility(View.GONE);
                                        addressInfoLayout.setVisibility(View.GONE);
                                        documentLayout.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        // Any step outside 0 to 2 ends here without touching the
                                        // views or the progress bar.
                                        return;
                                }
                                stateProgressBar.setCurrentStateNumber(stateNumber);
                                return;
                            // Clicks from any other view id do nothing.
                            default:
                                return;
                        }
    }
}
