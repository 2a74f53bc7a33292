/*
 * Shows one category of selectable actions in a list and, when the user taps a row, saves that
 * action as JSON under a key and finishes the host activity. mState chooses what fills the list.
 * States 0, 3, 4 and 5 use fixed sets of ActionEnum values, state 1 uses saved automations from
 * the database, and state 2 uses installed apps that arrive through a callback. A search box
 * filters the full list by name and highlights the match. The binding already stored under the
 * same key marks its row as checked. The key and state are also kept in fragment arguments, so a
 * fragment rebuilt through the empty constructor gets them back in onCreate.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.ActionDialog;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.Bean.ChoseActionBean;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.AutoUtils.Enum.GroupEnum;
import com.lanvezo.xjconekey.JavaBean.AppBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.LoopUtils;
import com.lanvezo.xjconekey.inteface.OnDetailBeanListener;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import static com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum.*;

/**
 * A Fragment that also serves as the click listener for its add button; the list rows use their
 * own listeners created in the adapter.
 */
public class BindFragmentAction extends Fragment implements View.OnClickListener {
    private static final String TAG = "BindFragmentAction";
    TextView mIdAddBt;
    TextView mIdDetail;
    LinearLayout mIdEmptyLayout;
    EditText mIdSearchEdit;
    ImageView mIdClear;
    LinearLayout mIdSearchLayout;
    ListView mIdListview;
    private Context mContext;
    /**
     * Selects the list content in init: 0 logic control, 1 automations, 2 apps, 3 tools, 4
     * operation steps, 5 system; it defaults to 0.
     */
    private int mState = 0;
    private ObjAdapter mObjAdapter;
    /**
     * Always the full, unfiltered list for the current state; search builds separate filtered
     * lists from it and never modifies it.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    /**
     * Shared by the search watcher and the adapter; getView reads it to decide whether to
     * highlight text.
     */
    private String mSearchName;
    /**
     * Storage key for DataUtil, used both to read the existing binding and to write the new one.
     */
    private String mBindEnumString;
    private Handler mHandler;
    private List<AppBean> mAppList;
    /**
     * Binding previously saved under mBindEnumString, or null if none; rows are compared with it
     * by action name only.
     */
    private ActionBean mActionBean;
    /**
     * Set in onAttach; it stands in for mContext when the system recreated the fragment and no
     * context was passed in.
     */
    Activity mActivity;

    /**
     * Only the context is set, so no key or arguments exist, mState stays 0 and no saved binding
     * is loaded.
     */
    public BindFragmentAction(Context context) {
        mContext = context;
    }

    public BindFragmentAction(Context context, String bindString, int state) {
        this.mContext = context;
        mBindEnumString = bindString;
        mState = state;
        Bundle bundle = new Bundle();//系统重建页面时只调用空构造，从参数里取回
        bundle.putString("bindEnum", bindString);
        bundle.putInt("state", state);
        setArguments(bundle);
        // The saved binding is read right away with the supplied context, so the selected row is
        // known before any view is built.
        String actionBeanString = DataUtil.getDirectData(mContext, mBindEnumString);
        if (!TextUtils.isEmpty(actionBeanString)) {
            mActionBean = new ArrayGson().fromJson(actionBeanString, ActionBean.class);
        }
    }

    public BindFragmentAction() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null key means the fragment came through the empty constructor, so values are read
        // back from the arguments; when the full constructor was used they are already set and
        // this step is skipped.
        if (mBindEnumString == null && getArguments() != null) {
            mBindEnumString = getArguments().getString("bindEnum");
            mState = getArguments().getInt("state");
            // mContext may still be null here, so the activity from onAttach is used; onAttach
            // runs before onCreate, so mActivity is already set.
            String actionBeanString = DataUtil.getDirectData(getMyActivity(), mBindEnumString);
            if (!TextUtils.isEmpty(actionBeanString)) {
                mActionBean = new ArrayGson().fromJson(actionBeanString, ActionBean.class);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation mContext was never set, so the attached activity is used for inflating
        // views and for Glide in the adapter.
        if (mContext == null) {
            mContext = getMyActivity();
        }
        View view = View.inflate(mContext, R.layout.fragment_bind_action, null);
        mIdAddBt = (TextView) view.findViewById(R.id.id_add_bt);
        mIdDetail = (TextView) view.findViewById(R.id.id_detail);
        mIdEmptyLayout = (LinearLayout) view.findViewById(R.id.id_empty_layout);
        mIdSearchEdit = (EditText) view.findViewById(R.id.id_search_edit);
        mIdClear = (ImageView) view.findViewById(R.id.id_clear);
        mIdSearchLayout = (LinearLayout) view.findViewById(R.id.id_search_layout);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        mIdAddBt.setOnClickListener(this);
        // init needs the views found above, because it changes their visibility and attaches the
        // adapter.
        init();
        return view;
    }

    /**
     * Registers the search listeners, fills mChoseActionBeanList for mState, and then wraps that
     * same list instance in a new adapter, which is what lets the app callback in state 2 add rows
     * later.
     */
    public void init() {
        setFind();
        mChoseActionBeanList = new ArrayList<>();
        switch (mState) {
            // Fixed logic-control entries; the empty-state view and the search bar are hidden
            // because the list is never empty and is short.
            case 0://逻辑控制
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.GONE);
                add(TOOL_AUTOLIST, LOGIC_PAUSE, LOGIC_RESUME, LOGIC_STOP, TOOL_VIEW);
                break;
            case 1://自动化列表
                // The empty-state view is left as the layout defines it. Each automation becomes
                // an AUTO_NAME row whose remark holds the automation ID, which the click handler
                // later stores as autoID.
                mIdSearchLayout.setVisibility(View.VISIBLE);
                List<AutoBean> beanList = AutoBeanSqlUtil.getInstance().searchAll();
                if (beanList.size() > 0) {
                    for (AutoBean autoBean : beanList) {
                        ChoseActionBean choseActionBean = new ChoseActionBean(GroupEnum.AUTO, AUTO_NAME,
                                autoBean.getAutoName(), autoBean.getAutoID(), R.drawable.auto_play, false, true, 26, false);
                        choseActionBean.setAutoIconString(autoBean.getAutoIcon());
                        mChoseActionBeanList.add(choseActionBean);
                    }
                }
                break;
            case 2://应用列表
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.VISIBLE);
                // The apps can arrive after the adapter exists. Each app is added to the shared
                // list, and setData is called once per app with an empty search, so the list
                // refreshes as it grows and any highlight term is reset.
                LoopUtils.getAllAPP(new LoopUtils.OnAppListListener() {
                    @Override
                    public void result(List<AppBean> appBeanList) {
                        if (appBeanList.size() > 0) {
                            for (AppBean appBean : appBeanList) {
                                Drawable icon = appBean.getAppIcon();
                                // APP_OPEN rows keep the package name as their remark; the click
                                // handler stores it as packName next to the app name.
                                ChoseActionBean choseActionBean = new ChoseActionBean(GroupEnum.APP, APP_OPEN,
                                        appBean.getAppName(), appBean.getPackageName(), R.drawable.app_open, false, false, 26, false);
                                choseActionBean.setDrawable(icon);
                                mChoseActionBeanList.add(choseActionBean);
                                // The guard covers a callback that runs before the adapter is
                                // created in the last step of init; in that case the adapter picks
                                // up the list when it is built.
                                if (mObjAdapter != null) {
                                    mObjAdapter.setData(mChoseActionBeanList, "");
                                }
                            }
                        }
                    }
                });
                break;
            case 3://工具
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.GONE);
                add(TOOL_SHORTCUT_APP, TOOL_SHORTCUT_APP_SHARE, TOOL_SHORTCUT_RECT_SHARE, TOOL_QQ,
                        TOOL_AUTO_USER, TOOL_CALL, TOOL_URL_SCHEME, TOOL_SYS_INTENT, TOOL_WEB, TOOL_GIF,
                        TOOL_AUTOLIST, TOOL_ZXING_RESLOVE, TOOL_WX_SAO, TOOL_ZFB_SAO, TOOL_ZFB_SHOU,
                        TOOL_ZFB_FU);
                break;
            case 4://操作步骤
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.GONE);
                add(ACTION_CLICK_NORMAL, ACTION_CLICK_PLUS, ACTION_LONG_CLICK, ACTION_SWIPE,
                        ACTION_DRAP, ACTION_BACK, ACTION_HOME, ACTION_RECENT, ACTION_POWER, ACTION_NOTIC_DOWN,
                        ACTION_NOTIC_UP, ACTION_CLEAR, ACTION_SCREEN_ON, ACTION_SCREEN_LOCK,
                        ACTION_CLICK_RECT, ACTION_CLICK_POINTS, ACTION_CLICK_LIST_POINTS, ACTION_SWIPE_PATH, ACTION_SWIPE_BIG, ACTION_SWIPE_SMALL);
                break;
            case 5://系统
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.GONE);
                add(SYSTEM_FLOAT, SYSTEM_WIFI, SYSTEM_BLUE, SYSTEM_LIGHT, SYSTEM_GPS, SYSTEM_GPRS, SYSTEM_FLY, SYSTEM_NFC,
                        SYSTEM_NOTC, SYSTEM_VOLUME_NUM, SYSTEM_SCREEN_NUM, SYSTEM_MODEL_QUEIT, SYSTEM_MODEL_VIBRARY, SYSTEM_MODEL_STANDER,
                        SYSTEM_GOTO_SETTING, SYSTEM_GOTO_WIFI, SYSTEM_GOTO_FLY, SYSTEM_GOTO_DEV, SYSTEM_GOTO_TF, SYSTEM_GOTO_APP, ActionEnum.SYSTEM_GOTO_AS);
                break;
        }


        // Both the field and the ListView receive the same adapter, so the search watcher and the
        // app callback update what is shown on screen.
        ObjAdapter objAdapter = mObjAdapter = new ObjAdapter(mChoseActionBeanList);
        mIdListview.setAdapter(objAdapter);
    }


    /**
     * Turns each enum value into a row by copying its group, name, remark, image, flags, minimum
     * OS and detail flag; rows appear in the order of the arguments.
     */
    private void add(ActionEnum... actions) {
        for (ActionEnum action : actions) {
            mChoseActionBeanList.add(new ChoseActionBean(action.getGroupType(), action, action.getActionName(), action.getActionRemark(), action.getActionImg(),
                    action.isAs(), action.isVip(), action.getAndroidOS(), action.isHasDetail()));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener; it starts the add-action screen
        // through the application context with no preset values.
        switch (v.getId()) {
            case R.id.id_add_bt:
                AutoUtils.gotAddActionActivity(MyApp.getContext(), null, null, null);
                break;
        }
    }


    /**
     * mList can be the full list or a filtered copy that setData supplies; positions always refer
     * to whichever list is current.
     */
    private class ObjAdapter extends BaseAdapter {
        private List<ChoseActionBean> mList;

        public ObjAdapter(List<ChoseActionBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Each call inflates a new row and wires all of it again, so every value below is set
            // for every row.
            View view = View.inflate(mContext, R.layout.item_chose, null);
            ImageView icon = view.findViewById(R.id.id_img);
            RoundedImageView autoIcon = view.findViewById(R.id.auto_icon);
            ImageView check = view.findViewById(R.id.id_checked);//被选中
            ImageView unckeck = view.findViewById(R.id.id_unchecked);//未选中
            TextView name = view.findViewById(R.id.id_name);
            final ChoseActionBean choseActionBean = mList.get(position);
            // APP_OPEN rows show the app's drawable in the rounded view. AUTO_NAME rows decode the
            // stored icon string into a bitmap, or fall back to the default small icon when that
            // string is empty. All other rows load the enum's image resource into the plain icon.
            switch (choseActionBean.getActionType()) {
                case APP_OPEN:
                    icon.setVisibility(View.GONE);
                    autoIcon.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(choseActionBean.getDrawable()).into(autoIcon);
                    break;
                case AUTO_NAME:
                    icon.setVisibility(View.GONE);
                    autoIcon.setVisibility(View.VISIBLE);
                    String autoIconStr = choseActionBean.getAutoIconString();
                    if (TextUtils.isEmpty(autoIconStr)) {
                        Glide.with(mContext).load(R.drawable.icon_small).into(autoIcon);
                    } else {
                        Glide.with(mContext).load(ImgUtil.stringToBitMap(autoIconStr)).into(autoIcon);
                    }

                    break;
                default:
                    icon.setVisibility(View.VISIBLE);
                    autoIcon.setVisibility(View.GONE);
                    Glide.with(mContext).load(choseActionBean.getActionImg()).into(icon);
                    break;
            }
            String string = choseActionBean.getActionName();
            // With a search term, every literal occurrence in the name is wrapped in a red font
            // tag and rendered as HTML; for example, name "Swipe up" with search "up" becomes
            // "Swipe <font color='#FF0000'>up</font>".
            if (TextUtils.isEmpty(mSearchName)) {
                name.setText(string);
            } else {
                name.setText(Html.fromHtml(
                        string.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")
                ));
            }

            // Matching is by display name, so any rows sharing the saved action's name all show as
            // checked.
            if (mActionBean == null) {//都没有被选择
                check.setVisibility(View.GONE);
                unckeck.setVisibility(View.VISIBLE);
            } else if (mActionBean.getActionName().equals(choseActionBean.getActionName())) {//被选中
                check.setVisibility(View.VISIBLE);
                unckeck.setVisibility(View.GONE);
            } else {//未被选中
                check.setVisibility(View.GONE);
                unckeck.setVisibility(View.VISIBLE);
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions that need parameters open a dialog first; nothing is saved or closed
                    // unless the user confirms.
                    if (choseActionBean.isHasDetail()) {
                        ActionDialog.getInstance().choseActionType(choseActionBean.getActionType(), null, 1, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSure, DetailBean detailBean) {
                                if (!isSure) {
                                    return;
                                }
                                ActionBean actionBean = new ActionBean();
                                actionBean.setActionType(choseActionBean.getActionType().toString());
                                actionBean.setActionName(choseActionBean.getActionName());
                                actionBean.setEnable(true);
                                // The parameters from the dialog are serialised into the binding,
                                // so the stored JSON holds both the action type and its detail.
                                String detailString = new Gson().toJson(detailBean);
                                actionBean.setJsonDetail(detailString);
                                // Writing under the same key replaces any earlier binding; the
                                // host activity is then finished, which returns the user to the
                                // previous screen.
                                DataUtil.setDirectData(mContext, mBindEnumString, new Gson().toJson(actionBean));
                                notifyDataSetChanged();
                                ((Activity) mContext).finish();
                            }
                        });
                    } else {
                        // Actions without a dialog are saved right away. Only AUTO_NAME and
                        // APP_OPEN get a detail object; all other actions are stored with no JSON
                        // detail.
                        ActionBean actionBean = new ActionBean();
                        actionBean.setActionType(choseActionBean.getActionType().toString());
                        actionBean.setActionName(choseActionBean.getActionName());
                        actionBean.setEnable(true);
                        if (choseActionBean.getActionType() == AUTO_NAME) {
                            DetailBean detailBean = new DetailBean();
                            // The remark of an automation row is its automation ID, put there by
                            // init state 1.
                            detailBean.setAutoID(choseActionBean.getActionRemark());
                            String detailString = new Gson().toJson(detailBean);
                            actionBean.setJsonDetail(detailString);
                            LogUtil.d(TAG, "绑定动作：" + detailString);
                        }
                        if (choseActionBean.getActionType() == ActionEnum.APP_OPEN) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setAppName(choseActionBean.getActionName());
                            // For app rows the remark holds the package name and the display name
                            // is the app name, both taken from the app list in init state 2.
                            detailBean.setPackName(choseActionBean.getActionRemark());
                            String detailString = new Gson().toJson(detailBean);
                            actionBean.setJsonDetail(detailString);
                            LogUtil.d(TAG, "绑定动作：" + detailString);
                        }

                        DataUtil.setDirectData(mContext, mBindEnumString, new Gson().toJson(actionBean));
                        notifyDataSetChanged();
                        ((Activity) mContext).finish();
                    }

                }
            });

            return view;
        }

        /**
         * Also writes the fragment-wide mSearchName, so the highlight term always matches the list
         * passed in; null or empty disables highlighting.
         */
        public void setData(List<ChoseActionBean> list, String s) {
            mList = list;
            mSearchName = s;
            notifyDataSetChanged();

        }
    }

    /**
     * Pressing the clear button empties the text field, which fires onTextChanged with empty text
     * and so restores the full list.
     */
    private void setFind() {
        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdSearchEdit.setText("");
            }
        });
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-sensitive substring match on the display name, always run
                // against the full list; for example, "Wi" keeps "WiFi" but not "wifi".
                mSearchName = s.toString();
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdClear.setVisibility(View.GONE);
                    if (mObjAdapter != null) {
                        // Passing null clears the highlight term and shows the complete,
                        // unfiltered list.
                        mObjAdapter.setData(mChoseActionBeanList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    List<ChoseActionBean> list = new ArrayList<>();
                    // When the full list is empty, for example before any apps have arrived, the
                    // adapter is not updated and keeps its current data.
                    if (mChoseActionBeanList != null && mChoseActionBeanList.size() > 0) {
                        for (ChoseActionBean choseActionBean : mChoseActionBeanList) {
                            if (choseActionBean.getActionName().contains(mSearchName) || choseActionBean.getActionName().equals(mSearchName)) {
                                list.add(choseActionBean);
                            }
                        }
                        if (mObjAdapter != null) {
                            mObjAdapter.setData(list, mSearchName);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
