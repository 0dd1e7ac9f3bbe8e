package app.screens;

import androidx.fragment.app.Fragment;

public class AadharPayFragment extends Fragment {
}
