package com.lanvezo.xjconekey.Server;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.JavaBean.XyProBean.BasicPostBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.AddMsgBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBeanRes;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByNameByPage;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.SearchFileBeanByPageRes;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Upload.UploadBean;
import com.lanvezo.xjconekey.Util.AesUtilHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class XyProServerTest {
    private static final String PKG = "com.lanvezo.xjconekey";
    private final XyProServer server = new XyProServer();
    private final Gson gson = new Gson();
    private String url;

    @Before
    public void start() throws Exception {
        url = server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    //与 HttpUtilXYPro.getRealPostBean 相同的外层
    private String envelope(Object data) {
        BasicPostBean.HeadBean head = new BasicPostBean.HeadBean();
        head.setCmd(1001);
        head.setNoncestr("abc");
        head.setTimestamp("1");
        head.setSign(AesUtilHttp.getSign(1001, "abc", "1"));
        BasicPostBean.BodyBean body = new BasicPostBean.BodyBean();
        body.setErrcode(1);
        body.setData(data);
        BasicPostBean post = new BasicPostBean();
        post.setHead(head);
        post.setBody(body);
        return gson.toJson(post);
    }

    private String call(String api, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(url + "xypro/api/" + api).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private String callDes(String api, Object data) throws Exception {
        return call(api, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), AesUtilHttp.set3DesString(envelope(data))));
    }

    private void upload(String autoName) throws Exception {
        UploadBean upload = new UploadBean("dev1_share7.tsm", autoName + ".tsm", autoName, "share", "", "Other", 1, "简介", "1KB",
                0, "", "2024-01-01", "一键直达#ffffff", PKG, "1.0", "dev1", "phone", "1080*1920");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("json", envelope(upload))
                .addFormDataPart("fileName", "fileName", RequestBody.create(null, "[{\"autoID\":\"7\"}]")).build();
        assertTrue(call("file/upload", body).contains("\"errcode\":1"));
    }

    private SearchFileBeanByPageRes searchByName(String name) throws Exception {
        SearchFileBeanByNameByPage search = new SearchFileBeanByNameByPage();
        search.setApp_packname(PKG);
        search.setFile_name(name);
        search.setPageNum(1);
        search.setPageCount(100);
        return gson.fromJson(callDes("file/searchlistbynamebypage", search), SearchFileBeanByPageRes.class);
    }

    @Test
    public void uploadedShareIsFoundByName() throws Exception {
        upload("打开微信扫一扫");
        SearchFileBeanByPageRes res = searchByName("微信");
        assertEquals(1, res.getErrcode());
        assertEquals("dev1_share7.tsm", res.getData().getDataList().get(0).getFile_id());
        assertEquals(0, searchByName("支付宝").getData().getDataList().size());
    }

    @Test
    public void addedCommentIsListed() throws Exception {
        upload("打开微信扫一扫");
        AddMsgBean msg = new AddMsgBean();
        msg.setComment_id("c1");
        msg.setComment_msg("好用");
        msg.setComment_start(5);
        msg.setFile_id("dev1_share7.tsm");
        msg.setDev_id("dev2");
        msg.setApp_packname(PKG);
        assertTrue(callDes("comment/add", msg).contains("\"errcode\":1"));

        SearchMsgListBean search = new SearchMsgListBean();
        search.setFile_id("dev1_share7.tsm");
        search.setApp_packname(PKG);
        SearchMsgListBeanRes res = gson.fromJson(callDes("comment/searchlistbyfile", search), SearchMsgListBeanRes.class);
        assertEquals(1, res.getData().size());
        assertEquals("好用", res.getData().get(0).getComment_msg());
    }
}
