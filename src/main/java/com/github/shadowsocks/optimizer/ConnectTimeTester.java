/*
 * Measures how long a TCP connect to one ip and port takes, with the probe socket kept outside the
 * VPN tunnel. testMultipleSockets starts six probes on the shared async executor and blocks until
 * a latch shows all have finished. It then averages the results, stores the average with
 * LatencyProbe under "ip:port" and returns it. Each probe runs through measureConnectTime into
 * socketConnectTime, which returns the elapsed milliseconds, or 2000 when offline or on any
 * failure.
 */
package com.github.shadowsocks.optimizer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.CloseUtils;
import com.github.shadowsocks.AsyncExecutor;
import com.lzh.easythread.AsyncCallback;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class ConnectTimeTester {

    private static final String TAG = LatencyProbe.class.getSimpleName();

    /**
     * Number of parallel probes; also the latch count, so the average normally divides by six.
     */
    private static final int TEST_COUNT = 6;

    static long measureConnectTime(Context context, String ip, int port) {
        return socketConnectTime(context, ip, port);
    }

    /**
     * Must run off the main thread because latch.await blocks until every probe has reported.
     */
    @WorkerThread
    public static long testMultipleSockets(final Context context, final String ip, final int port) {
        long start = System.currentTimeMillis();

        // Callbacks add from executor threads, so the list must tolerate concurrent writes.
        final List<Long> list = new CopyOnWriteArrayList<>();

        final CountDownLatch latch = new CountDownLatch(TEST_COUNT);
        for (int i = 0; i < TEST_COUNT; i++) {
            AsyncExecutor.getExecutor().async(
                    new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            return measureConnectTime(context, ip, port);
                        }
                    },
                    new AsyncCallback<Long>() {
                        @Override
                        public void onSuccess(Long connectTime) {
                            list.add(connectTime);
                            // Both callbacks count down exactly once, so await returns only after
                            // all six probes succeed or fail.
                            latch.countDown();
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // A failed probe is scored like a timeout, so one failure pulls the
                            // average up rather than being dropped.
                            list.add(2000L);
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
        // Integer average, e.g. 100, 200, 300, 100, 200 and 2000 total 2900, and 2900 / 6 gives
        // 483.
        long connectTime = total / list.size();

        new StringBuilder().append("multiple socket test success, ip = ").append(ip).append(", port = ").append(port)
                .append(", connectTime = ").append(connectTime).append(" ,times =").append(list);

        LatencyProbe.saveConnectTime(ip + ":" + port, connectTime);

        long costTime = System.currentTimeMillis() - start;
        new StringBuilder().append("multiple connection test cost time is ").append(costTime);

        return connectTime;
    }

    /**
     * Returns connect time in milliseconds, bounded in practice by the 2000 ms connect timeout,
     * with 2000 as the value for every failure path.
     */
    @WorkerThread
    private static long socketConnectTime(Context context, String ip, int port) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        // With no connected network, no socket is opened and the probe counts as a full timeout.
        if (!isConnected) {
            return 2000L;
        }

        Socket socket = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        ParcelFileDescriptor descriptor = null;
        try {
            socket = new Socket();
            // Binding to port 0 takes any free local port; the protect step below must happen
            // before connect for it to affect this connection.
            socket.bind(new InetSocketAddress(0));

            // Keep the test socket outside the VPN tunnel
            Class clazz = Class.forName("android.net.NetworkUtils");
            Method protectMethod = clazz.getDeclaredMethod("protectFromVpn", FileDescriptor.class);
            parcelFileDescriptor = ParcelFileDescriptor.fromSocket(socket);
            // The duplicated descriptor is what gets protected; it, the original wrapper and the
            // socket are all closed in finally.
            descriptor = parcelFileDescriptor.dup();
            FileDescriptor filedesc = descriptor.getFileDescriptor();

            protectMethod.invoke(null, filedesc);

            // Only the connect itself is timed, not the reflection or socket setup above.
            long start = System.currentTimeMillis();
            socket.connect(new InetSocketAddress(ip, port), 2000);
            long connectTime = System.currentTimeMillis() - start;

            new StringBuilder().append("socket test success, ip = ").append(ip).append(", port = ")
                    .append(port).append(", connectTime = ").append(connectTime);

            socket.close();

            return connectTime;
        } catch (Throwable throwable) {
            new StringBuilder().append("socket test fail, ip = ").append(ip).append(", port = ")
                    .append(port).append(", msg = ").append(throwable.getMessage());
        } finally {
            CloseUtils.closeIOQuietly(descriptor, parcelFileDescriptor, socket);
        }

        return 2000L;
    }
}
