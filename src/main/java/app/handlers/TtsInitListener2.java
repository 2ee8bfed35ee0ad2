/*
 * Finishes TextToSpeech setup for six game screens. Once the engine reports its init status, the
 * listener casts its owner to the screen class that the mode names and sets that screen's engine
 * to UK English. Modes 2 and 3 also report failures with a toast, while the other modes silently
 * skip the language on error.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.NewGameFinal;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.jodibulk;
import com.zenvetec.bbazjannnat555j.jodidigit;

import h.BaseScreen;
import toast.ToastHelper;

import java.util.Locale;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    // Selects which game screen owns the TextToSpeech engine
    public final int mode;
    public final BaseScreen owner;

    public TtsInitListener2(BaseScreen host, int mode) {
        this.mode = mode;
        this.owner = host;
    }

    @Override
    public final void onInit(int status) {
        BaseScreen host = this.owner;
        // The mode must match the owner's class, because each branch casts the owner directly; a
        // mismatch throws ClassCastException.
        switch (mode) {
            case 0: {
                GameFinal target = (GameFinal) host;
                // Only ERROR blocks the language here, so any other status, SUCCESS included, sets
                // Locale.UK.
                if (status != TextToSpeech.ERROR) {
                    target.textToSpeech.setLanguage(Locale.UK);
                }
                return;
            }
            case 1: {
                NewGameFinal screen = (NewGameFinal) host;
                if (status != TextToSpeech.ERROR) {
                    screen.speech.setLanguage(Locale.UK);
                }
                return;
            }
            case 2: {
                doublepanabulk screen = (doublepanabulk) host;
                // This branch and mode 3 require SUCCESS rather than merely not ERROR, and after
                // the toast they return without touching the language.
                if (status != TextToSpeech.SUCCESS) {
                    ToastHelper.makeText(screen, "TTS initialization failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                int languageStatus = screen.tts.setLanguage(Locale.UK);
                // setLanguage signals missing data or an unsupported locale through its return
                // value, so the value is checked here; a locale that is available passes silently.
                if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastHelper.makeText(screen, "TTS language not supported", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                doublepanna screen = (doublepanna) host;
                if (status != TextToSpeech.SUCCESS) {
                    ToastHelper.makeText(screen, "TTS initialization failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same check as mode 2, applied to this screen's textToSpeech field instead of
                // tts.
                int languageStatus = screen.textToSpeech.setLanguage(Locale.UK);
                if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastHelper.makeText(screen, "TTS language not supported", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                jodibulk screen = (jodibulk) host;
                if (status != TextToSpeech.ERROR) {
                    screen.textToSpeech.setLanguage(Locale.UK);
                }
                return;
            }
            // Mode 5 and any other value not matched above are treated as jodidigit.
            default: {
                jodidigit screen = (jodidigit) host;
                if (status != TextToSpeech.ERROR) {
                    screen.textToSpeech.setLanguage(Locale.UK);
                }
                return;
            }
        }
    }
}
