package app.screens;

import androidx.fragment.app.Fragment;

public class DetailsFormFragment extends Fragment {
}
