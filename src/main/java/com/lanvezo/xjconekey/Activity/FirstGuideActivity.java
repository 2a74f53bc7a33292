/*
 * Shows a full-screen, three-page intro in a ViewPager with a SpringIndicator bound to it. The
 * pages are inflated once into mViewList, and the inner adapter serves them by position. The start
 * button on the last page records that the guide was shown through DataUtil, opens
 * FirstFlashActivity and finishes. Back must be pressed twice within two seconds to close the
 * screen.
 */
package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvezo.xjconekey.Basic.AD.FirstFlashActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import github.chenupt.springindicator.SpringIndicator;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends BaseActivity {
    ViewPager mIdViewpager;

    private List<View> mViewList;
    SpringIndicator mIndicator;
    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_first_guide);
        initView();
        setViewpager();
    }

    private void setViewpager() {
        mViewList = new ArrayList<>();
        mViewList.add(View.inflate(this, R.layout.activity_tip01, null));
        mViewList.add(View.inflate(this, R.layout.activity_tip02, null));
        // The third page is inflated on its own so its start button can be wired before it is
        // added.
        View view = View.inflate(this, R.layout.activity_tip03, null);
        TextView mIdStart = (TextView) view.findViewById(R.id.id_start);
        mIdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is recorded before navigating away and finishing.
                DataUtil.setHasShowGuide(FirstGuideActivity.this, true);

                startActivity(new Intent(FirstGuideActivity.this, FirstFlashActivity.class));
                finish();
            }
        });
        mViewList.add(view);

        // mViewList must already be filled, because the adapter reads it for its count and pages;
        // the indicator is bound after the adapter is set.
        mIdViewpager.setAdapter(new MyApdapter());
        mIndicator.setViewPager(mIdViewpager);
    }

    private void initView() {
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
        mIndicator = (SpringIndicator) findViewById(R.id.indicator);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            // super is skipped, so the default back handling does not start from this key press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        try {
            // For presses at 0 ms and 1500 ms, the first shows the hint and stores its time, and
            // the second is within 2000 ms, so the screen finishes; a second press at 2500 ms
            // would only show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                FirstGuideActivity.this.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the prebuilt views by position, and each view object is also its own page key, so
     * isViewFromObject is an identity check.
     */
    private class MyApdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view from the pager but keeps it in mViewList, so it can be added again
            // later.
            container.removeView(mViewList.get(position));

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are 1-based numbers, from "1" to "3".
            return position + 1 + "";
        }
    }
}
