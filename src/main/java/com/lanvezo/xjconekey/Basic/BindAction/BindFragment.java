/*
 * Shows one BindFragment_Detail page per BindTypeEnum constant in a ViewPager, with a
 * SegmentTabLayout kept in step both ways, and a settings icon that opens BindSettingActivity.
 * onCreateView builds a fresh view each time, dropping any earlier one. mContext comes from the
 * constructor, or from the attached activity when the no-argument constructor was used.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.StateBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BindFragment extends Fragment implements View.OnClickListener{


    private static final String TAG = "ShareFragment";


    /**
     * Set in onAttach and used as the context when mContext is still null.
     */
    Activity mActivity;
    ImageView mIdBindSetting;
    LinearLayout mIdRemain;
    SegmentTabLayout mIdTablayout;
    ViewPager mIdViewpager;
    private View mView;
    private Context mContext;
    private Intent mIntent;

    public BindFragment() { }

    /**
     * When the fragment is re-created through the empty constructor this stays null, which
     * onCreateView covers.
     */
    public BindFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);

        this.mActivity = mActivity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view left from an earlier onCreateView is detached from its parent and dropped before
        // the new inflation.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mView = null;
        }

        // Works because onAttach runs before onCreateView in the fragment lifecycle.
        if (mContext == null){
            mContext = getMyActivity();
        }

        mView = View.inflate(mContext, R.layout.fragment_bind,null);
        mIdRemain = (LinearLayout) mView.findViewById(R.id.id_remain);
        mIdTablayout = (SegmentTabLayout) mView.findViewById(R.id.id_tablayout);
        mIdBindSetting = (ImageView) mView.findViewById(R.id.id_bind_setting);
        mIdViewpager = (ViewPager) mView.findViewById(R.id.id_viewpager);

        mIdBindSetting.setOnClickListener(this);
        StateBarUtil.setPadding(mContext,mIdRemain);
        setViewPager();

        return mView;
    }


    private void setViewPager() {

        //存放fragment
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles and pages are filled in the same loop, so tab i and page i belong to the same
        // BindTypeEnum, in declaration order.
        List<String> mTitleList = new ArrayList<>();
        //实例化数据
        for (BindTypeEnum bindTypeEnum : BindTypeEnum.values()) {
            fragmentList.add(new BindFragment_Detail(mContext,bindTypeEnum));
            mTitleList.add(bindTypeEnum.getName());
        }

        mIdTablayout.setTabData(mTitleList.toArray(new String[mTitleList.size()]));
        // Tab clicks move the pager, while onPageSelected below moves the tab after a swipe;
        // reselecting a tab does nothing.
        mIdTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIdViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //创建adapter
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),fragmentList);

        //绑定adapter
        mIdViewpager.setAdapter(myPagerAdapter);

        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mIdTablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The settings icon is the only view registered with this listener.
        if (view.getId() == R.id.id_bind_setting) {
            mIntent = new Intent(mContext, BindSettingActivity.class);
            startActivity(mIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the prebuilt page instances from the list by position, so getCount and the tab count
     * both equal the number of BindTypeEnum constants.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return mList.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

}
