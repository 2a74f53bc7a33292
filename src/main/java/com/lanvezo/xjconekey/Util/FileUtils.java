package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.lanvezo.xjconekey.AD.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * APP 自己的文件目录（外部存储的应用目录，不可用时用内部目录）
     */
    static File getAPPDir() {
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static String readFileToString(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveStringToFile(String content, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存到 APP 目录，返回文件路径
     */
    public static String saveAPPFile(String fileName, String content) {
        File file = new File(getAPPDir(), fileName);
        saveStringToFile(content, file);
        return file.getAbsolutePath();
    }

    /**
     * 文件大小（字节）
     */
    public static String getFileSize(File file) {
        return file.length() + "";
    }

    /**
     * 字符串按 UTF-8 的大小（字节）
     */
    public static long getStringSize(String content) {
        return content.getBytes(StandardCharsets.UTF_8).length;
    }

    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * 积分保存在SD卡上（卸载重装仍保留）
     */
    public static void savePoint(String packName, int point) {
        saveStringToFile(point + "", getPointFile(packName));
    }

    public static int getPoint(String packName) {
        File file = getPointFile(packName);
        if (!file.exists()) {
            return 3;//与 DataUtil 无SD卡时的默认值一致
        }
        try {
            return Integer.parseInt(readFileToString(file).trim());
        } catch (NumberFormatException e) {
            return 3;
        }
    }

    private static File getPointFile(String packName) {
        return new File(Environment.getExternalStorageDirectory(), ".point/" + packName);
    }
}
