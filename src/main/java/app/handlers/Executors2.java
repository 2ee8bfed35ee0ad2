package app.handlers;

/** MediaDownloadUtils under the name the photo viewer's menu uses for its executor. */
public class Executors2 extends MediaDownloadUtils {
}
