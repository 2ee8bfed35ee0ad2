/*
 * Posts a prepared JSON payload to user/messages.php through the Support screen. The two modes
 * send the same request and differ only in the kinds of response handler and error task they
 * create.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.Support;

import org.json.JSONObject;

public final class MessageFetchRunnable implements Runnable {
    public final int mode;
    public final Support support;
    public final JSONObject payload;

    public MessageFetchRunnable(Support support, JSONObject payload, int mode) {
        this.mode = mode;
        this.support = support;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Mode 0 uses response kind 2 with error kind 7, and any other mode uses 3 with 8. The
        // kind numbers decide how Support processes the reply.
        switch (this.mode) {
            case 0:
                Support s = this.support;
                SupportResponseHandler h = new SupportResponseHandler(s, 2);
                SupportUiTask e = new SupportUiTask(s, 7);
                // The payload is sent exactly as given to the constructor and is not copied or
                // changed here.
                s.postApi("user/messages.php", this.payload, h, e);
                break;
            default:
                Support s2 = this.support;
                SupportResponseHandler h2 = new SupportResponseHandler(s2, 3);
                SupportUiTask e2 = new SupportUiTask(s2, 8);
                s2.postApi("user/messages.php", this.payload, h2, e2);
                break;
        }
    }
}
