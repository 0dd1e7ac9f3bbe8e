package app.screens;

import androidx.fragment.app.Fragment;

public class DistributerFundRequestFragment extends Fragment {
}
