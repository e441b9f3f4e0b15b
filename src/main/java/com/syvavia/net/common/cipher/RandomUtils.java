/*
 * Static helpers that draw booleans, bytes and numbers from one shared java.util.Random. Each
 * ranged method returns min itself when min equals max, and otherwise scales one draw into the
 * half-open range from min up to max.
 */
package com.syvavia.net.common.cipher;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    public static double randomDouble() {
        return randomDoubleInRange(0.0d, Double.MAX_VALUE);
    }

    public static double randomDoubleInRange(double min, double max) {
        if (min != max) {
            // Example: min 2.0, max 4.0 and a draw of 0.25 give 0.25 * 2.0 + 2.0 = 2.5; the draw
            // stays below 1.0, so max itself is not produced.
            return random.nextDouble() * (max - min) + min;
        }
        return min;
    }

    public static float randomFloat() {
        return randomFloatInRange(0.0f, Float.MAX_VALUE);
    }

    public static float randomFloatInRange(float min, float max) {
        if (min != max) {
            return (random.nextFloat() * (max - min)) + min;
        }
        return min;
    }

    public static int randomInt() {
        return randomIntInRange(0, Integer.MAX_VALUE);
    }

    public static int randomIntInRange(int min, int max) {
        if (min != max) {
            // nextInt needs a positive bound, so max must exceed min or Random throws
            // IllegalArgumentException; min 3, max 5 gives 3 or 4.
            return min + random.nextInt(max - min);
        }
        return min;
    }

    public static long randomLong() {
        return randomLongInRange(0, Long.MAX_VALUE);
    }

    public static long randomLongInRange(long min, long max) {
        if (min != max) {
            // The double result is cast toward zero, so min 0, max 10 yields 0 through 9.
            return (long) randomDoubleInRange(min, max);
        }
        return min;
    }
}
