/*
 * Shows a list of strings, one per row, each inflated from text_list_item and written into its
 * R.id.text view. The adapter holds the caller's list itself rather than a copy, and item ids are
 * simply positions.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.mivavan.randomapp.R;

public final class TextListAdapter extends BaseAdapter {
    public final ArrayList<String> items;
    public final LayoutInflater inflater;
    public final int layoutRes;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int pos) {
        return (this.items.get(pos));
    }

    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * A recycled row is reused with only its text replaced; a new row is inflated without
     * attaching it, since the parent attaches it itself.
     */
    public final View getView(int pos, View view, ViewGroup parent) {
        if (view == null)
            view = this.inflater.inflate(this.layoutRes, parent, false);

        TextView v = view.findViewById(R.id.text);
        v.setText(this.items.get(pos));
        return view;
    }

    public TextListAdapter(Context c, ArrayList<String> aList) {
        this.items = aList;
        LayoutInflater lf = (LayoutInflater) c.getSystemService("layout_inflater");
        this.inflater = lf;
        this.layoutRes = R.layout.text_list_item;
    }
}
