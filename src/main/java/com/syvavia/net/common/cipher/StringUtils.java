/*
 * Null-tolerant checks on character sequences: content equality, emptiness and blankness, where
 * null counts as length zero and so as both empty and blank.
 */
package com.syvavia.net.common.cipher;

public class StringUtils {
    public static final String EMPTY = "";

    public static boolean contentEquals(CharSequence first, CharSequence second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        int length = first.length();
        if (length != second.length()) {
            return false;
        }
        // Two Strings use String.equals; any other pair, such as a StringBuilder against a String,
        // is compared char by char, so equal text in different types still counts as equal.
        if (first instanceof String && second instanceof String) {
            return first.equals(second);
        }
        for (int i = 0; i < length; i++) {
            if (first.charAt(i) != second.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlank(CharSequence charSequence) {
        int length = length(charSequence);
        // Null and zero-length input are blank before any char is read; a lone space or tab is
        // blank too, while " a" is not.
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Same rule as isBlank, but for a String only, with null and "" both blank.
     */
    public static boolean isBlankString(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int length(CharSequence charSequence) {
        return charSequence == null ? 0 : charSequence.length();
    }
}
