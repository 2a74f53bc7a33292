package com.lanvezo.xjconekey.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务器通讯的加密：请求体 3DES（DESede/ECB/PKCS5Padding）加密后 Base64，请求头的签名为 MD5
 * 原厂的密钥不在源码中，这里是本工程的密钥（服务器替身用同一个类解密）
 */
public class AesUtilHttp {
    private static final String KEY = "xjconekey#XyPro#3DesKey!";//24 字节

    //加密
    public static String set3DesString(String json) {
        try {
            return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //解密，失败返回 null
    public static String get3DesString(String des) {
        try {
            return new String(des(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(des.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    //签名：MD5(cmd + noncestr + timestamp + 密钥)
    public static String getSign(int cmd, String noncestr, String timestamp) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((cmd + noncestr + timestamp + KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return cipher.doFinal(data);
    }
}
