/*
 * Maps between option letters and numbers by character arithmetic on 'A', so the two methods undo
 * each other over 1–26.
 */
package app.helper;

/**
 * Option letters and their 1-based codes: "A" = 1, "B" = 2 …; code 0 means no option.
 */
public class LetterCodes {

    /**
     * A single letter A–Z (either case) to its code; anything else gives 0.
     */
    public static int toCode(String letter) {
        if (letter == null || letter.trim().length() != 1) {
            return 0;
        }
        char c = Character.toUpperCase(letter.trim().charAt(0));
        // For example, " c " is trimmed and upper-cased to 'C', giving 3; a digit or "AB" gives 0.
        return c >= 'A' && c <= 'Z' ? c - 'A' + 1 : 0;
    }

    /**
     * Code to letter; 0 (no option chosen) and other codes outside 1–26 give "".
     */
    public static String toLetter(int code) {
        return code >= 1 && code <= 26 ? String.valueOf((char) ('A' + code - 1)) : "";
    }
}
