/*
 * Null-safe emptiness check: true for null or zero length, false for whitespace.
 */
package work.module.utls;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

}
