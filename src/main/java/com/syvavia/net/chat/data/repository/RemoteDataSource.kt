/*
 * Holds one process-wide RemoteDataSource, built lazily on first request with double-checked
 * locking on a volatile field.
 */
package com.syvavia.net.chat.data.repository

/**
 * 远程数据源
 */
class RemoteDataSource {

    companion object {
        @Volatile
        private var instance: RemoteDataSource? = null

        fun getInstance(): RemoteDataSource {
            return instance ?: synchronized(this) {
                instance ?: RemoteDataSource().also { instance = it }
            }
        }
    }
}
