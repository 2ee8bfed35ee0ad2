package util;

import java.util.HashMap;

/**
 * Fills a table two id/text pairs per call (the string table in app.handlers.Strings).
 */
public abstract class MapUtils {

    public static void putTwo(int firstId, HashMap map, String firstText, int secondId, String secondText) {
        map.put(firstId, firstText);
        map.put(secondId, secondText);
    }
}
