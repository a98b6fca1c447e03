/*
 * Plain holder whose fields are only set from outside; which of them are filled depends on the
 * sign-in named by method.
 */
package com.belravel.nba.mobile.accounts.data;

/**
 * A third-party sign-in asked for by name (method is a WorkflowType), with what that sign-in
 * needs: an id and title, or a Gigya screen set, flow and feature.
 */
public class YCThirdPartyWebAuthData {
    public String method;
    public String id;
    public String title;
    public String screenset;
    public String flow;
    public String feature;
}
