package com.lanvezo.xjconekey;

import android.app.Application;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.xjconekey.AD.MyApp;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

//测试共用：点底部菜单项、取列表行、看控件点不点得到、打开无障碍、读最近的提示、边等边处理主线程消息
public class UiTestUtil {

    //像 FirstFlashActivity 同意协议后那样 init；先让前面测试遗留的循环线程退出，再用 TestStatics 换掉共用的静态单例
    public static void startApp() throws Exception {
        SDK.isRunning = false;
        SDK.pause = false;
        Thread.sleep(200);
        MyApp.getInstance().init();
        TestStatics.reset();
    }

    //在最近弹出的对话框的列表（id_gridview / id_listview）里点击名称为 name 的项
    public static void clickItem(String name) {
        AbsListView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        if (list == null) {
            list = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, list);
            TextView nameView = view.findViewById(R.id.id_name);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("没有：" + name);
    }

    //RecyclerView 第 position 行（已绑定数据）
    public static View row(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    //在 720×1280 的屏幕上点得到：两边都不小于 24dp，整个在屏幕内
    public static void assertTappable(View... views) {
        for (View view : views) {
            String name = view.getResources().getResourceEntryName(view.getId());
            float dp = view.getResources().getDisplayMetrics().density;
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            assertTrue(name, view.getWidth() >= 24 * dp && view.getHeight() >= 24 * dp);
            assertTrue(name, xy[0] >= 0 && xy[1] >= 0 && xy[0] + view.getWidth() <= 720 && xy[1] + view.getHeight() <= 1280);
        }
    }

    //打开本应用的无障碍服务：系统设置里开启，并启动服务
    public static Accessibility accessibilityOn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + Accessibility.class.getName());
        return Robolectric.setupService(Accessibility.class);
    }

    public static String toastText() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    //是否显示过内容为 text 的提示
    public static boolean toastShown(String text) {
        ShadowLooper.idleMainLooper();
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    public static void waitMs(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
