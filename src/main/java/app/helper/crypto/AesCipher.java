/*
 * Decrypts a byte array with AES in ECB mode with PKCS5 padding. The key text must encode to 16,
 * 24 or 32 bytes, or init throws.
 */
package app.helper.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key text's bytes as the key.
 */
public class AesCipher {

    public static byte[] decrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        return cipher.doFinal(data);
    }
}
