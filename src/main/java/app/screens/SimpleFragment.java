package app.screens;

import androidx.fragment.app.Fragment;

public class SimpleFragment extends Fragment {
}
