package com.google.android.material.datepicker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.LanguageActivity;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Timetable;

import app.handlers.LocaleHelper;
import app.images.TimeRowHolder;
import h.BaseScreen;

/**
 * Back and navigation clicks of the info and bid screens, chosen by mode: 6 passes a card's click
 * to its button, 7 applies the chosen language, 12 fades the time table out, 16 pulses a time row,
 * any other mode is the screen's back press.
 */
public final class k_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public k_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 6:
                ((View) target).performClick();
                return;
            case 7: {
                LanguageActivity activity = (LanguageActivity) target;
                activity.getSharedPreferences("app_language_pref", Context.MODE_PRIVATE).edit()
                        .putString("selected_language", activity.selectedLanguage).apply();
                LocaleHelper.setAppLocale(activity.getApplicationContext(), activity.selectedLanguage);
                // The dashboard is built again so every text is inflated in the new language.
                Intent intent = new Intent(activity, Main_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 12:
                Timetable.fadeOutRoot((Timetable) target);
                return;
            case 16: {
                View row = ((TimeRowHolder) target).itemView;
                row.animate().scaleX(1.03f).scaleY(1.03f).setDuration(90)
                        .withEndAction(new Q.ViewAction(row, 0)).start();
                return;
            }
            default:
                ((BaseScreen) target).i().b();
        }
    }
}
