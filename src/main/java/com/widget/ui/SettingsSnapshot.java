package com.widget.ui;

import android.util.SparseArray;

import com.widget.config.ConfigBase;
import com.widget.meta.KeepMetadata;

/**
 * Takes a copy of a ConfigBase's values at construction time. Every overridden getter returns the
 * captured field, so later changes to the source need a new snapshot to show up.
 */
@KeepMetadata({0x0, 0x1, 0xA8, 0x3})
public class SettingsSnapshot extends ConfigBase {
    public final String name;
    public final String key;
    public final String type;
    public final String summary;
    public final boolean enabled;
    public final int timeout;
    public final int retryCount;
    public final float widthRatio;
    public final float heightRatio;
    public final boolean autoRefresh;
    public final boolean muted;
    public final int priority;
    public final String title;
    public final int layout;
    public final String url;
    public final int sortOrder;
    public final String label;
    public final String description;
    public final Object extra;
    public final String tag;
    public final int count;
    public final boolean visible;
    public final int[] sizes;
    public final int mode;
    public final String source;
    public final int limit;

    public SettingsSnapshot(ConfigBase base) {
        // The parent gets a new, empty SparseArray instead of the source's state. Only the getters
        // overridden below return the copied values.
        super(new SparseArray<>());
        // base must not be null. Each of its getters is called exactly once, here.
        this.name = base.getName();
        this.key = base.getKey();
        this.type = base.getType();
        this.summary = base.getSummary();
        this.enabled = base.isEnabled();
        this.timeout = base.getTimeout();
        this.retryCount = base.getRetryCount();
        this.widthRatio = base.getWidthRatio();
        this.heightRatio = base.getHeightRatio();
        this.autoRefresh = base.isAutoRefresh();
        this.muted = base.isMuted();
        this.priority = base.getPriority();
        this.title = base.getTitle();
        this.layout = base.getLayout();
        this.url = base.getUrl();
        this.sortOrder = base.getSortOrder();
        this.label = base.getLabel();
        this.description = base.getDescription();
        // The reference is stored without copying, so changes made inside this object still show
        // through the snapshot.
        this.extra = base.getExtra();
        this.tag = base.getTag();
        this.count = base.getCount();
        this.visible = base.isVisible();
        // The array is stored without copying, so writing into it changes what getSizes returns
        // here as well.
        this.sizes = base.getSizes();
        this.mode = base.getMode();
        this.source = base.getSource();
        this.limit = base.getLimit();
    }

    @Override public String getName()        { return name; }
    @Override public String getKey()         { return key; }
    @Override public String getType()        { return type; }
    @Override public String getSummary()     { return summary; }
    @Override public boolean isEnabled()     { return enabled; }
    @Override public int getTimeout()        { return timeout; }
    @Override public int getRetryCount()     { return retryCount; }
    @Override public float getWidthRatio()   { return widthRatio; }
    @Override public float getHeightRatio()  { return heightRatio; }
    @Override public boolean isAutoRefresh() { return autoRefresh; }
    @Override public boolean isMuted()       { return muted; }
    @Override public int getPriority()       { return priority; }
    @Override public String getTitle()       { return title; }
    @Override public String getSource()      { return source; }
    @Override public int getMode()           { return mode; }
    @Override public int getLimit()          { return limit; }
    @Override public int[] getSizes()        { return sizes; }
    @Override public int getLayout()         { return layout; }
    @Override public String getUrl()         { return url; }
    @Override public int getSortOrder()      { return sortOrder; }
    @Override public String getLabel()       { return label; }
    @Override public String getDescription() { return description; }
    @Override public Object getExtra()       { return extra; }
    @Override public String getTag()         { return tag; }
    @Override public int getCount()          { return count; }
    @Override public boolean isVisible()     { return visible; }
}
