/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see ui/WalletSDKManager.
 */
package com.belravel.wallet.analytics;

/**
 * An action taken in the wallet: its type and the analytics minor of the action.
 */
public class WalletAction {

    public enum ActionType {
    }

    private ActionType actionType;
    private String actionMinor;

    public ActionType getActionType() {
        return actionType;
    }

    public String getActionMinor() {
        return actionMinor;
    }
}
