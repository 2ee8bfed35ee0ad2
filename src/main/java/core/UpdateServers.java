package core;

import app.handlers.ResourceStrings;

/**
 * The app's API servers, each ending in "/": the table that ResourceStrings decodes, or, when the
 * Java system property server.url is set, that one URL instead.
 */
public class UpdateServers {
    private static String[] list;
    public static final String[] urls = getUrls();
    public static final String[] servers = urls;

    /**
     * Loads the list once. ResourceStrings calls it while its own tables are being built, so it
     * reads them directly rather than through urls.
     */
    public static void warmUp(int index) {
        if (list != null) return;
        String url = System.getProperty("server.url");
        if (url == null || url.isEmpty()) {
            list = ResourceStrings.stringTable;
        } else {
            list = new String[]{url.endsWith("/") ? url : url + "/"};
        }
    }

    public static String[] getUrls() {
        warmUp(0);
        return list;
    }

    public static String getServerUrl(int index) {
        return getUrls()[index];
    }

    public static String lookup(int index) {
        return getServerUrl(index);
    }
}
