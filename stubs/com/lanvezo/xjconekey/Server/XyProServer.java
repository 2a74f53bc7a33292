/*
 * 替身（stand-in）：代替应用的服务器（厂商服务器不可得）。本机 JDK HTTP 服务器，所有数据只在内存中：
 * 用户、上传的自动化文件与分享、评论、积分。回答 HttpUtilXYPro 的全部接口（xypro/api/...，请求体按 AesUtilHttp 解密），
 * 以及 ADSDK.HOST 的协议页面、商店热词 download/应用标识/hotlist.txt、分享图片 images/包名/...、淘宝时间接口 rest/api3.do。
 * 启动：main(端口)（或系统属性 xjconekey.port，默认 8080），测试中 start(端口)/stop()；
 * 应用以系统属性 xjconekey.server=http://127.0.0.1:端口/ 指向它。
 */
package com.lanvezo.xjconekey.Server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBeanRes;
import com.lanvezo.xjconekey.Util.AesUtilHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XyProServer {
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/server.html", "服务协议");
        PAGES.put("/serverv.html", "服务协议");
        PAGES.put("/private.html", "隐私政策");
        PAGES.put("/privatev.html", "隐私政策");
        PAGES.put("/state.html", "免责声明");
        PAGES.put("/know.html", "共享须知");
    }

    private final Gson mGson = new Gson();
    private final Map<String, JsonObject> mUserMap = new LinkedHashMap<>();//dev_id -> 用户
    private final Map<String, FileBean> mFileMap = new LinkedHashMap<>();//file_id -> 文件信息
    private final Map<String, byte[]> mDataMap = new HashMap<>();//file_id -> 文件内容；dev_id/图片名 -> 图片
    private final List<SearchMsgListBeanRes.DataBean> mMsgList = new ArrayList<>();
    private final List<JsonObject> mPointList = new ArrayList<>();
    private HttpServer mServer;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("xjconekey.port", 8080);
        System.out.println("XyProServer: " + new XyProServer().start(port));
    }

    //返回服务器地址，端口 0 为任选
    public String start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/xypro/api/")) {
                out = api(path.substring(11), ex.getRequestHeaders().getFirst("Content-Type"), body).getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("/download/[^/]+/hotlist\\.txt")) {
                out = mGson.toJson(hotList()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/images/")) {
                out = mDataMap.get(path.substring(path.indexOf('/', 8) + 1));
                type = "image/png";
            } else if (path.equals("/rest/api3.do")) {
                out = ("{\"api\":\"mtop.common.getTimestamp\",\"v\":\"*\",\"ret\":[\"SUCCESS::接口调用成功\"],\"data\":{\"t\":\""
                        + System.currentTimeMillis() + "\"}}").getBytes(StandardCharsets.UTF_8);
            } else if (PAGES.containsKey(path)) {
                String title = PAGES.get(path);
                out = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>《" + title
                        + "》</h3><p>本服务器为替身，原厂的条款文本不在源码中。</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = res(0, "请求错误：" + e.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private String api(String api, String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String json;
        if (contentType != null && contentType.startsWith("multipart/")) {
            parts = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            json = new String(parts.remove("json"), StandardCharsets.UTF_8);
        } else {
            json = new String(body, StandardCharsets.UTF_8).trim();
            if (!json.startsWith("{")) {//file/down 与上传的 json 不加密，其余 3DES 加密
                json = AesUtilHttp.get3DesString(json);
            }
        }
        if (json == null) {
            return res(0, "解密失败！", null);
        }
        JsonObject post = JsonParser.parseString(json).getAsJsonObject();
        JsonObject head = post.getAsJsonObject("head");
        if (!AesUtilHttp.getSign(head.get("cmd").getAsInt(), str(head, "noncestr"), str(head, "timestamp")).equals(str(head, "sign"))) {
            return res(0, "签名错误！", null);
        }
        JsonObject d = post.getAsJsonObject("body").getAsJsonObject("data");
        String devID = str(d, "dev_id");
        String fileID = str(d, "file_id");
        FileBean file = mFileMap.get(fileID);
        switch (api) {
            case "user/regist":
                mUserMap.putIfAbsent(devID, d);
                return res(1, "注册成功", null);
            case "user/searchone":
                for (JsonObject user : mUserMap.values()) {
                    if (str(d, "flagValue").equals(str(user, str(d, "flagName")))) {
                        user.addProperty("user_point", totalPoint(str(user, "dev_id")));
                        return res(1, "", user);
                    }
                }
                return res(0, "当前用户不存在！", null);
            case "user/edit":
                if (!mUserMap.containsKey(devID)) {
                    return res(0, "当前用户不存在！", null);
                }
                mUserMap.get(devID).addProperty(str(d, "flagName"), str(d, "flagValue"));
                return res(1, "修改成功", null);
            case "point/add":
                mPointList.add(d);
                return res(1, "添加成功", null);
            case "point/searchtotal":
                return res(1, "", totalPoint(devID));
            case "file/upload":
                FileBean upload = mGson.fromJson(d, FileBean.class);
                mFileMap.put(upload.getFile_id(), upload);
                mDataMap.put(upload.getFile_id(), parts.values().iterator().next());
                return res(1, "上传成功", null);
            case "file/uploadimg":
                mDataMap.put(devID + "/" + str(d, "file_name"), parts.values().iterator().next());
                return res(1, "上传成功", null);
            case "file/down":
                if (file == null) {
                    return res(0, "文件不存在！", null);
                }
                file.setFile_down_num(file.getFile_down_num() + 1);
                return new String(mDataMap.get(fileID), StandardCharsets.UTF_8);
            case "file/del":
                if (file == null || !file.getDev_id().equals(devID)) {
                    return res(0, "文件不存在！", null);
                }
                mFileMap.remove(fileID);
                mDataMap.remove(fileID);
                mMsgList.removeIf(m -> fileID.equals(m.getFile_id()));
                return res(1, "删除成功", null);
            case "file/searchone":
                return file == null || !file.getDev_id().equals(devID) ? res(0, "文件不存在！", null) : res(1, "", file);
            case "file/searchlistbyuser":
                List<FileBean> userList = new ArrayList<>();
                for (FileBean f : mFileMap.values()) {
                    if (f.getDev_id().equals(devID) && str(d, "file_type").equals(f.getFile_type()) && str(d, "app_packname").equals(f.getApp_packname())) {
                        userList.add(f);
                    }
                }
                return res(1, "", userList);
            case "file/searchlistbynamebypage":
            case "file/searchlistbytypebypage":
            case "file/searchlistbyhotbypage":
                List<FileBean> list = new ArrayList<>();
                for (FileBean f : mFileMap.values()) {
                    if ("share".equals(f.getFile_type()) && str(d, "app_packname").equals(f.getApp_packname())
                            && (!d.has("file_name") || f.getFile_name().contains(str(d, "file_name")))
                            && (!d.has("file_share_type") || str(d, "file_share_type").equals(f.getFile_share_type()))) {
                        list.add(f);
                    }
                }
                if (api.contains("hot")) {
                    list.sort((a, b) -> b.getFile_down_num() - a.getFile_down_num());
                }
                int count = d.get("pageCount").getAsInt();
                int from = Math.min(list.size(), Math.max(0, d.get("pageNum").getAsInt() - 1) * count);
                return res(1, "", Collections.singletonMap("dataList", list.subList(from, Math.min(list.size(), from + count))));
            case "comment/add":
                if (file == null) {
                    return res(0, "文件不存在！", null);
                }
                mMsgList.add(mGson.fromJson(d, SearchMsgListBeanRes.DataBean.class));
                file.setFile_comment_num(file.getFile_comment_num() + 1);
                return res(1, "评价成功", null);
            case "comment/del":
                if (!mMsgList.removeIf(m -> m.getComment_id().equals(str(d, "comment_id")) && m.getFile_id().equals(fileID))) {
                    return res(0, "评论不存在！", null);
                }
                if (file != null) {
                    file.setFile_comment_num(file.getFile_comment_num() - 1);
                }
                return res(1, "删除成功", null);
            case "comment/searchlistbyfile":
                List<SearchMsgListBeanRes.DataBean> msgList = new ArrayList<>();
                for (SearchMsgListBeanRes.DataBean m : mMsgList) {
                    if (fileID.equals(m.getFile_id())) {
                        msgList.add(m);
                    }
                }
                return res(1, "", msgList);
            default:
                return res(0, "接口不存在：" + api, null);
        }
    }

    //热词：分享的名称，下载多的在前
    private List<Map<String, String>> hotList() {
        List<FileBean> list = new ArrayList<>(mFileMap.values());
        list.sort((a, b) -> b.getFile_down_num() - a.getFile_down_num());
        Set<String> names = new LinkedHashSet<>();
        for (FileBean f : list) {
            if ("share".equals(f.getFile_type())) {
                names.add(f.getFile_show_name());
            }
        }
        List<Map<String, String>> hotList = new ArrayList<>();
        for (String name : names) {
            hotList.add(Collections.singletonMap("keyword", name));
        }
        return hotList;
    }

    //积分合计：point_count_type 1 为增加，其余为扣除
    private int totalPoint(String devID) {
        int total = 0;
        for (JsonObject p : mPointList) {
            if (devID.equals(str(p, "dev_id"))) {
                total += (p.get("point_count_type").getAsInt() == 1 ? 1 : -1) * p.get("point_num").getAsInt();
            }
        }
        return total;
    }

    //multipart/form-data：字段名 -> 内容
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String name = part.substring(0, headEnd).replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            parts.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String res(int errcode, String errmsg, Object data) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("errcode", errcode);
        res.put("errmsg", errmsg);
        res.put("data", data);
        return mGson.toJson(res);
    }
}
