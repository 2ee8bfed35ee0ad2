package com.zenvetec.bbazjannnat555j;

import app.runnables.ActionRunnable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import util.Preconditions;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.vision.c_2;
import com.google.android.gms.internal.vision.e_2;
import com.google.android.gms.internal.vision.g_2;
import com.google.android.gms.internal.vision.h_2;
import com.google.android.gms.internal.vision.j_2;

import h.BaseScreen;

import frames.ImageMetadata;
import grouping.TextBlockGroup;
import wrappers.ImageWrapper;
import parcels.ParcelWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import toast.ToastHelper;

import app.handlers.MediaScanListener;
import app.handlers.PaymentClickListener;
import app.handlers.PointClickListener;
import app.handlers.StringResourceTable;

public class PointView extends BaseScreen {
    /**
     * Passed to the PointClickListener of the process button, while the three app icons get the
     * codes 1, 2 and 3.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * recognizeUtr fills this field with the number it extracts, or clears it when nothing usable
     * is found.
     */
    public EditText utrInput;
    /**
     * A single worker thread, so picked images are handled one after another and off the UI
     * thread; onDestroy stops it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request 1001 with RESULT_OK and non-null data is handled, so a cancelled pick or
        // any other request code is ignored.
        if(requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if(imageUri != null) {
                // The Uri is queued on the executor instead of being processed here, which keeps
                // the image work off the UI thread.
                executor.execute(new ActionRunnable(21,this,imageUri));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_view);
        utrInput = findViewById(R.id.utr_input);
        Button processButton = findViewById(R.id.imageButton5);
        processButton.setOnClickListener(new PointClickListener(this,DEFAULT_VALUE));
        // The payee comes from preferences and the amount from the intent extra "amount"; the
        // ternary keeps a null intent from throwing.
        String jordanKiOman = PrefsStore.getString(this,"extra1");
        String pic8RoyalUK = getIntent()!=null?getIntent().getStringExtra("amount"):null;
        // Both values go into the payment link, so if either is null or empty the screen shows a
        // toast and finishes; the return stops the rest of setup from running on a finishing
        // activity.
        if(TextUtils.isEmpty(jordanKiOman) || TextUtils.isEmpty(pic8RoyalUK)) {
            ToastHelper.makeToast(this,"Payment details unavailable",0).show();
            finish(); // Close activity if data is missing
            return;
        }
        TextView amountTextView = findViewById(R.id.lateTextView4);
        // The amount is shown after a rupee sign that first goes through translateText.
        amountTextView.setText(StringResourceTable.translateText("\u20b9 ") + pic8RoyalUK);
        ImageView qrCodeImageView = findViewById(R.id.qrCodeImageView);
        // Create UPI link
        String upiLink = "upi://pay?pa=" + Uri.encode(jordanKiOman) +
                "&pn=" + Uri.encode(getString(R.string.AppName)) +
                "&am=" + Uri.encode(pic8RoyalUK);
        // Set click listeners for each app icon
        findViewById(R.id.phonepe).setOnClickListener(new PointClickListener(this,1));
        findViewById(R.id.gpay).setOnClickListener(new PointClickListener(this,2));
        findViewById(R.id.paytm).setOnClickListener(new PointClickListener(this,3));

        // The card gets the whole link with code 0, and the upload view gets only the amount with
        // code 1.
        findViewById(R.id.cardview4).setOnClickListener(new PaymentClickListener(this,upiLink,0));
        findViewById(R.id.uploadimageone).setOnClickListener(new PaymentClickListener(this,pic8RoyalUK,1));
        // Generate and display the QR code
        String upiUrl = "upi://pay?pa=" + Uri.encode(jordanKiOman) +
                "&pn=" + Uri.encode(getString(R.string.AppName)) +
                "&am=" + Uri.encode(pic8RoyalUK);
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Asks for a border of one module around the code rather than the writer's wider
            // default.
            hints.put(EncodeHintType.MARGIN, 1);
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at 500x500, and the loop bounds below use the same numbers
            // so get(x, y) stays inside it.
            BitMatrix bitMatrix = writer.encode(upiUrl, format, 500, 500, hints);
            int width = 500;
            int height = 500;
            // RGB_565 is enough because only pure black and white are ever written.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Copies the matrix one pixel at a time, which is 250,000 setPixel calls on
                    // the UI thread.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qrCodeImageView.setImageBitmap(bmp);


        } catch (WriterException e) {
            e.getMessage();
            // If encoding fails the screen stays open without a QR image and the user only sees
            // this toast.
            ToastHelper.makeToast(this, "Error generating QR code", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public final void onDestroy() {
        // shutdownNow interrupts a running image job and drops queued ones before the activity
        // goes away.
        executor.shutdownNow();
        super.onDestroy();
    }


    public final void openApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        // A null launch intent means the package is not installed or has no launcher activity,
        // which leads to the store redirect below.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK opens the other app in its own task instead of on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // App not installed, redirect to Play Store
            ToastHelper.makeToast(this, "App not installed. Redirecting to Play Store.", Toast.LENGTH_SHORT).show();
            try {
                // Tries the market: scheme first; if no app handles it, the
                // ActivityNotFoundException switches to the web page of the same package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
            }
        }
    }


    // OCR Processing Method
    public final void recognizeUtr(Bitmap bitmap) {
        // Reads text from the bitmap through an h_2 object set up with the app context, the "ocr"
        // name and g_2 options. If k() returns null, the user is asked to type the UTR and the
        // field is cleared. Otherwise the bitmap, its size and a Rect are sent through F, and the
        // returned e_2 lines are joined into text that is searched for a 12-digit number. The
        // method touches views and shows toasts.
        Context applicationContext = getApplicationContext();
        g_2 options = new g_2(null);
        h_2 recognizer = new h_2();
        recognizer.d = new Object();
        recognizer.a = false;
        recognizer.b = false;
        recognizer.c = applicationContext;
        recognizer.e = "com.google.android.gms.vision.dynamite.".concat("ocr");
        recognizer.f = "ocr";
        recognizer.h = options;
        recognizer.k();
        Object lock = new Object();
        if (recognizer.k() == null) {
            ToastHelper.makeToast(this, "Please Enter UTR NO Manually", Toast.LENGTH_SHORT).show();
            utrInput.setText(StringResourceTable.translateText(""));
            synchronized (lock) {}
            // j() is also called at the end of the normal path, so both ways out of the method
            // make this call.
            recognizer.j();
            return;
        }
        // The width and height are copied into the metadata, then into frameWidth and frameHeight,
        // which are what the parcel carries.
        ImageMetadata metadata = new ImageMetadata(0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        metadata.width = width;
        metadata.height = height;
        // The Rect is never set, so it stays 0,0,0,0; the isEmpty branch cannot run and the parcel
        // carries an empty rectangle.
        Rect rect = new Rect();
        int frameWidth = metadata.width;
        int frameHeight = metadata.height;
        bitmap.getWidth();
        bitmap.getHeight();
        if (!rect.isEmpty()) {
            rect.set(rect);
        }
        e_2[] lines;
        if (recognizer.k() != null) {
            try {
                ImageWrapper wrapper = new ImageWrapper(bitmap);
                x_2 service = (c_2) recognizer.k();
                Preconditions.checkNotNull(service);
                Parcel parcel = Parcel.obtain();
                // Write order is the interface token, the image binder, then two objects each
                // preceded by 1, and the receiving side reads them in that order. The frame id,
                // timestamp and rotation are all written as zero.
                parcel.writeInterfaceToken(service.d);
                int binderMarker = j_2.a;
                parcel.writeStrongBinder(wrapper);
                // Frame metadata: width, height, id, timestamp, rotation
                parcel.writeInt(1);
                int metadataStart = ParcelWriter.beginObject(parcel, 20293);
                // Each value is preceded by writeHeader with field number 2 to 6 and its byte
                // size: 4 for each int, 8 for the long.
                ParcelWriter.writeHeader(parcel, 2, 4);
                parcel.writeInt(frameWidth);
                ParcelWriter.writeHeader(parcel, 3, 4);
                parcel.writeInt(frameHeight);
                ParcelWriter.writeHeader(parcel, 4, 4);
                parcel.writeInt(0);
                ParcelWriter.writeHeader(parcel, 5, 8);
                parcel.writeLong(0L);
                ParcelWriter.writeHeader(parcel, 6, 4);
                parcel.writeInt(0);
                ParcelWriter.finishObject(parcel, metadataStart);
                // Recognition options holding the region rectangle
                parcel.writeInt(1);
                int optionsStart = ParcelWriter.beginObject(parcel, 20293);
                ParcelWriter.writeParcelable(parcel, 2, rect, 0);
                ParcelWriter.finishObject(parcel, optionsStart);
                // The reply is read as a typed e_2 array and then recycled; a RemoteException
                // leaves no lines, which ends in "No Payment Found".
                Parcel reply = service.F(parcel, 3);
                lines = reply.createTypedArray(e_2.CREATOR);
                reply.recycle();
            } catch (RemoteException e) {
                lines = new e_2[0];
            }
        } else {
            lines = new e_2[0];
        }
        // Group the recognized lines by block, ordered by their index in the block
        SparseArray<SparseArray<e_2>> linesByBlock = new SparseArray<>();
        for (int i = 0; i < lines.length; i++) {
            e_2 line = lines[i];
            SparseArray<e_2> blockLines = linesByBlock.get(line.s);
            if (blockLines == null) {
                blockLines = new SparseArray<>();
                linesByBlock.append(line.s, blockLines);
            }
            blockLines.append(line.t, line);
        }
        int blockCount = linesByBlock.size();
        // Each block's lines are copied into a TextBlockGroup array in ascending t order.
        SparseArray<TextBlockGroup> textBlocks = new SparseArray<>(blockCount);
        for (int i = 0; i < linesByBlock.size(); i++) {
            int blockKey = linesByBlock.keyAt(i);
            SparseArray<e_2> blockLines = linesByBlock.valueAt(i);
            TextBlockGroup group = new TextBlockGroup();
            group.lines = new e_2[blockLines.size()];
            for (int j = 0; j < group.lines.length; j++) {
                group.lines[j] = blockLines.valueAt(j);
            }
            textBlocks.append(blockKey, group);
        }
        StringBuilder extractedText = new StringBuilder();
        for (int i = 0; i < textBlocks.size(); i++) {
            e_2[] blockLines = textBlocks.valueAt(i).lines;
            String blockText;
            if (blockLines.length == 0) {
                blockText = "";
            } else {
                // Lines in a block are joined with newlines, and each block is followed by a
                // newline, so text ending one block stays apart from the next.
                StringBuilder blockBuilder = new StringBuilder(blockLines[0].n);
                for (int j = 1; j < blockLines.length; j++) {
                    blockBuilder.append("\n");
                    blockBuilder.append(blockLines[j].n);
                }
                blockText = blockBuilder.toString();
            }
            extractedText.append(blockText).append("\n");
        }
        synchronized (lock) {}
        recognizer.j();
        String text = extractedText.toString();
        // Matches exactly twelve digits standing alone: "UTR 412345678901" gives 412345678901,
        // while a 13-digit run gives nothing because \b cannot fall between two digits. Only the
        // first match is used.
        Pattern utrPattern = Pattern.compile("\\b\\d{12}\\b");
        Matcher matcher = utrPattern.matcher(text);
        String utrNo = null;
        if (matcher.find()) {
            utrNo = matcher.group();
        }
        String state = PrefsStore.getString(this, "case1");
        // When "case1" is "1", the word "failed" in any letter case takes priority, and a 12-digit
        // number in the same text is ignored.
        if (!TextUtils.isEmpty(state) && state.equals("1") && text.toLowerCase().contains("failed")) {
            ToastHelper.makeToast(this, "Failed Transaction Found !", Toast.LENGTH_SHORT).show();
            utrInput.setText(StringResourceTable.translateText(""));
        } else if (utrNo != null) {
            utrInput.setText(utrNo);
        } else {
            ToastHelper.makeToast(this, "No Payment Found", Toast.LENGTH_SHORT).show();
            utrInput.setText(StringResourceTable.translateText(""));
        }
    }

    /**
     * Saves the bitmap as a PNG under the public Pictures/Screenshots folder, creating the folder
     * if needed. It throws IOException if the folder cannot be made or compression fails, and the
     * stream is closed by try-with-resources even when it throws. An existing file with the same
     * name is overwritten.
     */
    public final void saveToPictures(Bitmap bitmap, String filename) throws IOException {
        // Create the directory if it doesn't exist
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File screenshotsDir = new File(picturesDir, "Screenshots");

        // mkdirs runs only when the folder is missing, and a false result from it ends the save
        // with an exception.
        if (!screenshotsDir.exists() && !screenshotsDir.mkdirs()) {
            throw new IOException("Failed to create directory for screenshots");
        }

        // Create file
        File file = new File(screenshotsDir, filename);

        // Save bitmap
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; a false return means
            // nothing valid was written.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Failed to compress bitmap");
            }
            ToastHelper.makeToast(this,"QR CODE DOWNLOADED",0).show();
            // Notify the media scanner
            MediaScannerConnection.scanFile(
                    this,
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScanListener(this));
        }
    }

    /**
     * Saves through MediaStore instead of a file path: the insert creates a PNG entry in
     * Pictures/Screenshots, and the bitmap is then written to its output stream. A null Uri, a
     * null stream or a failed compress each throws IOException, and the success toast is shown
     * only after compress succeeds.
     */
    public final void saveToMediaStore(Bitmap bitmap, String filename) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/Screenshots");

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("Failed to create MediaStore entry");
        }

        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Failed to open output stream");
            }
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Failed to compress bitmap");
            }
            ToastHelper.makeToast(this, "QR CODE DOWNLOADED", Toast.LENGTH_SHORT).show();
        }
    }


}
