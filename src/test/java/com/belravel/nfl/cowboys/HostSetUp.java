/*
 * Readies each test's process from one Robolectric lifecycle hook. The constructor receives
 * Robolectric's injector, and onSetupApplicationState then does its three steps in a fixed order.
 */
package com.belravel.nfl.cowboys;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * The host's side of the app's start, run by Robolectric before it creates each test's Application: the stub servers
 * are up before the Application's loads begin, the content providers that the manifest declares are created before
 * the Application's onCreate, as Android does (Robolectric leaves them out unless told), and WorkManager's static
 * instance is cleared as a new process would have it (Robolectric creates a new Application for every test in one
 * process, and NBAMobileApplication calls WorkManager.initialize once per Application).
 */
public class HostSetUp implements TestEnvironmentLifecyclePlugin {

    /**
     * Kept only so the hook can fetch the current TestEnvironment. The cast below assumes it is
     * Robolectric's AndroidTestEnvironment.
     */
    private final Injector injector;

    public HostSetUp(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        // StubServers.start returns at once after its first call in the JVM, so running it before
        // every test only checks a flag.
        StubServers.start();
        WorkManagerImpl.setDelegate(null);
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
    }
}
