package app.screens;

import androidx.fragment.app.Fragment;

public class DatePickerFragment2 extends Fragment {
}
