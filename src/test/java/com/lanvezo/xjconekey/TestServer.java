package com.lanvezo.xjconekey;

import android.os.Looper;

import com.lanvezo.xjconekey.Server.XyProServer;

import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

//测试共用：每个 JVM 在 127.0.0.1:18765（-Dxjconekey.server 的端口）上启动一个服务器替身，可重复调用
public class TestServer {
    private static XyProServer sServer;

    public static synchronized XyProServer start() throws Exception {
        if (sServer == null) {
            XyProServer server = new XyProServer();
            try {
                server.start(URI.create(System.getProperty("xjconekey.server", "http://127.0.0.1:18765/")).getPort());
            } catch (BindException e) {
                return null;//本 JVM 另一个 Robolectric 沙箱（另一个类加载器）已启动了它，照样可用
            }
            sServer = server;
        }
        return sServer;
    }

    //等服务器的回答（回调在主线程）：主线程空转到条件成立，最多 10 秒
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("服务器没有及时回答");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
