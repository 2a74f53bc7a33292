/*
 * Serves as the image-loading entry point: create() builds a loader and its ImageEngine, after
 * which requests are made with from(), and cached data is read, removed or trimmed through the
 * engine's cache maps. apply() exposes the same operations through a SparseArray command. Every
 * cache operation checks the volatile engine field first and does nothing, returning null or
 * false, when it is absent.
 */
package com.lorradex.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.imageapi.ByteCache;
import com.lorradex.imageapi.DiskCache;
import com.lorradex.imageapi.ImageApi;
import com.lorradex.imageapi.ImageRequest;
import com.lorradex.imageapi.LoaderConfig;
import com.lorradex.imageapi.RequestHolder;
import com.lorradex.imageapi.Trimmable;
import com.lorradex.process.Logger;
import com.lorradex.util.KeyUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.function.Function;

@KeepMetadata({0, 1, 135, 26})
public class ImageLoader implements ImageApi, Function {
    public volatile ImageEngine engine;

    // 按索引0的操作码分发调用，参数从索引1开始
    @Override
    public Object apply(Object arg0) {
        // Arguments are cast without checks: opcode 1 expects a String url, 2 to 4 a Double size,
        // and 6 to 8 Strings for url, key and directory. A wrong type throws ClassCastException,
        // and a missing opcode fails on unboxing with NullPointerException. Only 1, 6, 7 and 8
        // return a value; 8 returns a boxed Boolean.
        SparseArray array = (SparseArray) arg0;
        switch ((Integer) array.get(0)) {
            case 1: {
                ImageRequest request = from((String) array.get(1));
                return request != null ? new RequestHolder(request) : null;
            }
            case 2:
                trimAll(((Double) array.get(1)).doubleValue());
                break;
            case 3:
                clearMemoryCache((Double) array.get(1));
                break;
            case 4:
                clearFileCache(((Double) array.get(1)).doubleValue());
                break;
            case 5:
                clearAll();
                break;
            case 6:
                return getCacheStream((String) array.get(1), (String) array.get(2));
            case 7:
                return getDiskStream((String) array.get(1), (String) array.get(2), (String) array.get(3));
            case 8:
                return removeFromDisk((String) array.get(1), (String) array.get(2), (String) array.get(3));
            default:
                break;
        }
        return null;
    }

    private ImageLoader() {
    }

    /**
     * 创建ImageLoader实例 该方法返回ImageApi接口 用来加载图片资源
     * 如果initOptions参数为空 使用默认初始化参数
     */
    public static ImageApi create(Context context, LoaderConfig initOptions) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.init(context, initOptions);
        return imageLoader;
    }

    // Warns if an engine already exists but still replaces it; a null config is replaced by
    // DefaultConfigFactory's config for the context.
    private void init(Context context, LoaderConfig initOptions) {
        if (engine != null) {
            Logger.warn("ImageLoader", "already init!");
        }
        if (initOptions == null) {
            initOptions = DefaultConfigFactory.create(context);
        }
        engine = new ImageEngine(context, initOptions);
    }

    /**
     * 用请求地址来创建ImageRequest对象
     *
     * @param url 请求地址
     * @return ImageRequest 请求对象
     */
    @Override
    public ImageRequest from(String url) {
        // A new RequestFactory is built per call around the current engine, so each request uses
        // whichever engine is set at that moment.
        return new RequestBuilder.RequestFactory(engine).from(url);
    }

    // Applies the same limit to memory caches, then to disk caches.
    public void trimAll(double maxSize) {
        clearMemoryCache(maxSize);
        clearFileCache(maxSize);
    }

    @Override
    public void clearMemoryCache(double maxSize) {
        // Trims both the decoded-image caches and the raw-byte caches with the same limit.
        if (engine != null) {
            trimCaches(engine.getMemoryCaches(), maxSize);

            trimCaches(engine.getRawMemoryCaches(), maxSize);
        }
    }

    public void clearFileCache(double maxSize) {
        if (engine != null) {
            trimCaches(engine.getDiskCaches(), maxSize);
        }
    }

    // Each cache interprets maxSize through its own trim(); an instance registered under several
    // directory keys is trimmed once per key.
    private void trimCaches(Collection<? extends Trimmable> caches, double maxSize) {
        if (caches == null) {
            return;
        }
        for (Trimmable cache : caches) {
            cache.trim(maxSize);
        }
    }

    // Trims disk caches first, then memory, each with a limit of 0.0.
    public void clearAll() {
        clearFileCache(0.0);
        clearMemoryCache(0.0);
    }

    @Override
    public InputStream getCacheStream(String url, String key) {
        if (engine != null) {
            // Key resolution shared with the two disk methods: a non-empty key wins, otherwise the
            // key is derived from the url, and with both empty there is nothing to look up.
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                key = KeyUtil.generateKey(url);
            }
            // Raw byte caches are checked before disk caches, and the first hit wins; decoded
            // memory caches are not consulted. HashMap iteration order decides which directory
            // answers first when several hold the key.
            Collection<ByteCache> rawCaches = engine.getRawMemoryCaches();
            if (rawCaches != null) {
                for (ByteCache cache : rawCaches) {
                    byte[] bytes = cache.get(key);
                    if (bytes != null) {
                        return new ByteArrayInputStream(bytes);
                    }
                }
            }
            Collection<DiskCache> caches = engine.getDiskCaches();
            if (caches != null) {
                for (DiskCache diskCache : caches) {
                    InputStream stream = diskCache.getStream(key);
                    if (stream != null) {
                        return stream;
                    }
                }
            }
        }
        return null;
    }

    public InputStream getDiskStream(String url, String key, String cacheDirPath) {
        if (engine != null) {
            if (TextUtils.isEmpty(cacheDirPath)) {
                return null;
            }
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                key = KeyUtil.generateKey(url);
            }
            // Creates and registers a disk cache for this directory if none exists, so even a miss
            // leaves a cache that later trims include.
            DiskCache cache = engine.getDiskCacheByPath(cacheDirPath);
            if (cache != null) {
                return cache.getStream(key);
            }
        }
        return null;
    }

    public boolean removeFromDisk(String url, String key, String cacheDirPath) {
        if (engine != null) {
            if (TextUtils.isEmpty(cacheDirPath)) {
                return false;
            }
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                key = KeyUtil.generateKey(url);
            }
            DiskCache cache = engine.getDiskCacheByPath(cacheDirPath);
            if (cache != null) {
                // Returns whatever the cache's remove reports; every early exit above returns
                // false.
                return cache.remove(key);
            }
        }
        return false;
    }
}
