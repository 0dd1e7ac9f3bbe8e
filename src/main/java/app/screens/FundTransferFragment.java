package app.screens;

import androidx.fragment.app.Fragment;

public class FundTransferFragment extends Fragment {
}
