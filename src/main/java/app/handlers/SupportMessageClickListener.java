package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannnat555j.SupportMediaGalleryActivity;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import org.json.JSONObject;

/**
 * A row of the support media gallery: a photo opens in the support photo viewer with the same
 * extras a chat photo gets; a file or voice note goes to the system viewer.
 */
public final class SupportMessageClickListener implements View.OnClickListener {
    public final SupportMediaGalleryActivity gallery;
    public final boolean isImage;
    public final JSONObject message;
    public final long messageId;
    public final String caption;

    public SupportMessageClickListener(SupportMediaGalleryActivity gallery, boolean isImage, JSONObject message, long messageId, String caption) {
        this.gallery = gallery;
        this.isImage = isImage;
        this.message = message;
        this.messageId = messageId;
        this.caption = caption;
    }

    @Override
    public void onClick(View view) {
        String mediaUrl = message.optString("media_url");
        if (!isImage) {
            // No app for the file type is not an error worth more than doing nothing.
            try {
                gallery.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mediaUrl)));
            } catch (Exception ignored) {
            }
            return;
        }
        // Built like the chat list builds it, so the key matches the one chat rows use.
        MessageModel model = new MessageModel(message.optString("message", ""),
                "user".equals(message.optString("sender_type")) ? "user" : "admin",
                message.optString("message_type", "text"), mediaUrl, message.optString("created_at"),
                message.optString("file_name"), message.optString("file_mime"));
        model.setId(messageId);
        Intent viewer = new Intent(gallery, SupportPhotoViewerActivity.class);
        viewer.putExtra("media_url", mediaUrl);
        viewer.putExtra("file_name", model.getFileName());
        viewer.putExtra("message_key", model.stableKey());
        viewer.putExtra("caption", caption);
        viewer.putExtra("created_at", model.getCreatedAt());
        viewer.putExtra("sender", model.getSender());
        gallery.startActivity(viewer);
    }
}
