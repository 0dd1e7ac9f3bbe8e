package app.screens;

import androidx.fragment.app.Fragment;

public class NewRegistrationFragment extends Fragment {
}
