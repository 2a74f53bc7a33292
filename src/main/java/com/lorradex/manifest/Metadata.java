/*
 * Holds a resource's url, md5, version, path, type, hash and size as public fields. Each has a
 * getter and a setter that returns this, so a caller can fill an instance in one chain such as new
 * Metadata().setUrl(u).setMd5(m).setSize(10L).
 */
package com.lorradex.manifest;

import com.lorradex.annotation.KeepMetadata;

/**
 * 资源元数据：地址、md5、版本、路径、类型、哈希与大小
 */
@KeepMetadata(value = {0, 1, 215, 26})
public class Metadata {

    public String url;

    public String getUrl() {
        return url;
    }

    public Metadata setUrl(String url) {
        this.url = url;
        return this;
    }

    public String md5;

    public String getMd5() {
        return md5;
    }

    public Metadata setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String version;

    public String getVersion() {
        return version;
    }

    public Metadata setVersion(String version) {
        this.version = version;
        return this;
    }

    public String path;

    public String getPath() {
        return path;
    }

    public Metadata setPath(String path) {
        this.path = path;
        return this;
    }

    public String type;

    public String getType() {
        return type;
    }

    public Metadata setType(String type) {
        this.type = type;
        return this;
    }


    public String hash;

    public String getHash() {
        return hash;
    }

    // Setters replace the value without any check, so passing null clears a field, and later calls
    // overwrite earlier ones.
    public Metadata setHash(String hash) {
        this.hash = hash;
        return this;
    }

    // size is a boxed Long, so it stays null until set, and unboxing an unset value into a long
    // throws NullPointerException.
    public Long size;

    public Long getSize() {
        return size;
    }

    public Metadata setSize(Long size) {
        this.size = size;
        return this;
    }
}
