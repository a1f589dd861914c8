/*
 * Turns byte arrays into self-contained AES packages and back. encrypt and decrypt both get their
 * key through key(secret), so the same secret string must be passed on both sides. The IV travels
 * as the first 16 bytes of each package, so decrypt needs nothing beyond the package and the
 * secret. Null input gives null, and any other failure is wrapped in a BOSException.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.BOSException;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the solution packages this part exports and imports (AES, CBC, with a
 * random IV in front of the ciphertext). The key is the SHA-256 of the configured secret
 * (tmParam.properties "td.solutionmgr.secret", else the system property of that name).
 */
public class EncryptUtil
{
    /**
     * Last fallback of key when the secret argument is null or empty and the system property is
     * not set either.
     */
    private static final String DEFAULT_SECRET = "td.solutionmgr";

    private EncryptUtil()
    {
    }

    private static SecretKeySpec key(String secret) throws Exception
    {
        if (secret == null || secret.length() == 0) {
            secret = System.getProperty("td.solutionmgr.secret", DEFAULT_SECRET);
        }
        // SHA-256 yields 32 bytes, but only the first 16 become the key, so the cipher runs as
        // AES-128.
        byte[] k = MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8"));
        return new SecretKeySpec(k, 0, 16, "AES");
    }

    public static byte[] encrypt(byte[] data, String secret) throws BOSException
    {
        if (data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
            byte[] body = c.doFinal(data);
            // The output is the IV followed by the ciphertext. For example, 20 input bytes pad to
            // 32, giving 48 bytes in all; 16 input bytes gain a full padding block and also give
            // 48.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    public static byte[] decrypt(byte[] data, String secret) throws BOSException
    {
        if (data == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Input shorter than 16 bytes already fails here while the IV is built, and that
            // failure reaches the caller as a BOSException.
            c.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(data, 0, 16));
            return c.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
}
