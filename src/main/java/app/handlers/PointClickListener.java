package app.handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.PointView;
import com.zenvetec.bbazjannnat555j.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import toast.ToastHelper;

/**
 * action 0 saves a screenshot of screen_image. 1 and 2 open a payment app by package name, and any
 * other value opens the third.
 */
public final class PointClickListener implements View.OnClickListener {
    public final PointView view;
    public final int action;

    public PointClickListener(PointView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                View screenView = view.findViewById(R.id.screen_image);

                // An unlaid-out view has zero size, and createBitmap throws on a zero width or
                // height.
                if (screenView == null || screenView.getWidth() <= 0 || screenView.getHeight() <= 0) {
                    ToastHelper.makeText(view, "Screen is not ready yet", Toast.LENGTH_SHORT).show();
                    break;

                }

                // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
                Bitmap bitmap = Bitmap.createBitmap(screenView.getWidth(),
                        screenView.getHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // Draws only this view's content, not the whole window.
                screenView.draw(canvas);

                // Names have one-second resolution, so two captures in the same second share a
                // file name.
                String timeStamp = new SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date());
                String fileName = "Screenshot_" + timeStamp + ".png";

                try {
                    // API 29 and later save through MediaStore, and older releases write to
                    // Pictures. Only an IOException shows a toast.
                    if (Build.VERSION.SDK_INT >=29) {
                        view.saveToMediaStore(bitmap, fileName);
                    } else {
                        view.saveToPictures(bitmap, fileName);
                    }
                } catch(IOException e) {
                    ToastHelper.makeText(view, "Error saving screenshot", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                view.openApp("com.google.android.apps.nbu.paisa.user");
                break;
            case 2:
                view.openApp("net.one97.paytm");
                break;
            default:
                view.openApp("com.phonepe.app");
                break;
        }
    }
}
