package com.brarivel.lawyer.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache is the contents of its internal and external cache folders.
 */
object CacheUtils {
    /**
     * The cache size in MB with two decimals, e.g. "1.25".
     */
    fun getCacheSize(context: Context): String {
        val bytes = dirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return String.format(Locale.US, "%.2f", bytes / 1048576.0)
    }

    fun clearCache(context: Context) {
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun dirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
