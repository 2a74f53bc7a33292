/*
 * A Widget that owns child widgets and attaches their views to its own ViewGroup, whose type is E.
 * Lookups by tag, id or name check this container first, then search the children depth-first in
 * insertion order and return the first hit. The nested LayoutParams collects parsed size, margin
 * and padding attributes from string pairs. It converts width, height and margins into a
 * MarginLayoutParams, where side-specific margins override the general one.
 */
package com.lorradex.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.meta.KeepMetadata;
import com.lorradex.util.DimensionParser;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the ViewGroup type that this container's view is cast to when children are attached.
 * Because E erases to ViewGroup, a view that is not a ViewGroup fails with ClassCastException at
 * that point.
 */
@KeepMetadata(value = {0, 1, 676, 23})
public class ViewContainer<E extends ViewGroup> extends Widget {
    // Holds every added widget, including any whose view was null when it was added and so was
    // never attached.
    public List<Widget<View>> children = new ArrayList<>();
    // Convenience constructor that passes a null owner.
    public ViewContainer(Context context) {
        this(context, null);
    }

    public ViewContainer(Context context, ViewContainer owner) {
        super(context, owner);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    // A null widget is ignored. The widget is recorded before its view is checked, so the children
    // list and the ViewGroup's child views can differ in count.
    public void addChild(Widget widget) {
        if(widget == null){
            return;
        }
        children.add(widget);
        View view = widget.getView();
        if(view != null) {
            ((E) this.view).addView(view);
        }
    }

    // Same as addChild, but hands the given params to addView; the params are used only when the
    // widget has a view.
    public void addChild(Widget widget, ViewGroup.LayoutParams params){
        if(widget == null){
            return;
        }
        children.add(widget);
        View child = widget.getView();
        if(child != null) {
            ((E) this.view).addView(child, params);
        }
    }

    // Returns the field itself, so changes made through it alter what lookups search but attach or
    // detach no view.
    public List<Widget<View>> getChildren(){
        return children;
    }

    // A null or empty tag never matches this container, but it is still passed to each child's
    // findChildByTag; null children are skipped. If both the first child's subtree and the second
    // child match, the first child's result is returned.
    @Override
    public Widget findByTag(String tag){
        if(!TextUtils.isEmpty(tag)){
            if(TextUtils.equals(tag, this.tag)){
                return this;
            }
        }
        for (Widget<View> child : children) {
            if(child != null){
                Widget<View> result = child.findChildByTag(tag);
                if(result != null){
                    return result;
                }
            }
        }
        return null;
    }

    // Follows the same order as findByTag: this container's own id, then each non-null child's
    // subtree, first match wins.
    @Override
    public Widget findById(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals(id, this.id)) {
                return this;
            }
        }
        for (Widget<View> child : children) {
            if (child != null) {
                Widget<View> result = child.findChildById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    // Name matching works differently: this container matches when getNamedView(name) is non-null,
    // not by comparing a field.
    @Override
    public Widget findByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (getNamedView(name) != null) {
                return this;
            }
        }
        for (Widget<View> child : children) {
            if (child != null) {
                Widget<View> result = child.findChildByName(name);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    // New params are owned by this container, with width and height WRAP_CONTENT and both minimum
    // sizes 0.
    public ViewContainer.LayoutParams createLayoutParams() {
        return new LayoutParams(this);
    }

    // Mutable attribute holder. The has flags record which side-specific values were set
    // explicitly, so that an explicit 0 still overrides the general margin: with margin 8 and
    // marginLeft 0, the left margin ends up 0.
    @KeepMetadata(value = {0, 1, 676, 51})
    public static class LayoutParams {
        // WRAP_CONTENT and MATCH_PARENT are the framework's negative constants, stored as float so
        // these markers and parsed dimensions share one field; toLayoutParams casts them back to
        // int.
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float margin;
        public boolean hasPaddingRight;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;
        public boolean hasPaddingTop;
        public float paddingTop;
        public boolean hasPadding;
        public boolean hasPaddingLeft;
        public float paddingLeft;
        public float paddingRight;
        public float padding;
        public boolean hasPaddingBottom;
        public float paddingBottom;
        public float minWidth;
        public float minHeight;
        public ViewContainer owner;
        public boolean hasMarginBottom;
        public boolean hasMarginRight;
        public boolean hasMarginTop;
        public boolean hasMarginLeft;
        public ViewGroup.LayoutParams params;

        public LayoutParams(ViewContainer owner) {
            minWidth = 0;
            minHeight = 0;
            this.owner = owner;
        }

        // A null or empty key is ignored, as is any key not listed. Values go through
        // DimensionParser, except the literals match_parent and wrap_content for width and height.
        public void applyAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case "minWidth":
                    minWidth = DimensionParser.parse(context, value);
                    break;
                case "minHeight":
                    minHeight = DimensionParser.parse(context, value);
                    break;
                case "width":{
                    if (TextUtils.equals(value, "match_parent")) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = DimensionParser.parse(context, value);
                    }
                    break;
                }
                case "height":{
                    if (TextUtils.equals(value, "match_parent")) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DimensionParser.parse(context, value);
                    }
                    break;
                }
                // The general margin sets no flag because it is the fallback for every side whose
                // flag stays false.
                case "margin":
                    margin = DimensionParser.parse(context, value);
                    break;
                case "marginLeft":
                    marginLeft = DimensionParser.parse(context, value);
                    hasMarginLeft=true;
                    break;
                case "marginRight":
                    marginRight = DimensionParser.parse(context, value);
                    hasMarginRight=true;
                    break;
                case "marginTop":
                    marginTop = DimensionParser.parse(context, value);
                    hasMarginTop=true;
                    break;
                case "marginBottom":
                    marginBottom = DimensionParser.parse(context, value);
                    hasMarginBottom=true;
                    break;
                // Each padding value sets its own has flag, following the same pattern as the
                // margins.
                case "padding":
                    padding = DimensionParser.parse(context, value);
                    hasPadding=true;
                    break;
                case "paddingLeft":
                    paddingLeft = DimensionParser.parse(context, value);
                    hasPaddingLeft=true;
                    break;
                case "paddingRight":
                    paddingRight = DimensionParser.parse(context, value);
                    hasPaddingRight=true;
                    break;
                case "paddingTop":
                    paddingTop = DimensionParser.parse(context, value);
                    hasPaddingTop=true;
                    break;
                case "paddingBottom":
                    paddingBottom = DimensionParser.parse(context, value);
                    hasPaddingBottom=true;
                    break;
            }
        }

        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }

        // Each side uses its own margin if its flag is set, otherwise the general margin, and the
        // int cast truncates toward zero. For example, margin 8 and marginLeft 2.5 give a left
        // margin of 2 and right, top and bottom margins of 8. Because the flags decide, the result
        // is the same whatever order the attributes arrived in.
        public ViewGroup.LayoutParams toLayoutParams(){
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            params.leftMargin = (int) (hasMarginLeft?marginLeft:margin);
            params.rightMargin = (int) (hasMarginRight?marginRight:margin);
            params.topMargin = (int) (hasMarginTop?marginTop:margin);
            params.bottomMargin = (int) (hasMarginBottom?marginBottom:margin);
            return params;
        }
    }
}
