/*
 * Bundles nine image-loading dependencies (pools, caches, executors, a decoder and a cache config)
 * into one LoaderConfig. A Builder collects them, and build hands the builder to the private
 * constructor, which reads each value through the Builder's static accessors and stores it in a
 * public field. Each getter then returns its field. No step checks for null, so any dependency
 * left unassigned on the builder is null in the built component.
 */
package com.lorradex.image;

import android.content.Context;

import com.lorradex.meta.KeepMetadata;
import com.lorradex.api.BitmapPool;
import com.lorradex.api.ByteCache;
import com.lorradex.api.CacheConfig;
import com.lorradex.api.DiskCache;
import com.lorradex.api.ExecutorProvider;
import com.lorradex.api.ImageDecoder;
import com.lorradex.api.LoaderConfig;
import com.lorradex.api.MemoryCache;
import com.lorradex.api.MemoryPool;

import java.util.concurrent.ExecutorService;

@KeepMetadata(value = {0, 1, 135, 13})
public class AppComponent implements LoaderConfig {
    // Field names differ from the getters that return them: getBitmapPool reads config,
    // getMemoryCache reads storage and getDiskCache reads scheduler. The fields are public, so a
    // reassignment after build shows through the getters.
    public BitmapPool config;
    public ExecutorService executor;
    public MemoryPool repository;
    public MemoryCache storage;
    public ByteCache client;
    public DiskCache scheduler;

    public CacheConfig provider;
    public ImageDecoder observer;
    public ExecutorProvider factory;

    // Copies references, not objects: reassigning a builder field after build leaves this
    // component unchanged, though both still point at the same instances.
    private AppComponent(Builder builder) {
        this.config = Builder.getConfig(builder);
        this.executor = Builder.getExecutor(builder);
        this.repository = Builder.getRepository(builder);
        this.storage = Builder.getStorage(builder);
        this.client = Builder.getClient(builder);
        this.scheduler = Builder.getScheduler(builder);
        this.provider = Builder.getProvider(builder);
        this.observer = Builder.getObserver(builder);
        this.factory = Builder.getFactory(builder);
    }

    @Override
    public BitmapPool getBitmapPool() {
        return this.config;
    }

    @Override
    public ExecutorService getExecutor() {
        return this.executor;
    }

    @Override
    public MemoryPool getMemoryPool() {
        return this.repository;
    }

    @Override
    public MemoryCache getMemoryCache() {
        return this.storage;
    }

    @Override
    public ByteCache getByteCache() {
        return this.client;
    }

    @Override
    public DiskCache getDiskCache() {
        return this.scheduler;
    }

    @Override
    public ImageDecoder getImageDecoder() {
        return this.observer;
    }

    @Override
    public ExecutorProvider getExecutorProvider() {
        return this.factory;
    }

    // Returns provider, the field filled by Builder.setProvider.
    @Override
    public CacheConfig getCacheConfig() {
        return this.provider;
    }

    // Builds from a fresh Builder with nothing set, so every getter of the result returns null.
    public static AppComponent create(Context context) {
        return new AppComponent.Builder().build();
    }

    // Only provider, executor and repository have setters; the other six fields are public and
    // must be assigned directly. Setters return this, so calls can chain before build.
    @KeepMetadata(value = {0, 1, 135, 292})
    public static class Builder {
        public BitmapPool config;
        public ExecutorService executor;
        public MemoryPool repository;
        public MemoryCache storage;
        public ByteCache client;
        public DiskCache scheduler;

        public CacheConfig provider;
        public ImageDecoder observer;
        public ExecutorProvider factory;

        // These static accessors take the builder as an argument; the AppComponent constructor
        // calls each one once.
        public static ByteCache getClient(AppComponent.Builder builder) {
            return builder.client;
        }

        public static ImageDecoder getObserver(AppComponent.Builder builder) {
            return builder.observer;
        }

        public static CacheConfig getProvider(AppComponent.Builder builder) {
            return builder.provider;
        }

        public static BitmapPool getConfig(AppComponent.Builder builder) {
            return builder.config;
        }

        public static MemoryPool getRepository(AppComponent.Builder builder) {
            return builder.repository;
        }

        public static MemoryCache getStorage(AppComponent.Builder builder) {
            return builder.storage;
        }

        public static ExecutorService getExecutor(AppComponent.Builder builder) {
            return builder.executor;
        }

        public static ExecutorProvider getFactory(AppComponent.Builder builder) {
            return builder.factory;
        }

        public static DiskCache getScheduler(AppComponent.Builder builder) {
            return builder.scheduler;
        }

        public Builder setProvider(CacheConfig provider) {
            this.provider = provider;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setRepository(MemoryPool repository) {
            this.repository = repository;
            return this;
        }


        // Each call makes a new component from the builder's current values, so one builder can
        // yield several components sharing the same dependencies.
        public AppComponent build() {
            return new AppComponent(this);
        }

    }


}
