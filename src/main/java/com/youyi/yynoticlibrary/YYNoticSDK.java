package com.youyi.yynoticlibrary;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;
import android.widget.RemoteViews;

/**
 * 自定义布局（RemoteViews）的通知，布局里指定的控件可点击，点击经广播回调
 */
public class YYNoticSDK {
    private static final YYNoticSDK ourInstance = new YYNoticSDK();
    private static final String CHANNEL_ID = "yy_notic";
    private static final String NOTIC_ID = "noticeId";
    private static final String VIEW_ID = "viewId";
    private final SparseArray<OnRemoteViewClickListener> mListeners = new SparseArray<>();
    private Context mContext;
    private BroadcastReceiver mReceiver;

    public static YYNoticSDK getInstance() {
        return ourInstance;
    }

    private YYNoticSDK() {
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int noticeId = intent.getIntExtra(NOTIC_ID, 0);
                OnRemoteViewClickListener listener = mListeners.get(noticeId);
                if (listener != null) {
                    listener.click(noticeId, intent.getIntExtra(VIEW_ID, 0));
                }
            }
        };
        IntentFilter filter = new IntentFilter(getAction(mContext));
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void destroy() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 发出（或更新）一条自定义布局的通知
     *
     * @param canCancel    能否被划掉（否则常驻）
     * @param hasSound     是否响铃震动
     * @param clickViewIds 可点击的控件
     */
    public void view(Context context, int noticeId, int layoutId, int iconId, boolean canCancel, boolean hasSound,
                     OnRemoteViewClickListener onRemoteViewClickListener, int... clickViewIds) {
        mListeners.put(noticeId, onRemoteViewClickListener);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        for (int viewId : clickViewIds) {
            Intent intent = new Intent(getAction(context));
            intent.setPackage(context.getPackageName());
            intent.putExtra(NOTIC_ID, noticeId);
            intent.putExtra(VIEW_ID, viewId);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            remoteViews.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, noticeId * 31 + viewId, intent, flags));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "常驻通知",
                    hasSound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
            if (hasSound) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
        }
        builder.setSmallIcon(iconId)
                .setOngoing(!canCancel)
                .setContent(remoteViews);
        manager.notify(noticeId, builder.build());
    }

    public void cancelNotic(Context context, int noticeId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(noticeId);
        mListeners.remove(noticeId);
    }

    private static String getAction(Context context) {
        return context.getPackageName() + ".YYNotic.CLICK";
    }

    public interface OnRemoteViewClickListener {
        void click(int noticeId, int viewId);
    }
}
