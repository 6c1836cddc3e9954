/*
 * DES helpers built on javax.crypto and Android Base64. decrypt turns a Base64 key string into a
 * DES key and decrypts in CBC mode with PKCS5 padding. Its IV comes from the characters of that
 * same key string, not from the decoded bytes. deriveKeyBase64 builds a DES key from a string's
 * raw bytes and returns the encoded key in Base64.
 */
package app.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密工具
 */
public abstract class DesCipher {

    public static Key generateKey(byte[] key) throws Exception {
        // DESKeySpec uses only the first 8 bytes and throws InvalidKeyException when fewer than 8
        // are given.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        return secretKey;
    }

    public static byte[] decrypt(final byte[] data, final String privateKey) throws Exception {
        Key desKey = generateKey(base64Decode(privateKey));

        /*
         * 使用DES算法CBC加密模式, 信息块使用PKCS5Padding填充方式
         */
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        /*
         * 用密钥和一组算法参数初始化此 cipher
         */
        byte[] rand = new byte[8];
        // IV = the first up to 8 bytes of the key string's default-charset encoding; if the string
        // is shorter, the remaining IV bytes stay zero.
        for (int i = 0; (i < rand.length) && (i < privateKey.getBytes().length); i++) {
            rand[i] = privateKey.getBytes()[i];
        }
        IvParameterSpec ivp = new IvParameterSpec(rand);
        cipher.init(Cipher.DECRYPT_MODE, desKey, ivp);

        // Throws, typically BadPaddingException, when the key or IV does not match the data, or
        // when the length is not a multiple of 8.
        byte[] plainData = cipher.doFinal(data);
        return plainData;
    }

    public static String deriveKeyBase64(final String base64Cipher) throws Exception {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        byte[] keyData = base64Cipher.getBytes();

        DESKeySpec keySpec = new DESKeySpec(keyData);

        Key key = keyFactory.generateSecret(keySpec);

        // The encoded key covers at most the first 8 bytes of keyData, so longer inputs that share
        // those bytes give the same result.
        return base64Encode(key.getEncoded());
    }

    public static byte[] base64Decode(final String data) {
        byte[] ret = Base64.decode(data, Base64.DEFAULT);
        return ret;
    }

    public static String base64Encode(final byte[] data) {
        // Base64.DEFAULT wraps lines and ends the output with a newline, so callers that compare
        // or embed this string get that trailing line break.
        String ret = Base64.encodeToString(data, Base64.DEFAULT);
        return ret;
    }

}
