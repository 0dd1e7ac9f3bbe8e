package app.screens;

import androidx.fragment.app.Fragment;

/** The host of an offline recharge screen (DismissErrorListener): only its type and its Fragment members are used. */
public class OfflineRechargeFragment extends Fragment {
}
