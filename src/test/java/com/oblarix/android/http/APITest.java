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

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** API's reply handling: code 0 reaches the caller as REQUEST_SUCCESS with the parsed bean, another code as REQUEST_FAIL. */
@RunWith(RobolectricTestRunner.class)
public class APITest {
    private final MockWebServer server = new MockWebServer();
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != API.REQUEST_BEGIN) replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void proxy() throws Exception {
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    private Message login(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        Message msg = handler.obtainMessage();
        msg.arg2 = 7;
        API.getLogin(msg, "13800000000", "1234");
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
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getRequestLine(), request.getRequestLine().contains("service-one.example/" + Method.GET_LOGIN + "/"));
        assertTrue(request.getBody().readUtf8().contains("13800000000"));
    }

    @Test
    public void otherCodeIsFailWithTheBean() throws Exception {
        Message reply = login("{\"code\":212,\"message\":\"验证码错误\"}");
        assertEquals(API.REQUEST_FAIL, reply.what);
        assertEquals("验证码错误", ((LoginBean) reply.obj).message);
    }
}
