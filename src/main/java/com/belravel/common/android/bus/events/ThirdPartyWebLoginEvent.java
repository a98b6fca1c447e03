/*
 * Holds one of four result shapes. Each constructor fills its own set of fields: an auth object, a
 * token, a success flag with an error message, or a success flag with a uid, signature and
 * timestamp. Any field that the chosen constructor does not set stays null. There are no setters,
 * so an event keeps the values it was built with, and a reader must check which shape it was
 * given.
 */
package com.belravel.common.android.bus.events;

import com.belravel.common.android.model.WebSSOAuthObject;

public class ThirdPartyWebLoginEvent {
    private String error;
    private String signatureTimestamp;
    private String token;
    private String uid;
    private String uidSignature;
    private WebSSOAuthObject webSSOAuthObject;
    /**
     * Stays null for events built from an auth object or a token, so null means no flag was given,
     * which is distinct from false.
     */
    private Boolean success = null;
    public ThirdPartyWebLoginEvent(WebSSOAuthObject authObj) {
        this.webSSOAuthObject = authObj;
    }

    public ThirdPartyWebLoginEvent(String token) {
        this.token = token;
    }

    public ThirdPartyWebLoginEvent(boolean success, String errorMessage) {
        this.success = success;
        this.error = errorMessage;
    }

    public ThirdPartyWebLoginEvent(boolean success, String uid, String sig, String timestamp) {
        this.success = success;
        this.uid = uid;
        this.uidSignature = sig;
        this.signatureTimestamp = timestamp;
    }

    public WebSSOAuthObject getWebSSOObject() {
        return this.webSSOAuthObject;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Returns the boxed value. Unboxing it into a boolean throws a NullPointerException for events
     * built by the first two constructors.
     */
    public Boolean isSuccess() {
        return this.success;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUidSignature() {
        return this.uidSignature;
    }

    public String getSignatureTimestamp() {
        return this.signatureTimestamp;
    }

    public String getError() {
        return this.error;
    }
}
