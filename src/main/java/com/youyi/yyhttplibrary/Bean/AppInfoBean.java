package com.youyi.yyhttplibrary.Bean;

/**
 * 厂商后台下发的APP信息（通知、版本等），本APP只声明不读取
 */
public class AppInfoBean {
}
