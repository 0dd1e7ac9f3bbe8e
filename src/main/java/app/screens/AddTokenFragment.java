package app.screens;

import androidx.fragment.app.Fragment;

public class AddTokenFragment extends Fragment {
}
