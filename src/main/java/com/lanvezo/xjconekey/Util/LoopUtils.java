/*
 * Turns callback-based work, such as screen captures, a time lookup and dialogs, into blocking
 * calls that return their result. Each blocking method starts a worker thread. That thread
 * prepares a Looper, starts a timeout on it, launches the async request and then spins
 * Looper.loop(). The request's callback stores its value in a static field and quits the loop,
 * which ends the thread, while the caller waits in join() and then reads that field. All these
 * methods share mThread, mhandler, isRunning, runnable and timeOUt, so results hold only when one
 * call runs at a time; getAllAPP does not wait and hands its list to EventBus.
 */
package com.lanvezo.xjconekey.Util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.JavaBean.DialogBean;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoopUtils {

    /*********************  截全屏 *****************************/
    private static Bitmap mFullBitmap;

    /**
     * Blocks the calling thread until the full-screen capture callback fires or 8 seconds pass,
     * then returns the bitmap the callback stored, or null on timeout.
     */
    public static Bitmap cutFull() {
        // Set before the thread starts because startTimerOut reads it inside the worker: 8 becomes
        // postDelayed(…, 8000).
        timeOUt = 8;
        try {
            // Cleared first so a timed-out call returns null rather than the previous capture.
            mFullBitmap = null;
            mThread = new Thread() {
                @Override
                public void run() {
                    // Must run before the SDK call, since the callback's quitLoop goes through the
                    // mhandler created here.
                    setLoopPrepare();
                    long appTime = System.currentTimeMillis();
                    YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuc, Bitmap bitmap) {
                            mFullBitmap = bitmap;
                            quitLoop();
                        }
                    });

                    // Spins until quitLoop or the timeout quits this Looper; if the callback
                    // already quit it, loop() returns at once because the queue is already
                    // quitting.
                    Looper.loop();
                }
            };
            mThread.start();
            // The caller waits here until run() returns, that is until the loop has been quit.
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mFullBitmap;
    }


    /*********************  通知系統刷新图片*****************************/

    public static void noitcSystem(final String filePath) {
        // Asks the media scanner to index filePath as a JPEG; returns right away, and the empty
        // callback ignores the scan result.
        MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{filePath}, new String[]
                {"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            public void onScanCompleted(String path, Uri uri) {


            }
        });
    }

    /*********************  截取矩形 *****************************/
    private static Bitmap mRectBitmap;

    /**
     * Same wait-and-return pattern as cutFull, but captures only rect through cutByData; returns
     * the bitmap, or null after an 8 s timeout.
     */
    public static Bitmap cutRect(final Rect rect) {
        timeOUt = 8;
        try {
            mRectBitmap = null;
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutByData(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuc, Bitmap bitmap) {
                            mRectBitmap = bitmap;
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };

            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mRectBitmap;
    }




    /*********************  通用方法 *****************************/
    private static Handler mhandler;
    private static final String TAG = "LoopUtils";
    /**
     * True from setLoopPrepare until quitLoop; the timeout runnable checks it so it does not quit
     * a loop that a callback already ended.
     */
    private static boolean isRunning;
    /**
     * Pending timeout runnable, kept so startTimerOut can remove it before posting a new one.
     */
    private static Runnable runnable;
    /**
     * Worker thread of the latest call; each blocking call overwrites it and then joins it.
     */
    private static Thread mThread;
    /**
     * Timeout in seconds: captures use 8, and dialogs and the user-driven capture use 180, which
     * means 180000 ms.
     */
    private static int timeOUt = 8;

    //线程中准备状态
    private static void setLoopPrepare() {
        // Prepares the current worker: marks it running, gives it a Looper if it has none, binds
        // mhandler to that Looper and starts the timeout, all before the async request is made.
        isRunning = true;
        if (Looper.myLooper() == null) Looper.prepare();
        mhandler = new Handler(Looper.myLooper());
        startTimerOut();
    }

    //停止当前线程的消息循环
    private static void quitLoop() {
        // Quitting the Looper bound to mhandler lets Looper.loop() return so the worker thread can
        // end; this works from callbacks running on other threads.
        isRunning = false;
        mhandler.getLooper().quit();
    }

    //开始线程的超时计时器 超过timeOUt秒则主动停止循环
    private static void startTimerOut() {
        // Posts a runnable on the worker's own Looper that quits it after timeOUt seconds; because
        // it runs on that Looper, it can only fire while Looper.loop() is spinning.
        try {

            if (runnable != null) mhandler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // isRunning is already false once a callback has quit the loop, and then the
                    // timeout does nothing.
                    if (isRunning) quitLoop();
                }
            };
            mhandler.postDelayed(runnable, timeOUt * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*********************  获取所有app列表 *****************************/

    public static OnAppListListener mOnAppListListener;

    /**
     * 获取所有app列表-获取完成回调
     */
    public interface OnAppListListener {
        void result(List<com.lanvezo.xjconekey.JavaBean.AppBean> appBeans);
    }


    /**
     * Starts a thread that reads installed apps through YYSDK, copies each into the app's own
     * AppBean and posts the list to EventBus. It does not join, so it returns before the list
     * exists, and listListener is only stored in mOnAppListListener.
     */
    public static void getAllAPP(OnAppListListener listListener) {
        timeOUt = 8;
        mOnAppListListener = listListener;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    List<com.lanvezo.xjconekey.JavaBean.AppBean> rePbList = new ArrayList<>();
                    List<AppBean> appLists = YYSDK.getAllApp(MyApp.getContext());
                    for (int i = 0; i < appLists.size(); i++) {
                        AppBean appBean = appLists.get(i);
                        // Copies name, package, version name, version code and icon for each
                        // entry.
                        rePbList.add(new com.lanvezo.xjconekey.JavaBean.AppBean(appBean.getAppName(),
                                appBean.getPackageName(), appBean.getVersionName(),
                                appBean.getVersionCode(), appBean.getAppIcon()));
                    }
                    // The list travels as an ArrayList event through EventBus, not through
                    // listListener.
                    EventBus.getDefault().post(rePbList);
                }
            };

            mThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************  截取矩形取色判断 *****************************/
    private static boolean colorResult;

    /**
     * Captures rect and reports whether it contains any colour in rgbList, checking each with
     * YYScreenCutSDK.hasColor and waiting up to 8 s. Returns false for an empty list, on timeout,
     * or when no colour matches.
     */
    public static boolean judgeColorListByRect(final List<String> rgbList, final Rect rect) {
        timeOUt = 8;
        try {
            colorResult = false;
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();

                    YYScreenCutSDK.getInstance().cutByData(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuc, Bitmap bitmap) {

                            // Stops at the first match: with three colours where the second is
                            // found, the third is not checked.
                            for (String rgb : rgbList) {
                                if (YYScreenCutSDK.hasColor(bitmap, rgb)) {
                                    colorResult = true;
                                    break;
                                }
                            }
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return colorResult;
    }

    /*********************  获取北京时间 *****************************/
    private static String beijingTime;

    /**
     * Fetches a time string through HttpUtilXYPro and blocks until it arrives, returning "" if it
     * never does. timeOUt is not set here, so the limit is whatever the previous blocking call
     * left, 8 or 180 seconds.
     */
    public static String beijingTime() {
        try {
            beijingTime = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    try {
                        HttpUtilXYPro.getInstance().getTime(new OnBasicListener() {
                            @Override
                            public void result(boolean isSud, String time) {
                                beijingTime = time;
                                quitLoop();
                            }
                        });
                    } catch (Exception e) {
                        // If getTime throws, quitting at once keeps the thread from waiting out
                        // the whole timeout.
                        e.printStackTrace();
                        quitLoop();
                    }

                    Looper.loop();

                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beijingTime;
    }


    /**
     * Answer of threadDialogSure, which stays false unless the dialog reports a confirm.
     */
    private static boolean sureResult;

    /**
     * Shows a confirm dialog built from the DialogBean's title, content and button texts, then
     * blocks up to 180 s; returns the dialog's isSure, or false on timeout.
     */
    public static boolean threadDialogSure(final DetailBean detailBean) {
        timeOUt = 180;
        try {
            sureResult = false;
            mThread = new Thread() {
                @Override
                public void run() {

                    setLoopPrepare();
                    DialogBean bean = detailBean.getDialogBean();
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, bean.getTitle(), bean.getContent(), true, true, bean.getCancel(), bean.getSure(), new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            sureResult = isSure;
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sureResult;
    }

    /**
     * Shared by threadDialogInput and threadDialogChose; "" means no input or no choice.
     */
    private static String inputResult;

    /**
     * Shows an edit dialog with the DialogBean's title and content and blocks up to 180 s; returns
     * the entered text, or "" on timeout.
     */
    public static String threadDialogInput(final DetailBean detailBean) {
        timeOUt = 180;
        try {
            inputResult = "";
            mThread = new Thread() {
                @Override
                public void run() {

                    setLoopPrepare();
                    DialogBean bean = detailBean.getDialogBean();
                    LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, bean.getTitle(), bean.getContent(), "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String inputStr) {
                            inputResult = inputStr;
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputResult;
    }

    /**
     * Shows a bottom menu with one entry per string from detailBean.getStringList() and blocks up
     * to 180 s; returns the chosen string, or "" when nothing is chosen or time runs out.
     */
    public static String threadDialogChose(final DetailBean detailBean) {
        timeOUt = 180;
        try {
            inputResult = "";
            mThread = new Thread() {
                @Override
                public void run() {

                    setLoopPrepare();
                    final List<String> stringList = detailBean.getStringList();
                    List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
                    for (String str : stringList) {
                        // Entries carry only the text, and list positions match stringList, which
                        // the click handler relies on.
                        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, str, null));
                    }

                    LayoutDialogUtil.getInstance().buttomMenuListDialog(MyApp.getContext(), false, menuBeanList,
                            new LayoutDialogUtil.OnMenuClickListener() {
                                @Override
                                public void click(int clickPosition) {

                                    // -1 marks closing without a choice; any other position
                                    // indexes stringList directly.
                                    if (clickPosition != -1) {  //选中的话
                                        inputResult = stringList.get(clickPosition);
                                    } else {
                                        inputResult = "";
                                    }
                                    quitLoop();
                                }
                            }, false);
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputResult;
    }

    /**
     * Saved capture path from waitUseCut; "" when nothing was saved.
     */
    private static String cutImgPaht;

    /**
     * Lets the user pick a screen area through cutRect with a null rect and blocks up to 180 s. On
     * success it saves the bitmap as a JPG named "temp" through ImgUtil and returns that path;
     * otherwise it returns "".
     */
    public static String waitUseCut(final DetailBean detailBean) {
        timeOUt = 180;
        try {
            cutImgPaht = "";
            mThread = new Thread() {
                @Override
                public void run() {

                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuccess, Bitmap bitmap) {
                            if (isSuccess) {
                                cutImgPaht = ImgUtil.saveBitmpToAPPFileJPG(bitmap, "temp");
                            }
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cutImgPaht;
    }


    //截全屏完成回调
    public interface OnFullImgListener {
        void result(String path);
    }

    //截屏完成回调
    public interface OnCutListener {
        void result(boolean is, String path);
    }

    public interface OnGetRectListener {
        void result(boolean is, Rect rect);
    }


}
