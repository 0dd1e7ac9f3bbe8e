package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.mahaesetu.TestApp;

import org.robolectric.shadows.ShadowDialog;

/** What the money transfer tests share: finding what a dialog or screen shows. */
final class Dmt {
    private Dmt() {
    }

    /** Whether some shown text under root contains text. */
    static boolean shows(View root, String text) {
        return TestApp.visibleTexts(root).stream().anyMatch(shown -> shown.contains(text));
    }

    /** Waits for the latest dialog to be showing with text and returns it. */
    static Dialog dialogShowing(String text) {
        assertTrue("no dialog showing " + text, TestApp.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the shown view whose text is text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("nothing shows " + text, view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
