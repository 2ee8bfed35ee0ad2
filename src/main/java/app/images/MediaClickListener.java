/*
 * Handles taps on a chat attachment for MessageAdapter. handleLongPress sees the message first,
 * and only a false result lets the tap open anything. Mode 0 sends the URL to an ACTION_VIEW
 * intent and silently drops any failure to start it. Other modes pass the URL and the message's
 * file name, key, caption, creation time and sender to SupportPhotoViewerActivity.
 */
package app.images;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

/** Opens a chat attachment: mode 0 hands the URL to the system viewer, any other mode opens
 * the support photo viewer. Nothing opens when the adapter consumes the tap for the message. */
public final class MediaClickListener implements View.OnClickListener {
    public final MessageModel message;
    public final MessageAdapter owner;
    public final String url;
    public final int mode;
    public MediaClickListener(MessageAdapter owner, MessageModel message, String url, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.message = message;
        this.url = url;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String link = url;
                if (!owner.handleLongPress(message)) {
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        viewIntent.setData(Uri.parse(link));
                        // The flag lets the start work even when the view's context is not an
                        // Activity.
                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity throws when nothing can handle the URI; the catch below
                        // makes the tap do nothing in that case.
                        v.getContext().startActivity(viewIntent);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            default: {
                if (!owner.handleLongPress(message)) {
                    // Unlike mode 0, this start has no catch and no NEW_TASK flag, so it depends
                    // on the view's context being able to start activities.
                    Intent viewerIntent = new Intent(v.getContext(), SupportPhotoViewerActivity.class);
                    viewerIntent.putExtra("media_url", url);
                    viewerIntent.putExtra("file_name", message.getFileName());
                    viewerIntent.putExtra("message_key", message.stableKey());
                    viewerIntent.putExtra("caption", message.getMessage());
                    viewerIntent.putExtra("created_at", message.getCreatedAt());
                    viewerIntent.putExtra("sender", message.getSender());
                    v.getContext().startActivity(viewerIntent);
                }
                break;
            }
        }
    }
}
