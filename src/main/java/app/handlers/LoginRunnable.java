package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.Login;

/**
 * Animation end actions for the login screen; 0 and the default both bounce the view, 1 settles it
 * first.
 */
public final class LoginRunnable implements Runnable {
    public final int action;
    public final Login login;
    public final View view;
    @Override
    public final void run() {
        final com.zenvetec.bbazjannnat555j.Login loginActivity = login;
        android.view.View targetView = view;
        switch (action) {
            case 0: {
                loginActivity.bounceView(targetView);
                break;
            }
            case 1: {
                // Skipped once the activity is finishing, so the chain stops on a closing screen.
                if (!loginActivity.isFinishing()) {
                    // Chains into action 2, which bounces the view after the 900 ms settle.
                    targetView.animate().translationY(0.0f).setDuration(900L).withEndAction(new app.handlers.LoginRunnable(loginActivity, targetView, 2)).start();
                }
                break;
            }
            default: {
                loginActivity.bounceView(targetView);
                break;
            }
        }
    }

    public LoginRunnable(Login login, View view, int action) {
        this.action = action;
        this.login = login;
        this.view = view;
    }
}
