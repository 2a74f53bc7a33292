package com.lanvezo.xjconekey.JavaBean.SQL;

import android.app.Application;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoBeanSqlUtilTest {

    @Test
    public void autoBeanKeepsItsActionsThroughTheDatabase() {
        AutoBeanSqlUtil.getInstance().initDbHelp(RuntimeEnvironment.getApplication());

        ActionBean click = new ActionBean();
        click.setActionID("a1");
        click.setActionType(ActionEnum.ACTION_CLICK_NORMAL);
        click.setJsonDetail("{\"pointX0\":10,\"pointY0\":20}");
        click.setMsUnit(true);
        click.setEnable(true);
        ActionBean stop = new ActionBean("a2", "LOGIC_STOP", "停止自动化", null, "auto1", 500,
                false, 1, "t", true, false, null, "1");
        AutoBean autoBean = new AutoBean(null, "auto1", "normal", "测试", null, null, "66666", null,
                1, true, true, false, "t", "u", null, 0, null, Arrays.asList("img"),
                Arrays.asList(click, stop), false, null);
        AutoBeanSqlUtil.getInstance().add(autoBean);

        AutoBean back = AutoBeanSqlUtil.getInstance().searchByID("auto1");
        List<ActionBean> actions = back.getActionList();
        assertEquals(2, actions.size());
        assertEquals("ACTION_CLICK_NORMAL", actions.get(0).getActionType());
        assertEquals("{\"pointX0\":10,\"pointY0\":20}", actions.get(0).getJsonDetail());
        assertTrue(actions.get(0).isMsUnit() && actions.get(0).isEnable());
        assertEquals(ActionEnum.LOGIC_STOP, ActionEnum.valueOf(actions.get(1).getActionType()));
        assertEquals(500, actions.get(1).getDelayTime());
        assertEquals("1", actions.get(1).getCaseValue());
        assertEquals(Arrays.asList("img"), back.getImgList());
    }
}
