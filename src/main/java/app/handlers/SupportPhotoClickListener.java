/*
 * Click handler for the support photo viewer, chosen by mode. Mode 0 closes the viewer. Mode 1
 * toggles the star on the current message. Mode 2 asks for confirmation before a delete, which
 * RatingSelectListener code 5 carries out. The default mode opens a popup with "Save photo", which
 * SupportMenuItemClickListener code 1 handles.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;

import java.util.HashSet;

import alert.AlertParams;
import app.callback.RatingSelectListener;
import dialogs.AlertDialogBuilder;

public final class SupportPhotoClickListener implements View.OnClickListener {
    public final SupportPhotoViewerActivity activity;
    public final int mode;

    public SupportPhotoClickListener(SupportPhotoViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SupportPhotoViewerActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The star state is read before the set changes: a starred key is removed and an
                // unstarred one is added.
                boolean msgId = PrefsStore.isStarred(activity, activity.messageKey);
                String val = activity.messageKey;
                HashSet hs = PrefsStore.messageMarks(activity, "starred");
                // A null key leaves the set unchanged, but it is still written back below.
                if(val != null) {
                    if(!msgId) {
                        hs.add(val);
                    } else {
                        hs.remove(val);
                    }
                }
                // The set goes back under "starred" in "support_message_local_state_v2". Then the
                // state is read again to dim the image to 0.72 alpha when unstarred, or 1.0 when
                // starred.
                activity.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).edit().putStringSet("starred", hs).apply();
                activity.imageView.setAlpha(PrefsStore.isStarred(activity, activity.messageKey) ? 1.0F : 0.72F);
                break;
            case 2:

                AlertDialogBuilder b = new AlertDialogBuilder(activity);
                AlertParams params = (AlertParams) b.params;
                params.title = "Delete photo?";
                params.message = "Delete this message for you?";
                b.setNegativeButton("Cancel", null);
                // Only the positive button deletes; Cancel is given no listener.
                b.setPositiveButton("Delete for me", new RatingSelectListener(5, activity));
                b.show();
                break;
            default:
                PopupMenu v = new PopupMenu(activity, view);
                v.getMenu().add("Save photo");
                v.setOnMenuItemClickListener(new SupportMenuItemClickListener(activity, 1));
                v.show();
                break;
        }
    }
}
