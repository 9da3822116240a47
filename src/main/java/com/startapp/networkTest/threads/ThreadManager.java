/*
 * Keeps one eagerly built singleton that owns a cached thread pool, so every caller of
 * getInstance().getExecutor() submits to the same executor.
 */
package com.startapp.networkTest.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's background threads.
 */
public final class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
