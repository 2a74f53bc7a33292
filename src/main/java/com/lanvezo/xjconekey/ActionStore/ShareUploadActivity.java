/*
 * Publishes one stored automation to the shared store. onCreate binds the views, wires the title
 * bar and the type picker, then loads the automation to share: the one named by the "autoID"
 * extra, or else the first stored one. When DataUtil.scriptBean is set, the form is prefilled from
 * it and its file_id picks the automation. onResume and the chooser dialog refresh the header from
 * mAutoBean. The title-bar menu runs upLoad, which checks the form and sends it through
 * HttpUtilXYPro; a new upload first checks the 100-file cap, while a prefilled one uploads
 * directly.
 */
package com.lanvezo.xjconekey.ActionStore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.MyUI.ByWebViewActivity;
import com.lanvezo.xjconekey.AutoUtils.Enum.ShareTypeEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ActivityUtil;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.FileUtils;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ShareUploadActivity extends BaseActivity implements View.OnClickListener {
    private Intent mIntent;
    TitleBarView mIdTitleBar;
    LinearLayout mIdTipLayout;
    RoundedImageView mAutoIcon;
    TextView mIdName;
    TextView mIdTime;
    TextView mIdChange;
    TextView mIdShareType;
    TextView mIdChangeType;
    EditText mIdEditFen;
    EditText mIdEditPassword;
    EditText mIdEditDetail;

    /**
     * Chosen share category. TOOL is the default until the picker or a prefilled scriptBean
     * changes it, and its enum name is the value upload sends.
     */
    private ShareTypeEnum mShareTypeEnum = ShareTypeEnum.TOOL;
    /**
     * Automation to be shared; stays null when no ID was passed and the database holds no
     * automations, a case upLoad rejects.
     */
    private AutoBean mAutoBean;
    private String mAutoID;
    TextView mIdEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_upload);
        // initView must come first, because the setup calls and initData that follow use the view
        // fields it assigns.
        initView();
        setTitle();
        setSpinner();
        initData();
    }

    private void initData() {
        // With no "autoID" extra, the first automation in the database is offered; when there is
        // none, the menu (upload) button is hidden and the empty hint is shown.
        mAutoID = getIntent().getStringExtra("autoID");
        if (TextUtils.isEmpty(mAutoID)) {
            List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            if (autoBeanList.size() > 0) {
                mAutoBean = autoBeanList.get(0);
                mIdEmpty.setVisibility(View.GONE);
                mIdTitleBar.showTvMenu(true);
            } else {
                mIdTitleBar.showTvMenu(false);
                mIdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        }
        // A non-null DataUtil.scriptBean prefills password, description, points and type. It also
        // replaces mAutoBean with the automation matching its file_id, overriding the choice made
        // above.
        if (DataUtil.scriptBean != null) {
            String filePassword = DataUtil.scriptBean.getFile_password();
            // The stored password is kept encoded; it is decoded for display here and encoded
            // again by upLoad.
            mIdEditPassword.setText(TextUtils.isEmpty(filePassword) ? "" : FileUtils.decode(filePassword));
            mIdEditDetail.setText(DataUtil.scriptBean.getFile_detail());
            int filePoint = DataUtil.scriptBean.getFile_point();
            mIdEditFen.setText("" + filePoint);
            try {
                // valueOf throws on a null or unknown type name; either case falls back to TOOL
                // below, so the label is never set from a null type.
                mShareTypeEnum = ShareTypeEnum.valueOf(DataUtil.scriptBean.getFile_type());
            } catch (IllegalArgumentException | NullPointerException e) {
                mShareTypeEnum = null;
            }
            if (mShareTypeEnum == null) {
                mShareTypeEnum = ShareTypeEnum.TOOL;
            }
            String shareName = mShareTypeEnum.getShareTypeName();
            mIdShareType.setText(shareName);
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(DataUtil.scriptBean.getFile_id());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and is also called directly after the chooser dialog, so the header
        // name and icon follow mAutoBean. An empty icon string shows the bundled small icon;
        // otherwise the stored string is turned into a bitmap.
        if (mAutoBean != null) {
            String autoName = mAutoBean.getAutoName();
            mIdName.setText(autoName);
            String autoIcon = mAutoBean.getAutoIcon();
            if (TextUtils.isEmpty(autoIcon)) {
                Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
            } else {
                Glide.with(this).load(ImgUtil.stringToBitMap(autoIcon)).into(mAutoIcon);
            }
        }
    }

    private void setSpinner() {
        mIdShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> shareTypeList = new ArrayList<>();
                // The labels are built from values() in order, so the popup position indexes
                // straight back into shareTypeArray.
                final ShareTypeEnum[] shareTypeArray = ShareTypeEnum.values();
                for (ShareTypeEnum shareType : shareTypeArray) {
                    shareTypeList.add(shareType.getShareTypeName());
                }
                String[] shareArray = shareTypeList.toArray(new String[shareTypeList.size()]);
                YYSDK.getInstance().showPopup(ShareUploadActivity.this,
                        shareArray, null, view, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                mShareTypeEnum = shareTypeArray[position];
                                mIdShareType.setText(mShareTypeEnum.getShareTypeName());
                            }
                        });
            }
        });
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The menu item is the submit action of this screen.
                upLoad();
            }
        });
    }

    private void chosAutoDialog() {
        // Only the first automation in the returned list is taken. A null or empty result leaves
        // the current choice unchanged, and onResume is called to redraw the header.
        LayoutDialogUtil.getInstance().choseAutoList(ShareUploadActivity.this,
                "请选择一个自动化", null, 1, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(List<AutoBean> list) {
                        if (list != null && list.size() > 0) {
                            mAutoBean = list.get(0);
                            onResume();
                        }
                    }
                });
    }


    private void upLoad() {
        // Checks run in order: non-empty description, an automation selected, then points of at
        // most 200. The first failure shows a warning and stops.
        try {
            String detail = mIdEditDetail.getText().toString();
            if (TextUtils.isEmpty(detail)) {
                ToastUtil.warning("描述不能为空！");
                return;
            }
            if (mAutoBean == null) {
                ToastUtil.warning("请先选择一个自动化！");
                return;
            }

            // getFen yields 0 for empty or non-numeric input, so for example "abc" uploads as 0
            // points while "250" is refused.
            int point = getFen();
            if (point > 200) {
                ToastUtil.warning("积分不能超过200分！");
                return;
            }

            String json = new Gson().toJson(mAutoBean);  //自动化的json
            String password = mIdEditPassword.getText().toString().trim();
            String automationName = mAutoBean.getAutoName();  //自动化的名称
            String UIID = PhoneUtil.getIMEI(MyApp.getContext());  //Uniqueidentifier,手机唯一标识符
            String icon = mAutoBean.getAutoIcon();  //自动化的图标
            String file_detail = mIdEditDetail.getText().toString().trim();  //自动化的描述
            String fileSize = FileUtils.getStringSize(json) + "";  //文件大小
            // An empty password is sent as an empty string rather than encoded.
            String filePassword = TextUtils.isEmpty(password) ? "" : FileUtils.encode(password);
            String scenarioCount = mAutoBean.getActionList().size() + "";  //自动化的场景数
            String phoneBand = PhoneUtil.getBrand();  //手机品牌
            String phoneModel = PhoneUtil.getModel();  //手机型号

            int phoneWidth = MyApp.mWidth;  //手机宽
            int phoneHighth = MyApp.mHeight;  //手机高
            String APPversion = PhoneUtil.getAPPVersion();  //APP 版本
            String bindAutoID = mAutoBean.getAutoID();  //绑定的自动化ID

            // Without a prefilled scriptBean this is a new share, so the user's existing shared
            // files are fetched first. A null list counts as empty, and 100 or more blocks the
            // upload with a dialog whose confirm button opens ShareSelfActivity.
            if (DataUtil.scriptBean == null) {
                HttpUtilXYPro.getInstance().searchSelfShareFile(ShareUploadActivity.this, new HttpUtilXYPro.OnFileListener() {
                    @Override
                    public void result(boolean isReturn, String path, List<FileBean> fileList) {
                        if (fileList == null) {
                            fileList = new ArrayList<>();
                        }
                        if (fileList.size() >= 100) {
                            LayoutDialogUtil.showSureDialog(ShareUploadActivity.this, false, "超出100个自动化",
                                    "为保障质量上传的质量;\n每个ID最多只能上传100个自动化;\n请先删除部分自动化后再重新上传，谢谢~",
                                    true, false, "返回", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isSure) {
                                            if (isSure) {
                                                ActivityUtil.skipActivity(ShareUploadActivity.this, ShareSelfActivity.class);
                                            }
                                        }
                                    });
                        } else {
                            // Sends the bound automation ID, the type's enum name, the icon, the
                            // trimmed description, the encoded password and the points. On success
                            // it vibrates, notes that review is pending and closes the screen.
                            HttpUtilXYPro.getInstance().uploadShareFile(ShareUploadActivity.this, bindAutoID, mShareTypeEnum.toString(),
                                    icon, file_detail, filePassword, point, new HttpUtilXYPro.OnUploadListener() {
                                        @Override
                                        public void result(boolean isReturn, String path, String json) {
                                            if (isReturn) {
                                                ClickUtils.onlyVibrate(MyApp.getContext());
                                                ToastUtil.success("上传成功,请等待审核！");
                                                finish();
                                            } else {
                                                ToastUtil.err("上传失败！");
                                            }
                                        }
                                    });
                        }
                    }
                });
            } else {
                // Same upload call as the new-share path, without the file-count check.
                HttpUtilXYPro.getInstance().uploadShareFile(ShareUploadActivity.this, bindAutoID, mShareTypeEnum.toString(),
                        icon, file_detail, filePassword, point, new HttpUtilXYPro.OnUploadListener() {
                            @Override
                            public void result(boolean isReturn, String path, String json) {
                                if (isReturn) {
                                    ClickUtils.onlyVibrate(MyApp.getContext());
                                    ToastUtil.success("上传成功,请等待审核！");
                                    finish();
                                } else {
                                    ToastUtil.err("上传失败！");
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception raised while collecting the form data and starting the request ends in
            // a generic read-error toast.
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    private int getFen() {
        try {
            // Input is trimmed before parsing; any parse failure, including an empty field, gives
            // 0.
            return Integer.parseInt(mIdEditFen.getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChange = (TextView) findViewById(R.id.id_change);
        mIdShareType = (TextView) findViewById(R.id.id_share_type);
        mIdChangeType = (TextView) findViewById(R.id.id_change_type);
        mIdEditFen = (EditText) findViewById(R.id.id_edit_fen);
        mIdEditPassword = (EditText) findViewById(R.id.id_edit_password);
        mIdEditDetail = (EditText) findViewById(R.id.id_edit_detail);
        // Only the tip row and the change link use the activity's onClick; the share-type label
        // gets its own listener in setSpinner.
        mIdTipLayout.setOnClickListener(this);
        mIdChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tip_layout:
                mIntent = new Intent(ShareUploadActivity.this, ByWebViewActivity.class);
                mIntent.putExtra("title", "《共享须知》");
                // Opens the sharing notice page on ADSDK.HOST in the in-app web view, passing the
                // title and URL as extras.
                mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                startActivity(mIntent);
                break;
            case R.id.id_change:
                chosAutoDialog();
                break;
        }
    }
}
