/*
 * Scores a Shadowsocks server by the reply throughput to a small password-derived query sent over
 * a socket kept outside the VPN. testServerScore runs three probes in parallel on the async
 * executor, waits on a latch, and returns the integer average of their scores. Each probe goes
 * through scoreServer to measureServerScore. That method checks network state and profile fields,
 * builds a 16-byte query, connects, writes the query and reads one reply chunk. It records the
 * bytes read and the elapsed time in a ServerTestResult, which computeScore turns into bytes per
 * second. Every failure path yields a score of 0.
 */
package com.github.shadowsocks.optimizer.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.AsyncExecutor;
import com.github.shadowsocks.database.Profile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class ScoreTester {


    private static final String TAG = "b";
    /**
     * Number of parallel probes and the latch count used by testServerScore.
     */
    private static final int TEST_COUNT = 3;




    /**
     * Size of the query built by buildQuery: two 4-byte ids, each followed by 4 password bytes
     * XORed with that id.
     */
    private static final int QUERY_LENGTH = 16;

    static long scoreServer(Context context, Profile server) {
        return measureServerScore(context, server);
    }



    /**
     * Score is replyLength * 1000 / costMillis rounded half up, i.e. reply bytes per second; e.g.
     * 512 bytes in 128 ms gives 4000, and 100 bytes in 3 ms gives 33333.
     */
    private static long computeScore(ServerTestResult result) {
        try {
            BigDecimal replyBytes = new BigDecimal(result.replyLength);
            BigDecimal millisPerSecond = new BigDecimal(1000);
            BigDecimal costMillis = new BigDecimal(result.costMillis);

            BigDecimal product = replyBytes.multiply(millisPerSecond);
            // The product has scale 0, so the result keeps scale 0; a costMillis of 0 throws
            // ArithmeticException here, which the catch turns into a score of 0.
            BigDecimal score = product.divide(costMillis, RoundingMode.HALF_UP);
            new StringBuilder().append("server = ").append(result.profile.getFormattedAddress())
                    .append(" cost = ")
                    .append(result.costMillis)
                    .append(" replyLength = ").append(result.replyLength)
                    .append(" score = ")
                    .append(score.longValue());
            return score.longValue();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
    }

    /**
     * Connect and first-read limits; a probe that hits either ends in the catch of
     * measureServerScore with score 0.
     */
    private static final int CONNECT_TIMEOUT_MS = 3500;
    private static final int READ_TIMEOUT_MS = 3500;

    // Query layout: id1, password[0..4] ^ id1, id2, password[0..4] ^ id2
    private static byte[] buildQuery(String pass) throws Throwable {
        // A null password, or one shorter than 4 ASCII bytes, throws; measureServerScore catches
        // it and scores 0.
        if (pass == null) {
            throw new Throwable("convertPwdToBytesToQuery error");
        }
        byte[] query = new byte[QUERY_LENGTH];
        byte[] connId = new byte[4];
        // Both ids are fresh random bytes on every call, so repeated queries differ even for the
        // same password.
        fillRandomBytes(connId);
        byte[] secondConnId = new byte[4];
        fillRandomBytes(secondConnId);
        try {
            byte[] passwordBytes = pass.getBytes("US-ASCII");
            if (passwordBytes.length < 4) {
                throw new Throwable("convertPwdToBytesToQuery error");
            }
            for (int i = 0; i < query.length; i++) {
                if (i >= 0 && i < 4) {
                    query[i] = connId[i];
                    continue;
                }
                if (i >= 4 && i < 8) {
                    // Example: id byte 0x01 and password byte 'a' (0x61) give 0x60; only the first
                    // 4 password bytes are ever used.
                    query[i] = (byte) (passwordBytes[i - 4] ^ connId[i - 4]);
                    continue;
                }
                if (i >= 8 && i < 12) {
                    query[i] = secondConnId[i - 8];
                    continue;
                }
                if (i >= 12 && i < 16) {
                    query[i] = (byte) (passwordBytes[i - 12] ^ secondConnId[i - 12]);
                    continue;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new Throwable("convertPwdToBytesToQuery error");
        }
        return query;
    }

    private static void fillRandomBytes(byte[] array) {
        new Random().nextBytes(array);
    }

    /**
     * Blocks on the latch, so it must not run on the main thread.
     */
    @WorkerThread
    public  static long testServerScore(final Context context, final Profile server) {
        long start = System.currentTimeMillis();

        final List<Long> list = new CopyOnWriteArrayList<>();

        final CountDownLatch latch = new CountDownLatch(TEST_COUNT);
        for (int i = 0; i < TEST_COUNT; i++) {
            AsyncExecutor.getExecutor().async(
                    new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            return scoreServer(context, server);
                        }
                    },
                    new com.lzh.easythread.AsyncCallback<Long>() {
                        @Override
                        public void onSuccess(Long score) {
                            list.add(score);
                            latch.countDown();
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // A failed probe counts as score 0 and still counts down, so the
                            // average is always taken over all three probes.
                            list.add(0L);
                            throwable.printStackTrace();
                            latch.countDown();
                        }
                    });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        long total = 0L;
        for (Long item : list) {
            total += item;
        }

        // Integer average, e.g. scores 4000, 0 and 2000 total 6000, and 6000 / 3 gives 2000.
        long score = total / list.size();

        new StringBuilder().append("multiple connection test success, ip = ").append(server.getHost())
                .append(", port = ").append(server.getRemotePort())
                .append(", score = ").append(score).append(", times =").append(list);

        long costTime = System.currentTimeMillis() - start;
        new StringBuilder().append("multiple connection test cost time is ").append(costTime);

        return score;
    }
    /**
     * Returns one probe's score; offline, a null profile, or an empty host or password set
     * costMillis to 0, so computeScore returns 0 through its caught division error.
     */
    @WorkerThread
    private static long measureServerScore(Context context, Profile server) {

        ServerTestResult result = new ServerTestResult();
        result.profile = server;
        result.costMillis = 0L;
        result.replyLength = 0L;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isOnline = activeNetwork != null && activeNetwork.isConnected();

        if (!isOnline) {
            result.replyLength = 0L;
            result.costMillis = 0L;
            return computeScore(result);
        }

        if (server == null) {
            result.replyLength = 0L;
            result.costMillis = 0L;
            return computeScore(result);
        }
        String remoteAddress = server.getHost();
        int remotePort = server.getRemotePort();
        String password = server.getPassword();

        if (TextUtils.isEmpty(remoteAddress) || TextUtils.isEmpty(password)) {
            result.replyLength = 0L;
            result.costMillis = 0L;
            return computeScore(result);
        }

        Socket connection = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        ParcelFileDescriptor descriptor = null;
        BufferedOutputStream buffStream = null;
        BufferedInputStream inFromConnection = null;

        InetSocketAddress endpoint = new InetSocketAddress(remoteAddress, remotePort);

        connection = new Socket();
        // This first start only matters for failures before the connect, such as bind, reflection
        // or buildQuery errors.
        long start = System.currentTimeMillis();

        try {
            connection.bind(new InetSocketAddress(0));

            // Keep the test socket outside the VPN tunnel
            Class clazz = Class.forName("android.net.NetworkUtils");
            Method protectMethod = clazz.getDeclaredMethod("protectFromVpn", FileDescriptor.class);
            parcelFileDescriptor = ParcelFileDescriptor.fromSocket(connection);
            descriptor = parcelFileDescriptor.dup();
            FileDescriptor filedesc = descriptor.getFileDescriptor();

            // Protection must be applied before connect so the probe reaches the server directly
            // instead of through the tunnel.
            protectMethod.invoke(null, filedesc);

            byte[] queryContent = buildQuery(password);
            if(queryContent == null || queryContent.length < QUERY_LENGTH) {
                result.replyLength = 0L;
                result.costMillis = System.currentTimeMillis() - start;
                return computeScore(result);
            }

            // Restarting the clock here makes costMillis cover connect, write and the first read
            // only.
            start = System.currentTimeMillis();
            connection.connect(endpoint, CONNECT_TIMEOUT_MS);

            // Bounds the blocking read below; no reply within 3500 ms throws
            // SocketTimeoutException and scores 0.
            connection.setSoTimeout(READ_TIMEOUT_MS);


            buffStream = new BufferedOutputStream(connection.getOutputStream());
            inFromConnection = new BufferedInputStream(connection.getInputStream(), 1024);

            for (int i = 0; i < queryContent.length; i++) {
                buffStream.write(queryContent[i]);
            }
            buffStream.flush();

            byte[] temp = new byte[4096];
            // A single read of up to 4096 bytes; only this first chunk counts toward replyLength,
            // however much the server sends.
            int n = inFromConnection.read(temp);
            // -1 means the server closed without replying, which scores 0 because replyLength
            // stays 0.
            if(n == -1){
                result.replyLength = 0L;
                result.costMillis = System.currentTimeMillis() - start;
                return computeScore(result);
            }else {
                result.replyLength += n;
                result.costMillis = System.currentTimeMillis() - start;
                return computeScore(result);
            }

        }catch (Throwable t){
            // Any exception scores 0 through replyLength 0, whatever time has elapsed.
            t.printStackTrace();
            result.replyLength = 0L;
            result.costMillis = System.currentTimeMillis() - start;
            return computeScore(result);
        } finally {
            // Streams, both descriptors and the socket are closed separately, so one close failure
            // does not skip the others; connection is always non-null here.
            if (buffStream != null) {
                try {
                    buffStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inFromConnection != null) {
                try {
                    inFromConnection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                connection.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
