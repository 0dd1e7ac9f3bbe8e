package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;

/**
 * Shows a static layout. Its arguments are read but not stored.
 */
public class GstEnrollmentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public GstEnrollmentFragment() {
        // Required empty public constructor
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        Bundle arguments = this.g;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            this.g.getString(ARG_PARAM2);
        }
    }

    @Override
    public void N() {
        E = true;
    }

    /**
     * No views are bound or given listeners; the inflated layout is returned as it is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_gst_enrollment, container, false);
    }
}
