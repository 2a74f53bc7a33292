/*
 * Builds a permission row with an icon, a title, an optional detail line and up to three action
 * labels. Each label's click becomes a ShowType value that goes to the single listener set through
 * setOnItemClickListener. Only the constructor that takes attributes inflates the layout and finds
 * the child views. The text setters do nothing when that constructor has not run.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.R;

public class MyPerssionView extends LinearLayout {
    private TextView mName;
    private TextView mDetail;
    private TextView mPerYes;
    private TextView mPerNo;
    private TextView mPerNormal;
    /**
     * Gets the ShowType of the tapped label; while it is null, clicks are ignored.
     */
    private MyPerssionView.onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(MyPerssionView.onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MyPerssionView(Context context) {
        super(context);
    }

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index, so each index must match the MyPermissionView
        // styleable array: 4 is the icon, 1 the background, 3 the title, 0 the normal label, 2 the
        // detail, and 7, 5 and 6 set the visibility of the yes, no and normal labels, which
        // default to hidden.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MyPermissionView);
        int img = array.getResourceId(4,R.drawable.per_as);
        int back = array.getResourceId(1, R.drawable.cbg1);
        String title = array.getString(3);
        String normal = array.getString(0);
        String detail = array.getString(2);
        boolean y = array.getBoolean(7,false);
        boolean n = array.getBoolean(5,false);
        boolean nor = array.getBoolean(6,false);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and v
        // is this view.
        View v = LayoutInflater.from(context).inflate(R.layout.view_permissiong,this,true);
        ImageView imageView = v.findViewById(R.id.id_view_per_img);
        mName = v.findViewById(R.id.id_view_per_name);
        mDetail = v.findViewById(R.id.id_view_per_detail);
        mPerYes = v.findViewById(R.id.id_view_per_yes);
        mPerNo = v.findViewById(R.id.id_view_per_no);
        mPerNormal = v.findViewById(R.id.id_view_per_normal);

        Glide.with(context).load(img).into(imageView);
        imageView.setBackgroundResource(back);
        // An empty or missing title or normal text keeps the layout's own text, while an empty
        // detail hides the detail line.
        if (!TextUtils.isEmpty(title)){
            mName.setText(title);
        }
        if (!TextUtils.isEmpty(normal)){
            mPerNormal.setText(normal);
        }
        if (!TextUtils.isEmpty(detail)){
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }else {
            mDetail.setVisibility(GONE);
        }
        mPerYes.setVisibility(y?VISIBLE:GONE);
        mPerYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(ShowType.YES);
                }
            }
        });
        mPerNo.setVisibility(n?VISIBLE:GONE);
        mPerNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(ShowType.NO);
                }
            }
        });
        mPerNormal.setVisibility(nor?VISIBLE:GONE);
        mPerNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(ShowType.NORMAL);
                }
            }
        });

    }
    public void setTitle(String title){
        if (mName!=null){
            mName.setText(title);
        }
    }
    /**
     * Shows the detail line even if the constructor hid it; an empty string leaves it visible but
     * blank.
     */
    public void setDetail(String detail) {
        if (mDetail!=null){
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }
    public void setNorMalName(String title){
        if (mPerNormal!=null){
            mPerNormal.setVisibility(VISIBLE);
            mPerNormal.setText(title);
        }
    }
    /**
     * All three labels are hidden first, so exactly one stays visible; for example, showType(NO)
     * after XML enabled yes and normal leaves only the no label.
     */
    public void showType(ShowType type){
        mPerYes.setVisibility(GONE);
        mPerNo.setVisibility(GONE);
        mPerNormal.setVisibility(GONE);
        switch (type){
            case YES:
                mPerYes.setVisibility(VISIBLE);
                break;
            case NO:
                mPerNo.setVisibility(VISIBLE);
                break;
            case NORMAL:
                mPerNormal.setVisibility(VISIBLE);
                break;
        }
    }
    public interface onItemClickListener{
        void onItemClick(ShowType showType);
    }
    public enum ShowType{
        YES,NO,NORMAL;
    }
}
