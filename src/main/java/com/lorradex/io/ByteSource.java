package com.lorradex.io;

import java.io.IOException;

/**
 * 极简字节源接口：提供按偏移读取与总长度
 */
public interface ByteSource {

    /**
     * 从指定偏移读取数据到提供的缓冲区。
     *
     * @param offset 读取的起始偏移（字节）
     * @param buffer 目标缓冲区
     * @param off    目标缓冲区偏移
     * @param len    需要读取的长度
     * @return 实际读取的字节数
     * @throws IOException IO 异常
     */
    int read(long offset, byte[] buffer, int off, int len) throws IOException;

    /**
     * 返回数据源的总长度（字节）。
     *
     * @return 字节长度
     * @throws IOException IO 异常
     */
    long length() throws IOException;

    /**
     * 释放底层资源。
     *
     * @throws IOException IO 异常
     */
    void close() throws IOException;
}
