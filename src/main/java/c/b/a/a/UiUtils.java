package c.b.a.a;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.textfield.TextInputLayout;

/** Small snippets the bill screens share: building texts and URLs, field errors, the loader view. */
public final class UiUtils {
    private UiUtils() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Shows builder + text as the layout's error. */
    public static void showError(StringBuilder builder, String text, TextInputLayout layout) {
        builder.append(text);
        layout.setError(builder);
    }

    /** Gives the dialog's window the colour as background and returns the view with that id. */
    public static View findLoaderView(int color, Window window, ProgressDialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }
}
