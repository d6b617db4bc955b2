/*
 * Shows a menu icon whose tap opens a list dialog of screen titles. The chosen index goes to the
 * host activity's selectFragment, after the activity's Back interception is cleared.
 */
package menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

/**
 * The menu icon in the bottom container. A tap lists the eight screens by title, in the order of
 * RandomActivity.selectFragment, and the chosen one is shown.
 */
public class MenuFragment extends Fragment implements View.OnClickListener, DialogInterface.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated icon is the whole view, and this fragment is its click listener.
        View icon = inflater.inflate(R.layout.menu_icon, container, false);
        icon.setOnClickListener(this);
        return icon;
    }

    @Override
    public final void onClick(View view) {
        // A list dialog built with setItems closes itself on a tap and reports the index to the
        // dialog onClick below.
        new AlertDialog.Builder(getActivity())
                .setItems(R.array.menu_titles, this)
                .show();
    }

    /**
     * which is the index of the tapped row; the host must be a RandomActivity, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The array order matches selectFragment: 0 lotto, 1 cards, 2 integer, 3 dice, 4 coin,
        // 5 saved lists, 6 settings, 7 feedback. A flipped screen that is left this way is not
        // turned back by Back.
        ((RandomActivity) getActivity()).interceptBack = false;
        ((RandomActivity) getActivity()).selectFragment(which);
    }
}
