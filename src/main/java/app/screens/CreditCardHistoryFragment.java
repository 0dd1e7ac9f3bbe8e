package app.screens;

import androidx.fragment.app.Fragment;

public class CreditCardHistoryFragment extends Fragment {
}
