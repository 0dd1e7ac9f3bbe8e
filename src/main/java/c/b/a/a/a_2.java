package c.b.a.a;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.textfield.TextInputEditText;

/** Small snippets the screens share (string building, loader dialogs, field text). */
public final class a_2 {
    private a_2() {
    }

    /** Appends text to the builder and shows the builder in the view. */
    public static void B(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder);
    }

    public static void E(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Gives the loader dialog's window the background colour and returns the dialog's view with the id. */
    public static View J(int color, Window window, ProgressDialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    public static String d(TextInputEditText field) {
        return field.getText().toString();
    }

    public static String l(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static StringBuilder o(String text) {
        return new StringBuilder(text);
    }

    public static void s(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Loads the drawable into the view with the given Glide request manager. */
    public static void t(int drawable, RequestManager manager, ImageView view) {
        manager.load(drawable).into(view);
    }
}
