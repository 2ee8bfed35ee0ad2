package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.Main_Screen;

/**
 * Closes its dialog when clicked. Modes 0 to 8 and the default all end in the same dismiss call.
 * They differ only in which screen class's constant they read first, so adding a mode needs
 * nothing beyond another dismiss.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final int mode;
    public final h.AppDialog dialog;

    public DismissClickListener2(h.AppDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        h.AppDialog appDialog = this.dialog;
        switch (this.mode) {
            case 0:
                int initialTab0 = ChallengeActivity.INITIAL_TAB;
                appDialog.dismiss();
                break;
            case 1:
                int initialTab1 = ChallengeActivity.INITIAL_TAB;
                appDialog.dismiss();
                break;
            case 2:
                int initialTab2 = ChallengeActivity.INITIAL_TAB;
                appDialog.dismiss();
                break;
            case 3:
                int initialTab3 = ChallengeActivity.INITIAL_TAB;
                appDialog.dismiss();
                break;
            case 4:
                int gameState = ChallengeGameActivity.DEFAULT_STATE;
                appDialog.dismiss();
                break;
            case 5:
                appDialog.dismiss();
                break;
            case 6:
                int loginMode = Login.DEFAULT_MODE;
                appDialog.dismiss();
                break;
            case 7:
                int loginsFlag = Logins.DEFAULT_FLAG;
                appDialog.dismiss();
                break;
            case 8:
                int mainState = MainActivity.INITIAL_STATE;
                appDialog.dismiss();
                break;
            default:
                int screenMode = Main_Screen.DEFAULT_MODE;
                appDialog.dismiss();
                break;
        }
    }
}
