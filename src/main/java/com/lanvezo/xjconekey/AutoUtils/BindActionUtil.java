/*
 * Runs the action bound to a BindEnum slot. resloveAction reads the JSON stored under the slot's
 * name. If nothing is stored, it may open FloatEditActivity so the user can set one up. Otherwise
 * it parses an ActionBean and maps its actionType onto ActionEnum. Most types are handed to
 * EventBus subscribers: DoAutoBean for automation commands, UpdateUiBean for two tool types and
 * DoActionBean for every unlisted type. The screenshot types capture the screen, save a PNG,
 * register it with the gallery through noticSystem, and then toast or share it.
 */
package com.lanvezo.xjconekey.AutoUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.Basic.BindAction.FloatEditActivity;
import com.lanvezo.xjconekey.JavaBean.DoActionBean;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BindActionUtil {
    private final static String TAG = "BindActionUtil";
    /**
     * This field is static and is only assigned and used inside the branch for an unset binding.
     */
    private static Intent mIntent;

    /**
     * 收到的数据格式：ActionBean
     * 根据ActionEnum类型来执行不同的具体操作
     */
    public static void resloveAction(Context context, BindEnum bindEnum) {
        //拿到当前悬浮的主要内容bindEnum
        String bindData = DataUtil.getDirectData(context, bindEnum.toString());
        LogUtil.d(TAG, "绑定数据bindEnum:" + bindEnum.toString() + ":" + bindData);
        if (TextUtils.isEmpty(bindData)) {
            // If nothing is bound and the float-jump setting is off, the method returns with no
            // message.
            if (!DataUtil.getFloatJump(MyApp.getContext())) return;
            ToastUtil.warning(context.getString(R.string.not_e_p));
            mIntent = new Intent(context, FloatEditActivity.class);
            mIntent.putExtra("title", bindEnum.getBindName());
            mIntent.putExtra("bindEnum", bindEnum.toString());
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not
            // an Activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
            return;
        }

        LogUtil.d(TAG, "执行动作：" + bindData);

        // SDK.isRunning is set and ActionAsSDK is initialised before the JSON is parsed, so both
        // happen even if parsing later throws.
        SDK.isRunning = true;
        ActionAsSDK.getInstance().init(MyApp.getContext());
        ClickUtils.onlyVibrate(MyApp.getContext());

        //ActionEnum动作Bean类
        ActionBean mActionBean = new ArrayGson().fromJson(bindData, ActionBean.class);
        // Enum.valueOf throws IllegalArgumentException for a type string that matches no
        // ActionEnum constant, and NullPointerException for null. Neither is caught here.
        ActionEnum bindActionEnum = Enum.valueOf(ActionEnum.class, mActionBean.getActionType());
        switch (bindActionEnum) {
            case AUTO_NAME:
            {
                String jsonDetail = mActionBean.getJsonDetail();
                DetailBean detailBean = new ArrayGson().fromJson(jsonDetail, DetailBean.class);
                // The automation is looked up by the ID in the action's detail JSON. If no stored
                // automation has that ID, nothing is posted.
                String autoID = detailBean.getAutoID();
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                if (autoBean != null) {
                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                }
                break;
            }
            case LOGIC_STOP: {
                // These commands carry no AutoBean, so only the command code tells them apart.
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
                break;
            }
            case LOGIC_PAUSE: {
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_PAUSE, null));
                break;
            }
            case LOGIC_RESUME: {
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_RESUME, null));
                break;
            }
            case TOOL_GIF: {
                // These UI events carry no DetailBean, only the ActionEnum.
                UpdateUiBean updateUiBean = new UpdateUiBean(ActionEnum.TOOL_GIF, null);
                EventBus.getDefault().post(updateUiBean);
                break;
            }
            case TOOL_AUTOLIST: {
                UpdateUiBean updateUiBean = new UpdateUiBean(ActionEnum.TOOL_AUTOLIST, null);
                EventBus.getDefault().post(updateUiBean);
                break;
            }
            case TOOL_SHORTCUT_APP: {
                // The capture result arrives asynchronously. If the capture fails, nothing is
                // saved and no message is shown. The file name comes from TimeUtils.createID().
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean resultCut, Bitmap bitmap) {
                        if (resultCut) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(filePath);
                            ToastUtil.success("截图成功：" + filePath);
                        }
                    }
                });
                break;
            }
            case TOOL_SHORTCUT_APP_SHARE: {
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean resultCut, Bitmap bitmap) {
                        if (resultCut) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(filePath);
                            MyApp.getInstance().shareImg(MyApp.getContext(), filePath);
                        }
                    }
                });
                break;
            }
            // Unlike the two cases above, this one captures a rectangle, and null is passed as its
            // second argument.
            case TOOL_SHORTCUT_RECT_SHARE: {
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean resultCut, Bitmap bitmap) {
                        if (resultCut) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(filePath);
                            MyApp.getInstance().shareImg(MyApp.getContext(), filePath);
                        }
                    }
                });
                break;
            }
            default: {
                // The whole parsed ActionBean is wrapped unchanged for subscribers to execute.
                DoActionBean doActionBean = new DoActionBean(mActionBean);
                EventBus.getDefault().post(doActionBean);
            }
        }
    }

    /**
     * Inserts the image into the system MediaStore, then broadcasts a media scan for its path. The
     * inner try lets the scan broadcast still go out when the insert fails. Every exception is
     * printed and swallowed, so callers go on to toast or share either way.
     */
    public static void noticSystem(String path) {
        try {
            File file = new File(path);
            // 把文件插入到系统图库
            try {
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
