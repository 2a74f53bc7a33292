package com.syvolin.intentsdklibrary.SDK;

import com.syvolin.intentsdklibrary.Interface.OnAsKeyListener;

public class SDK {
    public static boolean isRunning = false;
    public static boolean pause = false;
    public static boolean gotoFlag = false;
    public static boolean gotoFlagInsign = false;
    public static int mGotoPositionSrc = 0;
    public static int mGotoPositionDes = 0;
    public static int repeatTime = 1;
    public static int repeatTimeInsign = 1;
    public static int nowActionNum = 0;
    public static int allActionNum = 0;
    public static int nowActionNumInsign = 0;
    public static int allActionNumInsign = 0;
    public static OnAsKeyListener mOnAsKeyListener;
    public static final String AdminID = "000000000000000";

    public static String nowAutoID;
}
