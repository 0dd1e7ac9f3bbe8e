package app.screens;

import androidx.fragment.app.Fragment;

public class PasswordFormFragment extends Fragment {
}
