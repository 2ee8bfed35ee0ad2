package app.handlers;

/**
 * Downloads one image, then shows a notification with it; the network I/O blocks, so run it off
 * the main thread.
 */
public final class ImageLoadTask implements Runnable {
    public final String url;
    public final android.content.Context context;
    public final long itemId;
    public final String imageKey;
    public final String groupName;
    public final String targetName;

    public ImageLoadTask(long itemId, android.content.Context context, String url, String imageKey, String groupName, String targetName) {
        this.url = url;
        this.context = context;
        this.itemId = itemId;
        this.imageKey = imageKey;
        this.groupName = groupName;
        this.targetName = targetName;
    }

    @Override
    public final void run() {
        android.graphics.Bitmap bitmap;
        java.net.HttpURLConnection connection = null;
        java.io.InputStream inputStream = null;
        try {
            bitmap = null;
            connection = (java.net.HttpURLConnection) new java.net.URL(url.trim()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(12000);
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);
            connection.connect();
            int statusCode = connection.getResponseCode();
            // Only a 2xx body is decoded; any other status leaves the bitmap null.
            if (statusCode >= 200 && statusCode < 300) {
                inputStream = connection.getInputStream();
                bitmap = android.graphics.BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            bitmap = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached on every path, so the notification is always posted, without an image when the
        // download failed.
        app.net.NotificationHelper.showPosterNotification(context, itemId, imageKey, groupName, targetName, bitmap);
    }
}
