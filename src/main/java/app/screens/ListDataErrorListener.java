package app.screens;

import android.widget.Toast;

public class ListDataErrorListener implements c.b.b.p.a_2 {

    public final ListDataFragment fragment;

    public ListDataErrorListener(ListDataFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the request fails. It shows a fixed toast and does not use the error's details.
     */
    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(fragment.getContext(), "**getListData**", Toast.LENGTH_SHORT).show();
    }
}
