/*
 * Resets a Support screen after an upload fails. It shows the exception's message, or a fixed
 * fallback text when that message is null or empty.
 */
package app.handlers;

import android.text.TextUtils;

import com.zenvetec.bbazjannnat555j.Support;

public final class UploadFailureTask implements Runnable {
    public final int mode;
    public final Support support;
    public final Exception exception;

    public UploadFailureTask(Support support, Exception exception, int i2) {
        this.mode = i2;
        this.support = support;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 handles an image; besides clearing uploading, it restores the attach
                // button to full opacity before refreshing the send buttons.
                Support support = this.support;
                support.uploading = false;
                support.attachButton.setAlpha(1.0f);
                support.updateSendButtons();
                Throwable th = this.exception;
                support.showToast(TextUtils.isEmpty(th.getMessage()) ? "Image rejected" : th.getMessage());
                return;
            // Any other mode handles a voice note: the recorded file is deleted before
            // updateSendButtons runs.
            default:
                Support support2 = this.support;
                support2.uploading = false;
                Throwable th2 = this.exception;
                support2.showToast(TextUtils.isEmpty(th2.getMessage()) ? "Voice note upload failed" : th2.getMessage());
                support2.deleteVoiceFile();
                support2.updateSendButtons();
                return;
        }
    }
}
