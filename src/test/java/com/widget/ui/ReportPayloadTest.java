package com.widget.ui;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportPayloadTest {

    @Test
    public void extraFieldsOnlyForCategoryTwo() throws Exception {
        ReportPayload payload = new ReportPayload("v1", "e", "t", "1");
        payload.setExtraId("x");
        payload.setProvider("p");
        assertFalse(payload.toJson().has("i6"));
        payload.setAll("v1", "e", "t", "2");
        JSONObject json = new JSONObject(payload.toString());
        assertEquals("t", json.getString("tk"));
        assertEquals("x", json.getString("i6"));
        assertEquals("p", json.getString("prov"));
    }
}
