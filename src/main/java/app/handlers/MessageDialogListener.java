/*
 * Handles a choice made in a dialog, in one of two ways chosen by kind. Kind 0 treats data as the
 * message and payload as the list of emoji shown, and posts a "react" action for the picked emoji
 * to user/messages.php. Any other kind shows a toast and runs a DownloadTask, built from the two
 * string fields, on MediaDownloadUtils.ioExecutor.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;

import api.ApiClient;
import app.runnables.DownloadTask;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import java.io.Serializable;

import org.json.JSONObject;

public final class MessageDialogListener implements DialogInterface.OnClickListener {
    /**
     * Decides how data and payload are cast in onClick. Kind 0 needs a MessageModel, a String[]
     * and a Support context, and other kinds need two Strings.
     */
    public final int kind;
    public final Context context;
    public final Object data;
    public final Serializable payload;

    public MessageDialogListener(Context context, Object data, Serializable payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (this.kind) {
            case 0:
                // The casts assume the constructor arguments match kind 0. Mismatched arguments
                // throw ClassCastException outside the try block.
                MessageModel message = (MessageModel) this.data;
                String[] emojis = (String[]) this.payload;
                Support support = (Support) this.context;
                try {
                    JSONObject reactReq = new JSONObject();
                    reactReq.put("action", "react");
                    reactReq.put("message_id", message.getId());
                    // The dialog passes the position of the tapped item as w, which picks the
                    // emoji at that index.
                    reactReq.put("emoji", emojis[w]);

                    ApiClient.post(support, "user/messages.php", reactReq, new SupportHandler(support, 3));
                } catch (Exception ignored) {}
                break;
            default:
                // The toast and the download receive the application context.
                Context context = this.context.getApplicationContext();
                MediaDownloadUtils.showToast(context, "Downloading photo…");

                Runnable download = new DownloadTask((String) this.data, context, (String) this.payload, 6);
                // The download is queued on the shared executor, so onClick returns without
                // waiting for it.
                MediaDownloadUtils.ioExecutor.execute(download);
                break;
        }
    }
}
