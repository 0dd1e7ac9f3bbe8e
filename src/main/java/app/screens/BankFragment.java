package app.screens;

import androidx.fragment.app.Fragment;

public class BankFragment extends Fragment {
}
