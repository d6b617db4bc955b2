/*
 * Spinner adapter whose mode decides the item type and the row layout: 0 shows strings as given, 1
 * shows language codes as language names, and any other mode shows Coin objects. getView builds
 * the closed spinner view and getDropDownView builds the list rows, where the selected item is
 * drawn in teal and the others in black. Rows are read from the public items list and inflated
 * through activity, so both must be assigned before the spinner asks for views.
 */
package app.lotto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import format.CoinFormatter;
import org.mivavan.randomapp.R;
import org.mivavan.randomapp.network.model.Coin;
import app.ui.AppUtil;

public final class ItemAdapter extends ArrayAdapter<Object> {

    public ItemAdapter(Context context, int resource, List objects, int binding) {
        super(context, resource, objects);
        this.mode = binding;
    }

    /**
     * Activity context
     */
    public Activity activity;
    public final int mode;

    /**
     * Items in adapter
     */
    public List<Object> items;

    /**
     * Object that is selected
     */
    public Object selection;

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Each branch reads its row from items, which is separate from the list given to the
        // superclass; that list's size sets the row count, so items needs at least as many
        // entries. Mode 0 casts selection to String, and the coin mode casts it to Coin.
        switch (mode) {
            case 1:
                // A recycled row is reused; a new one is inflated only when none is given.
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.spinner_text_item, parent, false);
                }

                String lang1 = (String) items.get(position);
                Locale loc1 = new Locale(lang1);

                // The language is named in the locale at the same index of language_array_key, so
                // "de" paired with "fr" shows "allemand"; that array must be at least as long as
                // items.
                String slang = activity.getResources().getStringArray(R.array.language_array_key)[position];
                Locale sloc = new Locale(slang);

                TextView itemSpinner1 = convertView.findViewById(R.id.spinner_text);
                itemSpinner1.setText(loc1.getDisplayLanguage(sloc));
                // With no selection, or an empty one, the color is left unchanged, so a recycled
                // row keeps its previous color.
                if (selection != null && !"".equals(selection)) {
                    if (selection.equals(lang1)) {
                        itemSpinner1.setTextColor(activity.getResources().getColor(R.color.teal));
                    } else {
                        itemSpinner1.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                }
                return convertView;
            case 0:
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.spinner_text_item, parent, false);
                }

                String item = (String) items.get(position);

                TextView itemSpinner = convertView.findViewById(R.id.spinner_text);
                itemSpinner.setText(item);
                String selected = (String) selection;
                // Only a null selection skips coloring here; an empty string colors every row
                // black unless an item is empty too.
                if (selected != null) {
                    if (selected.equals(item)) {
                        itemSpinner.setTextColor(activity.getResources().getColor(R.color.teal));
                    } else {
                        itemSpinner.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                }
                return convertView;
            default:
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.dropdown_item, parent, false);
                }

                Coin coin = (Coin) items.get(position);
                TextView textView = convertView.findViewById(R.id.labelSpinner);
                textView.setText(CoinFormatter.label(coin));
                // In coin rows the color is set on both paths, so a recycled row never keeps a
                // stale highlight.
                if (coin.equals((Coin) selection)) {
                    textView.setTextColor(activity.getResources().getColor(R.color.teal));
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.black));
                }

                // Both coin faces are loaded again on every call, even for a recycled row.
                ImageView side1 = convertView.findViewById(R.id.imageObverse);
                side1.setImageDrawable(AppUtil.loadDrawable(activity, coin.getImageObverse()));

                ImageView side2 = convertView.findViewById(R.id.imageReverse);
                side2.setImageDrawable(AppUtil.loadDrawable(activity, coin.getImageReverse()));
                return convertView;
        }


    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.spinner_item, parent, false);
                }

                // Set text in base view
                String item = (String) items.get(position);
                // The closed view leaves the text color as the layout or a recycled view had it.
                TextView text = convertView.findViewById(R.id.txt1);
                text.setText(item);

                return convertView;
            case 1:
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.spinner_item, parent, false);
                }

                // Set text in base view
                String lang = (String) items.get(position);

                Locale loc = new Locale(lang);
                TextView text1 = convertView.findViewById(R.id.txt1);
                // Unlike the drop-down, the closed view names the language in the device's default
                // locale, so "de" shows "German" on an English device.
                text1.setTextColor(activity.getResources().getColor(R.color.black));
                text1.setText(loc.getDisplayLanguage());

                return convertView;
            default:
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.spinner_item, parent, false);
                }

                Coin coin = (Coin) items.get(position);
                TextView textView = convertView.findViewById(R.id.txt1);
                // The closed coin view shows only the label, without the face images or the
                // highlight.
                textView.setText(CoinFormatter.label(coin));
                return convertView;
        }

    }

}
