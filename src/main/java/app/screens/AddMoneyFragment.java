package app.screens;

import androidx.fragment.app.Fragment;

public class AddMoneyFragment extends Fragment {
}
