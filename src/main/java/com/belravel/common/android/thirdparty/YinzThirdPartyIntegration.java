/*
 * Base class for third-party integrations: making one adds it to the manager's list, and both
 * callbacks do nothing unless a subclass overrides them.
 */
package com.belravel.common.android.thirdparty;

/**
 * An outside service connected to the app. Each integration registers itself with
 * YinzThirdPartyIntegrationManager when it is made, and hears of ticketing sign-ins and of the
 * app's integration events through it.
 */
public class YinzThirdPartyIntegration {

    /**
     * Every instance is registered here; YinzThirdPartyIntegrationManager.init drops any that were
     * made before it ran.
     */
    protected YinzThirdPartyIntegration() {
        YinzThirdPartyIntegrationManager.register(this);
    }

    public void onTicketingStatusChanged(TicketingProviderType provider, boolean loggedIn, String token, String crmId) {
    }

    public void onActionEvent(String actionType, Object payload) {
    }
}
