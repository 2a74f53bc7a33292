/*
 * Tabbed screen listing action categories for a binding. It takes the title and a "bindEnum"
 * string from the launching Intent, then fills a ViewPager with one BindFragmentAction per tabs
 * entry. The TabLayout takes its labels from the same array, and each fragment receives the
 * bindEnum string and its tab position.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class FloatEditActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    /**
     * Order sets each page's index passed to BindFragmentAction, and the length sets the page
     * count, so adding an entry adds a page.
     */
    private int[] tabs = {R.string.sys_control, R.string.sys_user, R.string.user_app, R.string.kuai, R.string.action, R.string.sys_set};
    private String mBindEnumString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_edit);
        initView();
        String title = getIntent().getStringExtra("title");
        // getStringExtra returns null when the extra is absent, and that value is passed unchanged
        // to every fragment.
        mBindEnumString = getIntent().getStringExtra("bindEnum");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });


        setViewPager();

    }

    private void setViewPager() {
        adpater = new MyPagerAdpater(getSupportFragmentManager());

        // Pages up to four away from the current one stay alive. With six tabs, tab 0 keeps pages
        // 0 to 4, while tab 2 keeps all six.
        mIdViewpager.setOffscreenPageLimit(4);

        mIdViewpager.setAdapter(adpater);

        // Called after setAdapter, so the tabs are built from getPageTitle.
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_gray), getResources().getColor(R.color.colorAccent));

        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
    }

    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // and the position tells the fragment which category it shows.
            Fragment mFragment = new BindFragmentAction(FloatEditActivity.this, mBindEnumString, position);

            return mFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabs[position]);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

    }
}
