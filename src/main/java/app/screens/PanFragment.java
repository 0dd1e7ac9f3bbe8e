package app.screens;

import androidx.fragment.app.Fragment;

public class PanFragment extends Fragment {
}
