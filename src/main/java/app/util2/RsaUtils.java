package app.util2;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.config2.AppConfig;

/**
 * RSA with the server's public key (X.509, Base64 as embedded in the callers): text is encrypted
 * for the server (phone, SMS code, password, ID data) and the values the server signs with its
 * private key (the phone in the login reply) are opened. The overloads follow the callers: with a
 * PublicKey, encrypt and crypt encrypt; with the key as text, decrypt, crypt and encrypt open a
 * value. RSA/ECB/PKCS1Padding, block by block, the
 * result in Base64. A failure is thrown as a RuntimeException.
 *
 * In a debug build the RSA_PUBLIC_KEY setting, when present, is used instead of the key text the
 * callers pass: the setting (beside BASE_URL_CKU) that points the app at another server gives that
 * server's key with it.
 */
public class RsaUtils {

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey getPublicKey(String key) {
        try {
            Context context = AppSession.getInstance().getContext();
            String text = AppConfig.isDebug && context != null ? PrefsUtils.getString(context, "RSA_PUBLIC_KEY", key) : key;
            byte[] der = Base64.decode(text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""), Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw new RuntimeException("bad RSA public key", e);
        }
    }

    public static PublicKey loadPublicKey(String key) {
        return getPublicKey(key);
    }

    public static PublicKey parsePublicKey(String key) {
        return getPublicKey(key);
    }

    public static PublicKey toPublicKey(String key) {
        return getPublicKey(key);
    }

    public static PublicKey crypt(String key) {
        return getPublicKey(key);
    }

    public static String encrypt(String data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            byte[] out = run(cipher, data.getBytes(StandardCharsets.UTF_8), block);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("RSA encrypt failed", e);
        }
    }

    /**
     * With the key as text this opens a server value, as crypt(data, text) does: the callers pass
     * the ID, phone and address fields of a reply through it before showing or editing them.
     */
    public static String encrypt(String data, String key) {
        return decrypt(data, key);
    }

    public static String crypt(String data, PublicKey key) {
        return encrypt(data, key);
    }

    /** Opens a Base64 value that the server encrypted with its private key. */
    public static String decrypt(String data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8;
            byte[] out = run(cipher, Base64.decode(data, Base64.DEFAULT), block);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException("RSA decrypt failed", e);
        }
    }

    public static String decrypt(String data, String key) {
        return decrypt(data, getPublicKey(key));
    }

    public static String crypt(String data, String key) {
        return decrypt(data, key);
    }

    private static byte[] run(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.length; i += block) {
            out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
        }
        return out.toByteArray();
    }
}
