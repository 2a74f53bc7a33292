package com.zhy.http.okhttp;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.MediaType;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {
    private HttpServer server;

    /** 本地服务器：回显方法、Content-Type 和请求体 */
    private String startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(in, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** 在主线程上等回调（泵主线程消息队列） */
    private static String await(String[] box) throws InterruptedException {
        for (int i = 0; i < 500 && box[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return box[0];
    }

    private static StringCallback into(String[] box) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                box[0] = "error " + e;
            }

            @Override
            public void onResponse(String response) {
                box[0] = (Looper.myLooper() == Looper.getMainLooper() ? "main: " : "other: ") + response;
            }
        };
    }

    @Test
    public void postStringAndGetDeliverBodyOnMainThread() throws Exception {
        String url = startServer();
        String[] post = new String[1];
        OkHttpUtils.postString().url(url + "xypro/api/user/regist").content("{\"a\":1}")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(into(post));
        assertEquals("main: POST application/json; charset=utf-8 {\"a\":1}", await(post));

        String[] get = new String[1];
        OkHttpUtils.get().url(url).build().execute(into(get));
        assertEquals("main: GET null ", await(get));
    }
}
