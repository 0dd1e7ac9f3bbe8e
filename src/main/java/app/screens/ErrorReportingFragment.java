package app.screens;

import androidx.fragment.app.Fragment;

/** The host of a screen whose requests report errors (ErrorDismissListener, ErrorToastListener, ErrorIgnoringListener): only its type and its Fragment members are used. */
public class ErrorReportingFragment extends Fragment {
}
