/*
 * Shows a screen built from the fragment_aadhar_pan_link layout. onCreateView inflates that
 * layout, and onCreate reads two optional string arguments, param1 and param2, from the fragment's
 * argument bundle.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;

public class AadharPanLinkFragment extends Fragment {

    public AadharPanLinkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system; attaching here as well would give
        // the view a second parent.
        return inflater.inflate(R.layout.fragment_aadhar_pan_link, container, false);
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


}
