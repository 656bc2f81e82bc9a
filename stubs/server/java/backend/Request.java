// Stand-in for the app's backend: one parsed HTTP request and the helpers actions use.
package backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Params come from the query, a form, JSON or multipart body, in that order; the first non-empty value wins. */
public class Request {
    public final String method, host, path, query;
    public final Map<String, String> headers;
    public final byte[] body;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Store store;

    public Request(Store store, String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query == null ? "" : query;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        addForm(this.query);
        parseBody();
    }

    private void parseBody() {
        if (body.length == 0) return;
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("multipart/")) {
            parseMultipart(headers.get("content-type"));
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            addJson(JsonMap.parse(text));
        } else {
            addForm(text);
        }
        // A form may carry everything as one json= field.
        String json = p("json");
        if (json.startsWith("{")) addJson(JsonMap.parse(json));
    }

    private void addJson(Object o) {
        if (!(o instanceof JsonMap)) return;
        for (Map.Entry<String, Object> e : ((JsonMap) o).entrySet()) {
            Object v = e.getValue();
            add(e.getKey(), v instanceof String ? (String) v : v == null ? "" : JsonMap.GSON.toJson(v));
        }
    }

    private void addForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    /** Text parts become params, file parts go to files (by part name). */
    private void parseMultipart(String contentType) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) files.put(name, data);
            else if (name != null) add(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The first non-empty value of a param, or "". */
    public String p(String k) {
        List<String> l = params.get(k);
        if (l != null) for (String v : l) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    public String p(String k, String def) {
        String v = p(k);
        return v.isEmpty() ? def : v;
    }

    public int n(String k, int def) {
        try {
            return (int) Double.parseDouble(p(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String k) {
        return !p(k).isEmpty();
    }

    /** Checks that the named params are present. */
    public void need(String... keys) {
        for (String k : keys) if (!has(k)) throw new Reply.Fail("缺少参数" + k);
    }

    public String action() {
        return p("_c") + "/" + p("_a");
    }

    /** The session token: the param, else the WebView's header. */
    public String token() {
        String t = p("token");
        return t.isEmpty() ? headers.getOrDefault("token", "") : t;
    }

    /** The logged-in user, or null. */
    public JsonMap userOrNull() {
        return store.userByToken(token());
    }

    /** The logged-in user; a request without a valid token fails with a login message. */
    public JsonMap user() {
        JsonMap u = userOrNull();
        if (u == null) throw new Reply.Fail("请先登录");
        return u;
    }

    /** The user id or "" when logged out. */
    public String uid() {
        JsonMap u = userOrNull();
        return u == null ? "" : u.s("uid");
    }

    /** 1-based page from page/p; 0 counts as 1. */
    public int page() {
        return Math.max(1, n("page", n("p", 1)));
    }

    public <T> List<T> page(List<T> all, int size) {
        int from = Math.min(all.size(), (page() - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public boolean next(List<?> all, int size) {
        return page() * size < all.size();
    }

    /** Reads a whole stream (used by the server for bodies). */
    static byte[] readAll(java.io.InputStream in, int len) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (len > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, len));
            if (r < 0) break;
            out.write(buf, 0, r);
            len -= r;
        }
        return out.toByteArray();
    }
}
