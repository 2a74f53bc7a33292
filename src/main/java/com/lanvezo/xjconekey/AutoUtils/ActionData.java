/*
 * Shared constants: scan type tags, command codes carried by DoAutoBean events, variable type
 * names, file category names and one mutable static field.
 */
package com.lanvezo.xjconekey.AutoUtils;

public class ActionData {

    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";

    /**
     * BindActionUtil posts these codes inside DoAutoBean to start, pause, resume or stop an
     * automation.
     */
    public static final int DOAUTO_TYPE_START = 101;
    public static final int DOAUTO_TYPE_PAUSE = 102;
    public static final int DOAUTO_TYPE_RESUME = 103;
    public static final int DOAUTO_TYPE_STOP = 104;
    public static String mNowAddAutoID;     //正在添加的动作

    //变量类型
    public static final String VibraryType_STRING = "string";
    /**
     * VibraryAdapter switches on these strings against each VibraryBean's type.
     */
    public static final String VibraryType_INT = "int";
    public static final String VibraryType_FLOAT = "float";
    public static final String VibraryType_BOOLEAN = "boolean";

    public static final String File_Auto = "auto";
    public static final String File_AutoList = "autolist";
    public static final String File_Share = "share";
    public static final String File_All = "all";

}
