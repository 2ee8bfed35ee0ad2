package com.zenvetec.bbazjannnat555j;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import h.BaseScreen;

/**
 * Shows one support chat photo, downloaded with the support token, zoomable, with star, delete
 * and save controls.
 */
public class SupportPhotoViewerActivity extends BaseScreen {
    public static final int DEFAULT_STATE = 0;

    public String mediaUrl;
    public String fileName;
    public String messageKey;
    public ImageView photoView;
    public View imageView;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Bitmap decodeScaledBitmap(byte[] data) {
        return null;
    }

    public static Bitmap applyExifRotation(byte[] data, Bitmap bitmap) {
        return bitmap;
    }
}
