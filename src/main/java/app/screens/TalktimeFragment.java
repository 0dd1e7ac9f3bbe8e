package app.screens;

import androidx.fragment.app.Fragment;

public class TalktimeFragment extends Fragment {
}
