package app.screens;

import androidx.fragment.app.Fragment;

/** The host of a list screen (ListDataErrorListener): only its type and its Fragment members are used. */
public class ListDataFragment extends Fragment {
}
