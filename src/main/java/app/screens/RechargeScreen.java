/*
 * Hosts DthRechargeFragment in fram_layout and lays a CustomListFragment over it for the provider
 * list. Choices come back through onSelected, which always removes the picker. It copies the
 * chosen provider into the form only while serviceType is "DTH".
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;

/** The DTH recharge screen: holds the DTH form and opens its provider list over it. */
public class RechargeScreen extends Fragment implements DthRechargeFragment.ProviderHost,
        CustomListFragment.SelectionCallback {
    /**
     * Starts empty, so onSelected writes nothing until serviceType is set to exactly "DTH". equals
     * is case-sensitive.
     */
    public String serviceType = "";
    public DthRechargeFragment dthFragment;
    public CustomListFragment picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_container, container, false);
        dthFragment = new DthRechargeFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fram_layout, dthFragment).commit();
        return view;
    }

    /** Shows the list of the field ("Provider") over the form. */
    public void showSelectDialog(String[] list, String field) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("list", list);
        bundle.putString("field", field);
        picker = new CustomListFragment();
        picker.setArguments(bundle);
        picker.selectionCallback = this;
        // add keeps the form underneath, so the provider written back in onSelected lands on the
        // live form.
        getChildFragmentManager().beginTransaction().add(R.id.fram_layout, picker).commit();
    }

    /** Puts the picked provider into the DTH form. */
    @Override
    public void onSelected(String field, int position) {
        getChildFragmentManager().beginTransaction().remove(picker).commit();
        if (serviceType.equals("DTH")) {
            // position indexes providerNames and providerCodes alike. For example, position 2
            // takes providerNames[2] and providerCodes[2].
            dthFragment.operatorName = dthFragment.providerNames[position];
            dthFragment.operatorCode = dthFragment.providerCodes[position];
            dthFragment.providerView.setText(dthFragment.operatorName);
            dthFragment.providerView.setError(null);
        }
    }
}
