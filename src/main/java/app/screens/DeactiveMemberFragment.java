package app.screens;

import androidx.fragment.app.Fragment;

public class DeactiveMemberFragment extends Fragment {
}
