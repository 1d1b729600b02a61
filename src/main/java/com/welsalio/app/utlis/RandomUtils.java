package com.welsalio.app.utlis;

import java.util.Random;

/**
 * Random numbers and strings from one shared Random.
 */
public class RandomUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random random = new Random();

    /** A number in [0, bound). */
    public static int getRandom(int bound) {
        return random.nextInt(bound);
    }

    /** A number in [min, max]. */
    public static int getRandom(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** length characters picked from source. */
    public static String getRandom(String source, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(source.charAt(random.nextInt(source.length())));
        return sb.toString();
    }

    public static String getRandomLetters(int length) {
        return getRandom(LETTERS, length);
    }

    /** Shuffles the array in place with the given seed; false when there is nothing to shuffle. */
    public static boolean shuffle(Object[] array, int seed) {
        if (array == null || array.length < 2) return false;
        Random r = new Random(seed);
        for (int i = array.length - 1; i > 0; i--) {
            int j = r.nextInt(i + 1);
            Object t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
        return true;
    }
}
