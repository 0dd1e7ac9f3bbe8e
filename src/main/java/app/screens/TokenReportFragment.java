package app.screens;

import androidx.fragment.app.Fragment;

public class TokenReportFragment extends Fragment {
}
