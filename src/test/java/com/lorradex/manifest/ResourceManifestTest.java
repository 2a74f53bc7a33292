package com.lorradex.manifest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceManifestTest {

    private static final String JSON = "{\"name\":\"tpl\",\"version\":\"3\",\"main\":\"index.js\","
            + "\"resources\":[{\"url\":\"http://localhost/a.png\",\"md5\":\"m1\",\"level\":2}],"
            + "\"engines\":{\"js\":{\"name\":\"js\",\"version\":\"1\",\"main\":\"e.js\",\"resources\":[]}},"
            + "\"resources_archive\":{\"url\":\"http://localhost/a.zip\",\"md5\":\"m2\",\"map\":{\"k\":\"v\"}}}";

    @Test
    public void parseAndToJsonRoundTrip() throws Exception {
        ResourceManifest manifest = ResourceManifest.parse(JSON);
        assertEquals(2, manifest.getResources().get(0).getLevel());
        assertEquals("e.js", manifest.getEngines().get("js").getMain());
        assertEquals("v", manifest.getArchive().getMap().get(0).second);
        JSONObject again = new JSONObject(manifest.toJsonString());
        assertEquals(new JSONObject(JSON).toString(), again.toString());
    }

    @Test
    public void manifestWithoutMainIsRejected() {
        assertNull(ResourceManifest.parse("{\"name\":\"tpl\",\"version\":\"3\"}"));
    }
}
