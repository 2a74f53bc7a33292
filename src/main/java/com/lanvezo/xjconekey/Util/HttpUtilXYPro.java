/*
 * Client for the app's backend API. Each public method builds a request bean from device data (the
 * IMEI from PhoneUtil, the package name, the app version), wraps it in the signed head/body
 * envelope from getRealPostBean, serializes it with Gson and posts it through OkHttpUtils; most
 * calls encrypt the JSON with AesUtilHttp.set3DesString first. Replies arrive asynchronously in a
 * StringCallback and are parsed into BasicResBean or a typed result bean, where errcode 1 means
 * success; outcomes go back through OnBasicListener or one of the nested listener interfaces.
 * regist chains into editUser to store a fresh session ID on the server as last_dev, and
 * findUserBean later compares that value with the local one. State shared between calls lives in
 * DataUtil (registered flag, session ID, points), in MyApp (context, screen size) and in the local
 * AutoBean database used by the upload and download methods.
 */
package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.AutoUtils.Enum.ShareTypeEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.TaoBaoTime;
import com.lanvezo.xjconekey.JavaBean.XyProBean.BasicPostBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.BasicResBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.AddMsgBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.DelMsgBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBeanRes;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Point.AddPointBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.DelFileBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.DownloadBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByNameByPage;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByPageRes;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByTopByPage;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByTypeByPage;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchOneFileBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchOneFileBeanRes;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchUserFile;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchUserFileResBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.UploadBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.User.DBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.User.FindUserBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.User.RegistBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.User.SetWxIDBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.User.UserBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Holds no instance fields, only static constants, so the single instance behaves the same from
 * every caller; each method call is independent apart from the shared state in DataUtil and the
 * local database.
 */
public class HttpUtilXYPro {
    /**
     * Base address for every backend endpoint, read from the "xjconekey.server" system property
     * with a fallback. Endpoint paths are appended without a separator, so any configured value
     * must end with "/".
     */
    public static final String URL = System.getProperty("xjconekey.server", "https://www.server.example/");
    /**
     * Created eagerly when the class loads; getInstance hands out this object and the private
     * constructor prevents any other.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();
    private static final String TAG = "HttpUtilXYPro";
    /**
     * Page size sent by searchByTypeByPage and searchByTopByPage; searchByNameByPage sends 100
     * instead of this value.
     */
    public static final int pageCount = 6;

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }


    /**
     * Registers this device with the server, with type sent as dev_type. On errcode 1 the method
     * marks the user as registered in DataUtil, creates and stores a new session ID, then sends
     * that ID to the server as last_dev through editUser. The caller's listener hears success only
     * after editUser's reply arrives; on network failure, a non-1 errcode or an empty reply it
     * gets false with a message.
     */
    public void regist(String type, final OnBasicListener onBasicListener) {
        RegistBean registBean = new RegistBean();
        // The IMEI is the device key used across this class: registration, lookups, uploads and
        // deletes all identify the user by this dev_id.
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setDev_type(type);
        registBean.setDev_brand(PhoneUtil.getBrand());
        registBean.setDev_model(PhoneUtil.getModel());
        registBean.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size is sent as width, "*", height; for example 1080 and 2340 give "1080*2340".
        registBean.setDev_size(MyApp.mWidth + "*" + MyApp.mHeight);
        registBean.setRegist_type("app");
        registBean.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        registBean.setBind_pack_name(MyApp.getContext().getPackageName());
        registBean.setBind_app_version(PhoneUtil.getAPPVersion());
        registBean.setBind_app_store("");
        registBean.setBind_admin_id("");
        registBean.setBind_admin_name("");
        registBean.setBind_phone("");
        // Concatenating with "" turns a null WeChat ID into the text "null" instead of a JSON
        // null, so the field is always a string.
        registBean.setBind_wx_id(DataUtil.getWxID(MyApp.getContext()) + "");
        registBean.setBind_email("");
        registBean.setUser_name(PhoneUtil.getModel());
        registBean.setUser_password("");
        // Same string conversion as the WeChat ID: a missing avatar URL is sent as the text
        // "null".
        registBean.setUser_img_url(DataUtil.getWxImg(MyApp.getContext()) + "");

        // Wraps the registration bean as the body data of a signed envelope; see getRealPostBean.
        BasicPostBean basicPostBean = getRealPostBean(registBean);
        String registJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始注册：" + registJson);
        // The envelope JSON is encrypted by set3DesString and posted as a plain string body
        // declared as UTF-8 JSON.
        OkHttpUtils.postString().url(URL + "xypro/api/user/regist").content(AesUtilHttp.set3DesString(registJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "注册失败：" + e.getMessage());
                if (onBasicListener != null) {
                    onBasicListener.result(false, "网络连接失败！");
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "注册结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    // Only the common result fields are read here; errcode 1 means the server
                    // accepted the registration.
                    BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                    if (basicResBean.getErrcode() == 1) {
                        LogUtil.d(TAG, "注册结果11：" + response);
                        // The registered flag is set before the session update, so it stays true
                        // even if the following editUser call fails.
                        DataUtil.setUserHasRegist(MyApp.getContext(), true);
                        // A new session ID is generated on every successful registration,
                        // replacing any ID stored earlier.
                        final String sessionID = TimeUtils.createSessionID();
                        DataUtil.setSessionID(MyApp.getContext(), sessionID);
                        // The value sent is read back from DataUtil just after being stored, so
                        // the server's last_dev matches the local session; findUserBean depends on
                        // this match to report that the device is still online.
                        HttpUtilXYPro.this.editUser("last_dev", DataUtil.getSessionID(MyApp.getContext()), new OnBasicListener() {
                            @Override
                            public void result(boolean isSucc, String msg) {
                                // isSucc from editUser is not checked: the session push runs and
                                // the caller is told success whichever way the edit ended.
                                pushSessionID(sessionID);
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            }
                        });


                    } else {
                        LogUtil.d(TAG, "注册结果22：" + response);
                        if (onBasicListener != null) {
                            // A rejected registration passes the server's errmsg straight to the
                            // caller.
                            onBasicListener.result(false, basicResBean.getErrmsg());
                        }
                    }
                } else {
                    LogUtil.d(TAG, "注册结果33：" + response);
                    if (onBasicListener != null) {
                        onBasicListener.result(false, "返回数据为空！");
                    }
                }
            }
        });
    }

    public void registOther() {

    }

    public void totalPoint(OnBasicListener onBasicListener) {
        // Sends only the device ID, wrapped in a DBean, to the point-total endpoint.
        DBean devBean = new DBean(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(devBean);
        String totalJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询积分：" + totalJson);
        // Encrypted like the other string posts; the reply is written to the log.
        OkHttpUtils.postString().url(URL + "xypro/api/point/searchtotal").content(AesUtilHttp.set3DesString(totalJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "查询积分失败：" + e.getMessage());
                if (onBasicListener != null) {
                    onBasicListener.result(false, "查询失败！");
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "查询积分查询结果：" + response);
            }
        });
    }

    /**
     * Reloads this device's point balance. The user is looked up with the flag pair dev_id = IMEI,
     * and on success user_point is stored through DataUtil.setShareFen before the listener is told
     * true.
     */
    public void freshPoint(Context context, final OnBasicListener onBasicListener) {
        FindUserBean registBean = new FindUserBean();
        // FindUserBean selects a user by a field name and value; here the field is dev_id.
        registBean.setFlagName("dev_id");
        registBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(registBean);
        String findOneUserJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询：" + findOneUserJson);
        OkHttpUtils.postString().url(URL + "xypro/api/user/searchone").content(AesUtilHttp.set3DesString(findOneUserJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (onBasicListener != null) {
                    onBasicListener.result(false, "网络连接失败！");
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // errcode is checked first; only a successful reply is unpacked into a
                    // UserBean.
                    BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                    if (basicResBean.getErrcode() == 1) {
                        // getRealResBean returns null on any parse failure; getUser_point then
                        // throws, and the catch below turns that into a parse-error result.
                        UserBean userBean = getRealResBean(response, UserBean.class);
                        try {
                            int point = userBean.getUser_point();
                            LogUtil.d(TAG, "用户积分：acc_point:" + point);
                            // The stored point count is what other screens read later; it is
                            // overwritten only when parsing succeeds.
                            DataUtil.setShareFen(MyApp.getContext(), point);
                            if (onBasicListener != null) {
                                onBasicListener.result(true, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "数据解析错误！");
                            }
                        }
                    } else {
                        if (onBasicListener != null) {
                            // Any errcode other than 1 is reported as "user does not exist",
                            // whatever errmsg the server sent.
                            onBasicListener.result(false, "当前用户不存在！");
                        }
                    }

                }
            }
        });

    }


    //查询用户信息：刷新积分；服务器记录的会话（last_dev）不是本机的会话时，回调 onOffLine(true)
    public void findUserBean(final OnBasicListener onBasicListener, final OnOffLine onOffLine) {
        // Looks the user up by dev_id like freshPoint, but the reply goes straight to
        // getRealResBean without an errcode check. Both listeners are called without null checks,
        // so callers must pass both.
        FindUserBean findUserBean = new FindUserBean();
        findUserBean.setFlagName("dev_id");
        findUserBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        String findJson = new Gson().toJson(getRealPostBean(findUserBean));
        OkHttpUtils.postString().url(URL + "xypro/api/user/searchone").content(AesUtilHttp.set3DesString(findJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure calls only onBasicListener; onOffLine is not called in this
                // case.
                onBasicListener.result(false, "网络连接失败！");
            }

            @Override
            public void onResponse(String response) {
                // A missing data field serializes to "null" and parses back to null, so both an
                // unknown user and an unparseable reply end up in the null branch.
                UserBean userBean = getRealResBean(response, UserBean.class);
                if (userBean == null) {
                    onBasicListener.result(false, "当前用户不存在！");
                    return;
                }
                // The point balance is refreshed before the session comparison, so it is updated
                // even when the device turns out to be offline.
                DataUtil.setShareFen(MyApp.getContext(), userBean.getUser_point());
                // Reports true when the server's last_dev differs from the local session ID, for
                // example after a later regist stored a different session for the same dev_id.
                // onOffLine runs before onBasicListener.
                onOffLine.result(!DataUtil.getSessionID(MyApp.getContext()).equals(userBean.getLast_dev()));
                onBasicListener.result(true, "");
            }
        });
    }

    /**
     * Changes one user field on the server: flagName names the field and flagValue is its new
     * value, for the user whose dev_id is this device's IMEI. regist uses it with "last_dev".
     */
    public void editUser(String flagName, String flagValue, final OnBasicListener onBasicListener) {
        SetWxIDBean registBean = new SetWxIDBean();
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setFlagName(flagName);
        registBean.setFlagValue(flagValue);
        BasicPostBean basicPostBean = getRealPostBean(registBean);
        String registJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "修改用户信息：" + registJson);
        // Encrypted string post like the other user calls.
        OkHttpUtils.postString().url(URL + "xypro/api/user/edit").content(AesUtilHttp.set3DesString(registJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "修改失败：" + e.getMessage());
                if (onBasicListener != null) {
                    onBasicListener.result(false, "网络请求失败！");
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "修改结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                    // Success passes an empty message; failure passes the server's errmsg.
                    if (basicResBean.getErrcode() == 1) {
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                    } else {
                        LogUtil.d(TAG, "修改失败：" + basicResBean.getErrmsg());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, basicResBean.getErrmsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches a server timestamp and reports it as an HH:mm:ss string. On network failure the
     * listener still gets a time, the local one from TimeUtils, with isSucc false, so callers can
     * show a time in both cases.
     */
    public void getTime(final OnBasicListener onBasicListener) {
        // A plain GET with no envelope or encryption; the base address comes from the same system
        // property key as URL, with a different fallback.
        OkHttpUtils.get().url(System.getProperty("xjconekey.server", "http://api.m.taobao.com/") + "rest/api3.do?api=mtop.common.getTimestamp").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onBasicListener.result(false, TimeUtils.getCurrentTime());
            }

            @Override
            public void onResponse(String response) {
                // t is the timestamp in milliseconds, carried as a string under data.
                TaoBaoTime t = new Gson().fromJson(response, TaoBaoTime.class);
                if (t != null) {
                    String timeStr = t.getData().getT();
                    // SimpleDateFormat uses the device's default time zone; a t of 3600000 (one
                    // hour after the epoch) prints as "01:00:00" in UTC.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String d = sdf.format(new Date(Long.parseLong(timeStr)));
                    onBasicListener.result(true, d);
                }

            }
        });
    }

    /**
     * Backs up automations to the server. The list is serialized to JSON, saved as an app file
     * named from the IMEI and type with a ".tsm" suffix, described in an UploadBean and passed to
     * uploadFile.
     */
    public void uploadAutoList(final Context context, List<AutoBean> autoList, String type, OnUploadListener onUploadListener) {
        String fileName = "";
        // "all" and "autolist" give "<IMEI>_all" and "<IMEI>_autolist"; "auto" appends the first
        // automation's ID, so with IMEI 123 and autoID 7 the file is "123_auto7.tsm". Any other
        // type leaves the name empty, giving ".tsm".
        switch (type) {
            case "all":
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type;
                break;
            case "auto":
                // The "auto" case reads the first element, so this type needs a non-empty list.
                String autoID = autoList.get(0).getAutoID();
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type + autoID;
                break;
            case "autolist":
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type;
                break;
        }
        String time = TimeUtils.getCurrentTime();
        // The note records the IMEI and how many automations the backup holds.
        String fileNote = PhoneUtil.getIMEI(MyApp.getContext()) + "一键直达备份文件，包含：" + autoList.size() + "个自动化数据";
        String json = new Gson().toJson(autoList);
        // saveAPPFile returns the saved path; the File built from it supplies both the upload part
        // and the names and size in the bean.
        String path = FileUtils.saveAPPFile(fileName + ".tsm", json);
        File f = new File(path);
        // The saved file's name fills the first three fields and the type goes into the fourth;
        // the list size, note, file size, creation time, app name, package, version, IMEI, brand
        // plus model and screen size follow in order.
        UploadBean fileBean = new UploadBean(f.getName(), f.getName(), f.getName(), type, "", "",
                autoList.size(), fileNote, FileUtils.getFileSize(f), 0, "", time, MyApp.getContext().getString(R.string.app_name), MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(), PhoneUtil.getIMEI(MyApp.getContext()), PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight);
        uploadFile(context, f, fileBean, onUploadListener);
    }

    /**
     * Uploads a file with its description in one multipart request. On errcode 1 the listener gets
     * the server's errmsg and the bean's file_name; failures get the exception message or errmsg
     * with an empty file name.
     */
    public void uploadFile(Context context, final File file, final UploadBean fileBean, final OnUploadListener onUploadListener) {
        BasicPostBean basicPostBean = getRealPostBean(fileBean);
        String uploadJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "文件上传：" + URL + "xypro/api/file/upload");
        LogUtil.d(TAG, "文件上传：" + uploadJson);
        // Unlike the string posts, the envelope JSON goes unencrypted as the form parameter
        // "json", next to the file part named "fileName".
        OkHttpUtils.post().addParams("json", uploadJson).addFile("fileName", "fileName", file).url(URL + "xypro/api/file/upload").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "文件上传失败：" + e.getMessage());
                if (onUploadListener != null) {
                    // Network errors pass the raw exception message instead of a fixed text.
                    onUploadListener.result(false, e.getMessage(), "");
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "文件上传结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                    if (basicResBean.getErrcode() == 1) {
                        if (onUploadListener != null) {
                            // The returned name comes from the local bean, not from the server
                            // reply.
                            onUploadListener.result(true, basicResBean.getErrmsg(), fileBean.getFile_name());
                        }
                    } else {
                        if (onUploadListener != null) {
                            onUploadListener.result(false, basicResBean.getErrmsg(), "");
                        }
                    }
                }
            }
        });
    }

    //上传图片
    public void uploadImg(String uploadJson, String fileName, String imgBase64, final OnBasicListener onBasicListener) {
        // imgBase64 is decoded to a bitmap and saved as a PNG under fileName; the upload goes
        // ahead only if that file exists. The listener is called without a null check, so callers
        // must pass one.
        String path = ImgUtil.saveBitmpToAPPFilePng(ImgUtil.stringToBitMap(imgBase64), fileName);
        LogUtil.d(TAG, "上传图片：" + path);
        File f = new File(path);
        if (f.exists()) {
            // The envelope JSON travels unencrypted as "json", and the image goes in a part named
            // "full.png" whatever its local name.
            OkHttpUtils.post().addParams("json", uploadJson).addFile("full.png", "full.png", f).url(URL + "xypro/api/file/uploadimg").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onBasicListener.result(false, "图片上传失败");
                    LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    LogUtil.d(TAG, "上传图片成功：" + response);
                    // The raw reply body is handed back as the message; its errcode is not
                    // inspected here.
                    onBasicListener.result(true, response);
                }
            });

        } else {
            // Reached when the decoded image could not be written to disk.
            onBasicListener.result(false, "图片不存在");
        }


    }

    /**
     * Downloads a shared automation file by ID and imports it into the local database. A reply
     * beginning with "[" is the automation list itself; any other non-empty reply is read as a
     * result envelope through resloveBasicRes.
     */
    public void downFile(final Context context, String file_id, final OnBasicListener onBasicListener) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        downloadBean.setFile_id(file_id);
        downloadBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(downloadBean);
        String downloadJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "下载文件：" + downloadJson);

        // This request body is the envelope JSON without set3DesString encryption, unlike the
        // other string posts.
        OkHttpUtils.postString().url(URL + "xypro/api/file/down").content(downloadJson).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (onBasicListener != null) {
                    onBasicListener.result(false, "下载失败!");
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "下载结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    // Telling an array from an object by its first character separates file
                    // content from an error envelope.
                    if (response.startsWith("[")) {
                        try {
                            // ArrayGson parses the array into AutoBean objects; a parse failure is
                            // caught below and reported as a parse error.
                            List<AutoBean> autoBeanList = new ArrayGson().fromJsonList(response, AutoBean.class);
                            LogUtil.d(TAG, "下载结果：" + autoBeanList.size());
                            if (autoBeanList.size() > 0) {
                                // All downloaded automations are saved before the listener fires,
                                // so the caller can load the returned first autoID from the
                                // database straight away.
                                AutoBeanSqlUtil.getInstance().addList(autoBeanList);
                                // Only the first automation's ID is returned, even when the file
                                // held several.
                                onBasicListener.result(true, autoBeanList.get(0).getAutoID());
                            } else {
                                onBasicListener.result(false, "数据为空！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows a toast as well as informing the listener.
                            ToastUtil.err("数据解析失败!");
                            onBasicListener.result(false, "数据解析失败！");
                        }
                    } else {
                        resloveBasicRes(response, onBasicListener);
                    }
                } else {
                    if (onBasicListener != null) {
                        // An empty reply gets the same message as a network failure.
                        onBasicListener.result(false, "下载失败!");
                    }
                }

            }
        });

    }

    /**
     * Shares one local automation. It is loaded by autoID, wrapped in a one-element list and saved
     * as "<IMEI>_share<autoID>.tsm". Without imgPath it is uploaded at once; with imgPath the
     * image is uploaded first and the share file follows. imgPath is handed to uploadImg as base64
     * image text, not as a file path.
     */
    public void uploadShareFile(Context context, String autoID, String file_share_flag, final String imgPath, String fileNote, final String filePassword, final int point, final OnUploadListener onUploadListener) {

        LogUtil.d(TAG, "file_share_flag:" + file_share_flag);
        // searchByID must find the automation; its name, action count and background color fill
        // the upload bean.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoID;
        List<AutoBean> autoBeanList = new ArrayList<>();
        // A list is used so the shared file has the same JSON array form that downFile expects.
        autoBeanList.add(autoBean);
        String json = new Gson().toJson(autoBeanList);
        String path = FileUtils.saveAPPFile(fileName + ".tsm", json);
        final File f = new File(path);
        if (TextUtils.isEmpty(imgPath)) {
            // No image: the display name is "<autoName>.tsm" and the image path is left empty.
            UploadBean uploadBean = new UploadBean(f.getName(), autoBean.getAutoName() + ".tsm",
                    autoBean.getAutoName(), "share",
                    "", file_share_flag, autoBean.getActionList().size(),
                    fileNote, FileUtils.getFileSize(f),
                    point, filePassword, TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                    MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()), PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight);
            uploadFile(context, f, uploadBean, onUploadListener);
        } else {
            // This bean only describes the image upload: its display name ends in ".png" instead
            // of ".tsm".
            final UploadBean uploadImgBean = new UploadBean(f.getName(), autoBean.getAutoName() + ".png",
                    autoBean.getAutoName(), "share",
                    "", file_share_flag, autoBean.getActionList().size(),
                    fileNote, FileUtils.getFileSize(f),
                    point, filePassword, TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                    MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()), PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight);
            //先上传图片
            BasicPostBean basicPostBean = getRealPostBean(uploadImgBean);
            // The image request carries its own signed envelope, serialized without encryption
            // because uploadImg sends it as a form field.
            String uploadJson = new Gson().toJson(basicPostBean);
            // The image is saved locally under this bean's file_name before it is uploaded.
            uploadImg(uploadJson, uploadImgBean.getFile_name(), imgPath, new OnBasicListener() {
                @Override
                public void result(boolean isSucc, String msg) {
                    // Remote image path is "<IMEI>/<autoName>.png"; with IMEI 123 and name Foo it
                    // is "123/Foo.png".
                    String remoteImgPath = PhoneUtil.getIMEI(MyApp.getContext()) + "/" + autoBean.getAutoName() + ".png";
                    final UploadBean uploadBean = new UploadBean(f.getName(), autoBean.getAutoName() + ".tsm",
                            autoBean.getAutoName(), "share",
                            remoteImgPath, file_share_flag, autoBean.getActionList().size(),
                            fileNote, FileUtils.getFileSize(f),
                            point, filePassword, TimeUtils.getCurrentTime(),
                            MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                            MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(),
                            PhoneUtil.getIMEI(MyApp.getContext()), PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight);
                    // The final bean is like the no-image bean but carries the remote image path;
                    // the caller's listener hears back only from this second upload.
                    uploadFile(context, f, uploadBean, onUploadListener);

                }
            });

        }

    }

    /**
     * Lists the share files that this device uploaded under this app's package, delivered as
     * FileBean objects.
     */
    public void searchSelfShareFile(Context context, final OnFileListener onFileListener) {
        SearchUserFile searchBean = new SearchUserFile();
        searchBean.setFile_type("share");
        searchBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(searchBean);
        String searchJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + searchJson);
        OkHttpUtils.postString().url(URL + "xypro/api/file/searchlistbyuser").content(AesUtilHttp.set3DesString(searchJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                if (onFileListener != null) {
                    onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // The result bean carries errcode, errmsg and a data list of FileBean.
                    SearchUserFileResBean userFileResBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                    if (userFileResBean.getErrcode() == 1) {
                        List<FileBean> list = userFileResBean.getData();
                        if (onFileListener != null) {
                            onFileListener.result(true, userFileResBean.getErrmsg(), list);
                        }
                    } else {
                        if (onFileListener != null) {
                            onFileListener.result(false, userFileResBean.getErrmsg(), null);
                        }
                    }
                }

            }
        });


    }

    /**
     * Credits point to this device as an ad reward: point type "ad", count type 1 and a detail
     * text stamped with the current time. The result is read through resloveBasicRes.
     */
    public void addPoint(Context context, int point, final OnBasicListener onPointListener) {
        AddPointBean addPointBean = new AddPointBean();
        // Point IDs come from TimeUtils.createID.
        addPointBean.setPoint_id(TimeUtils.createID());
        addPointBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        addPointBean.setPoint_id(TimeUtils.createID());
        addPointBean.setPoint_type("ad");
        addPointBean.setPoint_name("广告积分");
        addPointBean.setPoint_detail("广告积分" + TimeUtils.getCurrentTime());
        addPointBean.setPoint_count_type(1);
        addPointBean.setPoint_num(point);
        BasicPostBean basicPostBean = getRealPostBean(addPointBean);
        String searchJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "添加积分：" + searchJson);
        OkHttpUtils.postString().url(URL + "xypro/api/point/add").content(AesUtilHttp.set3DesString(searchJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "添加积分失败：" + e.getMessage());
                if (onPointListener != null) {
                    onPointListener.result(false, "请求失败：" + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "添加积分成功：" + response);
                // An empty reply produces no listener call; see resloveBasicRes.
                resloveBasicRes(response, onPointListener);
            }
        });
    }

    /**
     * Posts a comment on file_id. The comment gets a new ID and the current time, start is sent as
     * comment_start, and the device and app identity go with it.
     */
    public void addMsg(Context context, String file_id, String msg, int start, final OnBasicListener onMsgListener) {
        AddMsgBean addMsgBean = new AddMsgBean();
        addMsgBean.setComment_id(TimeUtils.createID());
        addMsgBean.setComment_msg(msg);
        addMsgBean.setComment_start(start);
        addMsgBean.setComment_time(TimeUtils.getCurrentTime());
        addMsgBean.setFile_id(file_id);
        addMsgBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        addMsgBean.setApp_name(MyApp.getContext().getString(R.string.app_name));
        addMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        addMsgBean.setApp_version(PhoneUtil.getAPPVersion());
        BasicPostBean basicPostBean = getRealPostBean(addMsgBean);
        String msgJson = new Gson().toJson(basicPostBean);
        OkHttpUtils.postString().url(URL + "xypro/api/comment/add").content(AesUtilHttp.set3DesString(msgJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (onMsgListener != null) {
                    onMsgListener.result(false, "请求失败：" + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Success or failure, including the server's errmsg, comes from the common
                // handler.
                resloveBasicRes(response, onMsgListener);
            }
        });
    }

    /**
     * Deletes a comment, identified by comment ID, file ID and this app's package.
     */
    public void delMsg(String fileID, String commentID, final OnBasicListener onMsgListener) {
        DelMsgBean delMsgBean = new DelMsgBean();
        delMsgBean.setComment_id(commentID);
        delMsgBean.setFile_id(fileID);
        delMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean realPostBean = getRealPostBean(delMsgBean);
        String delJson = new Gson().toJson(realPostBean);
        OkHttpUtils.postString().url(URL + "xypro/api/comment/del").content(AesUtilHttp.set3DesString(delJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (onMsgListener != null) {
                    onMsgListener.result(false, "请求失败：" + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                resloveBasicRes(response, onMsgListener);
            }
        });
    }


    /**
     * Fetches all comments for one file in this package; the list is delivered as
     * SearchMsgListBeanRes.DataBean items.
     */
    public void searchMsgList(String fileID, final OnMsgListListener onMsgListListener) {
        SearchMsgListBean msgListBean = new SearchMsgListBean();
        msgListBean.setFile_id(fileID);
        msgListBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean realPostBean = getRealPostBean(msgListBean);
        String msgListJson = new Gson().toJson(realPostBean);
        OkHttpUtils.postString().url(URL + "xypro/api/comment/searchlistbyfile").content(AesUtilHttp.set3DesString(msgListJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (onMsgListListener != null) {
                    onMsgListListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "查询评论：" + response);
                // The reply is parsed without an emptiness check, unlike the file searches.
                SearchMsgListBeanRes bean = new Gson().fromJson(response, SearchMsgListBeanRes.class);
                if (bean.getErrcode() == 1) {
                    List<SearchMsgListBeanRes.DataBean> list = bean.getData();
                    if (onMsgListListener != null) {
                        onMsgListListener.result(true, "", list);
                    }
                } else {
                    if (onMsgListListener != null) {
                        // On failure the list argument is null, so listeners must check isSucc
                        // before using it.
                        onMsgListListener.result(false, bean.getErrmsg(), null);
                    }
                }
            }
        });
    }

    /**
     * Shared reply handler: errcode 1 gives true with the server's errmsg, any other code gives
     * false with errmsg. On an empty reply no listener call is made.
     */
    private void resloveBasicRes(String response, final OnBasicListener onBasicListener) {
        if (!TextUtils.isEmpty(response)) {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, basicResBean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, basicResBean.getErrmsg());
                }
            }
        }
    }

    //查询单个文件
    public void searchOneFile(String autoID, final OnFileOneListener onFileListener) {
        // Looks up the shared file for a local automation; the file ID is built as
        // "<IMEI>_share_<autoName>", so IMEI 123 and name Foo give "123_share_Foo". The automation
        // must exist locally, since its name is read straight away.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share_" + autoBean.getAutoName();
        SearchOneFileBean searchBean = new SearchOneFileBean();
        searchBean.setFile_id(fileName);
        searchBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(searchBean);
        String searchJson = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + searchJson);
        OkHttpUtils.postString().url(URL + "xypro/api/file/searchone").content(AesUtilHttp.set3DesString(searchJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                if (onFileListener != null) {
                    onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    SearchOneFileBeanRes oneFileBeanRes = new Gson().fromJson(response, SearchOneFileBeanRes.class);
                    if (oneFileBeanRes.getErrcode() == 1) {
                        // On success the listener gets the single FileBean from data.
                        FileBean f = oneFileBeanRes.getData();
                        if (onFileListener != null) {
                            onFileListener.result(true, oneFileBeanRes.getErrmsg(), f);
                        }
                    } else {
                        if (onFileListener != null) {
                            onFileListener.result(false, oneFileBeanRes.getErrmsg(), null);
                        }
                    }
                }

            }
        });
    }

    /**
     * Picks the listing endpoint for a share category. A null type falls back to Hot; Hot goes to
     * the hot-ranked listing and every other type to the by-type listing.
     */
    public void searchByType(ShareTypeEnum shareTypeEnum, int pageNum, final OnFileListener onFileListener) {
        if (shareTypeEnum == null) {
            shareTypeEnum = ShareTypeEnum.Hot;
        }
        if (shareTypeEnum.equals(ShareTypeEnum.Hot)) {
            searchByTopByPage(pageNum, onFileListener);
        } else {
            searchByTypeByPage(shareTypeEnum, pageNum, onFileListener);
        }
    }

    public void searchByTypeByPage(ShareTypeEnum shareTypeEnum, int pageNum, final OnFileListener onFileListener) {
        SearchFileBeanByTypeByPage pageBean = new SearchFileBeanByTypeByPage();
        pageBean.setApp_packname(MyApp.getContext().getPackageName());
        // The enum's toString() value is what the server receives as the share type.
        pageBean.setFile_share_type(shareTypeEnum.toString());
        pageBean.setPageNum(pageNum);
        // Pages hold pageCount entries; pageNum is passed through unchanged.
        pageBean.setPageCount(pageCount);
        BasicPostBean realPostBean = getRealPostBean(pageBean);
        String pageJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索分类文件：" + pageJson);
        OkHttpUtils.postString().url(URL + "xypro/api/file/searchlistbytypebypage").content(AesUtilHttp.set3DesString(pageJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索分类文件失败：" + e.getMessage());
                if (onFileListener != null) {
                    onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "搜索分类文件结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    SearchFileBeanByPageRes pageRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                    if (pageRes.getErrcode() == 1) {
                        // Paged replies nest the entries one level deeper, in data.dataList.
                        List<FileBean> fileBeanResList = pageRes.getData().getDataList();
                        if (onFileListener != null) {
                            onFileListener.result(true, pageRes.getErrmsg(), fileBeanResList);
                        }
                    } else {
                        if (onFileListener != null) {
                            onFileListener.result(false, pageRes.getErrmsg(), null);
                        }
                    }
                }

            }
        });
    }

    /**
     * Searches shared files by name, one page at a time with up to 100 entries per page.
     */
    public void searchByNameByPage(String file_name, int pageNum, final OnFileListener onFileListener) {
        SearchFileBeanByNameByPage pageBean = new SearchFileBeanByNameByPage();
        pageBean.setApp_packname(MyApp.getContext().getPackageName());
        pageBean.setFile_name(file_name);
        pageBean.setPageNum(pageNum);
        pageBean.setPageCount(100);
        BasicPostBean realPostBean = getRealPostBean(pageBean);
        String pageJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索名称文件：" + pageJson);
        OkHttpUtils.postString().url(URL + "xypro/api/file/searchlistbynamebypage").content(AesUtilHttp.set3DesString(pageJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索名称文件失败：" + e.getMessage());
                if (onFileListener != null) {
                    onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "搜索名称文件结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    SearchFileBeanByPageRes pageRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                    if (pageRes.getErrcode() == 1) {
                        List<FileBean> fileBeanResList = pageRes.getData().getDataList();
                        if (onFileListener != null) {
                            onFileListener.result(true, pageRes.getErrmsg(), fileBeanResList);
                        }
                    } else {
                        if (onFileListener != null) {
                            onFileListener.result(false, pageRes.getErrmsg(), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hot-ranked listing for this package, pageCount entries per page.
     */
    public void searchByTopByPage(int pageNum, final OnFileListener onFileListener) {
        SearchFileBeanByTopByPage pageBean = new SearchFileBeanByTopByPage();
        pageBean.setApp_packname(MyApp.getContext().getPackageName());
        pageBean.setPageNum(pageNum);
        pageBean.setPageCount(pageCount);
        BasicPostBean realPostBean = getRealPostBean(pageBean);
        String pageJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索热门文件：" + pageJson);
        OkHttpUtils.postString().url(URL + "xypro/api/file/searchlistbyhotbypage").content(AesUtilHttp.set3DesString(pageJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索热门文件失败：" + e.getMessage());
                if (onFileListener != null) {
                    onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "搜索热门文件结果：" + response);
                if (!TextUtils.isEmpty(response)) {
                    SearchFileBeanByPageRes pageRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                    if (pageRes.getErrcode() == 1) {
                        List<FileBean> fileBeanResList = pageRes.getData().getDataList();
                        if (onFileListener != null) {
                            onFileListener.result(true, pageRes.getErrmsg(), fileBeanResList);
                        }
                    } else {
                        if (onFileListener != null) {
                            onFileListener.result(false, pageRes.getErrmsg(), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes one of this device's shared files; fileName is sent as file_id together with the
     * IMEI and package name.
     */
    public void delShareFile(String fileName, final OnBasicListener onBasicListener) {
        DelFileBean delFileBean = new DelFileBean();
        delFileBean.setFile_id(fileName);
        delFileBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        delFileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean realPostBean = getRealPostBean(delFileBean);
        String delJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "删除文件：" + delJson);
        MyApp.getContext().getFilesDir();
        OkHttpUtils.postString().url(URL + "xypro/api/file/del").content(AesUtilHttp.set3DesString(delJson)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
                if (onBasicListener != null) {
                    onBasicListener.result(false, "请求失败：" + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // The outcome comes from resloveBasicRes; an empty reply gives no callback.
                resloveBasicRes(response, onBasicListener);
            }
        });
    }

    /**
     * Builds the request envelope used by every call. Each call gets a fresh 32-character random
     * nonce and a millisecond timestamp, and AesUtilHttp.getSign signs them together with the
     * command number. The body holds errcode 1, an empty errmsg and the request bean as data.
     */
    private BasicPostBean getRealPostBean(Object data) {
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        String noncestr = RandomUtil.getRandomString(32);
        String timestamp = System.currentTimeMillis() + "";
        // The sign is computed from this local value while the head is set with the literal 1001
        // below; both must change together or the signature will not match the cmd that is sent.
        int cmd = 1001;
        String sign = AesUtilHttp.getSign(cmd, noncestr, timestamp);
        headBean.setCmd(1001);
        headBean.setNoncestr(noncestr);
        headBean.setTimestamp(timestamp);
        headBean.setSign(sign);
        basicPostBean.setHead(headBean);
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);
        return basicPostBean;
    }

    /**
     * Unpacks the data field of a result envelope into dataClass. The string is parsed as plain
     * JSON with no decryption step; the data value is re-serialized with Gson and parsed again as
     * the target type. Any exception gives null, so callers must handle a null result.
     */
    public static <T> T getRealResBean(String aesResponse, Class<T> dataClass) {
        try {
            BasicResBean basicResBean = new Gson().fromJson(aesResponse, BasicResBean.class);
            // Gson parses data into a generic form because BasicResBean does not know the target
            // type; the round trip through JSON converts it.
            String dataJson = new Gson().toJson(basicResBean.getData());
            return new Gson().fromJson(dataJson, dataClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a masked display name. Every match of ADSDK.appFlag is removed (replaceAll treats it
     * as a regular expression), then only the last four characters are kept behind "***":
     * "abcdef12" becomes "***ef12" and "ab" becomes "***ab".
     */
    public String getUserName(String wxName) {
        String wxEnName = wxName.replaceAll(ADSDK.appFlag, "");
        if (wxEnName.length() > 4) {
            wxEnName = "***" + wxEnName.substring(wxEnName.length() - 4, wxEnName.length());
        } else {
            wxEnName = "***" + wxEnName;
        }
        return wxEnName;
    }

    /**
     * Maps a stored type flag to its display name. valueOf needs the exact constant name, so an
     * unknown flag falls back to Other's name. A null flag makes valueOf throw
     * NullPointerException, which this catch does not handle.
     */
    public String getTypeName(String typeFlag) {
        ShareTypeEnum shareTypeEnum;
        try {
            shareTypeEnum = ShareTypeEnum.valueOf(typeFlag);
        } catch (IllegalArgumentException e) {
            shareTypeEnum = null;
        }
        if (shareTypeEnum != null) {
            return shareTypeEnum.getShareTypeName();
        } else {
            return ShareTypeEnum.Other.getShareTypeName();
        }
    }

    private void pushSessionID(String sessionID) {

    }

    /**
     * findUserBean passes true in isSucc when the session stored on the server differs from the
     * local one.
     */
    public interface OnOffLine {
        void result(boolean isSucc);
    }

    /**
     * On success fileName is the uploaded bean's file_name; on failure it is an empty string and
     * message holds the reason.
     */
    public interface OnUploadListener {
        void result(boolean isSucc, String message, String fileName);
    }

    /**
     * list is null whenever isSucc is false.
     */
    public interface OnFileListener {
        void result(boolean isSucc, String message, List<FileBean> list);
    }

    /**
     * Carries the comment entries from the reply's data; null on failure.
     */
    public interface OnMsgListListener {
        void result(boolean isSucc, String message, List<SearchMsgListBeanRes.DataBean> list);
    }

    /**
     * fileBean is the single file found, or null on failure.
     */
    public interface OnFileOneListener {
        void result(boolean isSucc, String errmsg, FileBean fileBean);
    }

}
