// Stand-in for the app's backend: an in-process HTTP(S) server and proxy on 127.0.0.1 that answers
// every host name the app's code names, with the _c/_a actions, media and H5 pages.
package backend;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@link #start()} binds a free port on 127.0.0.1, serves on daemon threads and
 * points the JVM's proxy properties and TLS trust at itself, so the app's hard-coded https/http hosts
 * reach it unchanged. Plain proxy requests (absolute URIs), CONNECT tunnels (then TLS with a key pair
 * made for the run) and direct requests are all served.
 */
public class BackendServer {
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts"};

    private final ServerSocket socket;
    private final Store store;
    private final SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Map<String, String> savedProps = new HashMap<>();
    private volatile boolean running = true;

    private BackendServer(Store store) throws Exception {
        this.store = store;
        this.tls = Tls.serverContext();
        this.socket = new ServerSocket(0, 100, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::acceptLoop);
    }

    /** Starts a server with fresh state from the seed and points the JVM at it. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer(Store.load());
            s.pointJvmAtMe();
            log("listening on 127.0.0.1:" + s.port());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Base URL for direct (unproxied) requests, e.g. "http://127.0.0.1:PORT/?_c=…". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Stops serving and restores the proxy properties it had replaced. */
    public void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
        synchronized (savedProps) {
            if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
                for (String k : PROXY_KEYS) {
                    String old = savedProps.get(k);
                    if (old == null) System.clearProperty(k);
                    else System.setProperty(k, old);
                }
            }
        }
    }

    /** Sets the JVM's standard proxy properties to this server; nothing bypasses it. */
    public void pointJvmAtMe() {
        synchronized (savedProps) {
            if (savedProps.isEmpty()) for (String k : PROXY_KEYS) savedProps.put(k, System.getProperty(k));
        }
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
    }

    // ---- accessors for tests ----

    /** The seed and everything users changed in this run. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to a mobile, or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** Marks an order paid (what the payment platform would report); its goods unlock for the buyer. */
    public boolean markOrderPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    /** Sets the version the update check reports as the latest. */
    public void setLatestVersion(String version) {
        synchronized (store) {
            store.setLatestVersion(version);
        }
    }

    /** Logs a seed or known user in directly and returns a fresh token (like a code login). */
    public String loginAs(String mobile) {
        synchronized (store) {
            return store.session(store.userOrCreate(mobile, "86")).s("token");
        }
    }

    public JsonMap userByMobile(String mobile) {
        return store.userByMobile(mobile);
    }

    /** Comments on a target such as "album:101", "item:10201", "lesson:801". */
    public List<JsonMap> comments(String target) {
        return store.commentsOn(target);
    }

    public List<JsonMap> collections(String token) {
        return store.collectionsOf(token);
    }

    public List<JsonMap> orders(String token) {
        return store.ordersOf(token);
    }

    public List<JsonMap> feedback() {
        return store.feedback;
    }

    /** Every action the server was asked for, in order, as "c/a". */
    public List<String> calls() {
        return store.calls;
    }

    // ---- serving ----

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (running) log("accept failed: " + e);
            }
        }
    }

    private void serve(Socket raw) {
        Socket s = raw;
        String tunnelHost = null;
        try {
            s.setSoTimeout(120_000);
            InputStream in = s.getInputStream();
            int first = in.read();
            if (first < 0) return;
            if (first == 0x16) {
                s = wrapTls(raw, new ByteArrayInputStream(new byte[]{0x16}));
                in = s.getInputStream();
                first = -1;
            }
            while (running) {
                String line = readLine(in, first);
                first = -1;
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                if (rl.length < 2) return;
                Map<String, String> headers = readHeaders(in);
                if (rl[0].equalsIgnoreCase("CONNECT")) {
                    tunnelHost = rl[1].split(":")[0];
                    raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    raw.getOutputStream().flush();
                    s = wrapTls(raw, null);
                    in = s.getInputStream();
                    continue;
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                }
                byte[] body = readBody(in, headers);
                boolean close = "close".equalsIgnoreCase(headers.get("connection")) || line.endsWith("HTTP/1.0");
                answer(s.getOutputStream(), rl[0], rl[1], tunnelHost, headers, body, close);
                if (close) return;
            }
        } catch (IOException e) {
            // the client went away
        } catch (Exception e) {
            log("connection error: " + e);
        } finally {
            open.remove(raw);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private SSLSocket wrapTls(Socket raw, InputStream consumed) throws IOException {
        SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw, consumed, true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        return ssl;
    }

    private void answer(OutputStream out, String method, String target, String tunnelHost, Map<String, String> headers,
                        byte[] body, boolean close) throws IOException {
        String host = tunnelHost != null ? tunnelHost : headers.getOrDefault("host", "127.0.0.1").split(":")[0];
        String path = target, query = "";
        if (target.startsWith("http://") || target.startsWith("https://")) {
            URI u = URI.create(target.replace(" ", "%20").replace("|", "%7C"));
            host = u.getHost() == null ? host : u.getHost();
            path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
            query = u.getRawQuery() == null ? "" : u.getRawQuery();
        } else {
            int q = target.indexOf('?');
            if (q >= 0) {
                path = target.substring(0, q);
                query = target.substring(q + 1);
            }
        }
        Request r = new Request(store, method, host.toLowerCase(), path, query, headers, body);
        String type;
        byte[] bytes;
        if (isPageHost(r.host)) {
            type = "text/html; charset=utf-8";
            bytes = Media.html(Media.title(path + "?" + query)).getBytes(StandardCharsets.UTF_8);
        } else if (r.has("_c") || path.equals("/") || path.isEmpty()) {
            type = "application/json; charset=utf-8";
            bytes = act(r).json().getBytes(StandardCharsets.UTF_8);
        } else {
            Object[] m = Media.forPath(path);
            type = (String) m[0];
            bytes = (byte[]) m[1];
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        String h = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
        head.write(h.getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equalsIgnoreCase("HEAD")) head.write(bytes);
        out.write(head.toByteArray());
        out.flush();
    }

    /** Web pages live on the m.* hosts and the test web host. */
    static boolean isPageHost(String host) {
        return host.startsWith("m.") || host.equals("test.storyapp.example");
    }

    /** Runs one action under the store's lock and makes the envelope. */
    private Reply act(Request r) {
        String name = r.action();
        Actions.Action a = Actions.get(name);
        Reply reply;
        synchronized (store) {
            store.calls.add(name);
            if (a == null) {
                log("unknown action " + name + " " + r.params.keySet());
                return new Reply(false, "unknown action " + name, "");
            }
            try {
                Object out = a.run(r);
                reply = out instanceof Reply ? (Reply) out : Reply.ok("", out);
            } catch (Reply.Fail f) {
                reply = new Reply(false, f.getMessage(), f.data);
            } catch (RuntimeException e) {
                log("action " + name + " failed: " + e);
                e.printStackTrace(System.out);
                reply = new Reply(false, "服务器繁忙，请稍后再试", "");
            }
        }
        log(r.method + " " + r.host + " " + name + " -> " + reply.status + (reply.msg.isEmpty() ? "" : " " + reply.msg));
        return reply;
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---- HTTP/1.1 reading ----

    private static String readLine(InputStream in, int first) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c = first >= 0 ? first : in.read();
        if (c < 0) return null;
        while (c >= 0 && c != '\n') {
            if (c != '\r') b.write(c);
            c = in.read();
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in, -1)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) h.putIfAbsent(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
        }
        return Collections.unmodifiableMap(h);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in, -1);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String t = readLine(in, -1);
                        if (t == null || t.isEmpty()) break;
                    }
                    break;
                }
                out.write(Request.readAll(in, n));
                readLine(in, -1);
            }
            return out.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : Request.readAll(in, Integer.parseInt(len.trim()));
    }
}
