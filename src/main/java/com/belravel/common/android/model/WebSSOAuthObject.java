/*
 * Pairs a sign-in token with the workflow that produced it; both fields are fixed at construction
 * and cannot change afterwards.
 */
package com.belravel.common.android.model;

/**
 * The token a third-party web sign-in gave, with the workflow it belongs to.
 */
public class WebSSOAuthObject {
    public final WorkflowType workflowType;
    public final String token;

    public WebSSOAuthObject(WorkflowType workflowType, String token) {
        this.workflowType = workflowType;
        this.token = token;
    }
}
