package app.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import D0.m_2;
import network.ErrorListener;
import network.ResponseListener;

/**
 * Volley's ImageRequest: decodes the reply into a Bitmap no larger than maxWidth x maxHeight
 * (0 = no limit), sampling down by powers of two and then scaling down the rest of the way.
 */
public class ImageRequest extends m_2 {
    private final ResponseListener listener;
    private final int maxWidth;
    private final int maxHeight;

    public ImageRequest(String url, ResponseListener listener, int maxWidth, int maxHeight, ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) return Response.error(new ParseError(response));
        // Sampling halves only while the result stays at or above the maximum, so a bitmap still
        // larger than it is scaled down the rest of the way, keeping its aspect ratio.
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) scale = (float) maxWidth / bitmap.getWidth();
        if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight) scale = (float) maxHeight / bitmap.getHeight();
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) listener.onResponse(response);
    }
}
