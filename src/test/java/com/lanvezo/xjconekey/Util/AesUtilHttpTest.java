package com.lanvezo.xjconekey.Util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AesUtilHttpTest {

    @Test
    public void encryptedBodyDecryptsToTheSameJson() {
        String json = "{\"head\":{\"cmd\":1001},\"body\":{\"data\":{\"file_name\":\"打开微信\"}}}";
        String des = AesUtilHttp.set3DesString(json);
        assertNotEquals(json, des);
        assertEquals(json, AesUtilHttp.get3DesString(des));
    }
}
