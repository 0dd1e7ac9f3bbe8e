package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;

import app.adapters.ListAdapter;

/**
 * Selection list whose title and items come from g. listMode chooses between a list of the given
 * strings and a type list.
 */
public class CustomListFragment extends Fragment implements ListAdapter.TypeSelectListener, ListAdapter.ItemSelectListener
{
    public CancelCallback cancelCallback;
    public String fieldName;
    public String[] items;
    public boolean isActive;
    public int listMode;
    public ListAdapter adapter;
    public RecyclerView recyclerView;
    public SelectionCallback selectionCallback;
    public TextView headText;

    public CustomListFragment() {
        this.fieldName = "";
    }

    @Override
    public View K(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_custom_list, viewGroup, false);
        // When g is null no items are read, items stays null and the title falls back to
        // "Provider".
        if (this.g != null) {
            this.items = this.g.getStringArray("list");
            this.fieldName = this.g.getString("field");
        }
        else {
            this.fieldName = "Provider";
        }
        (this.headText = (TextView)inflate.findViewById(R.id.headText)).setText("Select " + this.fieldName);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recyclerView);
        // The list's own size does not depend on adapter contents, so changes do not trigger a
        // re-measure of the RecyclerView.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.i()));
        // Mode 0 shows the given items and reports picks through itemSelectListener. Any other
        // mode builds the adapter without items and reports through typeSelectListener.
        if (this.listMode == 0) {
            (this.adapter = new ListAdapter(this.i(), this.listMode, this.items)).itemSelectListener = this;
        }
        else {
            (this.adapter = new ListAdapter(this.i(), this.listMode)).typeSelectListener = this;
        }
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public void I(final Context context) {
        super.I(context);
    }

    @Override
    public void J(final Bundle bundle) {
        super.J(bundle);
    }

    @Override
    public void Q() {
        this.E = true;
        // isActive is true only while S has run more recently than Q.
        this.isActive = false;
    }

    @Override
    public void S() {
        this.E = true;
        this.isActive = true;
    }

    @Override
    public void N() {
        this.E = true;
    }

    public interface CancelCallback
    {
    }

    public interface SelectionCallback
    {
    }
}
