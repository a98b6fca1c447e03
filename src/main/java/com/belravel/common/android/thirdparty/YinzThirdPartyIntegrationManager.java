/*
 * Holds a static list of integrations and calls each of them, in registration order, for ticketing
 * status changes and action events.
 */
package com.belravel.common.android.thirdparty;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's third-party integrations and passes events on to each of them.
 */
public class YinzThirdPartyIntegrationManager {

    private static final List<YinzThirdPartyIntegration> integrations = new ArrayList<>();

    /**
     * Empties the list; integrations created before this call no longer receive events.
     */
    public static void init() {
        integrations.clear();
    }

    static void register(YinzThirdPartyIntegration integration) {
        integrations.add(integration);
    }

    public static void notifyTicketingListeners(TicketingProviderType provider, boolean loggedIn, String token,
            String crmId) {
        // Iterating over a copy lets a callback create a new integration without a
        // ConcurrentModificationException; an integration added during a pass first hears the next
        // event.
        for (YinzThirdPartyIntegration integration : new ArrayList<>(integrations)) {
            integration.onTicketingStatusChanged(provider, loggedIn, token, crmId);
        }
    }

    public static void notifyActionEvent(String actionType, Object payload) {
        for (YinzThirdPartyIntegration integration : new ArrayList<>(integrations)) {
            integration.onActionEvent(actionType, payload);
        }
    }
}
