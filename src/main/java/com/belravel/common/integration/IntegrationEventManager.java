/*
 * A static pass-through that hands an action type and its payload, unchanged and on the calling
 * thread, to YinzThirdPartyIntegrationManager.notifyActionEvent.
 */
package com.belravel.common.integration;

import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;

/**
 * Tells the app's third-party integrations of something the user did, e.g. push tags changed.
 */
public class IntegrationEventManager {

    public static void performActionEvent(String actionType, Object payload) {
        YinzThirdPartyIntegrationManager.notifyActionEvent(actionType, payload);
    }
}
