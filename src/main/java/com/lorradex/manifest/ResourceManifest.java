/*
 * Models a resource plugin's name, version, entry, resource list, nested engine manifests keyed by
 * name, and an optional archive holding a url, md5 and string pairs, and converts it to and from
 * org.json objects. parse and fromJson read JSON, recurse into each engine, and return null unless
 * name, version and main are all non-empty. toJson walks the same structure back and recurses into
 * engines. toJsonString serializes only a valid manifest.
 */
package com.lorradex.manifest;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorradex.annotation.KeepMetadata;

/**
 * 资源插件配置：名称、版本、入口、资源列表、引擎及资源归档，支持与 JSON 互转
 */
@KeepMetadata(value = {0, 1, 215, 23})
public class ResourceManifest {

    public String name;
    public String version;
    public String main;

    public ArchiveInfo archive;
    // Null until getResources or setResources runs, so code that reads the field directly must
    // handle null.
    public List<ResourceEntry> resources;

    // ConcurrentHashMap rejects null keys and values, which is why fromJson puts only the engine
    // manifests that parsed to non-null.
    public Map<String, ResourceManifest> engines = new ConcurrentHashMap<>();


    public Map<String, ResourceManifest> getEngines() {
        return engines;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setArchive(ArchiveInfo archive) {
        this.archive = archive;
    }

    public ArchiveInfo getArchive() {
        return archive;
    }

    // Creates an empty list on first access, so the result is never null and callers can add to it
    // even when the manifest was built without resources.
    public List<ResourceEntry> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }


    // A null argument becomes an empty list, keeping the field non-null after this call; a given
    // list reference is stored directly.
    public void setResources(List<ResourceEntry> resources) {
        if (resources == null) {
            this.resources = new ArrayList<>();
        } else {
            this.resources = resources;
        }
    }

    // TextUtils.isEmpty treats null and "" alike, and fromJson fills missing keys with "" through
    // optString, so JSON without main fails this check.
    public boolean isValid() {
        return !TextUtils.isEmpty(getMain()) &&
                !TextUtils.isEmpty(getVersion()) &&
                !TextUtils.isEmpty(getName());

    }

    // Any Throwable raised while building makes the whole result null. putOpt skips a null name,
    // version or main instead of writing it.
    public JSONObject toJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.putOpt("name", getName());
            object.putOpt("version", getVersion());
            object.putOpt("main", getMain());
            JSONArray resources = new JSONArray();
            if (getResources() != null) {
                for (ResourceEntry res :
                        getResources()) {
                    JSONObject job = new JSONObject();
                    job.putOpt("url", res.getUrl());
                    job.putOpt("md5", res.getMd5());
                    // level is always written, as 0 when it was never set.
                    job.putOpt("level", res.getLevel());
                    resources.put(job);
                }
            }
            object.putOpt("resources", resources);
            // The engines key is written only when at least one engine manifest is present; an
            // empty map leaves it out entirely.
            if(!engines.isEmpty()){
                JSONObject engineObject = new JSONObject();
                boolean engineState = false;
                for (String key : engines.keySet()) {
                    ResourceManifest manifest = engines.get(key);
                    if(null!=manifest){
                        engineObject.put(key,manifest.toJson());
                        engineState = true;
                    }
                }
                if(engineState){
                    object.put("engines", engineObject);
                }
            }
            ArchiveInfo archInfo = getArchive();
            if(archInfo!=null)  {
                JSONObject arch = new JSONObject();
                // put with a null value removes the key, so an archive with no url or md5 gets no
                // such key in the output.
                arch.put("url",ArchiveInfo.urlOf(archInfo));
                arch.put("md5",ArchiveInfo.md5Of(archInfo));
                JSONObject map = new JSONObject();
                List<Pair<String, String>> pairs = archInfo.getMap();
                if(pairs!=null) {
                    for (Pair<String, String> i :
                            pairs) {
                        // Pairs become object keys, so a later pair with the same first value
                        // overwrites an earlier one: [(a,1),(a,2)] is written as {"a":"2"}. A null
                        // first makes put throw, and the catch turns that into a null result.
                        map.put(i.first,i.second);
                    }
                }
                // map is written even when there are no pairs, so an archive with a null map comes
                // out as map {}.
                arch.put("map",map);
                object.putOpt("resources_archive", arch);
            }
        } catch (Throwable throwable) {
            return null;
        }
        return object;
    }

    // Returns null both for an invalid manifest and when toJson failed, so callers can't tell the
    // two cases apart.
    public String toJsonString() {
        if (isValid()) {
            JSONObject jsonObject = toJson();
            return jsonObject != null ? jsonObject.toString() : null;
        }
        return null;
    }

    // Malformed JSON and any exception from fromJson are swallowed and reported as null, the same
    // result as an invalid manifest.
    public static ResourceManifest parse(String json) {
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            return fromJson(object);
        } catch (Exception ignore) {
        }
        return null;
    }
    @SuppressWarnings("all")
    public static ResourceManifest fromJson(JSONObject object) {
        if(object==null){
            return null;
        }
        ResourceManifest manifest = new ResourceManifest();
        // optString returns "" for missing keys, so an absent name, version or main becomes an
        // empty string that isValid later rejects.
        manifest.setName(object.optString("name"));
        manifest.setVersion(object.optString("version"));
        manifest.setMain(object.optString("main"));
        JSONArray resObjects = object.optJSONArray("resources");
        List<ResourceEntry> resList = new ArrayList<>();
        if (resObjects != null && resObjects.length() > 0) {
            for (int i = 0; i < resObjects.length(); i++) {
                JSONObject it = resObjects.optJSONObject(i);
                ResourceEntry res = new ResourceEntry();
                res.setUrl(it.optString("url"));
                res.setMd5(it.optString("md5"));
                // optInt yields 0 for a missing or non-numeric level.
                res.setLevel(it.optInt("level"));
                resList.add(res);
            }
        }
        manifest.setResources(resList);
        // An exception here stops further engines from being added but keeps those already added,
        // and parsing still continues with the archive.
        try {
            JSONObject engines = object.optJSONObject("engines");
            if (engines != null) {
                Iterator<String> keys = engines.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each engine is parsed recursively and dropped if invalid; for example, an
                    // engine without main is left out of the map.
                    ResourceManifest m = fromJson(engines.optJSONObject(key));
                    if (m != null) {
                        manifest.getEngines().put(key, m);
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.getMessage();
        }
        // The archive is attached only when resources_archive is a JSON object; any other value
        // leaves archive null.
        if(object.has("resources_archive")) {
            JSONObject arch = object.optJSONObject("resources_archive");
            if(arch!=null) {
                ArchiveInfo info = new ArchiveInfo();
                info.setUrl(arch.optString("url"));
                info.setMd5(arch.optString("md5"));
                JSONObject map = arch.optJSONObject("map");
                // Without a map object the archive's map stays null. Values are read with
                // optString, so a numeric 5 becomes "5".
                if(map!=null){
                    Iterator<String> keys = map.keys();
                    List<Pair<String,String>> mapList = new ArrayList<>();
                    while(keys.hasNext()){
                        String key = keys.next();
                        String val = map.optString(key);
                        mapList.add(new Pair<>(key,val));
                    }
                    info.setMap(mapList);
                }
                manifest.setArchive(info);
            }
        }
        return manifest.isValid() ? manifest : null;
    }
    // Archive location and md5 plus an ordered list of string pairs, which toJson writes as a JSON
    // object under map.
    @KeepMetadata(value = {0, 1, 215, 96})
    public static class ArchiveInfo{
        public String url;
        public String md5;
        public List<Pair<String,String>> map;
        // Static accessors used by toJson; info must be non-null, or they throw
        // NullPointerException.
        public static String urlOf(ArchiveInfo info) {
            return info.url;
        }
        public static String md5Of(ArchiveInfo info){
            return info.md5;
        }
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setMap(List<Pair<String, String>> map) {
            this.map = map;
        }

        public List<Pair<String, String>> getMap() {
            return map;
        }
    }
    @KeepMetadata(value = {0, 1, 215, 51})
    public static class ResourceEntry {
        public String url;
        public String md5;
        public int level;

        // Two entries are equal only when this url and md5 are non-null and both match the other
        // entry's; an entry with a null url or md5 equals nothing, including itself.
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResourceEntry) {
                if (url != null) {
                    ResourceEntry entry = (ResourceEntry) obj;
                    boolean result = url.equals(entry.getUrl());
                    if (result && md5 != null) {
                        return md5.equals(entry.getMd5());
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            // Reached only for objects that are not ResourceEntry, including null, so Object's
            // identity comparison returns false here.
            return super.equals(obj);
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
