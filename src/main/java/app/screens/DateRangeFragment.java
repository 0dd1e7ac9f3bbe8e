package app.screens;

import androidx.fragment.app.Fragment;

public class DateRangeFragment extends Fragment {
}
