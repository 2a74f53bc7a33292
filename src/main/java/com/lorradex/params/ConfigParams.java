/*
 * Mutable holder for one named configuration parameter with value, type, timeout, tag and source,
 * all kept as public fields.
 */
package com.lorradex.params;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 561, 23})
public class ConfigParams {


    /**
     * 参数名称
     */
    public String name;
    /**
     * 参数值
     */
    public String value;

    /**
     * 参数类型
     */
    public String type;

    // Boxed Long, so it stays null until setTimeout is called.
    public Long timeout;

    public String tag;

    public String source;

    public String getName() {
        return name;
    }

    // Each setter stores its argument unchecked and returns this, so calls chain, as in new
    // ConfigParams().setName(n).setValue(v).
    public ConfigParams setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ConfigParams setValue(String value) {
        this.value = value;
        return this;
    }

    public String getType() {
        return type;
    }

    // Type is free text like the value; nothing here checks that the value matches it.
    public ConfigParams setType(String type) {
        this.type = type;
        return this;
    }

    public Long getTimeout() {
        return timeout;
    }

    public ConfigParams setTimeout(Long timeout) {
        this.timeout = timeout;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public ConfigParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ConfigParams setSource(String source) {
        this.source = source;
        return this;
    }
}
