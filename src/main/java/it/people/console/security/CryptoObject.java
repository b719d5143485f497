/*
 * Pairs a sign string with the serialized data it covers; both are set once by the constructor
 * through private setters and afterwards only read through final getters, and the class is
 * Serializable.
 */
package it.people.console.security;

import java.io.Serializable;

public class CryptoObject implements Serializable {

    private static final long serialVersionUID = 649298474358865411L;

    private String            sign;

    private String            signedData;

    public CryptoObject(String sign, String objectSerialization) {
        setSign(sign);
        setSignedData(objectSerialization);
    }

    private void setSign(String sign) {
        this.sign = sign;
    }

    private void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public final String getSign() {
        return sign;
    }

    public final String getSignedData() {
        return signedData;
    }

}
