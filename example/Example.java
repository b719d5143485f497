/*
 * Takes the key from the first argument, then encrypts each argument from the third on if the
 * second is "encrypt", otherwise decrypts, printing each result.
 */
import it.people.console.security.CryptoUtils;

public class Example {

    public static void main(String[] args) throws Exception {
        CryptoUtils cryptoUtils = new CryptoUtils(args[0]);
        for (int i = 2; i < args.length; i++) {
            System.out.println("encrypt".equals(args[1]) ? cryptoUtils.getEncryptedData(args[i])
                                                         : cryptoUtils.getDecryptedData(args[i]));
        }
    }

}
