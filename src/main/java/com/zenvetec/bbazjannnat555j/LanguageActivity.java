/*
 * Lets the user pick the app language from seven options. The saved language is applied before the
 * base onCreate. Each option view is stored under its code with a click router carrying that code,
 * and updateSelection marks the option matching selectedLanguage.
 */
package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.widget.TextView;

import app.click.ClickRouter;

import h.BaseScreen;

import java.util.LinkedHashMap;
import java.util.Map;

import app.handlers.LocaleHelper;

public class LanguageActivity extends BaseScreen {

    public static final int DEFAULT_INT = 0;
    /**
     * Keeps insertion order, so updateSelection walks the options in the order they were added;
     * adding the same code again replaces its view.
     */
    public final LinkedHashMap<String, android.view.View> languageViews = new LinkedHashMap<>();
    public String selectedLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the layout loads its strings in the
        // saved language.
        LocaleHelper.setAppLocale(this, LocaleHelper.getSavedLanguage(this));
        super.onCreate(savedInstanceState);
        setContentView(2131492917);

        selectedLanguage = LocaleHelper.getSavedLanguage(this);

        addLanguageOption(2131297043, "en");
        addLanguageOption(2131297045, "hi");
        addLanguageOption(2131297047, "mr");
        addLanguageOption(2131297044, "gu");
        addLanguageOption(2131297049, "te");
        addLanguageOption(2131297048, "ta");
        addLanguageOption(2131297046, "kn");

        updateSelection();
        findViewById(2131296485).setOnClickListener(new com.google.android.material.datepicker.k_2(7, this));
    }

    public final void addLanguageOption(int viewId, String code) {
        android.view.View option = findViewById(viewId);
        languageViews.put(code, option);
        option.setOnClickListener(new ClickRouter(5, this, code));
    }

    public final void updateSelection() {
        for (Map.Entry<String, android.view.View> entry : languageViews.entrySet()) {
            boolean selected = entry.getKey().equals(selectedLanguage);
            android.view.View option = entry.getValue();
            option.setSelected(selected);
            // Only an option with a TextView child tagged "radio" shows the ✓ mark; every option
            // still gets the selected state.
            android.view.View radio = option.findViewWithTag("radio");
            if (radio instanceof TextView) {
                ((TextView) radio).setText(selected ? "✓" : "");
                radio.setSelected(selected);
            }
        }
    }
}
