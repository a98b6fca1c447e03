/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see ui/WalletSDKManager.
 */
package com.belravel.wallet.push;

import androidx.core.app.NotificationCompat;

import java.util.Map;

/**
 * Shows the wallet's own pushes.
 */
public class PushHandler {

    /** Lets the app change a wallet push before it is shown (its icon, say). */
    public interface PushNotificationCustomizer {
        void customize(NotificationCompat.Builder builder, Map<String, String> payload);
    }
}
