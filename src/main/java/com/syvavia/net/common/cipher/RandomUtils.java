package com.syvavia.net.common.cipher;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static byte[] randomBytes(int i) {
        byte[] bArr = new byte[i];
        random.nextBytes(bArr);
        return bArr;
    }

    public static double randomDouble() {
        return randomDoubleInRange(0.0d, Double.MAX_VALUE);
    }

    public static double randomDoubleInRange(double d, double d2) {
        if (d != d2) {
            return random.nextDouble() * (d2 - d) + d;
        }
        return d;
    }

    public static float randomFloat() {
        return randomFloatInRange(0.0f, Float.MAX_VALUE);
    }

    public static float randomFloatInRange(float f, float f2) {
        if (f != f2) {
            return (random.nextFloat() * (f2 - f)) + f;
        }
        return f;
    }

    public static int randomInt() {
        return randomIntInRange(0, Integer.MAX_VALUE);
    }

    /**
     * Upper bound is exclusive and must exceed the lower bound, or nextInt throws. Equal bounds
     * return the lower bound without drawing. For example, (3, 7) yields 3 to 6.
     */
    public static int randomIntInRange(int i, int i2) {
        if (i != i2) {
            return i + random.nextInt(i2 - i);
        }
        return i;
    }

    public static long randomLong() {
        return randomLongInRange(0, Long.MAX_VALUE);
    }

    /**
     * The value goes through double, so spans wider than 2^53 lose precision and not every long in
     * range can come out.
     */
    public static long randomLongInRange(long j, long j2) {
        if (j != j2) {
            return (long) randomDoubleInRange(j, j2);
        }
        return j;
    }
}
