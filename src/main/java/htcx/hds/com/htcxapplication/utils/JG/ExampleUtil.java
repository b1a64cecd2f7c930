package htcx.hds.com.htcxapplication.utils.JG;

/**
 * Helpers for the push messages.
 */
public class ExampleUtil {

    /**
     * True for null, or a string that is empty once trimmed.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
