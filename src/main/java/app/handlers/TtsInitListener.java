/*
 * Sets a screen's speech engine language to Locale.UK once text-to-speech finishes starting: a
 * dpmotor screen in mode 0, a spdptp3 screen in any other mode.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;

import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.spdptp3;

import h.BaseScreen;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final BaseScreen screen;

    public TtsInitListener(BaseScreen baseScreen, int i2) {
        this.mode = i2;
        this.screen = baseScreen;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i2) {
        switch (this.mode) {
            case 0:
                // A status of -1 leaves the language unset; any other status applies it.
                if (i2 != -1) {
                    ((dpmotor) this.screen).speechEngine.setLanguage(Locale.UK);
                    return;
                }
                return;
            default:
                if (i2 != -1) {
                    ((spdptp3) this.screen).speechEngine.setLanguage(Locale.UK);
                    return;
                }
                return;
        }
    }
}
