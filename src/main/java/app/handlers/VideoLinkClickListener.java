/*
 * Click handler for the HowPlay screen, chosen by mode. Mode 0 returns to Main_Screen. Modes 1, 2,
 * 3 and the default each open the URL stored in PrefsStore under "video1", "video2", "video3" and
 * "video4" with an ACTION_VIEW intent. When no activity handles that intent, the catch starts a
 * second ACTION_VIEW intent built from the same stored string.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.HowPlay;
import com.zenvetec.bbazjannnat555j.Main_Screen;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final HowPlay howPlay;
    public final int mode;

    public VideoLinkClickListener(HowPlay howPlay, int mode) {
        this.mode = mode;
        this.howPlay = howPlay;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Intent i = new Intent(this.howPlay, Main_Screen.class);
                // CLEAR_TOP finishes any activities above an existing Main_Screen in the task
                // instead of stacking a new copy on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.howPlay.startActivity(i);
                break;
            case 1:
                // The stored string is parsed into a URI as it is, with no check that it is
                // present or non-empty.
                final String url1 = PrefsStore.getString(this.howPlay, "video1");

                final Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                final Intent playStore1 = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url1));

                try {
                    // startActivity throws ActivityNotFoundException when nothing can handle the
                    // intent, which moves to the second intent.
                    this.howPlay.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    // This second start has no catch of its own, so an ActivityNotFoundException
                    // here propagates out of onClick.
                    this.howPlay.startActivity(playStore1);
                }
                break;
            case 2:
                // Same flow as mode 1, using the "video2" key.
                final String url2 = PrefsStore.getString(this.howPlay, "video2");

                final Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                final Intent playStore2 = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url2));

                try {
                    this.howPlay.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    this.howPlay.startActivity(playStore2);
                }
                break;
            case 3:
                // Same flow as mode 1, using the "video3" key.
                final String url3 = PrefsStore.getString(this.howPlay, "video3");

                final Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(url3));
                final Intent playStore3 = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url3));

                try {
                    this.howPlay.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    this.howPlay.startActivity(playStore3);
                }
                break;
            default:
                // Any mode other than 0 to 3 opens the "video4" link in the same way.
                final String url4 = PrefsStore.getString(this.howPlay, "video4");

                final Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(url4));
                final Intent playStore4 = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url4));

                try {
                    this.howPlay.startActivity(intent4);
                } catch (ActivityNotFoundException e) {
                    this.howPlay.startActivity(playStore4);
                }
                break;
        }
    }
}
