package shared.util;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.textfield.TextInputLayout;

/** Small snippets the screens share: building texts and URLs, field errors, the loader view, date parts. */
public final class UiUtils {
    private UiUtils() {
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Shows builder + text as the layout's error. */
    public static void setFieldError(StringBuilder builder, String text, TextInputLayout layout) {
        builder.append(text);
        layout.setError(builder);
    }

    /** Gives the dialog's window the colour as background and returns the view with that id. */
    public static View findDialogView(int color, Window window, ProgressDialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    /** The prefix followed by the number, e.g. ("0", 7) gives "07". */
    public static String withPrefix(String prefix, int number) {
        return prefix + number;
    }
}
