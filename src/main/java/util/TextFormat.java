package util;

/**
 * Prefix and format helpers of {@link strings.StringUtils}, under the name the timer labels use.
 */
public abstract class TextFormat extends strings.StringUtils {
}
