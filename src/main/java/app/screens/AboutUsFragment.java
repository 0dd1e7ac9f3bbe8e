package app.screens;

import androidx.fragment.app.Fragment;

public class AboutUsFragment extends Fragment {
}
