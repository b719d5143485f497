/*
 * Checks round trips and each refusal path of CryptoUtils under the key "k1". The encrypt helper
 * repeats the class's cipher setup but adds no sign, so tests can feed hand-made payloads that
 * reach each check in getDecryptedData.
 */
package it.people.console.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import it.people.console.security.exceptions.CryptoUtilsException;
import it.people.console.security.exceptions.SignCorruptionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoUtilsTest {

    private final CryptoUtils cryptoUtils = new CryptoUtils("k1");

    private static String encrypt(Object object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        // Must match CryptoUtils.digest on "k1", or decryption would fail before the checks under
        // test are reached.
        byte[] key = MessageDigest.getInstance("SHA-256").digest("k1".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes.toByteArray()));
    }

    @Test
    public void encryptThenDecryptGivesBackEachItem() throws Exception {
        // One JSON text and one with non-ASCII letters, checking that both survive serialization
        // and encryption unchanged.
        for (String item : new String[] { "{\"id\":1}", "città è già" }) {
            String token = cryptoUtils.getEncryptedData(item);
            assertNotEquals(item, token);
            assertEquals(item, cryptoUtils.getDecryptedData(token));
        }
    }

    @Test
    public void tokenUnderAnotherKeyIsRefused() throws Exception {
        String token = new CryptoUtils("k2").getEncryptedData("data");
        try {
            cryptoUtils.getDecryptedData(token);
            fail();
        } catch (GeneralSecurityException | IOException expected) {
        }
    }

    @Test(expected = SignCorruptionException.class)
    public void signNotMatchingDataIsRefused() throws Exception {
        // This payload decrypts and deserializes without error, so only the sign comparison can
        // reject it.
        cryptoUtils.getDecryptedData(encrypt(new CryptoObject("wrong sign", "data")));
    }

    @Test
    public void textThatIsNotATokenIsRefused() throws Exception {
        // The first text fails Base64 decoding because of its spaces, and the second decrypts to a
        // String, so it fails the CryptoObject type check.
        for (String text : new String[] { "not a token", encrypt("not a CryptoObject") }) {
            try {
                cryptoUtils.getDecryptedData(text);
                fail(text);
            } catch (CryptoUtilsException expected) {
            }
        }
    }

}
