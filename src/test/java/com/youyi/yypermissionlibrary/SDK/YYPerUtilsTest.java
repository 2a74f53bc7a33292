package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YYPerUtilsTest {

    @Test
    public void answersFollowWhatTheSystemGranted() {
        Application app = RuntimeEnvironment.getApplication();
        YYPerUtils.initContext(app);
        assertFalse(YYPerUtils.hasSD());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(YYPerUtils.hasSD());

        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(YYPerUtils.hasOp());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(YYPerUtils.hasOp());
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        final Boolean[] granted = new Boolean[1];
        OnPerListener listener = new OnPerListener() {
            @Override
            public void result(boolean isGranted, String msg) {
                granted[0] = isGranted;
            }
        };
        YYPerUtils.callThree(app, "拨打电话", listener);
        assertNull(granted[0]);//还在等用户回答
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(YYResultActivity.class.getName(), asked.getComponent().getClassName());
        YYResultActivity activity = Robolectric.buildActivity(YYResultActivity.class, asked).create().get();
        activity.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(granted[0]);

        granted[0] = null;
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        YYPerUtils.callThree(app, "拨打电话", listener);
        assertTrue(granted[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
