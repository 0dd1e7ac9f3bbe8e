package app.screens;

import androidx.fragment.app.Fragment;

public class MemberWalletTransactionFragment extends Fragment {
}
