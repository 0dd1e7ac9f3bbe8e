package c.b.a.a;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

/** Small snippets the screens share: building texts and URLs, and the loader dialog. */
public final class a_2 {
    private a_2() {
    }

    /** Appends s and shows the whole text in the view. */
    public static void B(StringBuilder sb, String s, TextView view) {
        sb.append(s);
        view.setText(sb);
    }

    public static void E(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** Gives the loader dialog's window the colour and returns the dialog's view with this id. */
    public static View J(int color, Window window, ProgressDialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    public static String d(EditText editText) {
        return editText.getText().toString();
    }

    public static String l(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static StringBuilder o(String s) {
        return new StringBuilder(s);
    }

    public static void s(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Loads the drawable into the view. */
    public static void t(int drawable, RequestManager requestManager, ImageView view) {
        requestManager.load(drawable).into(view);
    }
}
