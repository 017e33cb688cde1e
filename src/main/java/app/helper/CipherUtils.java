/*
 * Splits a comma-separated list of signed byte values into a byte array. It decrypts that with
 * AesCipher under the fixed KEY and reads the result as UTF-8 text.
 */
package app.helper;

import android.text.TextUtils;

import app.helper.crypto.AesCipher;

import java.nio.charset.StandardCharsets;

/**
 * Stored texts in the form "12,-7,…": signed bytes of AES cipher text, as VipActivity reads
 * server data.
 */
public class CipherUtils {

    private static final String KEY = "YOUR_PRIVATE_KEY";

    /**
     * The decrypted UTF-8 text. Null, empty or undecryptable input gives "", so the result can go
     * straight to Html.fromHtml.
     */
    public static String decryptByteString(String byteString) {
        if (TextUtils.isEmpty(byteString)) {
            return "";
        }
        try {
            String[] parts = byteString.split(",");
            byte[] data = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // Each part must be a bare integer from -128 to 127. For example, "200" or " 5"
                // throws NumberFormatException, which the catch below turns into "".
                data[i] = Byte.parseByte(parts[i]);
            }
            return new String(AesCipher.decrypt(data, KEY), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
