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
 * Selection list whose title and items come from the arguments. listMode chooses between a list of
 * the given strings and a type list.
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_custom_list, container, false);
        // When there are no arguments no items are read, items stays null and the title falls back to
        // "Provider".
        if (this.getArguments() != null) {
            this.items = this.getArguments().getStringArray("list");
            this.fieldName = this.getArguments().getString("field");
        }
        else {
            this.fieldName = "Provider";
        }
        (this.headText = view.findViewById(R.id.headText)).setText("Select " + this.fieldName);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        // The list's own size does not depend on adapter contents, so changes do not trigger a
        // re-measure of the RecyclerView.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Mode 0 shows the given items and reports picks through itemSelectListener. Any other
        // mode builds the adapter without items and reports through typeSelectListener.
        if (this.listMode == 0) {
            (this.adapter = new ListAdapter(this.getActivity(), this.listMode, this.items)).itemSelectListener = this;
        }
        else {
            (this.adapter = new ListAdapter(this.getActivity(), this.listMode)).typeSelectListener = this;
        }
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isActive is true only while onResume has run more recently than onPause.
        this.isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(final int position) {
        this.selectionCallback.onSelected(this.fieldName, position);
    }

    @Override
    public void onTypeSelected(final int position) {
        this.selectionCallback.onSelected(this.fieldName, position);
    }

    public interface CancelCallback
    {
    }

    /** The screen that opened the list: gets the picked position. */
    public interface SelectionCallback
    {
        void onSelected(String field, int position);
    }
}
