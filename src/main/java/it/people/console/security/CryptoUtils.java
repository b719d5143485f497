/*
 * Turns a string into a Base64 token and back. The text is wrapped with its own SHA-256 hash in a
 * serialized CryptoObject, AES-encrypted under a key derived by hashing the constructor's key
 * string, then Base64-encoded. getDecryptedData undoes these steps in reverse order and then
 * compares the stored hash with the recovered text.
 */
package it.people.console.security;

import it.people.console.security.exceptions.CryptoUtilsException;
import it.people.console.security.exceptions.SignCorruptionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils implements ICryptoUtils {

    private final String key;

    public CryptoUtils(String key) {
        this.key = key;
    }

    /**
     * Builds a new cipher on each call. SHA-256 of the key string is always 32 bytes, so a key
     * string of any length becomes an AES-256 key.
     */
    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, new SecretKeySpec(digest(key), "AES"));
        return cipher;
    }

    private static byte[] digest(String text) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The sign uses no key, so it only shows that the decrypted text matches the hash stored
     * beside it.
     */
    private static String sign(String data) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(digest(data));
    }

    public String getEncryptedData(String serializedObject) throws IOException,
                                                           GeneralSecurityException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new CryptoObject(sign(serializedObject), serializedObject));
        }
        return Base64.getEncoder().encodeToString(
                cipher(Cipher.ENCRYPT_MODE).doFinal(bytes.toByteArray()));
    }

    public String getDecryptedData(String encryptedObject) throws IOException,
                                                           GeneralSecurityException,
                                                           ClassNotFoundException,
                                                           SignCorruptionException,
                                                           CryptoUtilsException {
        byte[] data;
        try {
            // Malformed Base64 is rethrown as CryptoUtilsException, so callers can tell bad input
            // apart from cipher failures.
            data = Base64.getDecoder().decode(encryptedObject);
        } catch (IllegalArgumentException e) {
            throw new CryptoUtilsException(e, "Data is not Base64.");
        }
        Object read;
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(cipher(Cipher.DECRYPT_MODE).doFinal(data)))) {
            read = in.readObject();
        }
        // Any other deserialized type, a plain String included, is refused before the sign check.
        if (!(read instanceof CryptoObject)) {
            throw new CryptoUtilsException("Data is not a CryptoObject.");
        }
        CryptoObject cryptoObject = (CryptoObject) read;
        if (!sign(cryptoObject.getSignedData()).equals(cryptoObject.getSign())) {
            throw new SignCorruptionException();
        }
        return cryptoObject.getSignedData();
    }

}
