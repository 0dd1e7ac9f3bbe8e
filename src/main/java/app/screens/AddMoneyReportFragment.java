package app.screens;

import androidx.fragment.app.Fragment;

public class AddMoneyReportFragment extends Fragment {
}
