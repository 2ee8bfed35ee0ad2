package strings;

/**
 * Small string joins used for labels: a prefix before a number, two texts joined, and items
 * appended to a growing list with a separator.
 */
public abstract class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatText(String first, String second) {
        return first + second;
    }

    /**
     * Appends both texts to what the builder already holds, e.g. "1,2," + "3" + "," gives "1,2,3,".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendWithSeparator(StringBuilder builder, String item, String separator) {
        return builder.append(item).append(separator).toString();
    }

    /**
     * The builder gets the list so far, the new item and the separator, e.g. ("1,", "2", ",")
     * gives "1,2,".
     */
    public static String appendWithSeparator(StringBuilder builder, String list, String item, String separator) {
        return builder.append(list).append(item).append(separator).toString();
    }

    /** The prefix followed by the number, e.g. (3, "#") gives "#3". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    public static String formatRank(int rank, String prefix) {
        return prefix + rank;
    }

    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String appendInt(int number, String prefix) {
        return prefix + number;
    }

    /** Appends the prefix to the builder and returns it for appendFormatted. */
    public static StringBuilder withPrefix(String prefix, StringBuilder builder) {
        return builder.append(prefix);
    }

    /**
     * Appends String.format(format, args) to the builder that withPrefix returned and gives the
     * whole text.
     */
    public static String appendFormatted(StringBuilder prefixed, String format, Object[] args, StringBuilder builder) {
        return prefixed.append(String.format(format, args)).toString();
    }
}
