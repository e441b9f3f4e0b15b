/*
 * Pins the key AesCipherHelper derives from the app's resources, then checks that encrypt followed
 * by decrypt, both using the key prefix as IV, returns the original text.
 */
package com.syvavia.net.common.cipher;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AesCipherHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void derivesTheKeyFromWonderAndRoundTrips() {
        // The low bit of each byte of res/raw/wonder, four to a hex digit, Base64 on one line:
        // the local server derives the same key for the server lists it encrypts.
        String key = new String(AesCipherHelper.getSecretKey(context), StandardCharsets.UTF_8);
        // Fixing the expected value here means any change to the resource or to the derivation
        // fails this test.
        assertEquals("YWIyYmQ2ZDIwNzdjZmU0ZTRkYTE1NThm", key);
        String iv = AesCipherHelper.INSTANCE.getKeyPrefix(context);
        // The sample text has the shape of a server list payload.
        String json = "{\"server_list\":[]}";
        assertEquals(json, AesCipherHelper.decrypt(context, iv, AesCipherHelper.encrypt(context, iv, json)));
    }
}
