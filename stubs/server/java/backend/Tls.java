// Stand-in for the app's backend: the TLS key pair made for this run, and the JVM's trust in it.
package backend;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/** Makes a self-signed key pair with keytool for every host the app names, and trusts it JVM-wide. */
class Tls {
    /** Base domains the app's code names; each gets itself and a wildcard. */
    static final String[] DOMAINS = {"storyapp.example", "audiostory.example", "kidsapp.example", "kids-app.example",
            "app-backend.example", "app-host.example", "app.example", "service.example", "sample-host.example",
            "example", "alrano.com", "zhibo-lessons.example", "learnapp.example", "share.example", "learning-app.example",
            "cloud.service.example", "sdk.example"};
    static final char[] PASS = "changeit".toCharArray();

    private static SSLContext server;

    /** The server-side context; made once per JVM. */
    static synchronized SSLContext serverContext() throws Exception {
        if (server != null) return server;
        initJsseWithoutConscrypt();
        // another class loader of this JVM (e.g. a second test sandbox) may have made the key pair already
        String made = System.getProperty("backend.standin.keystore");
        File ks = made == null ? null : new File(made);
        if (ks == null || !ks.exists()) ks = makeKeyPair();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keys.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASS);
        server = SSLContext.getInstance("TLS", "SunJSSE");
        server.init(kmf.getKeyManagers(), null, null);
        trust(keys.getCertificate("backend"), ks.getParentFile());
        return server;
    }

    /**
     * Robolectric puts Conscrypt first among the security providers, and then the JDK's own TLS classes
     * fail to initialise (their EC group table asks the first provider for curves it lacks). So the
     * JDK TLS classes are initialised once with Conscrypt set aside, and Conscrypt is put back.
     */
    private static void initJsseWithoutConscrypt() throws Exception {
        java.security.Provider[] all = java.security.Security.getProviders();
        int pos = -1;
        for (int i = 0; i < all.length; i++) if (all[i].getName().equals("Conscrypt")) pos = i;
        if (pos >= 0) java.security.Security.removeProvider("Conscrypt");
        try {
            SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
            jdk.init(null, null, null);
            jdk.createSSLEngine().getSupportedCipherSuites();
        } finally {
            if (pos >= 0) java.security.Security.insertProviderAt(all[pos], pos + 1);
        }
    }

    /** Runs the JDK's keytool: a self-signed RSA key pair with every host the app names (and wildcards) as SANs. */
    private static File makeKeyPair() throws Exception {
        File dir = Files.createTempDirectory("backend-tls").toFile();
        dir.deleteOnExit();
        File ks = new File(dir, "server.p12");
        ks.deleteOnExit();
        List<String> san = new ArrayList<>();
        for (String d : DOMAINS) {
            san.add("dns:" + d);
            san.add("dns:*." + d);
        }
        san.add("dns:localhost");
        san.add("ip:127.0.0.1");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=api.storyapp.example, O=Backend Stand-in", "-ext", "SAN=" + String.join(",", san),
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        System.setProperty("backend.standin.keystore", ks.getPath());
        return ks;
    }

    /** Writes a truststore of the JDK's cacerts plus our cert, and points the JVM's defaults at it. */
    private static void trust(Certificate cert, File dir) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, PASS);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.exists()) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (String alias : java.util.Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) store.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        store.setCertificateEntry("backend-stand-in", cert);
        File ts = new File(dir, "trust.p12");
        try (FileOutputStream out = new FileOutputStream(ts)) {
            store.store(out, PASS);
        }
        ts.deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", ts.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }
}
