package app.screens;

import androidx.fragment.app.Fragment;

public class MiniStatementFragment extends Fragment {
}
