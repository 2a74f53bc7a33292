/*
 * Builds and shows the app's dialogs. These are bottom sheets for text entry, menus, help, image
 * preview, and picking stored variables, automations, remote devices or groups. There are also
 * centered confirm dialogs for hand-click and track-click settings, and a short-lived toast
 * dialog. Every screen goes through one of the create* factories, which inflate a layout, size and
 * place the window, show it and return it. The shared fields mDialogButtom, mDialogHelp, dialog
 * and toastDialog each hold the open dialog of one kind, and a new one first dismisses the old.
 * Results return through the callback interfaces, DataUtil, the *SqlUtil classes or the EventBus.
 */
package com.lanvezo.xjconekey.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Activity.SetVibraryActivity;
import com.lanvezo.xjconekey.Activity.SortAutoListActivity;
import com.lanvezo.xjconekey.Adapter.ChoseAutoAdapter;
import com.lanvezo.xjconekey.Adapter.ChoseRemoteDevAdapter;
import com.lanvezo.xjconekey.Adapter.VibraryChoseAdapter;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.DelayEndTime;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.GroupBean;
import com.lanvezo.xjconekey.JavaBean.SQL.GroupBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.View.TextConfigNumberPicker;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Eager singleton reached through getInstance(). The instance methods keep their bottom-sheet
 * dialogs in instance fields. The static helpers share the static dialog and toastDialog fields,
 * so dialogs opened from both paths can replace one another only within their own field.
 */
public class LayoutDialogUtil {
    private static Dialog mDialog;
    /**
     * Created when the class loads, so getInstance() never returns null and needs no locking.
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();
    /**
     * Holds the dialog shown by buttomMenuDialog, buttomImgDialog or buttomMenuListDialog,
     * whichever ran last. MenuAdapter and MenuListAdapter dismiss through this field when a row is
     * tapped, so they act on whatever dialog is stored here at tap time.
     */
    private Dialog mDialogButtom;
    /**
     * Kept apart from mDialogButtom so that opening a help sheet replaces only an earlier help
     * sheet, not a menu or image sheet.
     */
    private Dialog mDialogHelp;

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * 编辑
     */
    public void edit(Context context, int type, String title, String hint, String oldValue, EditMethod method) {
        // Shows a one-line bottom editor. type goes straight to setInputType, so callers pass
        // InputType flags such as TYPE_CLASS_NUMBER. title and hint are joined with "", so a null
        // appears as the text null instead of throwing. A failure while building the dialog is
        // printed and swallowed, and no callback is made.
        try {
            Dialog dialog = createBottomDailog(context, R.layout.dialog_buttom_edit);
            EditText editText = dialog.findViewById(R.id.editText);
            MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
            ImageView imageClear = dialog.findViewById(R.id.id_clear);
            editText.setInputType(type);
            myButtomView.setTitle(title + "");
            editText.setHint(hint + "");

            // A non-empty old value is prefilled and the caret is put after its last character;
            // for "250" the selection index is 3. The clear icon is shown only when there is text
            // to clear.
            if (!TextUtils.isEmpty(oldValue)) {
                editText.setText(oldValue);
                editText.setSelection(oldValue.length());
                imageClear.setVisibility(View.VISIBLE);
            } else {
                imageClear.setVisibility(View.GONE);
            }

            // Gives the field focus at once. createBottomDailog has already asked for the soft
            // keyboard to stay visible, so the user can type without tapping the field first.
            editText.setFocusable(true);
            editText.requestFocus();

            // Setting empty text triggers the watcher below, which hides the icon. The icon
            // therefore never needs to be hidden here.
            imageClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setText("");
                }
            });

            //监听EditText
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String editText = charSequence.toString();
                    // Keeps the clear icon in step with the text on every change, including
                    // changes made by the clear icon itself.
                    if (!TextUtils.isEmpty(editText)) {
                        imageClear.setVisibility(View.VISIBLE);
                    } else {
                        imageClear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View view) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View view) {
                    // The sheet is dismissed before the value is checked. An empty entry therefore
                    // ends with a warning toast and no callback, and the user must reopen the
                    // editor. Text made only of spaces counts as non-empty and is passed on
                    // untrimmed.
                    dialog.dismiss();
                    String value = editText.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        method.edit(value);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑用户名
     */
    public void editTwo(Context context, String title, String hintUserName, String hintPasswaord, String oldUserName, String oldPassword, int usertype, int passwordType, EditUserNameMethod method) {
        // Two-field bottom editor; each field has its own hint, input type and optional prefill,
        // and both values go to the callback together. Building errors are printed and swallowed
        // like in edit.
        try {
            Dialog dialog = createBottomDailog(context, R.layout.dialog_edit_username_layout);
            EditText etdName = dialog.findViewById(R.id.editText_name);
            EditText etdPassword = dialog.findViewById(R.id.editText_password);
            MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);

            myButtomView.setTitle(title);
            etdName.setHint(hintUserName);
            etdPassword.setHint(hintPasswaord);
            etdName.setInputType(usertype);
            etdPassword.setInputType(passwordType);

            // Prefill works as in edit: each non-empty old value is set and its caret is placed at
            // the end, and either field may stay empty.
            if (!TextUtils.isEmpty(oldUserName)) {
                etdName.setText(oldUserName);
                etdName.setSelection(oldUserName.length());
            }
            if (!TextUtils.isEmpty(oldPassword)) {
                etdPassword.setText(oldPassword);
                etdPassword.setSelection(oldPassword.length());
            }
            // Posting to the view queue opens the keyboard after the dialog's views are laid out,
            // when the field can take input focus.
            etdName.post(new Runnable() {
                @Override
                public void run() {
                    KeyBordUtils.openKeybord(context, etdName);
                }
            });

            // Runs on every way out, whether cancel, confirm, back or an outside tap, so the
            // keyboard is never left open over the screen behind.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    KeyBordUtils.closeKeybord(etdName);
                }
            });

            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View view) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View view) {
                    // Both fields are required. If either is empty, a warning toast is shown and
                    // the callback is not called, after the sheet has already closed.
                    dialog.dismiss();
                    String name = etdName.getText().toString();
                    String password = etdPassword.getText().toString();
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        method.edit(name, password);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a grid of MenuBean items in a bottom sheet. A tap on an item dismisses the sheet and
     * reports its index. Cancel only dismisses and sends no index, unlike buttomMenuListDialog.
     * defaultColor is passed to the adapter as is.
     */
    public void buttomMenuDialog(Context context, List<MenuBean> menuBeans, OnMenuClickListener onMenuClickListener, boolean defaultColor) {
        // Only a dialog still showing is dismissed; the field is then overwritten with the new
        // sheet either way.
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDailog(context, R.layout.dialog_chose_method);
        GridView gridView = mDialogButtom.findViewById(R.id.id_gridview);
        TextView mTextCancle = mDialogButtom.findViewById(R.id.id_cancel);

        gridView.setAdapter(new MenuAdapter(context, menuBeans, onMenuClickListener, defaultColor));

        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogButtom.dismiss();
            }
        });
    }


    /**
     * Previews an image at path in a bottom sheet. A GIF is loaded with Glide into a plain
     * ImageView, and any other image goes into a zoomable PhotoView. Cancel reports false. Sure
     * shares the file through MyApp.shareImg and then reports true. cancelable decides whether
     * back or an outside tap may close the sheet; such a close sends no result.
     */
    public void buttomImgDialog(Context context, boolean isGif, boolean cancelable, String path, OnImgMenuListener onImgMenuListener) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
            mDialogButtom = null;
        }
        if (isGif) {
            mDialogButtom = createBottomDailog(context, R.layout.dialog_show_gif);
            mDialogButtom.setCancelable(cancelable);
            ImageView gifView = mDialogButtom.findViewById(R.id.id_img);
            // Glide loads the path string directly, so GIF frames animate without any Uri
            // handling.
            Glide.with(context).load(path).into(gifView);
        } else {
            mDialogButtom = createBottomDailog(context, R.layout.dialog_show_img);
            mDialogButtom.setCancelable(cancelable);
            PhotoView photoView = mDialogButtom.findViewById(R.id.id_photo_view);
            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(path));
            }
            photoView.setImageURI(uri);
        }
        TextView cancelText = mDialogButtom.findViewById(R.id.tv_cancel);
        TextView sureText = mDialogButtom.findViewById(R.id.tv_sure);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogButtom.dismiss();
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(false);
                }
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogButtom.dismiss();
                // Sharing runs before the callback, so a listener that deletes the file on true
                // runs only after the share call has been made.
                MyApp.getInstance().shareImg(MyApp.getContext(), path);
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(true);
                }
            }
        });
    }

    /**
     * List form of the bottom menu. Unlike buttomMenuDialog, it lets the caller forbid back or
     * outside-tap closing through cancel, and its cancel button reports index -1. A caller can
     * thus tell an explicit cancel from a choice at index 0 or higher.
     */
    public void buttomMenuListDialog(Context context, boolean cancel, List<MenuBean> menuBeans, OnMenuClickListener onMenuClickListener, boolean defaultColor) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDailog(context, R.layout.dialog_chose_list);
        mDialogButtom.setCancelable(cancel);

        ListView listview = mDialogButtom.findViewById(R.id.id_listview);
        TextView mTextCancle = mDialogButtom.findViewById(R.id.id_cancel);

        listview.setAdapter(new MenuListAdapter(context, menuBeans, onMenuClickListener, defaultColor));

        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogButtom.dismiss();
                if (onMenuClickListener != null) {
                    onMenuClickListener.click(-1);
                }
            }
        });
    }

    /**
     * Bottom sheet showing a title and a detail text with a single close button. defaultColor is
     * received but not applied to the views.
     */
    public void buttomHelp(Context context, String title, String detail, boolean defaultColor) {
        if (mDialogHelp != null && mDialogHelp.isShowing()) {
            mDialogHelp.dismiss();
        }
        mDialogHelp = createBottomDailog(context, R.layout.dialog_show_help);

        TextView mTextView01 = mDialogHelp.findViewById(R.id.tv_title);
        TextView mTextView02 = mDialogHelp.findViewById(R.id.id_text_detail);
        TextView mTextCancle = mDialogHelp.findViewById(R.id.tv_cancel);

        mTextView01.setText(title);
        mTextView02.setText(detail);
        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogHelp.dismiss();
            }
        });
    }

    /**
     * Centered dialog, sized to its content, with the dialog_bg background and no title bar. It
     * uses no overlay window type, so context must be able to host a normal window, in practice an
     * Activity. Failures are printed, and the dialog object is still returned so callers can look
     * up views.
     */
    public static Dialog createDailog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window dialogWindow = dialog.getWindow();
            // SOFT_INPUT_STATE_UNCHANGED keeps the keyboard as it was when the dialog opens,
            // instead of forcing it open or shut.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;     //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;     //高度

            dialogWindow.setAttributes(lp);
            // The dialog is already showing when it is returned. Callers fill in views and
            // listeners after it is visible.
            dialog.show();// 显示对话框
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same window as createDailog but typed as an overlay, so it can be shown from the application
     * context over other apps. Without the overlay permission it shows a warning toast and calls
     * YYPerUtils.openOp(), and then goes on building the dialog anyway. show() may then fail, and
     * that failure is caught and printed.
     */
    public static Dialog createSysDailog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            dialogWindow.setGravity(Gravity.CENTER);
            // TYPE_APPLICATION_OVERLAY is the only overlay type allowed from API 26. Older
            // releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= 26) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;     //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;     //高度

            dialogWindow.setAttributes(lp);
            dialog.show();// 显示对话框
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Bottom-anchored, full-width sheet in ActionSheetDialogStyle; nearly every instance method
     * here builds its screen with it. The permission check and overlay window type apply only when
     * context is the MyApp instance, because an Activity context can show the sheet as a normal
     * window.
     */
    public static Dialog createBottomDailog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }

        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window mWindow = dialog.getWindow();
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = mWindow.getAttributes();

            mWindow.setGravity(Gravity.BOTTOM);
            // Must stay tied to the same condition as the permission check above, so the overlay
            // type is used exactly when no Activity is behind the dialog.
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= 26) {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            mWindow.setAttributes(lp);
            // The flags are changed after show(), once the window exists. Clearing
            // FLAG_ALT_FOCUSABLE_IM lets the sheet work with the input method, and
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard so edit fields in the sheet
            // can take typing at once.
            dialog.show();

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Same as createBottomDailog but filling the whole screen height. The overlay window type and
     * permission check depend on needPre rather than on the context type, so the caller decides.
     */
    public static Dialog createBottomDailogMatchParent(Context context, int layoutID, boolean needPre) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (needPre) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window mWindow = dialog.getWindow();
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = mWindow.getAttributes();

            mWindow.setGravity(Gravity.BOTTOM);
            if (needPre) {
                if (Build.VERSION.SDK_INT >= 26) {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            mWindow.setAttributes(lp);
            dialog.show();

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Bottom-anchored, full-width dialog in the ActionSheetDialogToast style, used for the
     * toast-like messages. isSystemWindow switches on the permission check and overlay window
     * type, as needPre does above. No keyboard flags are changed, so the dialog leaves the input
     * method alone.
     */
    public static Dialog tipDailog(Context context, int layoutID, boolean isSystemWindow) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogToast);
        if (isSystemWindow) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window mWindow = dialog.getWindow();
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = mWindow.getAttributes();

            mWindow.setGravity(Gravity.BOTTOM);
            if (isSystemWindow) {
                if (Build.VERSION.SDK_INT >= 26) {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            mWindow.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shared by every static show* helper, by showAutoList, and by DialogAutoAdapter rows. Each
     * new dialog of these kinds dismisses the previous one, and editTrack re-shows whatever dialog
     * is held here.
     */
    private static Dialog dialog;

    /**
     * Confirm sheet with a title, detail text and two buttons. The sure button reports true and
     * the cancel button false, each after a short vibration and dismissal. cancle controls whether
     * back or an outside tap may close it; such a close reports nothing.
     */
    public static void showSureDialog(Context context, boolean cancle, String title, String detail, boolean defaultColor, boolean alignCenter, String cancleText, String sureText, OnResultClickListener onSureClickListener) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Either branch builds the same sheet. createBottomDailog itself checks whether
            // context is the application and picks the window type.
            if (context instanceof MyApp) {
                dialog = createBottomDailog(context, R.layout.dialog_xy_sure);
            } else {
                dialog = createBottomDailog(context, R.layout.dialog_xy_sure);
            }
            dialog.setCancelable(cancle);

            TextView tv_Title = dialog.findViewById(R.id.tv_title);
            TextView mTextView02 = dialog.findViewById(R.id.id_content);
            TextView mTextCancle = dialog.findViewById(R.id.tv_cancel);
            TextView mTextSure = dialog.findViewById(R.id.tv_sure);

            tv_Title.setText(title);
            mTextView02.setText(detail);
            // When true, the detail turns red; when false, it keeps the layout's color.
            // alignCenter likewise only ever switches centering on.
            if (defaultColor) {
                mTextView02.setTextColor(Color.RED);
            }
            if (alignCenter) {
                mTextView02.setGravity(Gravity.CENTER);
            }
            mTextCancle.setText(cancleText);
            mTextSure.setText(sureText);

            mTextCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(false);
                    }
                }
            });

            mTextSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the icon and background of topToast. info and warn share the warn background and
     * differ only in the icon.
     */
    public enum MyToastType {
        err,
        success,
        info,
        warn,
    }

    /**
     * The single toast dialog on screen; a new topToast replaces it, and the delayed task clears
     * it.
     */
    private static Dialog toastDialog;

    /**
     * 顶部提示
     */
    public static void topToast(MyToastType type, String detail) {
        // Shows a short message dialog over other apps using the application context. The message
        // has no close button and cannot be cancelled. It dismisses itself after 1000 ms.
        try {
            if (toastDialog != null) {
                if (toastDialog.isShowing()) {
                    toastDialog.dismiss();
                }
                toastDialog = null;
            }
            // Passing true makes it an overlay window. Without the overlay permission, the user
            // first gets a warning toast and the settings prompt.
            toastDialog = tipDailog(MyApp.getContext(), R.layout.dialog_toast, true);
            toastDialog.setCancelable(false);
            ImageView iconImg = toastDialog.findViewById(R.id.id_icon);
            LinearLayout layout = toastDialog.findViewById(R.id.id_tip_layout);
            // Every enum value has a case. A new value would get the layout's default icon and
            // background.
            switch (type) {
                case err:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_err).into(iconImg);
                    layout.setBackgroundResource(R.drawable.toastbg_err);
                    break;
                case success:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_success).into(iconImg);
                    layout.setBackgroundResource(R.drawable.toastbg_success);
                    break;
                case info:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_normal).into(iconImg);
                    layout.setBackgroundResource(R.drawable.toastbg_warn);
                    break;
                case warn:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_warn).into(iconImg);
                    layout.setBackgroundResource(R.drawable.toastbg_warn);
                    break;
            }
            TextView textView = toastDialog.findViewById(R.id.id_text);
            textView.setText(detail);

            // The task reads toastDialog when it fires, 1000 ms later. If a second toast replaced
            // the first within that time, this task closes the newer one early.
            iconImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (toastDialog != null) {
                        if (toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }
                        toastDialog = null;
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加变量
     */
    public void addVibrary(Context context, OnBasicListener onBasicListener) {
        // Bottom form for creating a variable with a name, one of four types and a value, saved
        // through VibraryBeanSqlUtil. Cancel reports false. Sure reports true after the row is
        // added. The value field's input type changes with the chosen type.
        Dialog dialog = createBottomDailog(context, R.layout.dialog_buttom_edit_vibrary);

        RadioButton button01 = dialog.findViewById(R.id.bt_int);
        RadioButton button02 = dialog.findViewById(R.id.bt_float);
        RadioButton button03 = dialog.findViewById(R.id.bt_string);
        RadioButton button04 = dialog.findViewById(R.id.bt_boolean);
        EditText editText = dialog.findViewById(R.id.edit_text);
        LinearLayout boolean_value_layout = dialog.findViewById(R.id.bt_boolean_value_layout);
        RadioButton button05 = dialog.findViewById(R.id.bt_true);
        RadioButton button06 = dialog.findViewById(R.id.bt_false);
        EditText et_name = dialog.findViewById(R.id.edit_name);

        // Each radio button, when checked, resets the value to "0" and applies its own input type.
        // Boolean hides the text field and shows the true/false choice instead. Until a radio
        // changes, the field keeps whatever input type the layout declares.
        setCheck(button01, editText, boolean_value_layout, "0", false, InputType.TYPE_CLASS_NUMBER);//数字
        setCheck(button02, editText, boolean_value_layout, "0", false, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//浮点
        setCheck(button03, editText, boolean_value_layout, "0", false, InputType.TYPE_CLASS_TEXT);//文字
        setCheck(button04, editText, boolean_value_layout, "0", true, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        MyButtomView.onItemClickListener onItemClickListener;
        myButtomView.setOnItemClickListener(onItemClickListener = new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onBasicListener != null) {
                    onBasicListener.result(false, "");
                }
            }

            @Override
            public void onSureClick(View view) {
                // An empty name keeps the sheet open with a warning, since dismissal only happens
                // after both checks.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.warning("名称不能为空！");
                    return;
                }
                String value = editText.getText().toString().trim();
                // The type defaults to int and each later check can override it. With the layout's
                // radio grouping, only one of these checks should match. If none is checked, the
                // row is saved as int.
                String type = "int";
                if (button01.isChecked()) {
                    type = "int";
                }
                if (button02.isChecked()) {
                    type = "float";
                }
                if (button03.isChecked()) {
                    type = "string";
                }
                // For booleans, the text field is ignored and the value is stored as the string
                // true or false, from which of the two radio buttons is checked.
                if (button04.isChecked()) {
                    value = button05.isChecked() ? "true" : "false";
                    type = "boolean";
                }
                dialog.dismiss();
                // The value is stored as trimmed text whatever the type, with no numeric parsing.
                // A float entry such as "1.50" is saved as "1.50". The row gets a fresh
                // TimeUtils.createID() and the current time.
                VibraryBean vibraryBean = new VibraryBean(null, TimeUtils.createID(), name, type, value, TimeUtils.getCurrentTime(), "");
                VibraryBeanSqlUtil.getInstance().add(vibraryBean);
                if (onBasicListener != null) {
                    onBasicListener.result(true, "");
                }
            }
        });
    }

    /**
     * Attaches one radio button's checked handler. Only the button becoming checked acts, since
     * unchecking the previous button fires its own listener with false, which is ignored.
     */
    private void setCheck(RadioButton button, EditText editText, LinearLayout boolean_value_layout, String tip, boolean isBoolean, int type) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    editText.setInputType(type);
                    // Every call here passes "0", so switching type always discards the typed
                    // value and leaves 0 with the caret after it.
                    if (tip != null) {
                        editText.setText(tip);
                        editText.setSelection(tip.length());
                    }
                    editText.setVisibility(isBoolean ? View.GONE : View.VISIBLE);
                    boolean_value_layout.setVisibility(isBoolean ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 选择变量
     */
    public void choseVibrary(Context context, List<VibraryBean> list, OnVibraryListener onVibraryListener) {
        // Lets the user pick one variable from list. Sure looks the choice up by ID and returns it
        // with true. Cancel returns false and null. The add link opens SetVibraryActivity instead
        // of returning a result.
        Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_vibrary);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        TextView textAdd = dialog.findViewById(R.id.id_add);
        textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an Activity from it.
                Intent intent = new Intent(MyApp.getContext(), SetVibraryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(intent);
            }
        });
        VibraryChoseAdapter adapter = new VibraryChoseAdapter(MyApp.getContext(), list);
        listView.setAdapter(adapter);

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onVibraryListener != null) {
                    onVibraryListener.result(false, null);
                }
            }

            @Override
            public void onSureClick(View view) {
                // Without a choice, the sheet stays open with a warning; the ID comes from the
                // adapter's own selection state.
                String choseID = adapter.getChoseID();
                if (TextUtils.isEmpty(choseID)) {
                    ToastUtil.warning("您还没选择哦！");
                    return;
                }

                dialog.dismiss();
                // The bean is re-read from the database by ID, not taken from list, so the caller
                // gets the stored row. That row may be null if the ID no longer exists.
                VibraryBean vibraryBean = VibraryBeanSqlUtil.getInstance().searchByID(choseID);
                if (onVibraryListener != null) {
                    onVibraryListener.result(true, vibraryBean);
                }
            }
        });
    }

    /**
     * 选择自动化
     */
    public void choseAutoList(Context context, String title, List<AutoBean> oldList, int type, onAutoListListener onAutoListListener) {
        // Multi-select sheet of automations. oldList limits the choices; when it is null, every
        // stored AutoBean is offered. type is handed to ChoseAutoAdapter unchanged. Only sure
        // notifies the caller, so a cancel gives no callback.
        Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_group_dev);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        List<AutoBean> allList = AutoBeanSqlUtil.getInstance().searchAll();
        oldList = oldList == null ? allList : oldList;

        ChoseAutoAdapter adapter = new ChoseAutoAdapter(context, oldList, type);
        listView.setAdapter(adapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Selected IDs are turned back into stored beans one by one, so the list order
                // follows the set's iteration order, not the on-screen order. An ID with no row
                // adds whatever searchByID returns for it.
                Set<String> idSet = adapter.getSet();
                List<AutoBean> list = new ArrayList<>();
                for (String id : idSet) {
                    list.add(AutoBeanSqlUtil.getInstance().searchByID(id));
                }
                dialog.dismiss();
                // Called without a null check, so a listener is required here.
                onAutoListListener.result(list);
            }
        });
    }

    /**
     * 选择远程控制设备
     */
    public void choseRemoteDevList(Context context, String title, List<RemoteDevBean> oldList, int type, onRemoveDevListListener onRemoveDevListListener) {
        // Multi-select sheet of remote devices, with three possible outcomes. With nothing to
        // offer, result(null) is called and no sheet appears. Cancel gives an empty list. Sure
        // gives the chosen devices, which may also be empty.
        List<RemoteDevBean> allList = RemoteDevBeanSqlUtil.getInstance().searchAll();
        oldList = oldList == null ? allList : oldList;

        // Runs before any dialog is built. With no stored devices and null oldList, the listener
        // gets null at once, and the caller can treat null as nothing to choose from.
        if (oldList.size() == 0) {
            onRemoveDevListListener.result(null);
            return;
        }

        Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_remote_dev);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        ChoseRemoteDevAdapter adapter = new ChoseRemoteDevAdapter(context, oldList, type);
        listView.setAdapter(adapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                // A new empty list, not null, so callers can tell a cancel apart from the
                // no-devices case above.
                List<RemoteDevBean> cancleList = new ArrayList<>();
                onRemoveDevListListener.result(cancleList);
            }

            @Override
            public void onSureClick(View view) {
                // As in choseAutoList, IDs from the adapter's set are re-read from the database,
                // and the result follows the set's iteration order.
                Set<String> idSet = adapter.getSet();
                List<RemoteDevBean> list = new ArrayList<>();
                for (String id : idSet) {
                    list.add(RemoteDevBeanSqlUtil.getInstance().searchByID(id));
                }
                dialog.dismiss();
                onRemoveDevListListener.result(list);
            }
        });
    }

    /**
     * Receives null when there were no devices, an empty list on cancel, or the chosen devices.
     */
    public interface onRemoveDevListListener {
        void result(List<RemoteDevBean> list);
    }

    /**
     * Receives the automations chosen in choseAutoList, after each ID has been looked up again in
     * the database.
     */
    public interface onAutoListListener {
        void result(List<AutoBean> list);
    }

    /**
     * isFlag is true with the chosen bean, or false with null on cancel.
     */
    public interface OnVibraryListener {
        void result(boolean isFlag, VibraryBean vibraryBean);
    }

    /**
     * Grid adapter for buttomMenuDialog. A tap on a cell vibrates, dismisses mDialogButtom and
     * reports the cell's position. getItem and getItemId return placeholders, so positions are the
     * only item identity.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener onMenuClickListener;
        boolean defaultColor = false;

        public MenuAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean defaultColor) {
            mContext = context;
            mList = list;
            this.onMenuClickListener = onMenuClickListener;
            this.defaultColor = defaultColor;
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(final int positon, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call and the recycled view is ignored. This is
            // simple to follow, but it costs one inflation per cell shown.
            View mView = View.inflate(mContext, R.layout.item_bottom_menu, null);
            TextView mTextName = mView.findViewById(R.id.id_name);
            TextView mTextDetail = mView.findViewById(R.id.id_detail);
            ImageView mImgView = mView.findViewById(R.id.id_img);

            MenuBean menuBean = mList.get(positon);
            String detail = menuBean.getDetail();
            // INVISIBLE rather than GONE keeps the detail line's space, so cells with and without
            // detail line up.
            if (TextUtils.isEmpty(detail)) {
                mTextDetail.setText("");
                mTextDetail.setVisibility(View.INVISIBLE);
            } else {
                mTextDetail.setText(detail);
                mTextDetail.setVisibility(View.VISIBLE);
            }

            mTextName.setText(menuBean.getName() + "");
            int img = menuBean.getImg();
            // An img of 0 means no icon, and the image view collapses. Any other value is loaded
            // as a drawable resource through Glide, with errors printed and skipped.
            if (img == 0) {
                mImgView.setVisibility(View.GONE);
            } else {
                mImgView.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(img).into(mImgView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // The sheet is closed through the outer field rather than a reference to this
                    // adapter's own dialog. This relies on buttomMenuDialog having stored that
                    // dialog in mDialogButtom.
                    mDialogButtom.dismiss();
                    if (onMenuClickListener != null) {
                        onMenuClickListener.click(positon);
                    }
                }
            });
            return mView;
        }
    }


    /**
     * List adapter for buttomMenuListDialog: one name per row, no icon or detail. A tap vibrates,
     * dismisses mDialogButtom and reports the row position, like MenuAdapter.
     */
    public class MenuListAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener onMenuClickListener;
        boolean defaultColor = false;

        public MenuListAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean defaultColor) {
            mContext = context;
            mList = list;
            this.onMenuClickListener = onMenuClickListener;
            this.defaultColor = defaultColor;
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(final int positon, View view, ViewGroup viewGroup) {
            View mView = View.inflate(mContext, R.layout.item_bottom_list, null);
            TextView mTextName = mView.findViewById(R.id.id_name);

            MenuBean menuBean = mList.get(positon);

            mTextName.setText(menuBean.getName() + "");
            menuBean.getImg();

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // Same rule as MenuAdapter: the dialog closed is whichever one mDialogButtom
                    // holds when the row is tapped.
                    mDialogButtom.dismiss();
                    if (onMenuClickListener != null) {
                        onMenuClickListener.click(positon);
                    }
                }
            });
            return mView;
        }
    }


    /**
     * One menu entry. img is a drawable resource ID where 0 means no icon. detail may be null or
     * empty to hide the second line in the grid form.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }


    /**
     * Single-choice list of groups for choseGroup. mGroupID is both the preselected group and the
     * user's latest pick, which choseGroup reads back through getGroupID().
     */
    private class GroupAdapter extends BaseAdapter {
        private Context mContext;
        private List<GroupBean> mList;
        private String mGroupID;

        public String getGroupID() {
            return mGroupID;
        }

        public GroupAdapter(Context context, List<GroupBean> groupBeans, String groupId) {
            this.mContext = context;
            this.mList = groupBeans;
            this.mGroupID = groupId;
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View mView = View.inflate(mContext, R.layout.item_chose_group, null);
            TextView text = mView.findViewById(R.id.id_name);
            ImageView text_chosed = mView.findViewById(R.id.id_checked);
            ImageView text_unchosed = mView.findViewById(R.id.id_unchecked);

            GroupBean groupBean = mList.get(i);
            text.setText(groupBean.getGroupName());

            // With no group ID, every row shows the unchecked mark; otherwise only the row whose
            // ID matches does. For example, with mGroupID "g2", only the g2 row shows the check.
            if (TextUtils.isEmpty(mGroupID)) {
                text_chosed.setVisibility(View.GONE);
                text_unchosed.setVisibility(View.VISIBLE);
            } else {
                if (mGroupID.equals(groupBean.getGroupID())) {
                    text_chosed.setVisibility(View.VISIBLE);
                    text_unchosed.setVisibility(View.GONE);
                } else {
                    text_chosed.setVisibility(View.GONE);
                    text_unchosed.setVisibility(View.VISIBLE);
                }
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Storing the tapped ID and refreshing redraws every row, which moves the
                    // check mark to this row alone.
                    mGroupID = groupBean.getGroupID();
                    GroupAdapter.this.notifyDataSetChanged();
                }
            });
            return mView;
        }
    }

    /**
     * 选择群组
     */
    public void choseGroup(Context context, List<AutoBean> list, OnBasicListener onBasicListener) {
        // Moves the given automations into one chosen group. Cancel reports false. Sure with a
        // group saves each bean and reports true. Sure with no group closes the sheet without a
        // callback.
        Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_group);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        List<GroupBean> dataList = GroupBeanSqlUtil.getInstance().searchAll();
        // The first bean is read before the size check, so list must hold at least one item. With
        // several beans, no group is preselected even if they all share one.
        String groupID = list.get(0).getGroupID();
        if (list.size() > 1) {
            groupID = "";
        }
        GroupAdapter adapter = new GroupAdapter(context, dataList, groupID);
        listView.setAdapter(adapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onBasicListener != null) {
                    onBasicListener.result(false, "");
                }
            }

            @Override
            public void onSureClick(View view) {
                String groupID = adapter.getGroupID();
                // Each bean's group ID is changed in memory and then written back through add. The
                // caller's objects therefore reflect the new group as well.
                if (!TextUtils.isEmpty(groupID)) {
                    for (AutoBean autoBean : list) {
                        autoBean.setGroupID(groupID);
                        AutoBeanSqlUtil.getInstance().add(autoBean);
                    }
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Shared by showAutoList and DialogAutoAdapter: mIntent is reused for each launch,
     * mDialogAutoAdapter is the adapter on the grid now, and mSearchName is the current filter
     * text used for highlighting rows.
     */
    private Intent mIntent;
    private DialogAutoAdapter mDialogAutoAdapter;
    private String mSearchName;

    /**
     * Opens the quick-run sheet of automations as a one-column list or a four-column grid, with a
     * name filter. A tap runs an automation through the EventBus, and a long press offers edit or
     * a timed run. Further buttons open sorting or the main screen. The sheet goes in the static
     * dialog field, so it replaces any open confirm or track dialog.
     */
    public void showAutoList(Context context, List<String> autoIDList) {
        final List<AutoBean> dataList = new ArrayList<>();

        // Null means every stored automation that DataUtil.getShowAuto marks as shown. A list
        // means exactly those IDs, in the given order, with IDs that have no stored row skipped.
        if (autoIDList == null) {
            List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
            for (AutoBean autoBean : list) {
                boolean hasAdd = DataUtil.getShowAuto(MyApp.getContext(), autoBean.getAutoID());
                if (hasAdd) {
                    dataList.add(autoBean);
                }
            }
        } else {
            for (String id : autoIDList) {
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(id);
                if (autoBean != null) {
                    dataList.add(autoBean);
                }
            }
        }

        try {
            // Only the shared static dialog is closed here; sheets held in mDialogButtom or
            // mDialogHelp stay open.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = createBottomDailog(context, R.layout.dialog_show_auto_list);
            LinearLayout mainLayout = dialog.findViewById(R.id.id_main_layout);
            View topSpaceView = dialog.findViewById(R.id.id_top);
            TextView cancel = dialog.findViewById(R.id.id_cancel);  //取消

            ImageView verImg = dialog.findViewById(R.id.id_list);   //切换显示图标方式
            ImageView homeImg = dialog.findViewById(R.id.id_home);  //返回主页
            ImageView addImg = dialog.findViewById(R.id.id_sort_list);    //排序

            EditText searchEdit = dialog.findViewById(R.id.id_search_edit);
            ImageView searchClear = dialog.findViewById(R.id.id_search_clear);

            GridView gridView = dialog.findViewById(R.id.id_gridview);

            // The saved view mode picks both the column count and the toggle icon, so the icon
            // matches the layout the user will see: true gives 1 column, false gives 4.
            if (DataUtil.getVerView(MyApp.getContext())) {
                verImg.setImageResource(R.drawable.list_listview);
                gridView.setNumColumns(1);
            } else {
                verImg.setImageResource(R.drawable.list_gridview);
                gridView.setNumColumns(4);
            }

            // The top spacer is shown in portrait and removed in landscape, where vertical space
            // is short.
            if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                topSpaceView.setVisibility(View.VISIBLE);
            } else {
                topSpaceView.setVisibility(View.GONE);
            }

            // A tap on the main layout outside the grid closes the sheet, like the cancel button,
            // after a short vibration.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                }
            });

            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    mIntent = new Intent(MyApp.getContext(), SortAutoListActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                }
            });

            mDialogAutoAdapter = new DialogAutoAdapter(context, dataList);
            gridView.setAdapter(mDialogAutoAdapter);

            // Flips the saved mode, then sets the matching column count and icon. The adapter is
            // rebuilt so every cell is inflated again with the item layout for the new mode.
            verImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.getVerView(MyApp.getContext())) {
                        DataUtil.setVerView(MyApp.getContext(), false);
                        gridView.setNumColumns(4);
                        verImg.setImageResource(R.drawable.list_gridview);
                    } else {
                        DataUtil.setVerView(MyApp.getContext(), true);
                        gridView.setNumColumns(1);
                        verImg.setImageResource(R.drawable.list_listview);
                    }
                    // The fresh adapter shows the full dataList. mSearchName is left as it was, so
                    // the highlight it drives stays the same.
                    mDialogAutoAdapter = new DialogAutoAdapter(context, dataList);
                    gridView.setAdapter(mDialogAutoAdapter);
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An empty search restores the full list and clears the highlight. Otherwise
                    // rows are kept when their name contains the text, with case counted: "Run"
                    // does not match "morning run".
                    mSearchName = charSequence.toString();
                    if (TextUtils.isEmpty(mSearchName)) {
                        searchClear.setVisibility(View.GONE);
                        if (mDialogAutoAdapter != null) {
                            mDialogAutoAdapter.setData(dataList, null);
                        }
                    } else {
                        searchClear.setVisibility(View.VISIBLE);
                        List<AutoBean> dataFilter = new ArrayList<>();
                        // With no automations at all, nothing is filtered and the adapter is left
                        // untouched.
                        if (dataList != null && dataList.size() > 0) {
                            for (AutoBean autoBean : dataList) {
                                String autoName = autoBean.getAutoName();
                                if (autoName.contains(mSearchName)) {
                                    dataFilter.add(autoBean);
                                }
                            }
                            if (mDialogAutoAdapter != null) {
                                mDialogAutoAdapter.setData(dataFilter, mSearchName);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            searchClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEdit.setText("");
                }
            });

            // Closes the sheet and brings up MainActivity from the application context, which
            // needs FLAG_ACTIVITY_NEW_TASK.
            homeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mIntent = new Intent(MyApp.getContext(), MainActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter for showAutoList. It inflates a list or grid cell from the saved view mode on every
     * call. Tapping a cell posts the automation to run. A long press opens a two-item menu for
     * editing or a timed run.
     */
    private class DialogAutoAdapter extends BaseAdapter {
        private List<AutoBean> mList;
        private Context mContext;

        public DialogAutoAdapter(Context context, List<AutoBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        /**
         * Writes the outer mSearchName as well as the list. A null search name therefore turns
         * highlighting off in getView.
         */
        public void setData(List<AutoBean> dataList, String searchName) {
            this.mList = dataList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View mView;
            // The mode is read at each getView, not fixed when the adapter is built, so cells
            // follow DataUtil even before the adapter is replaced.
            if (DataUtil.getVerView(MyApp.getContext())) {
                mView = View.inflate(MyApp.getContext(), R.layout.item_dialog_auto_ver, null);
            } else {
                mView = View.inflate(MyApp.getContext(), R.layout.item_dialog_auto, null);
            }
            TextView text_title = mView.findViewById(R.id.id_name);
            TextView text_detail = mView.findViewById(R.id.id_detail);

            AutoBean autoBean = mList.get(i);
            RoundedImageView autoIcon = mView.findViewById(R.id.auto_icon);
            String autoIconStr = autoBean.getAutoIcon();
            // Without a stored icon string, the default small icon is shown. Otherwise the string
            // is turned into a bitmap by ImgUtil.stringToBitMap and handed to Glide.
            if (TextUtils.isEmpty(autoIconStr)) {
                Glide.with(mContext).load(R.drawable.icon_small).into(autoIcon);
            } else {
                Glide.with(mContext).load(ImgUtil.stringToBitMap(autoIconStr)).into(autoIcon);
            }

            String autoName = autoBean.getAutoName();

            // Every occurrence of the search text is wrapped in a red font tag and the result is
            // parsed as HTML. For name "run and run" and search "run", both words turn red.
            if (TextUtils.isEmpty(mSearchName)) {
                text_title.setText(autoName);
            } else {
                String autoNameRed = autoName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                text_title.setText(Html.fromHtml(autoNameRed));
            }

            // Shows the number of actions in the automation followed by its repeat count.
            text_detail.setText("详情：" + autoBean.getActionList().size() + "动作，" + autoBean.getRepeatNum() + "次，");

            // Closes the sheet and posts a DoAutoBean with code 101 and this automation on the
            // default EventBus. Whatever subscribes to DoAutoBean decides how it runs.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                }
            });

            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire and start the automation.
            mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    dialog.dismiss();
                    List<MenuBean> menuBeanList = new ArrayList<>();
                    menuBeanList.add(new MenuBean(R.drawable.edit_time, "编辑自动化", null));
                    menuBeanList.add(new MenuBean(R.drawable.auto_time, "指定运行时长", null));
                    LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), menuBeanList, new OnMenuClickListener() {
                        @Override
                        public void click(int index) {
                            // Indexes match the order the two MenuBeans were added. Index 0 opens
                            // the automation editor, and index 1 asks for a run duration.
                            // Reordering the menu list means changing these cases too.
                            switch (index) {
                                case 0:
                                    AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName(), autoBean.getGroupID());
                                    break;
                                case 1:
                                    doAutoByTime(autoBean);
                                    break;
                            }
                        }
                    }, false);
                    return true;
                }
            });
            return mView;
        }
    }

    /**
     * Asks for an hour, minute and second, then posts a DelayEndTime and the same run request a
     * normal tap sends. It is built as an overlay dialog from the application context, so it can
     * appear after the quick-run sheet has closed.
     */
    private void doAutoByTime(AutoBean autoBean) {
        try {
            Dialog dialog = createSysDailog(MyApp.getContext(), R.layout.dialog_runtime_layout);

            TextConfigNumberPicker hourPicker = dialog.findViewById(R.id.id_picker_hour);
            TextConfigNumberPicker minPicker = dialog.findViewById(R.id.id_picker_min);
            TextConfigNumberPicker secondPicker = dialog.findViewById(R.id.id_picker_second);

            // The pickers start at the current time from TimeUtils.getCurrentHour(), which must
            // yield at least three colon-separated parts: "08:30:15" gives 08, 30 and 15.
            String currentTime = TimeUtils.getCurrentHour();
            String[] items = currentTime.split(":");
            hourPicker.showValue(items[0]);
            minPicker.showValue(items[1]);
            secondPicker.showValue(items[2]);

            MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View view) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View view) {
                    // Picker values are parsed as plain integers. A failure here is not inside the
                    // outer try, which only covers building the dialog.
                    int hour = Integer.parseInt(hourPicker.getNowValue());
                    int min = Integer.parseInt(minPicker.getNowValue());
                    int second = Integer.parseInt(secondPicker.getNowValue());
                    dialog.dismiss();
                    // The end time is posted before the run request, so it is on the bus ahead of
                    // the DoAutoBean that starts the automation.
                    EventBus.getDefault().post(new DelayEndTime(hour, min, second));
                    EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for an edited integer value paired with a flag named isPlus.
     */
    public interface EditDelayMethod {
        void edit(int value, boolean isPlus);
    }

    /**
     * Non-cancellable confirm dialog for the hand-click mode. It edits the hand-click time in
     * place. Cancel and sure report false and true. Close also hides the HandClickNormal floating
     * view and reports nothing.
     */
    public static void showClickHandDialog(Context context, String title, String detail, boolean defaultColor, boolean alignCenter, String cancleText, String sureText, OnResultClickListener onResultClickListener, boolean needPer) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // needPer picks an overlay window through createSysDailog, with its permission prompt,
            // or a plain Activity window through createDailog.
            if (needPer) {
                dialog = createSysDailog(context, R.layout.dialog_clickhand);
            } else {
                dialog = createDailog(context, R.layout.dialog_clickhand);
            }
            // Back and outside taps are blocked, so one of the three buttons must close the
            // dialog.
            dialog.setCancelable(false);

            TextView tv_Title = dialog.findViewById(R.id.tv_title);
            TextView mTextView02 = dialog.findViewById(R.id.id_content);
            TextView mTextCancle = dialog.findViewById(R.id.tv_cancel);
            TextView mTextClose = dialog.findViewById(R.id.tv_close);
            TextView mTextSure = dialog.findViewById(R.id.tv_sure);
            EditText editText = dialog.findViewById(R.id.editText);

            // The stored hand-click time is shown as text. Each change is written back at once, so
            // the value is kept even if the user then taps cancel or close.
            int clickTime = DataUtil.getHandClickTime(MyApp.getContext());
            editText.setText(clickTime + "");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        // A parse failure is printed and ignored, which leaves the last stored
                        // value in place.
                        DataUtil.setHandClickTime(MyApp.getContext(), MathUtils.parseInt(charSequence.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            tv_Title.setText(title);
            mTextView02.setText(detail);
            if (defaultColor) {
                mTextView02.setTextColor(Color.RED);
            }
            if (alignCenter) {
                mTextView02.setGravity(Gravity.CENTER);
            }
            mTextCancle.setText(cancleText);
            mTextSure.setText(sureText);

            // Close hides the floating view instead of reporting to the listener. Code waiting for
            // result(true or false) never hears about this path.
            mTextClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    FloatEnum.hide(FloatEnum.HandClickNormal);
                }
            });

            mTextCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });

            mTextSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as showClickHandDialog, but for the plus mode. It reads and writes the plus
     * hand-click time, and its close button turns the plus hand view off in DataUtil instead of
     * hiding a FloatEnum view.
     */
    public static void showClickHandDialogPlus(Context context, String title, String detail, boolean defaultColor, boolean alignCenter, String cancleText, String sureText, OnResultClickListener onSureClickListener, boolean needPer) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (needPer) {
                dialog = createSysDailog(context, R.layout.dialog_clickhand_plus);
            } else {
                dialog = createDailog(context, R.layout.dialog_clickhand_plus);
            }
            dialog.setCancelable(false);

            TextView tv_Title = dialog.findViewById(R.id.tv_title);
            TextView mTextView02 = dialog.findViewById(R.id.id_content);
            TextView mTextCancle = dialog.findViewById(R.id.tv_cancel);
            TextView mTextClose = dialog.findViewById(R.id.tv_close);
            TextView mTextSure = dialog.findViewById(R.id.tv_sure);
            EditText editText = dialog.findViewById(R.id.editText);


            // As in the normal dialog, every edit is saved as typed and no confirm step is needed.
            int clickTime = DataUtil.getHandClickTimePlus(MyApp.getContext());
            editText.setText(clickTime + "");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        DataUtil.setHandClickTimePlus(MyApp.getContext(), MathUtils.parseInt(charSequence.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            tv_Title.setText(title);
            mTextView02.setText(detail);
            if (defaultColor) {
                mTextView02.setTextColor(Color.RED);
            }
            if (alignCenter) {
                mTextView02.setGravity(Gravity.CENTER);
            }
            mTextCancle.setText(cancleText);
            mTextSure.setText(sureText);

            // Close only stores false through DataUtil.setShowHandPlus, dismisses the dialog and
            // reports nothing to the listener.
            mTextClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    DataUtil.setShowHandPlus(MyApp.getContext(), false);
                }
            });

            mTextCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(false);
                    }
                }
            });

            mTextSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-cancellable confirm dialog for track click. It shows the stored track image with an edit
     * link and a step field. The close button hides TrackImgNormal. oldImgStr is the encoded
     * image, turned into a bitmap by ImgUtil.stringToBitMap.
     */
    public static void showTrackDialog(Context context, String oldImgStr, String title, String detail, boolean defaultColor, boolean alignCenter, String cancleText, String sureText, OnResultClickListener onSureClickListener, boolean needPer) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (needPer) {
                dialog = createSysDailog(context, R.layout.dialog_trackclick_sure);
            } else {
                dialog = createDailog(context, R.layout.dialog_trackclick_sure);
            }
            dialog.setCancelable(false);

            TextView tv_Title = dialog.findViewById(R.id.tv_title);
            TextView mTextView02 = dialog.findViewById(R.id.id_content);
            TextView mTextCancle = dialog.findViewById(R.id.tv_cancel);
            TextView mTextClose = dialog.findViewById(R.id.tv_close);
            TextView mTextSure = dialog.findViewById(R.id.tv_sure);
            EditText editText = dialog.findViewById(R.id.editText);

            // Close hides the normal track float view without calling the listener, as in
            // showClickHandDialog.
            mTextClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    FloatEnum.hide(FloatEnum.TrackImgNormal);
                }
            });

            // The step value is saved on each keystroke after being clamped to 0–100: "150" is
            // saved as 100, "-5" as 0 and "42" as 42.
            int clickTime = DataUtil.getTrackClick(MyApp.getContext());
            editText.setText(clickTime + "");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        int step = MathUtils.parseInt(charSequence.toString());
                        if (step >= 100) {
                            step = 100;
                        }
                        if (step <= 0) {
                            step = 0;
                        }
                        DataUtil.setTrackClick(MyApp.getContext(), step);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            TextView textEdit = dialog.findViewById(R.id.id_edit);
            ImageView imageView = dialog.findViewById(R.id.id_img);
            // Memory and disk caches are skipped so that a freshly edited image is never served
            // from an earlier cached load.
            RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter();
            Glide.with(MyApp.getContext()).load(ImgUtil.stringToBitMap(oldImgStr)).apply(requestOptions).into(imageView);

            // The dialog is closed while the image editor is open. editTrack shows the shared
            // dialog again when editing ends, and saves under the key trackNormal.
            textEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    editTrack(oldImgStr, "trackNormal", imageView);
                }
            });

            tv_Title.setText(title);
            mTextView02.setText(detail);
            if (defaultColor) {
                mTextView02.setTextColor(Color.RED);
            }
            if (alignCenter) {
                mTextView02.setGravity(Gravity.CENTER);
            }
            mTextCancle.setText(cancleText);
            mTextSure.setText(sureText);

            mTextCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(false);
                    }
                }
            });

            mTextSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-slot form of the track dialog. Each slot has an on/off checkbox, a delay in
     * milliseconds, a 0–100 step field and an editable image. Every change is written to DataUtil
     * at once. Cancel and sure still report false and true, and close hides TrackImgPlus.
     */
    public static void showTrackDialogPlus(Context context, String oldImgStr01, String oldImgStr02, String oldImgStr03, String title, String detail, boolean defaultColor, boolean alignCenter, String cancleText, String sureText, OnResultClickListener onSureClickListener, boolean needPer) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (needPer) {
                dialog = createSysDailog(context, R.layout.dialog_trackclick_sure_plus);
            } else {
                dialog = createDailog(context, R.layout.dialog_trackclick_sure_plus);
            }
            dialog.setCancelable(false);

            TextView tv_Title = dialog.findViewById(R.id.tv_title);
            TextView mTextView02 = dialog.findViewById(R.id.id_content);
            TextView mTextCancle = dialog.findViewById(R.id.tv_cancel);
            TextView mTextClose = dialog.findViewById(R.id.tv_close);
            TextView mTextSure = dialog.findViewById(R.id.tv_sure);

            // The three slot layouts are dimmed to 0.3 alpha when their checkbox is off and
            // restored to full alpha when on, together with their delay labels.
            LinearLayout layout01 = dialog.findViewById(R.id.id_layout01);
            LinearLayout layout02 = dialog.findViewById(R.id.id_layout02);
            LinearLayout layout03 = dialog.findViewById(R.id.id_layout03);
            //补偿第一个
            TextView textEdit01 = dialog.findViewById(R.id.id_edit);
            ImageView imageView01 = dialog.findViewById(R.id.id_img);
            EditText editText01 = dialog.findViewById(R.id.editText);
            CheckBox checkBox01 = dialog.findViewById(R.id.id_check_box01);
            LinearLayout timeLayout01 = dialog.findViewById(R.id.id_time_layout01);
            TextView time01 = dialog.findViewById(R.id.id_time01);

            // The saved switch state sets the checkbox and the slot's alpha before the listener is
            // attached, so building the dialog does not write anything back.
            boolean isOpen01 = DataUtil.getTrackClickPlusBoolean01(MyApp.getContext());
            checkBox01.setChecked(isOpen01);
            layout01.setAlpha(isOpen01 ? 1 : 0.3f);
            time01.setAlpha(isOpen01 ? 1 : 0.3f);
            checkBox01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    DataUtil.setTrackClickPlusBoolean01(MyApp.getContext(), b);
                    boolean isOpen = DataUtil.getTrackClickPlusBoolean01(MyApp.getContext());
                    // The alpha comes from the value just stored through DataUtil, not from the
                    // checkbox, so the display matches what was saved.
                    layout01.setAlpha(isOpen ? 1 : 0.3f);
                    time01.setAlpha(isOpen ? 1 : 0.3f);
                }
            });

            int time01Value = DataUtil.getTrackPlusTime01(MyApp.getContext());
            time01.setText(time01Value + "ms");

            // A tap opens the shared edit sheet with numeric input, prefilled with the current
            // delay. edit never calls back with empty text. The new value is parsed, stored, and
            // the label reloaded from DataUtil, so "300" shows as "300ms".
            timeLayout01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "请输入延时,单位毫秒", "单位毫秒", DataUtil.getTrackPlusTime01(MyApp.getContext()) + "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String s) {
                            int time = MathUtils.parseInt(s);
                            DataUtil.setTrackPlusTime01(MyApp.getContext(), time);
                            time01.setText(DataUtil.getTrackPlusTime01(MyApp.getContext()) + "ms");
                        }
                    });
                }
            });

            //补偿第二个
            TextView textEdit02 = dialog.findViewById(R.id.id_edit02);
            ImageView imageView02 = dialog.findViewById(R.id.id_img02);
            EditText editText02 = dialog.findViewById(R.id.editText02);
            CheckBox checkBox02 = dialog.findViewById(R.id.id_check_box02);
            LinearLayout timeLayout02 = dialog.findViewById(R.id.id_time_layout02);
            TextView time02 = dialog.findViewById(R.id.id_time02);

            // Second slot: same rules as the first, on its own stored flag and delay.
            boolean isOpen02 = DataUtil.getTrackClickPlusBoolean02(MyApp.getContext());
            checkBox02.setChecked(isOpen02);
            layout02.setAlpha(isOpen02 ? 1 : 0.3f);
            time02.setAlpha(isOpen02 ? 1 : 0.3f);
            checkBox02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    DataUtil.setTrackClickPlusBoolean02(MyApp.getContext(), b);
                    boolean isOpen02 = DataUtil.getTrackClickPlusBoolean02(MyApp.getContext());
                    layout02.setAlpha(isOpen02 ? 1 : 0.3f);
                    time02.setAlpha(isOpen02 ? 1 : 0.3f);
                }
            });

            int time02Value = DataUtil.getTrackPlusTime02(MyApp.getContext());
            time02.setText(time02Value + "ms");

            // Opens the same numeric editor as slot one, writing the second delay value.
            timeLayout02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "请输入延时,单位毫秒", "单位毫秒", DataUtil.getTrackPlusTime02(MyApp.getContext()) + "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String s) {
                            int time = MathUtils.parseInt(s);
                            DataUtil.setTrackPlusTime02(MyApp.getContext(), time);
                            time02.setText(DataUtil.getTrackPlusTime02(MyApp.getContext()) + "ms");
                        }
                    });
                }
            });


            //补偿第三个
            TextView textEdit03 = dialog.findViewById(R.id.id_edit03);
            ImageView imageView03 = dialog.findViewById(R.id.id_img03);
            EditText editText03 = dialog.findViewById(R.id.editText03);
            LinearLayout timeLayout03 = dialog.findViewById(R.id.id_time_layout03);
            TextView time03 = dialog.findViewById(R.id.id_time03);
            CheckBox checkBox03 = dialog.findViewById(R.id.id_check_box03);

            // Third slot: same rules as the first, on its own stored flag and delay.
            boolean isOpen03 = DataUtil.getTrackClickPlusBoolean03(MyApp.getContext());
            checkBox03.setChecked(isOpen03);
            layout03.setAlpha(isOpen03 ? 1 : 0.3f);
            time03.setAlpha(isOpen03 ? 1 : 0.3f);
            checkBox03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    DataUtil.setTrackClickPlusBoolean03(MyApp.getContext(), b);
                    boolean isOpen03 = DataUtil.getTrackClickPlusBoolean03(MyApp.getContext());
                    layout03.setAlpha(isOpen03 ? 1 : 0.3f);
                    time03.setAlpha(isOpen03 ? 1 : 0.3f);
                }
            });

            int time03Value = DataUtil.getTrackPlusTime03(MyApp.getContext());
            time03.setText(time03Value + "ms");

            timeLayout03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "请输入延时,单位毫秒", "单位毫秒", DataUtil.getTrackPlusTime03(MyApp.getContext()) + "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String s) {
                            int time = MathUtils.parseInt(s);
                            DataUtil.setTrackPlusTime03(MyApp.getContext(), time);
                            time03.setText(DataUtil.getTrackPlusTime03(MyApp.getContext()) + "ms");
                        }
                    });
                }
            });


            // Close hides the TrackImgPlus floating view; like the other close buttons, it does
            // not call the listener.
            mTextClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    FloatEnum.hide(FloatEnum.TrackImgPlus);
                }
            });

            //补偿第一个
            int clickTime01 = DataUtil.getTrackClickPlus01(MyApp.getContext());
            // Each slot's step field is clamped to 0–100 and saved per keystroke, exactly as in
            // showTrackDialog.
            editText01.setText(clickTime01 + "");
            editText01.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        int step = MathUtils.parseInt(charSequence.toString());
                        if (step >= 100) {
                            step = 100;
                        }
                        if (step <= 0) {
                            step = 0;
                        }
                        DataUtil.setTrackClickPlus01(MyApp.getContext(), step);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Caches are skipped so edited images show at once. The first image uses fitCenter,
            // while the second and third use centerCrop.
            RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter();
            Glide.with(MyApp.getContext()).load(ImgUtil.stringToBitMap(oldImgStr01)).apply(requestOptions).into(imageView01);
            textEdit01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    editTrack(oldImgStr01, "trackPlus01", imageView01);
                }
            });

            //补偿第二个
            int clickTime02 = DataUtil.getTrackClickPlus02(MyApp.getContext());
            editText02.setText(clickTime02 + "");
            editText02.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        int step = MathUtils.parseInt(charSequence.toString());
                        if (step >= 100) {
                            step = 100;
                        }
                        if (step <= 0) {
                            step = 0;
                        }
                        DataUtil.setTrackClickPlus02(MyApp.getContext(), step);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Second slot image; its edit link saves under trackPlus02.
            Glide.with(MyApp.getContext()).load(ImgUtil.stringToBitMap(oldImgStr02)).apply(new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()).into(imageView02);
            textEdit02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    editTrack(oldImgStr02, "trackPlus02", imageView02);
                }
            });

            //补偿第三个
            int clickTime03 = DataUtil.getTrackClickPlus03(MyApp.getContext());
            editText03.setText(clickTime03 + "");
            editText03.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        int step = MathUtils.parseInt(charSequence.toString());
                        if (step >= 100) {
                            step = 100;
                        }
                        if (step <= 0) {
                            step = 0;
                        }
                        DataUtil.setTrackClickPlus03(MyApp.getContext(), step);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Third slot image; its edit link saves under trackPlus03.
            Glide.with(MyApp.getContext()).load(ImgUtil.stringToBitMap(oldImgStr03)).apply(new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()).into(imageView03);
            textEdit03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    editTrack(oldImgStr03, "trackPlus03", imageView03);
                }
            });

            // The shared title, detail and button texts are filled in last, after all slot views
            // are set up.
            tv_Title.setText(title);
            mTextView02.setText(detail);
            if (defaultColor) {
                mTextView02.setTextColor(Color.RED);
            }
            if (alignCenter) {
                mTextView02.setGravity(Gravity.CENTER);
            }
            mTextCancle.setText(cancleText);
            mTextSure.setText(sureText);

            mTextCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(false);
                    }
                }
            });

            mTextSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onSureClickListener != null) {
                        onSureClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens EditImgUtils on the old image. When the editor returns for any reason, the shared
     * static dialog is shown again. On success, the new image string is saved under the key str
     * and reloaded into imageView.
     */
    private static void editTrack(String oldImgStr, String str, ImageView imageView) {
        EditImgUtils.getInstance().edit(MyApp.getContext(), oldImgStr, 0, new OnBasicListener() {
            @Override
            public void result(boolean isFlag, String value) {
                // The dialog shown again is whatever the static field holds when the editor
                // returns. That is normally the track dialog dismissed before editing, but a
                // dialog opened in between would take its place.
                dialog.show();
                if (isFlag) {
                    // The image is read back from DataUtil rather than taken from value, so the
                    // view shows exactly what was stored under str.
                    DataUtil.setTrackImgString(MyApp.getContext(), str, value);
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter();
                    Glide.with(MyApp.getContext()).load(ImgUtil.stringToBitMap(DataUtil.getTrackImgString(MyApp.getContext(), str))).apply(requestOptions).into(imageView);
                }
            }
        });
    }

    /**
     * isSure is true for the sure button and false for cancel; close paths do not call it.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * Receives the tapped index, or -1 from the list menu's cancel button.
     */
    public interface OnMenuClickListener {
        void click(int index);
    }

    /**
     * false when cancelled, true after the image has been shared.
     */
    public interface OnImgMenuListener {
        void result(boolean isFlag);
    }

    /**
     * Called only when both fields are non-empty.
     */
    public interface EditUserNameMethod {
        void edit(String userName, String password);
    }

    /**
     * Called only with non-empty text; whitespace is kept.
     */
    public interface EditMethod {
        void edit(String msg);
    }
}
