/*
 * Scores every given profile in parallel on the shared async executor and blocks the calling
 * thread until each probe has reported. Each probe calls ScoreTester.testServerScore; on success
 * its score is saved to LatencyProbe under the profile's formatted address and also stored on the
 * Profile itself. Once the latch opens, every profile's current score is saved again, so failed
 * probes record whatever score the profile already held.
 */
package com.syvavia.net.common.cloud;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.AsyncExecutor;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.github.shadowsocks.optimizer.connection.ScoreTester;
import com.lzh.easythread.AsyncCallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ProfileSpeedTester {
    private static final String tag = "m";

    private static Long runConnectionTest(Context context, Profile profile) throws Exception {
        return ScoreTester.testServerScore(context, profile);
    }

    @WorkerThread
    public static void testProfiles(final Context context, List<Profile> profiles) {
        if (context != null && profiles != null && profiles.size() > 0) {
            int size = profiles.size();
            // One count per profile; both success and failure callbacks count down, so the await
            // below returns only after every probe has finished.
            final CountDownLatch latch = new CountDownLatch(size);

            for (int i = 0; i < size; i++) {
                final Profile profile = profiles.get(i);
                AsyncExecutor.getExecutor().async(() -> runConnectionTest(context, profile), new AsyncCallback<Long>() {
                    @Override
                    public void onSuccess(Long score) {
                        LatencyProbe.saveScore(profile.getFormattedAddress(), score);
                        profile.setScore(score);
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

            // This runs after all callbacks, so failed profiles get their existing score saved
            // too.
            for (Profile profile : profiles) {
                LatencyProbe.saveScore(profile.getFormattedAddress(), profile.getScore());
            }
        }
    }
}
