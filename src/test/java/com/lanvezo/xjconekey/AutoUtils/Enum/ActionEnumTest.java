package com.lanvezo.xjconekey.AutoUtils.Enum;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActionEnumTest {

    @Test
    public void storedActionTypeLeadsToItsEnum() {
        //MainActivity.initNormalData 写入的绑定动作
        ActionBean bean = new Gson().fromJson("{\"actionName\":\"显示所有自动化\",\"actionType\":\"TOOL_AUTOLIST\","
                + "\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}", ActionBean.class);
        ActionEnum actionEnum = ActionEnum.valueOf(bean.getActionType());
        assertEquals(ActionEnum.TOOL_AUTOLIST, actionEnum);
        assertEquals(bean.getActionName(), actionEnum.getActionName());
        assertEquals(GroupEnum.TOOL, actionEnum.getGroupType());
        assertTrue(bean.isEnable());

        //需要无障碍的动作（MyApp.checkAsAction）
        assertTrue(ActionEnum.valueOf("ACTION_CLICK_NORMAL").isAs());
        assertFalse(ActionEnum.LOGIC_STOP.isAs());
        assertEquals(GroupEnum.AUTO, ActionEnum.AUTO_NAME.getGroupType());
    }
}
