/*
 * Hosts MobileRechargeFragment as a child in fram_layout and lays a CustomListFragment over it
 * whenever the form asks for a list. The picker reports the tapped position to onSelected.
 * onSelected removes the picker and writes the matching name and code into the form. The form's
 * pendingSelection decides which pair of arrays is read, so it must be set before the list is
 * shown.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;

/** The mobile recharge screen: holds the recharge form and opens its operator and circle lists over it. */
public class RechargeContainerFragment extends Fragment implements MobileRechargeFragment.RechargeListener,
        CustomListFragment.SelectionCallback {
    public String pickerSource = "";
    public MobileRechargeFragment rechargeFragment;
    public CustomListFragment picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_container, container, false);
        rechargeFragment = new MobileRechargeFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fram_layout, rechargeFragment).commit();
        return view;
    }

    /** Shows the list of the field ("Operator", "Circle") over the form. */
    public void showPicker(String[] list, String field) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("list", list);
        bundle.putString("field", field);
        // Each call builds a new picker and overwrites the field, so onSelected removes the most
        // recently shown one.
        picker = new CustomListFragment();
        picker.setArguments(bundle);
        picker.selectionCallback = this;
        // add rather than replace keeps the form alive underneath, so the values written in
        // onSelected land on the same form instance.
        getChildFragmentManager().beginTransaction().add(R.id.fram_layout, picker).commit();
    }

    /** Puts the picked operator or circle into the form (MobileRechargeFragment.pendingSelection says which list). */
    @Override
    public void onSelected(String field, int position) {
        getChildFragmentManager().beginTransaction().remove(picker).commit();
        MobileRechargeFragment form = rechargeFragment;
        // A pendingSelection of 3 means the circle list. 1 reads the prepaid operator arrays, and
        // any other value reads the postpaid ones. For example, pendingSelection 2 with position 4
        // takes postpaidOperators[4] and postpaidOperatorCodes[4].
        if (form.pendingSelection == 3) {
            form.circleName = form.circleNames[position];
            form.circleCode = form.circleCodes[position];
            form.planCircle = form.circleCode;
            form.circleView.setText(form.circleName);
            // Clearing the error removes any earlier validation message, and the flag records that
            // a circle was chosen.
            form.circleView.setError(null);
            form.circleSelected = true;
        } else {
            boolean prepaid = form.pendingSelection == 1;
            form.operatorName = (prepaid ? form.prepaidOperators : form.postpaidOperators)[position];
            form.operatorCode = (prepaid ? form.prepaidOperatorCodes : form.postpaidOperatorCodes)[position];
            form.planOperator = form.operatorCode;
            form.operatorView.setText(form.operatorName);
            form.operatorView.setError(null);
            // Marks the operator as chosen, matching circleSelected in the other branch.
            form.operatorSelected = true;
        }
    }
}
