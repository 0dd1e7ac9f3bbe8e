package app.screens;

import androidx.fragment.app.Fragment;

public class SelfTokenReportFragment extends Fragment {
}
