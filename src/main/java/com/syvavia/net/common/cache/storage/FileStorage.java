/*
 * Stores each key's text as a UTF-8 file named after the key, in a cache_store folder under the
 * app's files folder. init must run first; until then every call returns null or false.
 */
package com.syvavia.net.common.cache.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps each "file" key in a file of its own under the app's files folder; the file name is the
 * key.
 */
public class FileStorage {

    /**
     * Null until init runs.
     */
    private static File dir;

    public static void init(Context context) {
        // mkdirs returns false when the folder already exists, and the result is not checked.
        File folder = new File(context.getFilesDir(), "cache_store");
        folder.mkdirs();
        dir = folder;
    }

    private static File fileOf(String key) {
        return dir == null ? null : new File(dir, key);
    }

    public static boolean contains(String key) {
        File file = fileOf(key);
        return file != null && file.isFile();
    }

    public static boolean remove(String key) {
        File file = fileOf(key);
        return file != null && file.delete();
    }

    public static String read(String key) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop handles reads that return fewer
            // bytes, and it stops at end of stream if the file shrank, decoding only the bytes
            // read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes to a temporary file first and renames it over the old one, so a reader never sees a
     * half-written value.
     */
    public static synchronized boolean write(String key, String json) {
        // synchronized, so two writes never share a .tmp file. A false result from renameTo leaves
        // the old file as it was.
        File file = fileOf(key);
        if (file == null) {
            return false;
        }
        File temp = new File(dir, key + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return temp.renameTo(file);
    }
}
