/*
 * Stand-in for the Gigya SDK's account (a sign-in service that is not rebuilt): the user id with
 * the signature Gigya gives it.
 */
package com.gigya.android.sdk.account.models;

public class GigyaAccount {

    private final String uid;
    private final String uidSignature;
    private final Long signatureTimestamp;

    public GigyaAccount(String uid, String uidSignature, Long signatureTimestamp) {
        this.uid = uid;
        this.uidSignature = uidSignature;
        this.signatureTimestamp = signatureTimestamp;
    }

    public String getUID() {
        return uid;
    }

    public String getUIDSignature() {
        return uidSignature;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    @Override
    public String toString() {
        return "GigyaAccount " + uid;
    }
}
