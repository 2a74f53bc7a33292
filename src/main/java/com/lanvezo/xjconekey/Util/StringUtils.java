/*
 * Strips given substrings from a text.
 */
package com.lanvezo.xjconekey.Util;

public class StringUtils {

    /**
     * 删除字符串中的含有特点字符
     * @return
     */
    public static String replaceMethod(String wherTxt,String ...strings) {
        // Removes each string in order: "aab" with ("ab","b") gives "a".
        String rePlace = wherTxt;
        for (String str : strings) {
            rePlace = rePlace.replace(str, "");
        }
        return rePlace;
    }
}
