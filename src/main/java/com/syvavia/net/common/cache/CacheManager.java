/*
 * Holds the context and creates the encryptor, the Gson-backed parser and the map indexer on first
 * request. DefaultCache reads each of these once, in its constructor.
 */
package com.syvavia.net.common.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.syvavia.net.common.cache.encrypt.ContextEncryptor;
import com.syvavia.net.common.cache.encrypt.Encryptor;
import com.syvavia.net.common.cache.parser.GsonParser;
import com.syvavia.net.common.cache.parser.Parser;

import com.syvavia.net.common.cache.indexer.Indexer;
import com.syvavia.net.common.cache.indexer.MapIndexer;

/**
 * 缓存管理
 **/
public class CacheManager {

    private Context context;

    private Encryptor encryptor;

    private Parser parser;

    private Indexer indexer;

    public CacheManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Encryptor getEncryptor() {
        if (encryptor == null) {
            encryptor = new ContextEncryptor(context);
            boolean ready = encryptor.init();
            // When init reports failure the caller gets null, and DefaultCache then treats
            // encryption as unavailable.
            if (!ready) {
                return null;
            }
        }
        return encryptor;
    }

    public Parser getParser() {
        if (parser == null) {
            // serializeNulls writes null fields as JSON null instead of leaving them out.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            parser = new GsonParser(gson);
        }
        return parser;
    }

    public Indexer getIndexer() {
        if (indexer == null) {
            indexer = new MapIndexer();
        }
        return indexer;
    }

}
