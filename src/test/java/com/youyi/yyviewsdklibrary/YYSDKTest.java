package com.youyi.yyviewsdklibrary;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YYSDKTest {

    @Test
    public void signCheckRefusesWithoutTheMakersCertificate() {
        YYSDK.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(YYSDK.getInstance().isRightSign(SignEnum.lanvezo));
    }
}
