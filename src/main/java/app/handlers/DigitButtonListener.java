/*
 * Click handler for three GGameStage buttons, each passing a fixed game key to openGameIfOpen:
 * mode 0 sends "8", mode 1 sends "9" and any other mode sends "10".
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.GGameStage;

public final class DigitButtonListener implements View.OnClickListener {
    public final int mode;
    public final GGameStage stage;

    public DigitButtonListener(GGameStage gGameStage, int i) {
        this.mode = i;
        this.stage = gGameStage;
    }

    @Override
    public final void onClick(View view) {
        GGameStage gGameStage = this.stage;
        switch (mode) {
            case 0:
                int i = GGameStage.INITIAL_FLAG;
                gGameStage.openGameIfOpen("8");
                break;
            case 1:
                gGameStage.openGameIfOpen("9");
                break;
            // Every mode other than 0 or 1 lands here.
            default:
                gGameStage.openGameIfOpen("10");
                break;
        }
    }
}
