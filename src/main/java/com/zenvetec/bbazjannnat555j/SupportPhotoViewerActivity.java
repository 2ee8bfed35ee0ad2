package com.zenvetec.bbazjannnat555j;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.io.ByteArrayInputStream;

import app.handlers.Executors2;
import app.handlers.ImageDownloadTask;
import app.handlers.SupportPhotoClickListener;

import h.BaseScreen;

/**
 * Shows one support chat photo, downloaded with the support token, zoomable, with star, delete
 * and save controls.
 */
public class SupportPhotoViewerActivity extends BaseScreen {

    public String mediaUrl;
    public String fileName;
    public String messageKey;
    public ImageView photoView;
    public View imageView;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_photo_viewer);
        mediaUrl = getIntent().getStringExtra("media_url");
        fileName = getIntent().getStringExtra("file_name");
        messageKey = getIntent().getStringExtra("message_key");
        String caption = getIntent().getStringExtra("caption");
        String createdAt = getIntent().getStringExtra("created_at");
        photoView = findViewById(R.id.photoView);
        progressBar = findViewById(R.id.photoProgress);
        imageView = findViewById(R.id.photoStar);
        ((TextView) findViewById(R.id.photoSender)).setText("user".equals(getIntent().getStringExtra("sender")) ? "You" : "Support");
        TextView captionView = findViewById(R.id.photoCaption);
        captionView.setText(TextUtils.isEmpty(caption) ? createdAt : caption + "\n" + createdAt);
        imageView.setAlpha(PrefsStore.isStarred(this, messageKey) ? 1.0f : 0.72f);
        findViewById(R.id.photoBack).setOnClickListener(new SupportPhotoClickListener(this, 0));
        imageView.setOnClickListener(new SupportPhotoClickListener(this, 1));
        findViewById(R.id.photoDelete).setOnClickListener(new SupportPhotoClickListener(this, 2));
        findViewById(R.id.photoMenu).setOnClickListener(new SupportPhotoClickListener(this, 3));
        Executors2.executor.execute(new ImageDownloadTask(this, 0));
    }

    /** Decodes the photo at no more than 2048 px on its longer side. */
    public Bitmap decodeScaledBitmap(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** Turns the bitmap upright as the photo's EXIF orientation says; without EXIF it is returned as is. */
    public static Bitmap applyExifRotation(byte[] data, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270f);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1f, -1f);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
