package app.screens;

import androidx.fragment.app.Fragment;

public class HelpSupportFragment extends Fragment {
}
