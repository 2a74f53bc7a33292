/*
 * Random helpers: an integer in an inclusive range, an alphanumeric string, and a set of distinct
 * integers filled by repeated draws.
 */
package com.lanvezo.xjconekey.Util;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RandomUtil {

    /**
     * 获取随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static int getRandomNum(int min, int max) {
        // Both ends are included: min 3 and max 5 give nextInt(3), so 0..2, plus 3, so 3..5. If
        // max is below min, the bound is zero or less and nextInt throws IllegalArgumentException.
        return (new Random().nextInt(max - min + 1) + min);
    }


    /**
     * 获取n位随机数字和字符
     *
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 62 is the length of str, so each index 0..61 picks a letter or digit; length 0
            // returns "".
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    /********************************* 获取不重复的n个随机数 ********************************/
    private static Set<Integer> integerSet; // 保存随机数的集合
    /**
     * Draws distinct values from 0 to maxValue-1: count 3 with maxValue 10 gives three different
     * numbers from 0 to 9. count must not exceed maxValue, or the loop cannot finish.
     */
    public static  Set<Integer> getRandomSet(int count,int maxValue) {
         integerSet = new HashSet<>();
        putNum(count,maxValue);
        return integerSet;
    }

    private static void putNum(int count,int maxValue) {
        // Repeated draws are skipped and the loop draws again.
        while (integerSet.size() < count) {// 循环添加元素 直到集合满
            Integer num =getRandomNum(0, maxValue - 1);
            if (!integerSet.contains(num)) {
                integerSet.add(num);
            }
        }
    }

}
