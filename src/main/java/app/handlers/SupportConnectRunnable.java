package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportRealtimeService;

import app.compat.ServiceStarter;

/**
 * Applies the result of a support action to the Support screen. flag 0 handles a failed send, 1
 * the first connect attempt, and any other value a reconnect. For 1 and above, support means
 * success; for 0 it only decides whether focusInput is called.
 */
public final class SupportConnectRunnable implements Runnable {
        public final int flag;

        public final void run() {
                switch (flag) {
                        case 0: {
                                Support supportActivity = this.support_obj;
                                // Cleared before updateSendButtons runs at the end of this case.
                                supportActivity.sending = false;

                                // restore text if nothing new typed
                                boolean emptyInput = supportActivity.messageInput != null && TextUtils.isEmpty(supportActivity.messageInput.getText().toString());
                                // The failed text is put back only when the field is empty, so
                                // anything typed since is never overwritten. The cursor goes to
                                // the end.
                                if (emptyInput) {
                                        supportActivity.messageInput.setText(this.text);
                                        supportActivity.messageInput.setSelection(supportActivity.messageInput.getText().length());
                                        supportActivity.messageInput.requestFocus();

                                        if (this.support) supportActivity.focusInput();
                                }

                                // showing sending failure message
                                supportActivity.showReply("Unable to send message. Tap to retry.");

                                // update buttons state
                                supportActivity.updateSendButtons();
                                break;
                        }
                        case 1:
                        {
                                Support supportActivity = this.support_obj;

                                // removing loadingSpinner
                                supportActivity.loadingSpinner.setVisibility(View.GONE);

                                // handling unsuccessful connection attempt
                                if (!this.support) {
                                        supportActivity.connected = false;
                                        // Here only a null message falls back to the default text;
                                        // an empty one is shown as is.
                                        supportActivity.showReply(this.text == null ? "Unable to connect support" : this.text);
                                        supportActivity.updateSendButtons();
                                } else {

                                        // marking as connected and resetting scroll position to 0
                                        supportActivity.connected = true;
                                        supportActivity.scrollPosition = 0;

                                        // starting realtime support service
                                        try {
                                                Intent realtimeIntent = new Intent(supportActivity, SupportRealtimeService.class);
                                                // From API 26 the start goes through ServiceStarter;
                                                // below that, startService is called directly. A
                                                // failure to start is swallowed, so the connected UI
                                                // below still updates.
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                        ServiceStarter.start(supportActivity, realtimeIntent);
                                                } else {
                                                        supportActivity.startService(realtimeIntent);
                                                }
                                        } catch (Exception ignored) {}

                                        // updating ui labels and button states
                                        supportActivity.pinnedBar.setVisibility(View.GONE);
                                        supportActivity.statusText.setText(Strings.localize("Support connected"));
                                        supportActivity.updateSendButtons();

                                        // loading up messages again
                                        supportActivity.loadMessages(true);

                                        // starting polling with mainHandler
                                        Handler handler = supportActivity.mainHandler;
                                        // Any pending poll is removed before posting, so repeated
                                        // connects leave only one poll chain.
                                        handler.removeCallbacks(supportActivity.pollRunnable);
                                        handler.post(supportActivity.pollRunnable);

                                        // handling pending call request after connecting
                                        if (supportActivity.startVoiceCallOnOpen) {
                                                // The flag is cleared before the call, so the
                                                // pending voice call starts only once.
                                                supportActivity.startVoiceCallOnOpen = false;
                                                supportActivity.startVoiceCall();
                                        }
                                }
                                break;
                        }
                        default: {
                                Support supportActivity = this.support_obj;

                                // This is reset whether or not the reconnect worked.
                                supportActivity.suppressClick = false;

                                // reconnection failed
                                if (!this.support) {
                                        supportActivity.connected = false;
                                        // A null or an empty message both fall back to the default
                                        // text.
                                        supportActivity.showReply(
                                                TextUtils.isEmpty(this.text)
                                                        ? "Unable to reconnect support"
                                                        : this.text
                                        );
                                        supportActivity.updateSendButtons();
                                        break;
                                }

                                // marking as connected and resetting scroll position to 0
                                supportActivity.connected = true;
                                supportActivity.scrollPosition = 0;

                                // updating UI to meet latest reconnection
                                if (supportActivity.pinnedBar != null) {
                                        supportActivity.pinnedBar.setVisibility(View.GONE);
                                }
                                supportActivity.statusText.setText(Strings.localize("Support connected"));
                                supportActivity.updateSendButtons();

                                // stopping pending polling
                                Handler handler = supportActivity.mainHandler;
                                // Polling is stopped first and posted again only after
                                // loadMessages(true) has been called.
                                handler.removeCallbacks(supportActivity.pollRunnable);

                                // loading newer messages before initiating polling again
                                supportActivity.loadMessages(true);

                                // starting polling newly
                                handler.post(supportActivity.pollRunnable);
                                break;
                        }
                }
        }

        public final Support support_obj;
        public final String text;
        public final boolean support;


        /**
         * This constructor always sets flag 0. Its argument order (message, isSupport) differs
         * from the four-argument constructor.
         */
        public SupportConnectRunnable(Support outerActivity, String message, boolean isSupport) {
                flag = 0;
                this.support_obj = outerActivity;
                this.text = message;
                this.support = isSupport;
        }

        public SupportConnectRunnable(Support outerActivity, boolean isSupport, String message, int mode) {
                flag = mode;
                this.support_obj = outerActivity;
                this.support = isSupport;
                this.text = message;
        }
}
