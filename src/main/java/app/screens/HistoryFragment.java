package app.screens;

import androidx.fragment.app.Fragment;

public class HistoryFragment extends Fragment {
}
