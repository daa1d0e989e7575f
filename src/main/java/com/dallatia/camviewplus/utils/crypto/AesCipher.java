package com.dallatia.camviewplus.utils.crypto;

import com.dallatia.camviewplus.exception.EncryptException;
import com.dallatia.camviewplus.utils.SecureKeyUtils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the data sent when importing devices. The key is the UTF-8 bytes of the key
 * string (16, 24 or 32 of them); the result is URL-safe Base64.
 */
public class AesCipher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AesCipher() {
    }

    public static String encrypt(String plainText, String key) throws EncryptException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            return SecureKeyUtils.encodeSafeBase64(cipher.doFinal(plainText.getBytes(UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new EncryptException(e.getMessage());
        }
    }
}
