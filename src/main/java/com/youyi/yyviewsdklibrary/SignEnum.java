package com.youyi.yyviewsdklibrary;

/**
 * 各APP应有的签名证书（SHA1）。
 * 厂商的签名证书不在本源码中，这里不填任何摘要，故签名校验不会通过。
 */
public enum SignEnum {
    lanvezo(null);

    private final String mSha1;

    SignEnum(String sha1) {
        mSha1 = sha1;
    }

    public String getSha1() {
        return mSha1;
    }
}
