package com.lanvezo.xjconekey;

import android.support.v4.content.FileProvider;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.FloatView.FloatEnum;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

//测试共用：Robolectric 每个测试新建一个 MyApp 和它的窗口管理，而默认 EventBus、悬浮窗表是 JVM 内的静态单例。
//在 MyApp.init() 之后调用：换一个新的默认 EventBus 只注册本测试的 MyApp（免得前面测试的 MyApp 也收到事件、各开一个执行线程），
//清空 FileProvider 的目录缓存，并销毁前面测试建的悬浮窗（它们连着前一个测试的窗口管理，移除后再显示会报“已添加”）
public class TestStatics {

    public static void reset() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        EventBus.getDefault().register(MyApp.getInstance());
        //FileProvider 按授权名缓存了前面测试的目录
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        for (FloatEnum floatEnum : FloatEnum.values()) {
            try {
                FloatEnum.destroy(floatEnum);
            } catch (Exception ignored) {
            }
        }
    }
}
