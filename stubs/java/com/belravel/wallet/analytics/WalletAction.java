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
        TAP
    }

    private final ActionType actionType;
    private final String actionMinor;

    public WalletAction(ActionType actionType, String actionMinor) {
        this.actionType = actionType;
        this.actionMinor = actionMinor;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getActionMinor() {
        return actionMinor;
    }
}
