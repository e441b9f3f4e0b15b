// Replacement for the shadowsocks core's latency store (com.github.shadowsocks.optimizer), which no
// registry serves: keeps the scores and connect times that the testers measure, by host:port, and
// measures one server's round trip (a 16-byte probe and its reply).
package com.github.shadowsocks.optimizer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class LatencyProbe {
    private static final Map<String, Long> scores = new ConcurrentHashMap<>();
    private static final Map<String, Long> connectTimes = new ConcurrentHashMap<>();

    private LatencyProbe() {
    }

    /** The last score of the address (reply bytes per second), 0 when untested or unreachable. */
    public static long getLatency(String address) {
        Long score = scores.get(address);
        return score == null ? 0 : score;
    }

    public static void saveScore(String address, long score) {
        scores.put(address, score);
    }

    public static void clearResults() {
        scores.clear();
    }

    public static void saveConnectTime(String address, long millis) {
        connectTimes.put(address, millis);
    }

    /** The last mean connect time of the address in ms, 0 when untested. */
    public static long getConnectSpeed(String address) {
        Long millis = connectTimes.get(address);
        return millis == null ? 0 : millis;
    }

    /** Blocks for one probe of host:port: the ms until its reply, -1 when none came. */
    public static Long measureLatency(String address) {
        int colon = address.lastIndexOf(':');
        byte[] probe = new byte[16];
        new Random().nextBytes(probe);
        try (Socket socket = new Socket()) {
            long start = System.currentTimeMillis();
            socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 3500);
            socket.setSoTimeout(3500);
            OutputStream out = socket.getOutputStream();
            out.write(probe);
            out.flush();
            InputStream in = socket.getInputStream();
            return in.read(new byte[4096]) > 0 ? System.currentTimeMillis() - start : -1L;
        } catch (Exception e) {
            return -1L;
        }
    }
}
