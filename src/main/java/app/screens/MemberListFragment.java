package app.screens;

import androidx.fragment.app.Fragment;

public class MemberListFragment extends Fragment {
}
