package com.lanvezo.xjconekey.ActionStore;

import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

//共享市场测试共用：启动服务器替身与应用；本机自动化经应用自己的上传（uploadShareFile）放到服务器上
class StoreTestData {

    static void startApp() throws Exception {
        TestServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
    }

    static AutoBean auto(String id, String name) {
        ActionBean back = new ActionBean(id + "x", "ACTION_BACK", "返回", null, id, 0, false, 0, "t", true, true, null, "");
        return new AutoBean(null, id, "normal", name, null, null, "", null, 1, true, true, false, "t", "", null,
                0, null, null, Arrays.asList(back), true, "66666");
    }

    //上传后删掉本机那份：服务器上的分享像是从别处来的
    static void upload(AutoBean auto) throws Exception {
        AutoBeanSqlUtil.getInstance().add(auto);
        final Boolean[] ok = {null};
        HttpUtilXYPro.getInstance().uploadShareFile(MyApp.getContext(), auto.getAutoID(), "TOOL", null, "简介" + auto.getAutoName(),
                "", 0, (isSucc, message, fileName) -> ok[0] = isSucc);
        TestServer.waitFor(() -> ok[0] != null);
        assertTrue(ok[0]);
        AutoBeanSqlUtil.getInstance().delByID(auto.getAutoID());
    }

    //删掉服务器上的这份分享：同一 JVM 的其它测试看到的服务器照旧
    static void delete(String autoID) throws Exception {
        final Boolean[] ok = {null};
        HttpUtilXYPro.getInstance().delShareFile(PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoID + ".tsm", (isSucc, msg) -> ok[0] = isSucc);
        TestServer.waitFor(() -> ok[0] != null);
        assertTrue(ok[0]);
    }

    //搜索页输入名称搜索，返回第一行（ShareAdapter）
    static View searchRow(String name) throws Exception {
        return searchRow(Robolectric.setupActivity(SearchShareActivity.class), name);
    }

    static View searchRow(SearchShareActivity search, String name) throws Exception {
        ((EditText) search.findViewById(R.id.id_search_edit)).setText(name);
        search.findViewById(R.id.id_search_search).performClick();
        RecyclerView result = search.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> result.getAdapter() != null);
        assertEquals(1, result.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = result.getAdapter().createViewHolder(result, 0);
        result.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView()).getText().toString();
    }
}
