package app.screens;

import androidx.fragment.app.Fragment;

public class RechargeHistoryFragment extends Fragment {
}
