package com.lanvezo.xjconekey;

import com.lanvezo.xjconekey.Server.XyProServer;

//测试共用：每个 JVM 在 127.0.0.1:18765 上启动一个服务器替身（与 -Dxjconekey.server 一致），可重复调用
public class TestServer {
    private static XyProServer sServer;

    public static synchronized XyProServer start() throws Exception {
        if (sServer == null) {
            XyProServer server = new XyProServer();
            server.start(18765);
            sServer = server;
        }
        return sServer;
    }
}
