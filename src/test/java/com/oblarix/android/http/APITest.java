/*
 * Checks how API.getLogin reports a reply as a Handler message, using a MockWebServer that acts as
 * an HTTPS proxy. Before each test the server gets a certificate for service-one.example and
 * starts, and that certificate is written to a PKCS12 trust store named in the javax.net.ssl
 * properties. The https.proxyHost and https.proxyPort properties then point at the server. login
 * queues the tunnel answer and a body, calls API.getLogin, and pumps the main looper until the
 * handler has recorded one reply. After each test the proxy properties are cleared and the server
 * is shut down.
 */
package com.oblarix.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oblarix.android.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.robolectric.Shadows.shadowOf;

/**
 * API's reply handling: code 0 reaches the caller as REQUEST_SUCCESS with the parsed bean, another code
 * or an unreadable reply as REQUEST_FAIL. The server is the https proxy, a tunnel whose TLS it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class APITest {
    /**
     * The replies are filled by handler and read by login.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) keeps a copy, because the Looper recycles the original after
            // dispatch. REQUEST_BEGIN is skipped so that only the final outcome is counted.
            if (msg.what != API.REQUEST_BEGIN) replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void proxy() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("service-one.example").build();
        // The true flag makes the server first answer a CONNECT as a proxy would, then speak TLS
        // inside that tunnel with the held certificate.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        // With protocol negotiation off, the tunnelled exchange stays on HTTP/1.1, which the
        // request-line check relies on.
        server.setProtocolNegotiationEnabled(false);
        server.start();
        // The held certificate is self-signed. Adding it to a trust store named by the
        // javax.net.ssl properties lets a client that uses the JVM default trust store accept it.
        File trustStore = new File("target", "apitest-truststore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // load(null, null) gives an empty store for the one entry.
        ks.load(null, null);
        ks.setCertificateEntry("apitest", certificate.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ks.store(out, "apitest".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "apitest");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", "" + server.getPort());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
    }

    private Message login(String body) throws Exception {
        // The first queued response answers the CONNECT and then upgrades the socket to TLS. The
        // second answers the POST sent inside the tunnel.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        server.enqueue(new MockResponse().setBody(body));
        Message msg = handler.obtainMessage();
        // arg2 is set to 7 so the test can check the value is carried into the reply message.
        msg.arg2 = 7;
        API.getLogin(msg, "13800000000", "1234");
        // Waits up to 10 seconds, idling the main looper so the messages posted from the network
        // thread are delivered. Exactly one reply is expected.
        long end = System.currentTimeMillis() + 10000;
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    @Test
    public void codeZeroIsSuccessWithTheBean() throws Exception {
        Message reply = login("{\"code\":0,\"message\":\"ok\",\"data\":{\"id\":42}}");
        assertEquals(API.REQUEST_SUCCESS, reply.what);
        assertEquals(7, reply.arg2);
        assertEquals(42, ((LoginBean) reply.obj).data.id);
        // The first recorded request is the CONNECT to port 443, and the second is the login POST.
        assertEquals("CONNECT service-one.example:443 HTTP/1.1", server.takeRequest().getRequestLine());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("service-one.example", request.getHeader("Host"));
        assertEquals("/" + Method.GET_LOGIN + "/", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("13800000000"));
    }

    @Test
    public void otherCodeIsFailWithTheBean() throws Exception {
        Message reply = login("{\"code\":212,\"message\":\"验证码错误\"}");
        assertEquals(API.REQUEST_FAIL, reply.what);
        assertEquals("验证码错误", ((LoginBean) reply.obj).message);
    }

    @Test
    public void anUnreadableReplyIsFail() throws Exception {
        // An HTML body that is not JSON must come back as REQUEST_FAIL.
        assertEquals(API.REQUEST_FAIL, login("<html>502 Bad Gateway</html>").what);
    }
}
