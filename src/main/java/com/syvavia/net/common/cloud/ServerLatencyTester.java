/*
 * Measures how fast proxy servers answer a short probe and turns the result into a score, stored
 * per profile. testConnections fans out one task per profile, and each task runs
 * testMultipleConnections. That method runs three parallel testConnection probes and averages
 * them. Each probe opens a TCP socket to the profile's host and port and sends a 16-byte query
 * built from the password and fresh random bytes. It times the first reply and scores it with
 * calculateScore as reply bytes per second. Every failure path yields a score of 0 rather than an
 * exception, and callers block on CountDownLatch until all async work has called back.
 */
package com.syvavia.net.common.cloud;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.github.shadowsocks.AsyncExecutor;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.github.shadowsocks.optimizer.connection.ServerTestResult;
import com.lzh.easythread.AsyncCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class ServerLatencyTester {
    private static String tag = "k";
    
    /**
     * One shared Random supplies the fresh bytes for every query, so two probes never reuse the
     * same mask bytes by design.
     */
    static final Random random = new Random();

    /**
     * Returns replyLength * 1000 / costMillis, the number of reply bytes per second. For example,
     * 256 bytes in 128 ms gives 256000 / 128 = 2000. When costMillis is 0, the divide throws
     * ArithmeticException, which is caught, so the score is 0.
     */
    private static long calculateScore(ServerTestResult result) {
        try {
            BigDecimal replyBig = new BigDecimal(result.replyLength).multiply(new BigDecimal(1000));
            BigDecimal costBig = new BigDecimal(result.costMillis);
            // The quotient keeps the dividend's scale of 0 and rounds half up, so 100 bytes in 3
            // ms gives 100000 / 3 = 33333.
            BigDecimal score = replyBig.divide(costBig, RoundingMode.HALF_UP);
            
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("server = ").append(result.profile.getFormattedAddress())
                   .append(" cost = ").append(result.costMillis)
                   .append(" replyLength = ").append(result.replyLength)
                   .append(" score = ").append(score.longValue());
            
            return score.longValue();
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds a 16-byte query in four 4-byte blocks. Bytes 0–3 are random block A, bytes 4–7 are
     * password bytes 0–3 XOR A, bytes 8–11 are random block B, and bytes 12–15 are the same
     * password bytes XOR B. For instance, if A[0] is 0x0F and the first password byte is 0x61,
     * byte 4 becomes 0x6E. A null password, or one with fewer than 4 ASCII bytes, throws.
     */
    private static byte[] buildQueryBytes(String password) throws Throwable {
        if (password == null) {
            throw new Throwable("convertPwdToBytesToQuery error");
        }

        int queryLength = 16;
        int fixCount = queryLength / 2;
        int passwordBytesCount = queryLength / 4;
        int randomBytesCount = passwordBytesCount;
        byte[] result = new byte[queryLength];

        byte[] randomBytes = new byte[randomBytesCount];
        fillRandomBytes(randomBytes);
        byte[] secondRandomBytes = new byte[randomBytesCount];
        fillRandomBytes(secondRandomBytes);

        try {
            // Only the first four bytes of the password are ever used; longer passwords contribute
            // nothing beyond them.
            byte[] passwordBytes = password.getBytes("US-ASCII");
            if (passwordBytes.length < passwordBytesCount) {
                throw new Throwable("convertPwdToBytesToQuery error");
            }

            // The four range checks split 0..15 into disjoint blocks, so each index is written
            // exactly once.
            for (int i = 0; i < queryLength; ++i) {
                if (i >= 0 && i < passwordBytesCount) {
                    result[i] = randomBytes[i];
                }

                if (i >= passwordBytesCount && i < fixCount) {
                    result[i] = (byte)(passwordBytes[i - passwordBytesCount] ^ randomBytes[i - passwordBytesCount]);
                }

                if (i >= fixCount && i < fixCount + passwordBytesCount) {
                    result[i] = secondRandomBytes[i - fixCount];
                }

                if (i >= fixCount + passwordBytesCount && i < fixCount + fixCount) {
                    result[i] = (byte)(passwordBytes[i - (fixCount + passwordBytesCount)] ^ secondRandomBytes[i - (fixCount + passwordBytesCount)]);
                }
            }

            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new Throwable("convertPwdToBytesToQuery error");
        }
    }

    private static void fillRandomBytes(byte[] array) {
        random.nextBytes(array);
    }

    /**
     * Runs three probes of the same profile at once and returns their integer mean, with failed
     * probes counted as 0. For example, scores of 3000, 0 and 1500 average to 1500. It blocks the
     * caller until all three callbacks have fired.
     */
    public static long testMultipleConnections(Context context, Profile profile) {
        long startTime = System.currentTimeMillis();
        int testCount = 3;
        
        // CopyOnWriteArrayList lets callbacks append without extra locking in case they arrive on
        // different threads.
        final List<Long> scores = new CopyOnWriteArrayList<>();
        final CountDownLatch latch = new CountDownLatch(testCount);

        for (int i = 0; i < testCount; i++) {
            AsyncExecutor.getExecutor().async(new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return testConnection(context, profile);
                }
            }, new AsyncCallback<Long>() {
                @Override
                public void onSuccess(Long score) {
                    scores.add(score);
                    latch.countDown();
                }

                @Override
                public void onFailed(Throwable t) {
                    // A failure still adds an entry, so a bad probe pulls the average down instead
                    // of being dropped from it.
                    scores.add(0L);
                    t.printStackTrace();
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        long avgScore = 0L;
        for (Long score : scores) {
            avgScore += score;
        }
        avgScore /= scores.size();

        StringBuilder resultLog = new StringBuilder();
        resultLog.append("multiple connection test success, ip = ")
            .append(profile.getHost())
            .append(", port = ")
            .append(profile.getRemotePort())
            .append(", score = ")
            .append(avgScore)
            .append(", times =")
            .append(scores.toString());

        long totalTime = System.currentTimeMillis() - startTime;
        StringBuilder timeLog = new StringBuilder();
        timeLog.append("multiple connection test cost time is ").append(totalTime);

        return avgScore;
    }

    /**
     * Performs one probe and always returns a score, never throwing. With no active connected
     * network, a null profile, or an empty host or password, it calls calculateScore with
     * costMillis 0. That divide fails inside calculateScore, so these paths return 0.
     */
    private static long testConnection(Context context, Profile profile) {
        ServerTestResult result = new ServerTestResult();
        result.profile = profile;
        result.costMillis = 0;
        result.replyLength = 0;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!isConnected) {
            result.replyLength = 0;
            result.costMillis = 0;
            return calculateScore(result);
        } else if (profile == null) {
            result.replyLength = 0;
            result.costMillis = 0;
            return calculateScore(result);
        } else {
            String host = profile.getHost();
            int port = profile.getRemotePort();
            String password = profile.getPassword();

            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(password)) {
                // Create socket
                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                Socket socket = new Socket();
                // This timestamp is set again just before connect, so that value is the one that
                // counts when the query is sent. This early value only covers failures before that
                // point.
                long startTime = System.currentTimeMillis();
                BufferedOutputStream outputStream = null;
                BufferedInputStream inputStream = null;
                long replyLength = 0L;

                try {
                    // Binding to port 0 lets the system pick any free local port and address.
                    socket.bind(new InetSocketAddress(0));

                    // Build query bytes
                    byte[] buffer = buildQueryBytes(password);
                    if (buffer != null && buffer.length >= 16) {
                        // Timing starts here, so costMillis covers connect, sending the query and
                        // the first read.
                        startTime = System.currentTimeMillis();
                        int timeout = 5000;
                        // Both connect and each read give up after 5000 ms. A timeout throws into
                        // the catch below, which gives a score of 0.
                        socket.connect(socketAddress, timeout);
                        socket.setSoTimeout(5000);
                        
                        outputStream = new BufferedOutputStream(socket.getOutputStream());
                        inputStream = new BufferedInputStream(socket.getInputStream(), 1024);
                        
                        // Send query bytes
                        for (int i = 0; i < buffer.length; i++) {
                            // Single-byte writes go into the buffered stream, and the flush below
                            // sends the 16 bytes together.
                            outputStream.write(buffer[i]);
                        }
                        outputStream.flush();

                        byte[] readBuffer = new byte[4096];
                        // Only this first read is measured, so replyLength is whatever arrived in
                        // one call, between 1 and 4096 bytes.
                        int read = inputStream.read(readBuffer);
                        if (read != -1) {
                            replyLength += read;
                            result.replyLength = replyLength;
                            result.costMillis = System.currentTimeMillis() - startTime;
                            long score = calculateScore(result);
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return score;
                        } else {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            result.replyLength = 0L;
                            result.costMillis = System.currentTimeMillis() - startTime;
                            return calculateScore(result);
                        }
                    } else {
                        result.replyLength = 0L;
                        result.costMillis = System.currentTimeMillis() - startTime;
                        long score = calculateScore(result);
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return score;
                    }
                } catch (Throwable t) {
                    try {
                        t.printStackTrace();
                        result.replyLength = 0L;
                        result.costMillis = System.currentTimeMillis() - startTime;
                        return calculateScore(result);
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                result.replyLength = 0L;
                result.costMillis = 0L;
                return calculateScore(result);
            }
        }
    }

    /**
     * Wraps the averaged three-probe test as the Callable body submitted by testConnections.
     */
    private static Long runConnectionTest(Context context, Profile profile) throws Exception {
        return ServerLatencyTester.testMultipleConnections(context, profile);
    }

    /**
     * Tests every server in parallel, one task each, and each task itself starts three probes. The
     * calling thread blocks until each task has called back. Successful scores are saved to
     * LatencyProbe and set on the profile; after the wait, every server's current score is saved
     * again, including those whose task failed.
     */
    public static void testConnections(Context context, List<Profile> servers) {
        if (context != null && servers != null && servers.size() > 0) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            
            int size = servers.size();
            // One count per server; both callbacks count down, so await returns only after every
            // task ends.
            CountDownLatch latch = new CountDownLatch(size);

            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("connection test size ").append(size);

            for (int i = 0; i < size; i++) {
                final Profile profile = servers.get(i);
                AsyncExecutor.getExecutor().async(() -> {
                    return runConnectionTest(context, profile);
                }, new AsyncCallback<Long>() {
                    @Override
                    public void onSuccess(Long test) {
                        LatencyProbe.saveScore(profile.getFormattedAddress(), test);
                        profile.setScore(test);
                        latch.countDown();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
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

            for (Profile server : servers) {
                LatencyProbe.saveScore(server.getFormattedAddress(), server.getScore());
            }

            // 计算耗时
            long costMillis = System.currentTimeMillis() - startTime;
            StringBuilder timeLogBuilder = new StringBuilder();
            timeLogBuilder.append("connection test cost time is ").append(costMillis);
        }
    }
}
