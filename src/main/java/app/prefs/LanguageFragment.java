/*
 * Builds the language and about screen. onCreateView inflates the layout and finds the title,
 * clear-data, spinner, donate and rate views. onActivityCreated needs those views: it wires the
 * buttons to ButtonClickListener and fills the spinner. The spinner opens on the value saved under
 * the "language" preference, and a LanguageSelectListener applies any later pick.
 */
package app.prefs;

import app.lotto.ItemAdapter;
import app.ui2.ModeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.mode.ModeView;

public class LanguageFragment extends ModeFragment {
    /**
     * Set to false while onActivityCreated fills the spinner and to true once setup ends.
     * LanguageSelectListener acts only when it is true.
     */
    public boolean ready;

    public Spinner languageSpinner;
    public Button donateButton;
    public Button rateButton;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        this.tertiaryButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.donateButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.rateButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.ready = false;
        // Each array entry is both shown in the spinner and, once picked, saved and used as the
        // locale language.
        ArrayList lista = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.languages)));
        ItemAdapter adapter = new ItemAdapter(this.activity, android.R.layout.simple_spinner_item, lista, 1);
        adapter.activity = this.activity;
        adapter.items = lista;
        String language = AppPrefs.prefs(this.activity).getString("language", "");
        languageSpinner.setAdapter(adapter);
        // An empty stored value means no language has been chosen yet, so the spinner keeps its
        // default position. A stored value that is not in the array makes indexOf return -1.
        if (!language.equals("")) {
            adapter.selection = language;
            languageSpinner.setSelection(lista.indexOf(language));
        }
        // The position shown now becomes the listener's initialIndex, so the spinner's first
        // callback for it is ignored. For example, stored "de" at index 1 gives initialIndex 1,
        // and only picking another index changes the language.
        int itemPosition = languageSpinner.getSelectedItemPosition();
        languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this, itemPosition, lista));
        this.ready = true;
        super.onActivityCreated(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in modeView before the superclass call, and this same view
        // is what the method returns.
        this.modeView = (ModeView) inflater.inflate(R.layout.random_lotto, (ViewGroup) null, false);
        super.onCreateView(inflater, container, savedInstanceState);
        this.headerLayout = this.modeView.findViewById(R.id.headerRE);
        this.headerLayout.setBackgroundResource(R.color.dark_gray_trans);
        this.titleView = this.modeView.findViewById(R.id.Title);
        this.titleView.setText(getString(R.string.title_section9));
        // The view with id backButton becomes tertiaryButton, and q gives it the clear-data dialog.
        this.tertiaryButton = modeView.findViewById(R.id.backButton);
        this.languageSpinner = modeView.findViewById(R.id.language_selector);
        this.donateButton = modeView.findViewById(R.id.donut);
        this.rateButton = modeView.findViewById(R.id.rate_me);
        return modeView;
    }
}
