/*
 * Applies a new language picked in the spinner. It saves the choice, switches both the default
 * locale and the application resources' locale, then swaps in a fresh LanguageFragment so the
 * screen is built again with the new strings.
 */
package app.prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final LanguageFragment fragment;
    public final int initialIndex;
    public final ArrayList<?> languages;

    public LanguageSelectListener(LanguageFragment languageFragment, int initialIndex, ArrayList<?> languages) {
        this.fragment = languageFragment;
        this.initialIndex = initialIndex;
        this.languages = languages;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking again the position the screen opened with does nothing, which also drops the
        // spinner's initial callback. The new fragment reads the saved value and opens on it, so
        // its own listener does not trigger another reload.
        if (position != this.initialIndex) {
            LanguageFragment fragment = this.fragment;
            if (fragment.ready) {
                String language = (String) this.languages.get(position);
                // commit stores the value before the fragment is replaced, so the new fragment
                // reads the new language.
                AppPrefs.editor(fragment.activity).putString("language", language).commit();
                Context context = fragment.activity;
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                // The fresh Configuration carries only the locale, and it is passed with null
                // display metrics.
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                context.getApplicationContext().getResources().updateConfiguration(configuration, null);
                fragment.activity.replaceFragment(new LanguageFragment());
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
