package com.syvolin.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.graphics.RectF;

import com.syvolin.intentsdklibrary.SDK.SDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityService;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionAsSDKTest {

    @After
    public void stop() {
        SDK.isRunning = false;
        Accessibility.mAccessibility = null;
    }

    @Test
    public void tapAndBackGoThroughTheRunningService() {
        Accessibility service = Robolectric.setupService(Accessibility.class);
        ActionAsSDK.getInstance().init(RuntimeEnvironment.getApplication());

        ActionAsSDK.getInstance().clickXY(120, 340);
        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);

        ShadowAccessibilityService shadow = shadowOf(service);
        List<ShadowAccessibilityService.GestureDispatch> gestures = shadow.getGesturesDispatched();
        assertEquals(1, gestures.size());
        GestureDescription.StrokeDescription stroke = gestures.get(0).description().getStroke(0);
        RectF bounds = new RectF();
        stroke.getPath().computeBounds(bounds, true);
        assertEquals(120f, bounds.left, 0.5f);
        assertEquals(340f, bounds.top, 0.5f);
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadow.getGlobalActionsPerformed());
    }
}
