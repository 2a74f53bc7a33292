/*
 * Carries the parameters for one action as a single mutable record, with a getter and setter for
 * each field and only the default constructor. Several fields serve unrelated uses, as their
 * inline comments record, so what a number such as delayTime or repeat means depends on which
 * action reads it. Unset fields keep Java defaults: null for objects and lists, zero for numbers
 * and false for flags. getRepeat is the only accessor that changes what it returns, turning a
 * stored zero into one. Lists, the Rect and nested beans are stored by reference, so a caller that
 * changes one after setting it changes this bean too.
 */
package com.lanvezo.xjconekey.AutoUtils.Bean;

import android.graphics.Rect;

import com.lanvezo.xjconekey.JavaBean.DialogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.TextUserName;
import com.syvolin.intentsdklibrary.Bean.PointBean;

import java.util.List;

public class DetailBean {
    private boolean isPost;//post和get方式标记
    private String autoID;//执行测试时自动ID
    private String packName;//包名
    private String appName;//应用名
    private String msg;//显示的文本
    private String startTime;//开始时间
    private String endTime;//结束时间
    private ActionBean gotoAction;//Goto/GotoIf/Else...
    /**
     * Four independent ints rather than a Rect; nothing here keeps X0 below X1 or Y0 below Y1, and
     * all four start at zero.
     */
    private int pointX0, pointY0, pointX1, pointY1;//点击列表限定范围
    /**
     * Has no inline label; it is null until setPointBeanList runs, and the stored reference is the
     * caller's own list.
     */
    private List<PointBean> mPointBeanList;
    private List<ActionBean> mActionBeanList;//Action\Group\Auto
    private List<ActionBean> mElseActionBeanList;//Else
    private List<String> mAutoList;//Auto
    private List<RemoteDevBean> remoteDevBeanList;//远程控制
    private List<String> mStringList;//GroupName\GroupSign
    private List<TextUserName> mUserNameList;//自动取名Action
    private AutoBean remoteAutoBean;//远程控制获取AutoID的实体类
    /**
     * Its inline comment gives two uses, and the bean does not record which one applies, so the
     * reading code must know its action type; logLevel, progress, repeat and picLike share this.
     */
    private int delayTime;//延时/悬浮窗按钮宽度
    private int timeout;//查找超时时间
    private int logLevel;//等级/悬浮窗显示与否
    private int progress;//进度/悬浮窗按钮额外长度
    private int offsetX, offsetY;//坐标偏移量
    private int druation;//滑动时长
    private int value;//点击第几个
    /**
     * Nothing enforces MinNum <= MaxNum; both start at zero and the setters accept any int,
     * negatives included.
     */
    private int MinNum, MaxNum;//最小与最大查找数量
    /**
     * Read through getRepeat, which maps the default zero to one, so the raw field and the getter
     * differ for a fresh bean.
     */
    private int repeat;//重复次数/悬浮窗按钮高度
    private int picLike;//图片相似度/悬浮窗按钮圆角
    /**
     * The Rect object given to setRect is kept itself, and since android.graphics.Rect is mutable,
     * later edits to it show through getRect.
     */
    private Rect mRect;//点击范围
    private String bigSign;//变量的类型
    private String bigNum;//变量的数值
    private String imgString;//base64
    /**
     * Has no inline comment; it starts false and can change only through setChecked.
     */
    private boolean isChecked;
    private String title;//对话框Title
    private String name;//对话框内容
    private String sign;//对话框标记
    private String text;//对话框按钮
    private String vibrarySign;//震动标记
    private boolean isCover;//沉浸式状态栏覆盖全屏
    private boolean hasBreak;//Recent循环是否用Break标签
    private boolean isOpen;//Intent强制启动
    private String regex;//比对规则
    private String viewID;//ID查找控件
    private int viewLimitType;//对方控件的类型
    private String viewLimitValue;//对方控件的内容
    private DialogBean mDialogBean;//弹出的dialog，进行自定义
    /**
     * Two separate vibration beans, each null until its own setter runs; nothing in this class
     * ties them to vibrarySign.
     */
    private VibraryBean vibrary01;
    private VibraryBean vibrary02;
    /**
     * Nested bean from the same package, null on a new instance.
     */
    private SetLocationBean setLocationBean;

    public SetLocationBean getSetLocationBean() {
        return setLocationBean;
    }

    public void setSetLocationBean(SetLocationBean setLocationBean) {
        this.setLocationBean = setLocationBean;
    }

    public DialogBean getDialogBean() {
        return mDialogBean;
    }

    public void setDialogBean(DialogBean dialogBean) {
        mDialogBean = dialogBean;
    }

    /**
     * No unit is fixed here; the int is stored as given and is zero until set.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public AutoBean getRemoteAutoBean() {
        return remoteAutoBean;
    }

    public void setRemoteAutoBean(AutoBean remoteAutoBean) {
        this.remoteAutoBean = remoteAutoBean;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller can alter the bean's list directly.
     */
    public List<RemoteDevBean> getRemoteDevBeanList() {
        return remoteDevBeanList;
    }

    public void setRemoteDevBeanList(List<RemoteDevBean> remoteDevBeanList) {
        this.remoteDevBeanList = remoteDevBeanList;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<String> getAutoList() {
        return mAutoList;
    }

    public void setAutoList(List<String> autoList) {
        mAutoList = autoList;
    }

    /**
     * The getter name doubles the prefix because the field itself is named hasBreak.
     */
    public boolean isHasBreak() {
        return hasBreak;
    }

    public void setHasBreak(boolean hasBreak) {
        this.hasBreak = hasBreak;
    }

    public VibraryBean getVibrary01() {
        return vibrary01;
    }

    public void setVibrary01(VibraryBean vibrary01) {
        this.vibrary01 = vibrary01;
    }

    public VibraryBean getVibrary02() {
        return vibrary02;
    }

    public void setVibrary02(VibraryBean vibrary02) {
        this.vibrary02 = vibrary02;
    }

    public String getVibrarySign() {
        return vibrarySign;
    }

    public void setVibrarySign(String vibrarySign) {
        this.vibrarySign = vibrarySign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<TextUserName> getUserNameList() {
        return mUserNameList;
    }

    public void setUserNameList(List<TextUserName> userNameList) {
        mUserNameList = userNameList;
    }

    public List<String> getStringList() {
        return mStringList;
    }

    public void setStringList(List<String> stringList) {
        mStringList = stringList;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getBigSign() {
        return bigSign;
    }

    public void setBigSign(String bigSign) {
        this.bigSign = bigSign;
    }

    public String getBigNum() {
        return bigNum;
    }

    public void setBigNum(String bigNum) {
        this.bigNum = bigNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getViewLimitValue() {
        return viewLimitValue;
    }

    public void setViewLimitValue(String viewLimitValue) {
        this.viewLimitValue = viewLimitValue;
    }

    public int getViewLimitType() {
        return viewLimitType;
    }

    public void setViewLimitType(int viewLimitType) {
        this.viewLimitType = viewLimitType;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public List<PointBean> getPointBeanList() {
        return mPointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        mPointBeanList = pointBeanList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<ActionBean> getElseActionBeanList() {
        return mElseActionBeanList;
    }

    public void setElseActionBeanList(List<ActionBean> elseActionBeanList) {
        mElseActionBeanList = elseActionBeanList;
    }

    /**
     * Like the other list getters, this hands back the live list, which is null if it was never
     * set.
     */
    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList) {
        mActionBeanList = actionBeanList;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    /**
     * Returns 1 when the stored value is 0, so a bean whose repeat was never set still counts
     * once; for example no call or setRepeat(0) gives 1, setRepeat(3) gives 3, and a negative
     * value such as -2 comes back unchanged.
     */
    public int getRepeat() {
        return repeat == 0 ? 1 : repeat;
    }

    /**
     * Stores the raw value, zero included; the zero-to-one substitution happens only on read.
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public Rect getRect() {
        return mRect;
    }

    public void setRect(Rect rect) {
        mRect = rect;
    }

    /**
     * Returns the swipe duration exactly as stored, which is zero if it was never set.
     */
    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    /**
     * Offsets start at zero and may be negative; this class applies them nowhere itself.
     */
    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * May be null; a single ActionBean reference kept apart from both action lists.
     */
    public ActionBean getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(ActionBean gotoAction) {
        this.gotoAction = gotoAction;
    }

    /**
     * Returns the stored corner value; none of the four point accessors reads mRect, so the two
     * ways of giving a range can disagree.
     */
    public int getPointX0() {
        return pointX0;
    }

    public void setPointX0(int pointX0) {
        this.pointX0 = pointX0;
    }

    public int getPointY0() {
        return pointY0;
    }

    public void setPointY0(int pointY0) {
        this.pointY0 = pointY0;
    }

    public int getPointX1() {
        return pointX1;
    }

    public void setPointX1(int pointX1) {
        this.pointX1 = pointX1;
    }

    public int getPointY1() {
        return pointY1;
    }

    public void setPointY1(int pointY1) {
        this.pointY1 = pointY1;
    }
}
