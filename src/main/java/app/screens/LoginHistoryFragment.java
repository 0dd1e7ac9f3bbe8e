package app.screens;

import androidx.fragment.app.Fragment;

public class LoginHistoryFragment extends Fragment {
}
