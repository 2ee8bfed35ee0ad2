package app.handlers;

import android.app.Dialog;
import android.view.View;

import h.BaseScreen;
import app.runnables.ScreenAction;
import app.util.ViewAnimator;

import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

/**
 * Click handler for a dialog; PARAM picks the behaviour.
 */
public final class DismissClickListener implements android.view.View.OnClickListener {

        public final int PARAM;
        public final Dialog dialog;

        @Override
        public final void onClick(View view) {

                Dialog cx = this.dialog;

                 switch (PARAM) {
                         case 0:
                                 // Mode 0 calls GGameFinal.reWardedAds before dismissing.
                                 GGameFinal.reWardedAds(view);
                                 cx.dismiss();
                                 break;

                         case 1:
                                 int DEFAULT_MODE = Main_Screen.DEFAULT_MODE;
                                 cx.dismiss();
                                 break;

                         case 2:
                                 cx.dismiss();
                                 break;

                         case 3:
                                 // Modes 3 and 4 behave the same. The ScreenAction is handed to
                                 // the bounce press rather than run here.
                                 SocialProfileActivity.animatePress(view, new ScreenAction(28, cx));
                                 break;

                         case 4:
                                 SocialProfileActivity.animatePress(view, new ScreenAction(28, cx));
                                 break;

                         default:
                                 Runnable runnable = new ScreenAction(28, cx);
                                 // The ScreenAction runs only when the 80 ms press-down scale to
                                 // 0.94 ends.
                                 ViewAnimator
                                                 .animateScale(view, 0.94f, 0.94f, 80L)
                                                 .withEndAction(runnable)
                                                 .start();
                                 break;
                 }
        }

        /**
         * The screen argument is not stored. Both constructors keep only the dialog and the mode.
         */
        public DismissClickListener(BaseScreen mainScreen, Dialog fix, int mode) {
                this.PARAM = mode;
                this.dialog = fix;
        }

        public DismissClickListener(Dialog dialog, int param) {
                this.PARAM = param;
                this.dialog = dialog;
        }
}
