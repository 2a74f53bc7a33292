package com.example.yyfloatviewlibrary;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YYFloatViewSDKTest {

    @Test
    public void timedFloatViewHidesItselfAndDestroyForgetsTheTag() {
        Application app = RuntimeEnvironment.getApplication();
        YYFloatViewSDK sdk = YYFloatViewSDK.getInstance();
        View content = new View(app);
        sdk.getBulider(app).setTag("circle").setWidth(100).setHeight(100)
                .setFloatType(YYFloatView.FloatType.NoTouch).setView(content).setShowDuration(500).build();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(content, sdk.getView("circle"));
        assertTrue(content.isAttachedToWindow());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(content.isAttachedToWindow());

        sdk.showCenter("circle", 300, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content.isAttachedToWindow());
        sdk.destroy("circle");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.isAttachedToWindow());
        assertNull(sdk.getView("circle"));
    }
}
