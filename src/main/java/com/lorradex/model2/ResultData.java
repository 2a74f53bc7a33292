/*
 * Gathers one result response: items, tags, a score and a maximum score, a status code, a message,
 * a URL, the raw JSONObject, a current item and an optional named group of entries. Scores arrive
 * as strings and are parsed leniently. The group helpers treat a missing group as having no name
 * and no list.
 */
package com.lorradex.model2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 1319, 39})
public class ResultData {
    public List<ItemInfo> items;
    public String url;
    public String code;
    public JSONObject json;
    public double score;
    public double maxScore;
    public List<TagInfo> tags;

    public double getScore() {
        return this.score;
    }

    // Parses str with Double.valueOf and swallows any failure, including null or text like "abc",
    // which leaves the previous score in place; "3.5" sets 3.5, but a bad value never resets it.
    public void setScore(String str) {
        try {
            this.score = Double.valueOf(str);
        } catch (Throwable t) {
        }
    }

    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMaxScore() {
        return this.maxScore;
    }

    // Uses the same lenient parsing as setScore, so an unparsable string keeps the old maxScore.
    public void setMaxScore(String str) {
        try {
            this.maxScore = Double.valueOf(str);
        } catch (Throwable t) {
        }
    }

    public List<ItemInfo> getItems() {
        return this.items;
    }

    public void setItems(List<ItemInfo> list) {
        this.items = list;
    }

    public List<TagInfo> getTags() {
        return this.tags;
    }

    public void setTags(List<TagInfo> list) {
        this.tags = list;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ItemGroup group;

    @KeepMetadata({0, 1, 1319, 511})
    public static class ItemGroup {
        public String name;

        // Starts as an empty list, but setEntries can replace it with any list, including null.
        public List<GroupEntry> entries = new ArrayList<>();

        public static String nameOf(ItemGroup group) {
            return group.name;
        }

        public static List entriesOf(ItemGroup group) {
            return group.entries;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEntries(List<GroupEntry> entries) {
            this.entries = entries;
        }
    }

    public ItemInfo current;

    public void setCurrent(ItemInfo current) {
        this.current = current;
    }

    public void setGroup(ItemGroup group) {
        this.group = group;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    // False when there is no group, or when its name is null or empty.
    public boolean hasGroupName() {
        if (group == null) return false;
        return !TextUtils.isEmpty(group.name);
    }

    // Returns null, not an empty list, when no group is set; otherwise returns the group's own
    // list object.
    public List<GroupEntry> getGroupList() {
        if (group == null) {
            return null;
        }
        return group.entries;
    }
}
