package cn.alrano.m;

import cn.alrano.m.utils.SpUtils;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppHost.Runner.class)
public class HomeFeedProbeTest {
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void probe() throws Exception {
        host.launch(AppHost.MAIN);
        host.settle(8000);
        for (String l : host.screen()) System.out.println("P> " + l);
        System.out.println("P> calls " + server.calls());
        AppHost.shot(new java.io.File("/tmp/i6home.png"));
    }
}
