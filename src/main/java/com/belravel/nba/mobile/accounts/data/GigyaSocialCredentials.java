/*
 * Credentials for a GIGYA sign-in, extending AccountCredentials with the signature fields.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;

/**
 * A Gigya sign-in: the Gigya user id with the signature Gigya gave it.
 */
public class GigyaSocialCredentials extends AccountCredentials {
    public String uid;
    public String uidSignature;
    public String signatureTimestamp;

    public GigyaSocialCredentials(String uid, String uidSignature, String signatureTimestamp) {
        // The uid doubles as the token, so code that reads only the base fields still gets the
        // user id.
        super(AuthenticationType.GIGYA, uid);
        this.uid = uid;
        this.uidSignature = uidSignature;
        this.signatureTimestamp = signatureTimestamp;
    }
}
