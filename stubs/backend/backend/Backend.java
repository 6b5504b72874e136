// Stand-in for the app's backend, which cannot be had: a small in-memory server, seeded from
// stubs/backend/seed.json, that the app reaches through the JVM's proxy settings.
//
// Two okhttp MockWebServers carry the HTTP work: one is the http.proxyHost (it gets the app's
// http:// requests in absolute form), the other the https.proxyHost (it answers CONNECT and then
// ends the TLS itself, with a certificate made at start for the host names of the code). A trust
// store holding the issuing certificate is written to target/ (or -Dbackend.dir) and named in javax.net.ssl.trustStore.
// The dispatching is ours: see Routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class Backend {
    /** The host names the code talks to (API.java, Method.java, the raw OkHttp calls, WeChat, web pages). */
    public static final String[] HOSTS = {
            "service-one.example", "service-two.example", "service-three.example",
            "api.example", "video-api.example", "backend.example", "upload.example",
            "api.app-server.example", "pay.example", "media.example", "portal.example",
            "share.example", "cards.example", "reports.example", "articles.example",
            "agreement.example", "api.weixin.qq.com", "mp.weixin.qq.com", "apis.map.qq.com", "fir.im"};
    public static final String TRUST_STORE_PASSWORD = "backend";

    static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    static HeldCertificate root;
    static HandshakeCertificates serverCertificates;
    static Backend current;

    public final Store store;
    final Routes routes;
    final MockWebServer plain = new MockWebServer();
    final MockWebServer tunnel = new MockWebServer();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    Backend(Store store) {
        this.store = store;
        this.routes = new Routes(store);
    }

    /**
     * Starts a fresh stand-in (seeded anew) on free ports of 127.0.0.1 and points the JVM at it:
     * http(s).proxyHost/Port and javax.net.ssl.trustStore. Call it before the first OkHttpClient
     * is made. A stand-in that is still running is stopped first.
     */
    public static synchronized Backend start() {
        try {
            if (current != null) current.stop();
            SERVER_LOG.setLevel(Level.WARNING);
            File trustStore = makeCertificates();
            Backend b = new Backend(Store.load(new File(System.getProperty("user.dir"), "stubs/backend/seed.json")));
            b.plain.setDispatcher(b.new Handler(false));
            b.tunnel.setDispatcher(b.new Handler(true));
            b.tunnel.useHttps(serverCertificates.sslSocketFactory(), true);
            b.tunnel.setProtocolNegotiationEnabled(false);
            InetAddress local = InetAddress.getByName("127.0.0.1");
            b.plain.start(local, 0);
            b.tunnel.start(local, 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + b.plain.getPort());
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", "" + b.tunnel.getPort());
            System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            current = b;
            System.out.println("[backend] stand-in running: http proxy 127.0.0.1:" + b.plain.getPort()
                    + ", https proxy 127.0.0.1:" + b.tunnel.getPort());
            return b;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static synchronized Backend current() {
        return current;
    }

    /** Not synchronized on this: the servers wait for a request still being answered, which needs that lock. */
    public void stop() {
        try {
            plain.shutdown();
            tunnel.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        synchronized (Backend.class) {
            if (current == this) {
                current = null;
                for (String k : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
                    System.clearProperty(k);
                }
            }
        }
    }

    public int httpProxyPort() {
        return plain.getPort();
    }

    public int httpsProxyPort() {
        return tunnel.getPort();
    }

    /** The last code the SMS stand-in sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] sent = store.smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /**
     * For tests only (no route reaches it): marks the user's orders paid and makes the user, and
     * the user's company, VIP for the days of the last ordered package (365 when there is none).
     */
    public synchronized void markPaidForTest(int uid) {
        JsonObject user = store.byId("users", uid);
        if (user == null) throw new IllegalArgumentException("no user " + uid);
        int days = 365;
        int number = 0;
        int packageId = 0;
        for (JsonObject o : store.table("orders")) {
            if (Store.num(o, "uid") != uid || !"unpaid".equals(Store.str(o, "status"))) continue;
            o.addProperty("status", "paid");
            packageId = Store.num(o, "package_id");
            days = Store.num(store.byId("packages", packageId), "days");
            number += Store.num(o, "number");
        }
        long until = Store.now() + days * 86400L;
        user.addProperty("paid_until", until);
        JsonObject company = store.byId("companies", Store.num(user, "company_id"));
        if (company != null) {
            company.addProperty("paid_until", until);
            if (packageId != 0) company.addProperty("package_id", packageId);
            company.addProperty("now_count", Store.num(company, "now_count") + number);
        }
    }

    /** The certificates are made once a JVM, so a trust store read earlier stays right. */
    static synchronized File makeCertificates() throws Exception {
        if (root == null) {
            root = new HeldCertificate.Builder()
                    .certificateAuthority(0)
                    .commonName("Backend stand-in CA")
                    .duration(3650, TimeUnit.DAYS)
                    .rsa2048()
                    .build();
            HeldCertificate.Builder leaf = new HeldCertificate.Builder()
                    .commonName(HOSTS[0])
                    .duration(3650, TimeUnit.DAYS)
                    .signedBy(root)
                    .rsa2048();
            for (String host : HOSTS) leaf.addSubjectAlternativeName(host);
            serverCertificates = new HandshakeCertificates.Builder()
                    .heldCertificate(leaf.build(), root.certificate())
                    .build();
        }
        File file = new File(System.getProperty("backend.dir", "target"), "backend-truststore.p12");
        file.getParentFile().mkdirs();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("backend-stand-in-ca", root.certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        return file;
    }

    // ================================================================ HTTP

    class Handler extends Dispatcher {
        final boolean tls;

        Handler(boolean tls) {
            this.tls = tls;
        }

        @Override
        public MockResponse peek() {
            // The https proxy turns every connection into a TLS tunnel after its CONNECT.
            return tls ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) return new MockResponse();
            try {
                return answer(request, tls);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new MockResponse().setResponseCode(500)
                        .setBody(gson.toJson(Routes.fail(500, "server error: " + e)));
            }
        }
    }

    synchronized MockResponse answer(RecordedRequest request, boolean tls) {
        String line = request.getRequestLine();
        String target = line.split(" ")[1];
        HttpUrl url = target.startsWith("http://") || target.startsWith("https://")
                ? HttpUrl.parse(target)
                : HttpUrl.parse((tls ? "https://" : "http://") + request.getHeader("Host") + target);
        if (url == null) return new MockResponse().setResponseCode(400);

        Routes.Req r = new Routes.Req();
        r.method = request.getMethod();
        r.host = url.host();
        for (String name : url.queryParameterNames()) r.p.put(name, url.queryParameter(name));
        readBody(request, r);

        String path = url.encodedPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (path.startsWith("attachment/")) return file(url.encodedPath().replaceAll("/+", "/"), request.getHeader("Range"));
        String route = path.equals("index.php") || path.endsWith("/index.php") ? r.s("s") : path;
        r.route = route.replaceAll("/+", "/").replaceAll("^/|/$", "");

        JsonElement body = routes.handle(r);
        if (body == null) {
            return json(404, Routes.fail(404, "no such route: " + r.route));
        }
        return json(200, body);
    }

    MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    /** Fields of a form (url-encoded or multipart); they win over the query string. */
    static void readBody(RecordedRequest request, Routes.Req r) {
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, blank, start);
                if (next < 0 || headersEnd < 0 || headersEnd > next) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = headers.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) {
                    r.files.put(name, content);
                    r.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Pictures: an upload's own bytes, or a small plain picture for the seeded ones; a "Range: bytes=a-b" gets its part. */
    MockResponse file(String path, String range) {
        for (JsonObject u : store.table("uploads")) {
            HttpUrl stored = HttpUrl.parse(Store.str(u, "path"));
            if (stored == null || !stored.encodedPath().replaceAll("/+", "/").equals(path)) continue;
            byte[] bytes = store.uploadBytes.get(Store.num(u, "id"));
            if (bytes != null) {
                String mime = Store.str(u, "mime_type");
                return part(bytes, mime.isEmpty() ? "image/png" : mime, range);
            }
        }
        if (!path.matches(".*\\.(png|jpe?g|gif)$")) return new MockResponse().setResponseCode(404);
        return part(png(path.hashCode()), "image/png", range);
    }

    /** The whole file (200), or the asked byte range (206, as static file servers answer downloaders). */
    static MockResponse part(byte[] bytes, String mime, String range) {
        MockResponse r = new MockResponse().setHeader("Content-Type", mime).setHeader("Accept-Ranges", "bytes");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (!m.matches() || m.group(1).isEmpty()) return r.setBody(new Buffer().write(bytes));
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(m.group(2)), bytes.length - 1);
        if (from > to) return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
        return r.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                .setBody(new Buffer().write(Arrays.copyOfRange(bytes, from, to + 1)));
    }

    /** An 8x8 PNG of one colour. */
    static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[1024];
        int n = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
