package app.checkout;

import androidx.fragment.app.Fragment;

/** The fragment a checkout result is delivered with. */
public class RechargeDetailsFragment extends Fragment {
}
