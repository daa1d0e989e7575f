package com.dallatia.camviewplus.utils.crypto;

import com.dallatia.camviewplus.exception.EncryptException;
import com.dallatia.camviewplus.utils.SecureKeyUtils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of the data sent when importing devices. The key is the UTF-8 bytes of the
 * key string (16, 24 or 32 of them); the result is URL-safe Base64 of a random 12-byte IV followed
 * by the ciphertext and its 16-byte tag.
 */
public class AesCipher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AesCipher() {
    }

    public static String encrypt(String plainText, String key) throws EncryptException {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return SecureKeyUtils.encodeSafeBase64(out);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new EncryptException(e.getMessage());
        }
    }
}
