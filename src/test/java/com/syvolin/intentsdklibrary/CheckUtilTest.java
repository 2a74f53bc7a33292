package com.syvolin.intentsdklibrary;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckUtilTest {

    @Test
    public void serviceOpenOnlyWhenOurAccessibilityServiceIsEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        assertFalse(CheckUtil.isServiceOpen(app, pkg));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/x.Service:" + pkg + "/com.syvolin.intentsdklibrary.SDK.Action.Accessibility");
        assertTrue(CheckUtil.isServiceOpen(app, pkg));
    }
}
