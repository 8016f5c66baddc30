package com.solvelia.msg;

import java.io.ByteArrayOutputStream;

/**
 * Holds a further copy of the same slice-XOR decoder. Any base and slice give the same text here
 * as elsewhere.
 */
public class HexXorDecoderFixed {

    public static boolean flag;

    // XORs each value of the slice with the base to rebuild the string
    public static String decode(short[] array, int start, int length, int base) {
        // start + length must stay inside the array, otherwise ArrayIndexOutOfBoundsException is
        // thrown. Length 0 returns "".
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (array[start + i] ^ base);
        }

        return new String(chars);
    }

    public static int key() {
        // Stable across runs, because String.hashCode is fixed by the Java spec.
        return 0x1abafc ^ ReflectionDecoder.hashCodeOf("\u06e4\u06e7\u06e1");
    }

    public static String decodeHex(String code) {
        int i = 0;
        String b16 = "";
        String kp = "";
        for (int j = 0; j < 15; j++) {
            b16 = b16 + Integer.toHexString(j);
            kp = kp + ((int) (Math.random() * 10) ^ j);
        }
        while (b16.length() > 0) {
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(code.length()/2);
        for(int i2 = 0;i2< code.length();i2+=2) {
            bout.write((b16.indexOf(code.charAt(i2))<<4 | b16.indexOf(code.charAt(i2+1))));
        }
        byte[] cb = bout.toByteArray();
        int length = cb.length;
        int kl = kp.length();
        for (; i < length; i++) {
            cb[i] ^= kp.charAt(i % kl);
        }
        return (new String(cb));
    }
}
