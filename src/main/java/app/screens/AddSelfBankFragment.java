package app.screens;

import androidx.fragment.app.Fragment;

public class AddSelfBankFragment extends Fragment {
}
