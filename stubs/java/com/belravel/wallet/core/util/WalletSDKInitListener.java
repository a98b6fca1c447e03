/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see ui/WalletSDKManager.
 */
package com.belravel.wallet.core.util;

public interface WalletSDKInitListener {
    void onSuccess();

    void onError();
}
