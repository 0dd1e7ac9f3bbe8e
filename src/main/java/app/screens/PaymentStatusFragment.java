package app.screens;

import androidx.fragment.app.Fragment;

/** The host of a payment status screen (RetryErrorListener): only its type and its Fragment members are used. */
public class PaymentStatusFragment extends Fragment {
}
