package util;

/**
 * Same helpers as {@link strings.StringUtils}.
 */
public abstract class StringUtils extends strings.StringUtils {
}
