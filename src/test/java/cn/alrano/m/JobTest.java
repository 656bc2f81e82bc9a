package cn.alrano.m;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/**
 * What each job test starts from: the server stand-in, a new host and the {@link JobSteps} on top of
 * them (which give the app a new Retrofit client and the consent); the server stops after the test.
 * A class's own @Before runs after this set-up, its own @After before the server stops.
 */
public abstract class JobTest {
    protected BackendServer server;
    protected AppHost host;
    protected JobSteps steps;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        host = new AppHost();
        steps = new JobSteps(host, server);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected boolean onTop(String simpleName) {
        return steps.onTop(simpleName);
    }
}
