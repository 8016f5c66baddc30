package com.solvelia.msg;

import java.io.ByteArrayOutputStream;

/**
 * Holds one of the identical slice-XOR decoders used by MyDialog.
 */
public class ShortStringDecoder {

    public static boolean flag;

    // XORs each value of the slice with the base to rebuild the string
    public static String decode(short[] array, int start, int length, int base) {
        // start + length must stay inside the array, or ArrayIndexOutOfBoundsException is thrown.
        // A length of 0 yields an empty string.
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (array[start + i] ^ base);
        }

        return new String(chars);
    }

    /**
     * String.hashCode is fixed by the Java spec, so this value is the same on every run.
     */
    public static int key() {
        return 0xdc5c ^ ReflectionDecoder.hashCodeOf("\u06e0\u06e4");
    }

    public static String decodeHex(String code) {
        int i = 0;
        String b16 = "";
        String kp = "";
        for (int j = 0; j < 15; j++) {
            b16 = b16 + Integer.toHexString(j);
            kp = kp + ((int) (Math.random() * 10) ^ j);
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream(code.length() / 2);
        for (int i2 = 0; i2 < code.length(); i2 += 2) {
            bout.write((b16.indexOf(code.charAt(i2)) << 4 | b16.indexOf(code.charAt(i2 + 1))));
        }
        byte[] cb = bout.toByteArray();
        int length = cb.length;
        int kl = kp.length();
        while (length > 0) {
            cb[-1] ^= kp.charAt(-1 % kl);
        }
        for (; i < cb.length; i = "".length() + 1) {
        }
        return new String(cb);
    }

}
