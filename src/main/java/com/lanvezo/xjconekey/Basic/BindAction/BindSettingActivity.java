/*
 * Settings screen for the floating button that loads each stored value into two switches, two seek
 * bars and a colour preview, and writes every change back at once. onCreate finds the views, wires
 * the title bar, attaches the control listeners, then registers on EventBus. onResume and every
 * ClickNoticBean event re-read all values through showSetData. The colour picker shares
 * mFloatColorNum with ColorAdapter: the dialog seeds it from the stored colour, grid taps change
 * it, and only the confirm button saves it.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.ClickNoticBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.View.MyButtomView;
import com.lanvezo.xjconekey.View.MyGridView;
import com.lanvezo.xjconekey.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindSettingActivity extends BaseActivity {
    /**
     * Pending colour index from the picker dialog, 1-based so grid position p maps to p + 1;
     * values 1 to 8 match the cases in showColor.
     */
    private int mFloatColorNum;
    ImageView mIdFloatmenuImg;
    SeekBar mIdFloatmenuSeekbar;
    SeekBar mIdFloatmenuSeekbarAlph;
    TitleBarView mIdTitleBar;
    MyNameDetailView mIdJumpLayout;
    MyNameDetailView mIdOldLayout;
    MyNameDetailView mIdFloatColorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_setting);
        // initView must run first, because init and setSeekBar call methods on the fields it fills
        // and would hit null references otherwise.
        initView();
        init();
        setSeekBar();
        // Registering last means events arrive only after the views and listeners exist; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
    }

    private void setSeekBar() {
        mIdJumpLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                // Saved as soon as the switch changes, with no confirm step.
                DataUtil.setFloatJump(MyApp.getContext(), isCheck);
            }
        });

        mIdOldLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                YYFloatButton.setFloatMode(MyApp.getContext(), isCheck);
            }
        });

        mIdFloatmenuSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so when showSetData calls setProgress with a different
                // value, that value read from YYFloatButton is passed straight back to updateSize.
                YYFloatButton.updateSize(MyApp.getContext(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdFloatmenuSeekbarAlph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same as the size bar: programmatic setProgress from showSetData also reaches
                // updateAlaph.
                YYFloatButton.updateAlaph(MyApp.getContext(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only a row click matters here, and it opens the colour picker; the checked callback does
        // nothing.
        mIdFloatColorLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                chosColorDialog();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

    }

    /**
     * Delivered on the main thread, so the view updates in showSetData run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickNoticBean mClickNoticBean) {
        showSetData();
    }

    private void init() {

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
    }

    @Override
    public void onResume() {
        super.onResume();
        showSetData();

    }

    /**
     * Pulls every stored setting into its control. onResume and the EventBus handler both call it,
     * so changes made elsewhere show up when the screen returns or an event arrives.
     */
    private void showSetData() {

        showColor();
        boolean ifJump = DataUtil.getFloatJump(this);
        mIdJumpLayout.setChecked(ifJump);

        boolean isOld = YYFloatButton.getFloatMode(this);
        mIdOldLayout.setChecked(isOld);

        int size = YYFloatButton.getFloatViewSize(MyApp.getContext());
        mIdFloatmenuSeekbar.setProgress(size);
        int alaph = YYFloatButton.getFloatViewAlaph(MyApp.getContext());
        mIdFloatmenuSeekbarAlph.setProgress(alaph);

    }

    private void showColor() {
        // Stored index 1 to 7 selects fcolor1 to fcolor7 and 8 selects translate; any other value,
        // such as 0, leaves the current filter unchanged.
        int color = YYFloatButton.getFloatViewColor(MyApp.getContext());
        switch (color) {
            case 1:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor1));
                break;

            case 2:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor2));
                break;
            case 3:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor3));
                break;

            case 4:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor4));
                break;

            case 5:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor5));
                break;
            case 6:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor6));
                break;
            case 7:

                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor7));
                break;
            case 8:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.translate));

                break;

            default:

                break;

        }
    }

    //选择颜色
    private void chosColorDialog() {
        // Seeding from the stored colour puts the check mark on the current tile when the dialog
        // opens. Cancel or dismiss discards the pending choice, and the next open reads it again.
        mFloatColorNum = YYFloatButton.getFloatViewColor(MyApp.getContext());
        final Dialog mDialog = LayoutDialogUtil.createBottomDailog(this, R.layout.dialog_change_color);
        mDialog.setCancelable(true);
        MyGridView mIdGridview = (MyGridView) mDialog.findViewById(R.id.id_gridview);

        mIdGridview.setAdapter(new ColorAdapter());
        MyButtomView mIdMyButtomView = (MyButtomView) mDialog.findViewById(R.id.id_my_buttomview);
        mIdMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override

            public void onSureClick(View v) {
                mDialog.dismiss();
                // Saves the pending index before showColor reads it back. For example, tapping the
                // third tile sets 3, confirming calls changeColor with 3, and the preview is
                // tinted with fcolor3.
                YYFloatButton.changeColor(MyApp.getContext(), mFloatColorNum);
                showColor();
            }

            @Override
            public void onCancelClick(View v) {
                mDialog.dismiss();

            }
        });

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdJumpLayout = (MyNameDetailView) findViewById(R.id.id_jump_layout);
        mIdOldLayout = (MyNameDetailView) findViewById(R.id.id_old_layout);
        mIdFloatColorLayout = (MyNameDetailView) findViewById(R.id.id_float_color_layout);
        mIdFloatmenuImg = (ImageView) findViewById(R.id.id_floatmenu_img);
        mIdFloatmenuSeekbar = (SeekBar) findViewById(R.id.id_floatmenu_seekbar);
        mIdFloatmenuSeekbarAlph = (SeekBar) findViewById(R.id.id_floatmenu_seekbar_alph);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);

    }

    //显示颜色的
    private class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Eight tiles, one for each colour index that showColor handles.
            return 8;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View mView = View.inflate(BindSettingActivity.this, R.layout.item_color, null);
            ImageView mImg = (ImageView) mView.findViewById(R.id.id_img_color);
            ImageView mChoseImg = (ImageView) mView.findViewById(R.id.id_img_chose);
            switch (position) {
                case 0:
                    mImg.setImageResource(R.drawable.chosecolor1);
                    break;
                case 1:
                    mImg.setImageResource(R.drawable.chosecolor2);
                    break;
                case 2:
                    mImg.setImageResource(R.drawable.chosecolor3);
                    break;
                case 3:
                    mImg.setImageResource(R.drawable.chosecolor4);
                    break;
                case 4:
                    mImg.setImageResource(R.drawable.chosecolor5);
                    break;
                case 5:
                    mImg.setImageResource(R.drawable.chosecolor6);
                    break;
                case 6:
                    mImg.setImageResource(R.drawable.chosecolor7);
                    break;
                default:
                    // Covers position 7, the eighth tile, which stands for stored index 8.
                    mImg.setImageResource(R.drawable.chosecolor8);
                    break;
            }
            // The check mark appears only on the tile matching the pending choice; position 2
            // shows it when mFloatColorNum is 3.
            if (mFloatColorNum == position + 1) {
                mChoseImg.setVisibility(View.VISIBLE);
            } else {
                mChoseImg.setVisibility(View.GONE);
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only changes the pending choice and redraws the grid to move the check
                    // mark; nothing is saved until the confirm button.
                    mFloatColorNum = position + 1;
                    notifyDataSetChanged();
                }
            });
            return mView;
        }
    }
}
