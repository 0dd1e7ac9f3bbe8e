package app.screens;

import androidx.fragment.app.Fragment;

/** The host of a screen that starts a Play services task (EmptyFailureListener): only its type and its Fragment members are used. */
public class RemoteDataFragment extends Fragment {
}
