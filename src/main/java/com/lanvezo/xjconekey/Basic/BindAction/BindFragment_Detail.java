/*
 * Settings screen for one bind category (a BindTypeEnum). It shows the category's name, detail
 * text and picture, and lists that category's BindEnum entries, each with the action saved for it
 * in DataUtil. For the Float category it also shows the floating-button row and a second block of
 * float controls. Every switch or row click first checks the overlay permission through
 * YYPerUtils, then writes the choice through DataUtil; the main switch also shows or hides
 * YYFloatButton. onResume reloads every switch from DataUtil and rebuilds the list, so edits made
 * in FloatEditActivity appear on return. An EventBus subscription, registered in onCreateView and
 * removed in onDestroyView, re-syncs the main switch whenever a ClickNoticBean is posted.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.ClickNoticBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindFragment_Detail extends Fragment implements View.OnClickListener {

    /**
     * View references filled by findViewById in onCreateView; they stay null until then, so
     * onResume and every click handler depend on that call having run first.
     */
    ImageView mIdBindBg;
    TextView mIdBindName;
    TextView mIdBindDetail;
    SwitchCompat mIdFloatSwitch;
    LinearLayout mIdFloatLayout;
    MyListView mIdFloatListview;
    ImageView mIdImg;
    SwitchCompat mIdToolHandSwitch;
    LinearLayout mIdToolHandLayout;
    SwitchCompat mIdToolHand10Switch;
    LinearLayout mIdToolHand10Layout;
    SwitchCompat mIdToolTrackSwitch;
    LinearLayout mIdToolTrackLayout;
    SwitchCompat mIdToolTrackSwitchPlus;
    LinearLayout mIdToolTrackLayoutPlus;
    LinearLayout mIdFloatOtherLayout;
    ScrollView mIdScrollview;
    /**
     * Comes from the two-argument constructor, or from getActivity() in onCreateView when the
     * fragment was created through the empty constructor.
     */
    private Context mContext;
    /**
     * Decides which BindEnum rows are listed and whether the Float layouts are visible; it must be
     * non-null by the time onCreateView reads its name.
     */
    private BindTypeEnum mBindTypeEnum;
    private List<BindEnum> mBindList;
    /**
     * Reassigned on every row click and used at once to start FloatEditActivity.
     */
    private Intent mIntent;

    /**
     * Used when the fragment is created without arguments; context and category are then filled in
     * by the fallbacks in onCreateView.
     */
    public BindFragment_Detail() {
    }

    /**
     * Neither value goes into a Bundle here; only the category is kept across recreation, through
     * onSaveInstanceState.
     */
    public BindFragment_Detail(Context context, BindTypeEnum bindEnum) {
        mContext = context;
        mBindTypeEnum = bindEnum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the root element of the layout
        // are not applied.
        View view = inflater.inflate(R.layout.fragment_bind_detail, null);
        mIdBindBg = (ImageView) view.findViewById(R.id.id_bind_bg);
        mIdBindName = (TextView) view.findViewById(R.id.id_bind_name);
        mIdBindDetail = (TextView) view.findViewById(R.id.id_bind_detail);
        mIdFloatSwitch = (SwitchCompat) view.findViewById(R.id.id_float_switch);
        mIdFloatLayout = (LinearLayout) view.findViewById(R.id.id_float_layout);
        mIdFloatListview = (MyListView) view.findViewById(R.id.id_float_listview);
        mIdImg = (ImageView) view.findViewById(R.id.id_img);
        mIdToolHandSwitch = (SwitchCompat) view.findViewById(R.id.id_tool_hand_switch);
        mIdToolHandLayout = (LinearLayout) view.findViewById(R.id.id_tool_hand_layout);
        mIdToolHand10Switch = (SwitchCompat) view.findViewById(R.id.id_tool_hand10_switch);
        mIdToolHand10Layout = (LinearLayout) view.findViewById(R.id.id_tool_hand10_layout);
        mIdToolTrackSwitch = (SwitchCompat) view.findViewById(R.id.id_tool_track_switch);
        mIdToolTrackLayout = (LinearLayout) view.findViewById(R.id.id_tool_track_layout);
        mIdToolTrackSwitchPlus = (SwitchCompat) view.findViewById(R.id.id_tool_track_switch_plus);
        mIdToolTrackLayoutPlus = (LinearLayout) view.findViewById(R.id.id_tool_track_layout_plus);
        mIdFloatOtherLayout = (LinearLayout) view.findViewById(R.id.id_float_other_layout);
        mIdScrollview = (ScrollView) view.findViewById(R.id.id_scrollview);
        // Switch and row both route to onClick. A switch click arrives with the switch already
        // toggled, while a row click leaves it unchanged and the handler flips it.
        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mIdToolHandSwitch.setOnClickListener(this);
        mIdToolHandLayout.setOnClickListener(this);
        mIdToolHand10Switch.setOnClickListener(this);
        mIdToolHand10Layout.setOnClickListener(this);
        mIdToolTrackSwitch.setOnClickListener(this);
        mIdToolTrackLayout.setOnClickListener(this);
        mIdToolTrackSwitchPlus.setOnClickListener(this);
        mIdToolTrackLayoutPlus.setOnClickListener(this);

        if (mContext == null) {
            mContext = getActivity();
        }
        // Restores the enum constant name written by onSaveInstanceState when the category was not
        // set through the constructor.
        if (mBindTypeEnum == null && savedInstanceState != null) {
            mBindTypeEnum = BindTypeEnum.valueOf(savedInstanceState.getString("bindTypeEnum"));
        }

        // EventBus refuses to register the same subscriber twice, and onDestroyView unregisters,
        // so this guard keeps a second onCreateView on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIdBindName.setText(mBindTypeEnum.getName());
        mIdBindDetail.setText(mBindTypeEnum.getDetail());
        Glide.with(mContext).load(mBindTypeEnum.getImg()).into(mIdBindBg);


        // Only the Float category shows the floating-button row and the other float block; every
        // other category hides both.
        switch (mBindTypeEnum) {
            case Float:
                mIdFloatLayout.setVisibility(View.VISIBLE);
                mIdFloatOtherLayout.setVisibility(View.VISIBLE);
                break;
            default:
                mIdFloatLayout.setVisibility(View.GONE);
                mIdFloatOtherLayout.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Delivered on the main thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickNoticBean noticBean) {
        mIdFloatSwitch.setChecked(DataUtil.getShowFloatButton(mContext));
    }


    @Override
    public void onResume() {
        super.onResume();
        mIdFloatSwitch.setChecked(DataUtil.getShowFloatButton(mContext));

        // The tool switches read their stored flags with the application context, while the main
        // switch reads with mContext.
        mIdToolHandSwitch.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.HandClickNormal));
        mIdToolHand10Switch.setChecked(DataUtil.getShowHandPlus(MyApp.getContext()));
        mIdToolTrackSwitch.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgNormal));
        mIdToolTrackSwitchPlus.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgPlus));

        mIdFloatSwitch.setChecked(DataUtil.getShowFloatButton(mContext));


        // For Float the bind list is visible only while the floating button is enabled, matching
        // what the switch handlers in onClick do; for other categories it is always visible.
        switch (mBindTypeEnum) {
            case Float:
                mIdFloatListview.setVisibility(DataUtil.getShowFloatButton(mContext) ? View.VISIBLE : View.GONE);
                break;
            default:
                mIdFloatListview.setVisibility(View.VISIBLE);
        }
        // Rebuilt on every resume, so an action saved in FloatEditActivity shows up as soon as the
        // user comes back.
        setListView();
    }


    /**
     * Keeps the BindEnum constants whose category equals the current one, in BindEnum.values()
     * order. For example, with Float selected, only entries whose getBindTypeEnum() is Float are
     * added, and a new adapter replaces the old one.
     */
    private void setListView() {
        mBindList = new ArrayList<>();
        for (BindEnum bindEnum : BindEnum.values()) {
            if (bindEnum.getBindTypeEnum().equals(mBindTypeEnum)) {
                mBindList.add(bindEnum);
            }
        }
        mIdFloatListview.setAdapter(new FlaotAdapter(mBindList));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the subscriber stops receiving events
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the constant name is stored; onCreateView turns it back into the enum with valueOf.
        if (mBindTypeEnum != null) {
            outState.putString("bindTypeEnum", mBindTypeEnum.name());
        }
    }

    private void initView() {

    }


    /**
     * Adapter over the filtered BindEnum list. Each row shows the entry's name and picture, plus
     * the saved action or a not-edited state.
     */
    private class FlaotAdapter extends BaseAdapter {
        private List<BindEnum> mBindEnums;

        public FlaotAdapter(List<BindEnum> bindEnums) {
            mBindEnums = bindEnums;
        }

        @Override
        public int getCount() {
            return mBindEnums.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflates a new row on every call and never reuses convertView, so each row's
            // listeners capture the BindEnum for that position.
            View view = View.inflate(mContext, R.layout.item_float_edit, null);
            LinearLayout mIdPressMain = (LinearLayout) view.findViewById(R.id.id_press_main);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdActionName = (TextView) view.findViewById(R.id.id_action_name);
            TextView mIdActionDetail = (TextView) view.findViewById(R.id.id_action_detail);

            ImageView mIdActionClear = (ImageView) view.findViewById(R.id.id_action_clear);
            ImageView mIdHelp = (ImageView) view.findViewById(R.id.id_help);


            final BindEnum bindEnum = mBindEnums.get(i);
            mIdName.setText(bindEnum.getBindName());
            mIdHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHelp(bindEnum.getBindName(), bindEnum.getHelpText(), bindEnum.getHelpImg());
                }
            });


            // The saved action is JSON stored under the enum constant's name; an empty string
            // means nothing is configured.
            String json = DataUtil.getDirectData(mContext, bindEnum.toString());
            // Unconfigured row: red not-edited label, with no detail and no clear button. The help
            // icon appears only when the entry allows help.
            if (TextUtils.isEmpty(json)) {
                mIdActionName.setText(R.string.not_edit);
                mIdActionName.setTextColor(Color.RED);
                mIdActionDetail.setVisibility(View.GONE);
                mIdActionClear.setVisibility(View.GONE);
                if (bindEnum.isShowHelp()) {
                    mIdHelp.setVisibility(View.VISIBLE);

                } else {
                    mIdHelp.setVisibility(View.GONE);
                }
            } else {
                mIdHelp.setVisibility(View.GONE);
                mIdActionClear.setVisibility(View.VISIBLE);

                // Clearing writes an empty string, which the isEmpty check above then treats as
                // unconfigured; notifyDataSetChanged redraws the rows so this one switches to the
                // not-edited state.
                mIdActionClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataUtil.setDirectData(mContext, bindEnum.toString(), "");
                        notifyDataSetChanged();
                        ToastUtil.success("删除成功！");
                    }
                });


                // The stored JSON is read back as an ActionBean; its action type must match an
                // ActionEnum constant name, because valueOf below resolves it by name.
                ArrayGson arrayGson = new ArrayGson();
                ActionBean actionBean = arrayGson.fromJson(json, ActionBean.class);

                mIdActionName.setText(actionBean.getActionName());
                mIdActionName.setTextColor(getResources().getColor(R.color.colorAccent));

                ActionEnum actionEnum = ActionEnum.valueOf(actionBean.getActionType());

                // A remark from AutoUtils is shown only for action types that declare a detail;
                // otherwise the detail line is hidden.
                if (actionEnum.isHasDetail()) {
                    mIdActionDetail.setVisibility(View.VISIBLE);
                    mIdActionDetail.setText(AutoUtils.getRemark(actionBean));
                } else {
                    mIdActionDetail.setVisibility(View.GONE);
                }
            }


            Glide.with(mContext).load(bindEnum.getBindImg()).into(mIdImg);
            // Opens the editor with the entry's display name as title and its constant name as the
            // storage key. The list is rebuilt in onResume when the user returns.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(mContext, FloatEditActivity.class);
                    mIntent.putExtra("title", bindEnum.getBindName());
                    mIntent.putExtra("bindEnum", bindEnum.toString());
                    startActivity(mIntent);
                }
            });
            return view;
        }
    }

    /**
     * Fills the help bottom dialog with a title, text and optional picture; the confirm button
     * dismisses it.
     */
    private void showHelp(String title, String text, int img) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_bind_help);
        TextView mBt_knnow = (TextView) dialog.findViewById(R.id.bt_knnow);
        ImageView mIdImg = (ImageView) dialog.findViewById(R.id.id_img);
        TextView mIdHelpText = (TextView) dialog.findViewById(R.id.id_help_text);
        TextView mIdHelpTitle = (TextView) dialog.findViewById(R.id.id_help_title);
        mIdHelpTitle.setText(title);
        mIdHelpText.setText(text);
        // A resource id of zero is taken to mean there is no picture, so the image view is hidden
        // instead of loaded.
        if (img != 0) {
            mIdImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img).into(mIdImg);
        } else {
            mIdImg.setVisibility(View.GONE);
        }
        mBt_knnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Handler for a direct switch click. The switch has already toggled, so its isChecked value is
     * the new choice to save. Without overlay permission the switch is forced off and the
     * permission screen is opened.
     */
    private void clickSwitch(SwitchCompat switchCompat, FloatEnum floatEnum) {
        if (!YYPerUtils.hasOp()) {//无浮窗权限
            switchCompat.setChecked(false);
            YYPerUtils.openOp();
            ToastUtil.warning("请先打开悬浮球权限！'");
            return;
        }
        DataUtil.setFloatEnumShow(mContext, floatEnum, switchCompat.isChecked());
    }

    /**
     * Handler for a row click, which does not toggle the switch. The code inverts the switch and
     * saves the inverse of the previous state; for example, a checked switch becomes unchecked and
     * false is stored.
     */
    private void clickLayout(SwitchCompat switchCompat, FloatEnum floatEnum) {
        if (!YYPerUtils.hasOp()) {//无浮窗权限
            switchCompat.setChecked(false);
            YYPerUtils.openOp();
            ToastUtil.warning("请先打开悬浮球权限！'");
            return;
        }
        if (switchCompat.isChecked()) {
            switchCompat.setChecked(false);
            DataUtil.setFloatEnumShow(mContext, floatEnum, false);
        } else {
            switchCompat.setChecked(true);
            DataUtil.setFloatEnumShow(mContext, floatEnum, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Main switch: saves the new state and shows or hides the floating button through the
            // application context. The bind list follows the same state.
            case R.id.id_float_switch:
                if (!YYPerUtils.hasOp()) {//无浮窗权限
                    mIdFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开悬浮球权限！'");
                    return;
                }
                if (mIdFloatSwitch.isChecked()) {
                    DataUtil.setShowFloatButton(mContext, true);
                    YYFloatButton.show(MyApp.getContext());

                    mIdFloatListview.setVisibility(View.VISIBLE);

                } else {
                    DataUtil.setShowFloatButton(mContext, false);
                    YYFloatButton.hide();

                    mIdFloatListview.setVisibility(View.GONE);

                }
                break;

            // Row form of the main switch: it inverts the switch by hand, then saves, shows or
            // hides the button and sets list visibility the same way.
            case R.id.id_float_layout:
                if (!YYPerUtils.hasOp()) {//无浮窗权限
                    mIdFloatSwitch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开悬浮球权限！'");
                    return;
                }
                if (mIdFloatSwitch.isChecked()) {
                    mIdFloatSwitch.setChecked(false);
                    DataUtil.setShowFloatButton(mContext, false);
                    YYFloatButton.hide();
                    mIdFloatListview.setVisibility(View.GONE);

                } else {
                    mIdFloatSwitch.setChecked(true);
                    DataUtil.setShowFloatButton(mContext, true);
                    YYFloatButton.show(MyApp.getContext());
                    mIdFloatListview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_tool_hand_switch:
                clickSwitch(mIdToolHandSwitch, FloatEnum.HandClickNormal);
                break;
            case R.id.id_tool_hand_layout:
                clickLayout(mIdToolHandSwitch, FloatEnum.HandClickNormal);
                break;
            // Turning the hand10 switch on does not save anything yet. showHandDialog saves and
            // confirms only when input is valid, and its cancel button unchecks the switch again.
            // Turning it off saves false at once.
            case R.id.id_tool_hand10_switch:
                if (!YYPerUtils.hasOp()) {//无浮窗权限
                    mIdToolHand10Switch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开悬浮球权限！'");
                    return;
                }
                if (mIdToolHand10Switch.isChecked()) {
                    showHandDialog();
                } else {
                    DataUtil.setShowHandPlus(mContext, false);

                }
                break;
            // Row click: the switch is unchanged here, so a checked switch means the user is
            // turning it off, and an unchecked one opens the setup dialog.
            case R.id.id_tool_hand10_layout:
                if (!YYPerUtils.hasOp()) {//无浮窗权限
                    mIdToolHand10Switch.setChecked(false);
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开悬浮球权限！'");
                    return;
                }
                if (mIdToolHand10Switch.isChecked()) {
                    DataUtil.setShowHandPlus(mContext, false);

                } else {
                    showHandDialog();
                }
                break;
            case R.id.id_tool_track_switch:
                clickSwitch(mIdToolTrackSwitch, FloatEnum.TrackImgNormal);

                break;
            case R.id.id_tool_track_layout:
                clickLayout(mIdToolTrackSwitch, FloatEnum.TrackImgNormal);
                break;
            case R.id.id_tool_track_switch_plus:
                clickSwitch(mIdToolTrackSwitchPlus, FloatEnum.TrackImgPlus);
                break;
            case R.id.id_tool_track_layout_plus:
                clickLayout(mIdToolTrackSwitchPlus, FloatEnum.TrackImgPlus);
                break;
        }
    }


    /**
     * Dialog for the multi-point hand click. It is prefilled with the stored point count and
     * interval, and on confirm it rewrites the interval, the count and the per-slot show flags.
     */
    private void showHandDialog() {
        final Dialog mDialog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_random_click);
        final EditText hand_num = (EditText) mDialog.findViewById(R.id.hand_num);
        final EditText hand_delay = (EditText) mDialog.findViewById(R.id.hand_delay);

        String num = DataUtil.getNowHandPlusNum(MyApp.getContext()) + "";
        hand_num.setText(num);
        // Puts the cursor after the prefilled count so typing appends to it.
        hand_num.setSelection(num.length());
        hand_delay.setText(DataUtil.getHandClickTimePlus(MyApp.getContext()) + "");

        TextView mTv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView mTv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before dismissing, using the count field's window token.
                imm.hideSoftInputFromWindow(hand_num.getWindowToken(), 0); //强制隐藏键盘
                mDialog.dismiss();
                // The switch click that opened this dialog had already checked the switch, so
                // cancelling puts it back to off.
                mIdToolHand10Switch.setChecked(false);

            }
        });

        mTv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(hand_num.getWindowToken(), 0); //强制隐藏键盘


                // Checks in order: empty count, then empty interval, then a count above 10. Each
                // failure vibrates, warns and keeps the dialog open; for example, "12" is
                // rejected, while "3" passes.
                String num = hand_num.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ClickUtils.onlyVibrate(MyApp.getContext());

                    ToastUtil.warning("内容不能为空！");
                    return;
                }
                String delay = hand_delay.getText().toString().trim();
                if (TextUtils.isEmpty(delay)) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    ToastUtil.warning("间隔不能为空！");
                    return;
                }


                // Parsed once and reused for both the range check and the loop that enables slots.
                int number = MathUtils.parseInt(num);

                if (number > 10) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    ToastUtil.warning("最多10个点击位置！");
                    return;
                }

                mDialog.dismiss();


                DataUtil.setHandClickTimePlus(MyApp.getContext(), MathUtils.parseInt(delay));

                // All ten slot flags are cleared before the first `number` slots are set. With
                // number 3, slots 0 to 2 end up true and 3 to 9 false, so lowering the count from
                // 5 to 3 leaves no stale slots 3 and 4.
                for (int s = 0; s < 10; s++) {
                    DataUtil.setShowFlowClickPlus(MyApp.getContext(), s, false);
                }

                DataUtil.setNowHandPlusNum(MyApp.getContext(), MathUtils.parseInt(num));
                for (int m = 0; m < number; m++) {
                    DataUtil.setShowFlowClickPlus(MyApp.getContext(), m, true);
                }


                // Only after a valid confirm are the switch and the stored hand10 flag set to on.
                mIdToolHand10Switch.setChecked(true);
                DataUtil.setShowHandPlus(mContext, true);


            }
        });
    }


}
