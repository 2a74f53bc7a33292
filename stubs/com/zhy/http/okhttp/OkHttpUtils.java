// 替代 com.zhy:okhttputils 2.5.x（张鸿洋的 OkHttpUtils，任何 Maven 仓库都不再提供）：
// 只有调用方用到的 get()/post()/postString() 三种构造器，请求交给 okhttp3 执行。
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
        protected String url;

        @SuppressWarnings("unchecked")
        public T url(String url) {
            this.url = url;
            return (T) this;
        }

        protected abstract RequestBody body();

        public RequestCall build() {
            RequestBody body = body();
            Request.Builder builder = new Request.Builder().url(url);
            return new RequestCall(body == null ? builder.get().build() : builder.post(body).build());
        }
    }

    public static class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
        @Override
        protected RequestBody body() {
            return null;
        }
    }

    /**
     * 表单提交；带文件时用 multipart
     */
    public static class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
        private final List<String[]> params = new ArrayList<>();
        private final List<Object[]> files = new ArrayList<>();

        public PostFormBuilder addParams(String key, String val) {
            params.add(new String[]{key, val});
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        @Override
        protected RequestBody body() {
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] p : params) {
                    form.add(p[0], p[1]);
                }
                return form.build();
            }
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multi.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                multi.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            return multi.build();
        }
    }

    public static class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
        private String content;
        private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        protected RequestBody body() {
            return RequestBody.create(mediaType, content);
        }
    }
}
