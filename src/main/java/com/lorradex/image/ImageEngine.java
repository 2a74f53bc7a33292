/*
 * Lazily creates and caches the image pipeline's shared components: memory, raw-byte and disk
 * caches, pools, decoder and executor. Each factory first takes a component supplied by the
 * normalized LoaderConfig and builds a default only when none is given. Caches live in per-kind
 * maps keyed by the cache directory's path string, so any CacheConfig pointing at the same
 * directory gets the same cache. ImageLoader reads these maps for lookups and trimming.
 */
package com.lorradex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.cache.MemoryCacheFactory;
import com.lorradex.cache.RawMemoryCacheFactory;
import com.lorradex.cacheconfig.CacheConfigs;
import com.lorradex.defaults.DefaultBitmapPool;
import com.lorradex.defaults.DefaultExecutor;
import com.lorradex.disk.DiskCacheImpl;
import com.lorradex.display.DisplayOptions;
import com.lorradex.imageapi.BitmapPool;
import com.lorradex.imageapi.ByteCache;
import com.lorradex.imageapi.CacheConfig;
import com.lorradex.imageapi.DiskCache;
import com.lorradex.imageapi.ExecutorProvider;
import com.lorradex.imageapi.ImageDecoder;
import com.lorradex.imageapi.LoaderConfig;
import com.lorradex.imageapi.MemoryCache;
import com.lorradex.imageapi.MemoryPool;
import com.lorradex.memory.DefaultMemoryPool;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

@KeepMetadata({0, 1, 135, 15})
public class ImageEngine {
    public final LoaderConfig config;
    public BitmapPool bitmapPool;
    public ImageDecoder imageDecoder;
    public MemoryPool memoryPool;
    public ExecutorService executor;
    public Map<String, MemoryCache> memoryCaches = new HashMap<>();
    public Map<String, ByteCache> rawMemoryCaches = new HashMap<>();
    public Map<String, DiskCache> diskCaches = new HashMap<>();
    // A ConcurrentHashMap, unlike the three cache maps; the engine itself only exposes it through
    // getPendingRequests.
    public Map<String, List<RequestBuilder>> pendingRequests = new ConcurrentHashMap<>();

    // CacheConfigs is initialized from the caller's loaderConfig during construction, before any
    // getter can fall back to CacheConfigs.getDefault().
    public ImageEngine(Context context, LoaderConfig loaderConfig) {
        this.config = LoaderConfigs.normalize(loaderConfig);
        CacheConfigs.init(context, loaderConfig.getCacheConfig());
    }

    public Collection<MemoryCache> getMemoryCaches() {
        return memoryCaches.values();
    }

    public Collection<ByteCache> getRawMemoryCaches() {
        return rawMemoryCaches.values();
    }

    public Collection<DiskCache> getDiskCaches() {
        return diskCaches.values();
    }

    // A null config means the default cache config. Lookup is by directory only: if two configs
    // share a directory but differ in memory size, whichever is requested first sets the size, and
    // the second receives that same cache.
    public MemoryCache getMemoryCache(CacheConfig config) {
        if (config == null) {
            config = CacheConfigs.getDefault();
        }
        String dirKey = config.getCacheDir().toString();
        MemoryCache cache = memoryCaches.get(dirKey);
        if (cache == null) {
            cache = createMemoryCache(config);
            memoryCaches.put(dirKey, cache);
        }
        return cache;
    }

    // A memory cache supplied by LoaderConfig is wrapped again for every new directory key, so
    // separate keys may share one underlying cache.
    private MemoryCache createMemoryCache(CacheConfig config) {
        MemoryCache memoryCache = this.config.getMemoryCache();
        if (memoryCache != null) {
            return MemoryCacheFactory.wrap(memoryCache);
        }
        return MemoryCacheFactory.create(config.getMemoryCacheSize());
    }

    public ByteCache getRawMemoryCache(CacheConfig config) {
        if (config == null) {
            config = CacheConfigs.getDefault();
        }
        String dirKey = config.getCacheDir().toString();
        ByteCache cache = rawMemoryCaches.get(dirKey);
        if (cache == null) {
            cache = createRawMemoryCache(config);
            rawMemoryCaches.put(dirKey, cache);
        }
        return cache;
    }

    // A supplied raw cache is returned as-is for every directory, so the map can hold the same
    // instance under several keys, and trimming visits it once per key.
    private ByteCache createRawMemoryCache(CacheConfig config) {
        ByteCache byteCache = this.config.getRawMemoryCache();
        if (byteCache != null) {
            return byteCache;
        }
        return RawMemoryCacheFactory.create(config.getRawMemoryCacheSize());
    }

    public DiskCache getDiskCache(CacheConfig config) {
        if (config == null) {
            config = CacheConfigs.getDefault();
        }
        String dirKey = config.getCacheDir().toString();
        DiskCache cache = diskCaches.get(dirKey);
        if (cache == null) {
            cache = createDiskCache(config);
            diskCaches.put(dirKey, cache);
        }
        return cache;
    }

    // Builds a directory-only CacheConfig for the path and goes through getDiskCache, so an
    // unknown path creates and registers a new disk cache.
    public DiskCache getDiskCacheByPath(String path) {
        return getDiskCache(CacheConfigs.forDirectory(new File(path)));
    }

    // Sharing works as for the raw cache when LoaderConfig supplies one; otherwise the new
    // DiskCacheImpl gets the engine's executor, which may trigger executor creation.
    private DiskCache createDiskCache(CacheConfig config) {
        DiskCache diskCache = this.config.getDiskCache();
        if (diskCache != null) {
            return diskCache;
        }
        return new DiskCacheImpl(config.getCacheDir(), config.getFileCacheSize(), getExecutor());
    }

    public MemoryPool getMemoryPool() {
        if (memoryPool == null) {
            memoryPool = createMemoryPool();
        }
        return memoryPool;
    }

    private MemoryPool createMemoryPool() {
        MemoryPool memoryPool = config.getMemoryPool();
        return memoryPool == null ? DefaultMemoryPool.create() : memoryPool;
    }

    public BitmapPool getBitmapPool() {
        if (bitmapPool == null) {
            bitmapPool = createBitmapPool();
        }
        return bitmapPool;
    }

    private BitmapPool createBitmapPool() {
        BitmapPool bitmapPool = config.getBitmapPool();
        if (bitmapPool != null) {
            return bitmapPool;
        }
        return DefaultBitmapPool.create();
    }

    // The provider is asked on every call and its executor is not stored. Only when there is no
    // provider, or it returns null, does the engine create and keep its own executor, taken from
    // LoaderConfig or DefaultExecutor.
    public ExecutorService getExecutor() {
        ExecutorService executorService;
        ExecutorProvider provider = config.getExecutorProvider();
        if (provider != null) {
            executorService = provider.getExecutor();
            if (executorService != null) {
                return executorService;
            }
        }
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    private ExecutorService createExecutor() {
        ExecutorService service = config.getExecutorService();
        if (service != null) {
            return service;
        }
        return DefaultExecutor.create();
    }

    public Map<String, List<RequestBuilder>> getPendingRequests() {
        return pendingRequests;
    }

    // Fills in the two values the request may leave null, scale type and bitmap config; width,
    // height, decode mode and cache mode are passed through unchanged.
    public DisplayOptions buildOptions(RequestBuilder requestBuilder) {
        ImageView.ScaleType scaleType = requestBuilder.getScaleType();
        if (scaleType == null) {
            scaleType = DisplayOptions.DEFAULT_SCALE_TYPE;
        }
        Bitmap.Config config = requestBuilder.getBitmapConfig();
        if (config == null) {
            config = DisplayOptions.DEFAULT_CONFIG;
        }
        return new DisplayOptions(requestBuilder.getWidth(), requestBuilder.getHeight(), scaleType, config, requestBuilder.getDecodeMode(), requestBuilder.getCacheMode());
    }

    // Created on first call from LoaderConfig's decoder, or as a DefaultImageDecoder, then reused;
    // getMemoryPool and getBitmapPool follow the same pattern.
    public ImageDecoder getImageDecoder() {
        if (imageDecoder == null) {
            imageDecoder = createImageDecoder();
        }
        return imageDecoder;
    }

    private ImageDecoder createImageDecoder() {
        ImageDecoder imageDecoder = config.getImageDecoder();
        return imageDecoder == null ? new DefaultImageDecoder() : imageDecoder;
    }
}
