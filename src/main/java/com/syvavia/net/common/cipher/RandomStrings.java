/*
 * Builds random strings of letters and digits from one shared SecureRandom.
 */
package com.syvavia.net.common.cipher;

import java.security.SecureRandom;

public class RandomStrings {

    private static final String ALPHANUMERIC =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom random = new SecureRandom();

    /**
     * Letters and digits only, so each character is one UTF-8 byte: 16 of them make an AES IV.
     */
    public static String randomAlphanumeric(int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // Each pick is uniform over the 62 characters; a count of 0 gives an empty string, and
            // a negative one throws from the StringBuilder constructor.
            sb.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }
}
