package com.belravel.nfl.cowboys;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's side of the app's start, run by Robolectric before it creates each test's Application: the stub servers
 * are up before the Application's loads begin, and WorkManager's static instance is cleared as a new process would
 * have it (Robolectric creates a new Application for every test in one process, and NBAMobileApplication calls
 * WorkManager.initialize once per Application).
 */
public class HostSetUp implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        StubServers.start();
        WorkManagerImpl.setDelegate(null);
    }
}
