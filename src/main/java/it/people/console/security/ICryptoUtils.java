/*
 * Declares encryption and decryption as String-to-String methods, each allowed to fail with I/O,
 * general security, class-loading or CryptoUtilsException errors. Only getDecryptedData also
 * declares SignCorruptionException, so callers of decryption must handle that extra checked case
 * as well.
 */
package it.people.console.security;

import it.people.console.security.exceptions.CryptoUtilsException;
import it.people.console.security.exceptions.SignCorruptionException;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface ICryptoUtils {

    public String getEncryptedData(String serializedObject) throws IOException,
                                                           GeneralSecurityException,
                                                           ClassNotFoundException,
                                                           CryptoUtilsException;

    public String getDecryptedData(String encryptedObject) throws IOException,
                                                           GeneralSecurityException,
                                                           ClassNotFoundException,
                                                           SignCorruptionException,
                                                           CryptoUtilsException;

}
