/*
 * Event object pairing an ActionEnum with an optional DetailBean. BindActionUtil posts it over
 * EventBus for TOOL_GIF and TOOL_AUTOLIST, both times with a null detail.
 */
package com.lanvezo.xjconekey.AutoUtils;

import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;

public class UpdateUiBean {
    private ActionEnum mActionEnum;
    /**
     * May be null; both instances created in BindActionUtil pass null.
     */
    private DetailBean mDetailBean;

    public UpdateUiBean(ActionEnum mActionEnum, DetailBean mDetailBean) {
        this.mActionEnum = mActionEnum;
        this.mDetailBean = mDetailBean;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public void setActionEnum(ActionEnum mActionEnum) {
        this.mActionEnum = mActionEnum;
    }

    public DetailBean getDetailBean() {
        return mDetailBean;
    }

    public void setDetailBean(DetailBean mDetailBean) {
        this.mDetailBean = mDetailBean;
    }
}
