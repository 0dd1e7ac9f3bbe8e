package app.screens;

import androidx.fragment.app.Fragment;

public class WalletTransactionFragment extends Fragment {
}
