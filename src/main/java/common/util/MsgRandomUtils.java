package common.util;

import java.security.SecureRandom;

/**
 * The random number an IM message carries to tell it apart from others sent in the same second.
 */
public class MsgRandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random unsigned 32-bit number as text. */
    public static String generate() {
        return String.valueOf(RANDOM.nextInt() & 0xFFFFFFFFL);
    }
}
