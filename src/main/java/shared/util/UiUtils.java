package shared.util;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.textfield.TextInputLayout;

/** Small snippets the screens share: building texts and URLs, field errors, the loader dialog, date parts. */
public final class UiUtils {
    private UiUtils() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the text and shows the whole builder in the view. */
    public static void appendAndShow(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder);
    }

    /** Shows builder + text as the layout's error. */
    public static void setFieldError(StringBuilder builder, String text, TextInputLayout layout) {
        builder.append(text);
        layout.setError(builder);
    }

    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Gives the dialog's window the colour as background and returns the view with that id. */
    public static View findLoaderView(int color, Window window, ProgressDialog dialog, int id) {
        setWindowBackground(color, window);
        return dialog.findViewById(id);
    }

    /** Loads the drawable into the view. */
    public static void loadInto(int drawable, RequestManager requestManager, ImageView view) {
        requestManager.load(drawable).into(view);
    }

    /** The prefix followed by the number, e.g. ("0", 7) gives "07". */
    public static String withPrefix(String prefix, int number) {
        return prefix + number;
    }
}
