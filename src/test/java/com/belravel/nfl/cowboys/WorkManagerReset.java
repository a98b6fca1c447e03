package com.belravel.nfl.cowboys;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's side of the app's start: Robolectric creates a new Application for every test in one process, while
 * WorkManager's instance is static, so NBAMobileApplication's one WorkManager.initialize would find it set from the
 * previous test. Before each test's Application is created, it is cleared, as a new process would have it.
 */
public class WorkManagerReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null);
    }
}
