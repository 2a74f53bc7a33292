/*
 * Mutable holder for one listed item's display and lookup fields: title, name, subtitle,
 * description, image and link URLs, a key/value pair, type, status, index, count and an untyped
 * extra. Every field is public and is set one at a time, so callers may read fields directly or
 * through the accessors. Nothing is validated or derived.
 */
package com.lorradex.model2;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 1319, 71})
public class ItemInfo {
    public int index;
    public Object extra;
    public String title;

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(final Object extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String type;

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    // Has a setter but no getter, so readers use the public field directly; the same holds for key
    // and subtitle.
    public int count;

    public void setCount(final int count) {
        this.count = count;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String key;

    public void setKey(final String key) {
        this.key = key;
    }

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String subtitle;

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public String link;

    public String getLink() {
        return link;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    // Starts as an empty string rather than null, unlike the other String fields, so getStatus
    // returns "" until it is set; setStatus can still store null.
    public String status = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }
}
