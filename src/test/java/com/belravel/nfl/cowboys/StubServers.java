/*
 * Starts each stub server at most once per JVM. start sets a flag under the class lock and then
 * calls launch for each server. launch skips a port that already answers, otherwise spawns a
 * python3 process, registers its stop and waits until the port answers.
 */
package com.belravel.nfl.cowboys;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

/**
 * Starts the stub servers of stubs/ (the content server and the account server) on the ports that the app's base
 * URL strings name, unless they already run, and stops them when the JVM exits.
 */
public final class StubServers {

    public static final int CONTENT_PORT = 18080;
    public static final int ACCOUNT_PORT = 18081;

    /**
     * Set before launching, so a launch that throws is not tried again by a later start.
     */
    private static boolean started;

    private StubServers() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        launch("stubs/content-server/server.py", CONTENT_PORT);
        launch("stubs/account-server/server.py", ACCOUNT_PORT);
    }

    private static void launch(String script, int port) {
        // A server already listening, for example one from another run, is reused and is not
        // stopped at exit.
        if (listening(port)) {
            return;
        }
        try {
            // Output and errors are merged into one log in the temp folder, for example
            // stub-18080.log.
            Process process = new ProcessBuilder("python3", new File(script).getAbsolutePath(), String.valueOf(port))
                    .redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "stub-" + port + ".log"))
                    .start();
            // The process is destroyed when the JVM shuts down normally.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls at most 100 × 50 ms = 5 s. A server still not listening after that is not
            // reported.
            for (int i = 0; i < 100 && !listening(port); i++) {
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start " + script, e);
        }
    }

    private static boolean listening(int port) {
        // Opens and at once closes a TCP connection. Any refusal counts as not listening.
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
