package com.lanvezo.xjconekey.Gif;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * GIF89a 动图编码：每帧用中位切分（median cut）量化成 256 色的局部调色板，再做 LZW 压缩。
 * 用法：start(out) → setRepeat / setDelay → addFrame(bitmap)... → finish()
 */
public class AnimatedGifEncoder {

    private static final int HSIZE = 8192;//LZW 哈希表大小

    private OutputStream out;
    private boolean started;
    private boolean firstFrame;
    private int repeat = -1;//-1：不循环；0：无限循环；n：循环 n 次
    private int delay;//帧间隔，单位 1/100 秒

    //量化用：RGB 各取高 5 位的直方图
    private final int[] count = new int[32768];
    private final long[] sum = new long[32768 * 3];
    private final int[] index = new int[32768];

    //LZW 用
    private final int[] hashKey = new int[HSIZE];
    private final int[] hashCode = new int[HSIZE];
    private final byte[] block = new byte[255];
    private int blockLen, bitAcc, bitCount, codeBits, nextCode;

    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        started = true;
        firstFrame = true;
        return true;
    }

    public void setRepeat(int iter) {
        if (iter >= 0) {
            repeat = iter;
        }
    }

    public void setDelay(int ms) {
        delay = Math.round(ms / 10.0f);
    }

    public boolean addFrame(Bitmap im) {
        if (!started || im == null) {
            return false;
        }
        try {
            int w = im.getWidth();
            int h = im.getHeight();
            int[] pixels = new int[w * h];
            im.getPixels(pixels, 0, w, 0, 0, w, h);
            if (firstFrame) {
                writeHeader(w, h);
                firstFrame = false;
            }
            byte[] palette = new byte[768];
            byte[] indexed = quantize(pixels, palette);
            //图形控制扩展：帧间隔
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, (byte) delay, (byte) (delay >> 8), 0, 0});
            //图像描述符 + 256 色局部调色板
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(w);
            writeShort(h);
            out.write(0x87);
            out.write(palette);
            writeLzw(indexed);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void writeHeader(int w, int h) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(w);
        writeShort(h);
        out.write(new byte[]{0x70, 0, 0});//无全局调色板
        if (repeat >= 0) {
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1, (byte) repeat, (byte) (repeat >> 8), 0});
        }
    }

    private void writeShort(int v) throws IOException {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }

    /**
     * 中位切分：把出现过的颜色格子反复从像素最多的盒子、最宽的通道处对半切，直到 256 个盒子
     */
    private byte[] quantize(int[] pixels, byte[] palette) {
        Arrays.fill(count, 0);
        Arrays.fill(sum, 0);
        for (int p : pixels) {
            int key = ((p >> 9) & 0x7C00) | ((p >> 6) & 0x3E0) | ((p >> 3) & 0x1F);
            count[key]++;
            sum[key * 3] += (p >> 16) & 0xFF;
            sum[key * 3 + 1] += (p >> 8) & 0xFF;
            sum[key * 3 + 2] += p & 0xFF;
        }
        int[] keys = new int[32768];
        int n = 0;
        for (int k = 0; k < 32768; k++) {
            if (count[k] > 0) {
                keys[n++] = k;
            }
        }
        int[] lo = new int[256];
        int[] hi = new int[256];
        long[] pop = new long[256];
        int boxes = 1;
        hi[0] = n;
        pop[0] = pixels.length;
        while (boxes < 256) {
            int best = -1;
            for (int b = 0; b < boxes; b++) {
                if (hi[b] - lo[b] > 1 && (best < 0 || pop[b] > pop[best])) {
                    best = b;
                }
            }
            if (best < 0) {
                break;
            }
            int shift = widestShift(keys, lo[best], hi[best]);
            for (int i = lo[best]; i < hi[best]; i++) {
                keys[i] |= ((keys[i] >> shift) & 0x1F) << 15;
            }
            Arrays.sort(keys, lo[best], hi[best]);
            for (int i = lo[best]; i < hi[best]; i++) {
                keys[i] &= 0x7FFF;
            }
            long acc = 0;
            int m = lo[best];
            do {
                acc += count[keys[m++]];
            } while (m < hi[best] - 1 && acc < pop[best] / 2);
            lo[boxes] = m;
            hi[boxes] = hi[best];
            pop[boxes] = pop[best] - acc;
            hi[best] = m;
            pop[best] = acc;
            boxes++;
        }
        for (int b = 0; b < boxes; b++) {
            long r = 0, g = 0, bl = 0;
            for (int i = lo[b]; i < hi[b]; i++) {
                int k = keys[i];
                r += sum[k * 3];
                g += sum[k * 3 + 1];
                bl += sum[k * 3 + 2];
                index[k] = b;
            }
            long c = Math.max(1, pop[b]);
            palette[b * 3] = (byte) ((r + c / 2) / c);
            palette[b * 3 + 1] = (byte) ((g + c / 2) / c);
            palette[b * 3 + 2] = (byte) ((bl + c / 2) / c);
        }
        byte[] indexed = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            indexed[i] = (byte) index[((p >> 9) & 0x7C00) | ((p >> 6) & 0x3E0) | ((p >> 3) & 0x1F)];
        }
        return indexed;
    }

    /**
     * 盒子里取值范围最大的通道（返回该通道在格子键里的位移：10=R，5=G，0=B）
     */
    private int widestShift(int[] keys, int from, int to) {
        int bestShift = 0, bestRange = -1;
        for (int shift = 10; shift >= 0; shift -= 5) {
            int min = 31, max = 0;
            for (int i = from; i < to; i++) {
                int v = (keys[i] >> shift) & 0x1F;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            if (max - min > bestRange) {
                bestRange = max - min;
                bestShift = shift;
            }
        }
        return bestShift;
    }

    /**
     * LZW 压缩（最小码长 8，清除码 256，结束码 257，最长 12 位），按 255 字节分块写出
     */
    private void writeLzw(byte[] data) throws IOException {
        out.write(8);
        blockLen = 0;
        bitAcc = 0;
        bitCount = 0;
        resetTable();
        writeCode(256);
        codeBits = 9;
        int prefix = data[0] & 0xFF;
        for (int i = 1; i < data.length; i++) {
            int c = data[i] & 0xFF;
            int key = (prefix << 8) | c;
            int slot = (key * 0x9E3779B1) >>> 19;
            while (hashKey[slot] != -1 && hashKey[slot] != key) {
                slot = (slot + 1) & (HSIZE - 1);
            }
            if (hashKey[slot] == key) {
                prefix = hashCode[slot];
                continue;
            }
            writeCode(prefix);
            if (nextCode > (1 << codeBits) - 1 && codeBits < 12) {
                codeBits++;
            }
            if (nextCode < 4096) {
                hashKey[slot] = key;
                hashCode[slot] = nextCode++;
            } else {
                writeCode(256);
                resetTable();
                codeBits = 9;
            }
            prefix = c;
        }
        writeCode(prefix);
        if (nextCode > (1 << codeBits) - 1 && codeBits < 12) {
            codeBits++;
        }
        writeCode(257);
        if (bitCount > 0) {
            addByte(bitAcc & 0xFF);
        }
        if (blockLen > 0) {
            out.write(blockLen);
            out.write(block, 0, blockLen);
        }
        out.write(0);
    }

    private void resetTable() {
        Arrays.fill(hashKey, -1);
        nextCode = 258;
        codeBits = 9;
    }

    private void writeCode(int code) throws IOException {
        bitAcc |= code << bitCount;
        bitCount += codeBits;
        while (bitCount >= 8) {
            addByte(bitAcc & 0xFF);
            bitAcc >>>= 8;
            bitCount -= 8;
        }
    }

    private void addByte(int b) throws IOException {
        block[blockLen++] = (byte) b;
        if (blockLen == 255) {
            out.write(255);
            out.write(block, 0, 255);
            blockLen = 0;
        }
    }
}
