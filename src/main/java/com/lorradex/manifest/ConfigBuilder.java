/*
 * Mutable fluent builder for the name, version, entry, path, md5 and url strings. It is obtained
 * only through create(). Each setter returns the same instance so calls can be chained, and the
 * values are then read from the public fields, since url is the only one with a getter.
 */
package com.lorradex.manifest;

import com.lorradex.annotation.KeepMetadata;

/**
 * Manifest 配置构建器
 */
@KeepMetadata(value = {0, 1, 215, 24})
public class ConfigBuilder {

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    // Private, so create() is the only way to get an instance from outside the class.
    private ConfigBuilder() {
    }

    public String name;
    public String version;
    public String main;
    public String path;
    public String md5;
    public String url;

    public ConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ConfigBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public ConfigBuilder setMain(String main) {
        this.main = main;
        return this;
    }

    public ConfigBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public ConfigBuilder setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public ConfigBuilder setUrl(String url){
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
