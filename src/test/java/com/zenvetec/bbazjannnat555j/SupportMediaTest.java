package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.PopupMenu;
import android.view.View;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import server.Store;

/** Voice notes and photos of the support chat: sent, listed and opened. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportMediaTest extends AppTest {

    @Test
    public void aRecordedVoiceNoteIsUploadedListedAndPlayedButNotWhenTooShort() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.User user = signedIn(0);
        Support chat = SupportJobsTest.chat();
        // The microphone gives a 40 ms block every 40 ms, as a real one does.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        // The encoder hands on what it gets (the host's default one makes up full buffers).
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(16384, 16384, (in, out) -> out.put(in)));
        click(chat, R.id.quick_call_button);
        click(chat, R.id.submit);
        assertEquals("Voice note is too short", toast());
        assertEquals(null, SupportJobsTest.last(user));

        click(chat, R.id.quick_call_button);
        View bar = chat.findViewById(R.id.recording_bar);
        assertTrue(bar.isShown() && bar.getAlpha() == 1f);
        idle(800);
        await(() -> chat.voiceNoteFile.length() > 16);
        // The host's muxer writes the samples without an MPEG-4 container: its header is put in.
        try (RandomAccessFile file = new RandomAccessFile(chat.voiceNoteFile, "rw")) {
            file.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0});
        }
        click(chat, R.id.submit);
        await(() -> chat.messages.size() == 1);
        assertEquals(View.GONE, bar.getVisibility());
        Map<String, Object> note = SupportJobsTest.last(user);
        assertEquals("voice", note.get("message_type"));
        assertEquals("audio/mp4", note.get("file_mime"));

        String url = (String) note.get("media_url");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = SupportJobsTest.row(chat, 0);
        assertTrue(row.findViewById(R.id.root_voice).isShown());
        row.findViewById(R.id.root_voice).performClick();
        idle(300);
        assertEquals(url, chat.messageAdapter.currentUrl);
        assertTrue(chat.messageAdapter.player.isPlaying());
    }

    @Test
    public void aPickedPhotoIsSentListedInTheGalleryAndOpensInTheViewer() throws Exception {
        Store.User user = signedIn(0);
        Support chat = SupportJobsTest.chat();
        File photo = new File(app().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(chat, R.id.gallery_button);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> chat.messages.size() == 1);
        assertEquals("image", SupportJobsTest.last(user).get("message_type"));
        android.widget.ImageView shown = SupportJobsTest.row(chat, 0).findViewById(R.id.status_icon_voice);
        await(() -> shown.getDrawable() instanceof BitmapDrawable && shown.isShown());

        click(chat, R.id.retry_text);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        SupportMediaGalleryActivity gallery = (SupportMediaGalleryActivity) next();
        await(() -> gallery.mediaContainer.getChildCount() == 1);
        gallery.mediaContainer.getChildAt(0).performClick();
        SupportPhotoViewerActivity viewer = (SupportPhotoViewerActivity) next();
        await(() -> viewer.photoView.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) viewer.photoView.getDrawable()).getBitmap().getWidth());
    }
}
