/*
 * Checks CacheFacade's storage rules under Robolectric. Values put under the sp_key_ and file_key_
 * prefixes come back equal after a second init. A value written with putEncrypted is unreadable in
 * its stored text and opens only under the key it was written with. A key with any other prefix is
 * refused. Because CacheFacade is used through static calls, each test first calls init with the
 * application Context.
 */
package com.syvavia.net.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.bean.ChatConfigInfo;
import com.syvavia.net.common.bean.UpgradeConfigInfo;
import com.syvavia.net.common.cache.storage.FileStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheFacadeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The nested beans are non-default and the list has two entries, so equality after a round
     * trip covers nested and collection fields; "432" is also the text the encryption test looks
     * for in the stored file.
     */
    private final AppConfigInfo config = new AppConfigInfo(new UpgradeConfigInfo(), new ChatConfigInfo(), Arrays.asList("310", "432"));

    @Before
    public void init() {
        CacheFacade.init(context);
    }

    @Test
    public void roundTripsObjectsListsAndMapsUnderSpAndFileKeys() {
        List<AppConfigInfo> list = Arrays.asList(config, new AppConfigInfo());
        Map<String, Long> map = new HashMap<>();
        map.put("a", 1L);
        // The same three values go under both accepted prefixes, so both prefixes are covered by
        // the same assertions.
        for (String key : new String[]{"sp_key_test", "file_key_test"}) {
            assertTrue(CacheFacade.put(key + "_object", config));
            assertTrue(CacheFacade.put(key + "_list", list));
            assertTrue(CacheFacade.put(key + "_map", map));
        }
        // init runs again between the writes and the reads, so the reads show the values outlive a
        // new init and do not only come from what the first one set up.
        CacheFacade.init(context);
        for (String key : new String[]{"sp_key_test", "file_key_test"}) {
            assertEquals(config, CacheFacade.get(key + "_object", null, AppConfigInfo.class));
            // The read uses a raw List token, so this equality holds only if each element comes
            // back as an AppConfigInfo equal to the one written.
            assertEquals(list, CacheFacade.get(key + "_list", null, List.class));
            // Likewise the map must come back holding a Long 1, since an entry read as another
            // number type would not be equal to 1L.
            assertEquals(map, CacheFacade.get(key + "_map", null, Map.class));
        }
        // An int written is read back as the long a caller asks for.
        CacheFacade.put("sp_key_test_count", 5);
        assertEquals(5L, CacheFacade.getLong("sp_key_test_count", 0L));
    }

    @Test
    public void encryptedValuesAreStoredSealedAndOpenOnlyUnderTheirKey() {
        assertTrue(CacheFacade.putEncrypted("file_key_test_secret", config, true));
        // "432" is in config's list, so a stored plain JSON text would contain it and fail this
        // check.
        assertFalse(FileStorage.read("file_key_test_secret").contains("432"));
        assertEquals(config, CacheFacade.get("file_key_test_secret", null, AppConfigInfo.class));

        // The sealed text is copied unchanged to a second key.
        FileStorage.write("file_key_test_copy", FileStorage.read("file_key_test_secret"));
        // Reading the copy gives null, so the stored text does not open under a name other than
        // the one it was sealed with.
        assertNull(CacheFacade.get("file_key_test_copy", null, AppConfigInfo.class));
    }

    @Test
    public void refusesKeysWithAnotherPrefix() {
        try {
            // This key has neither accepted prefix, so put must throw IllegalArgumentException;
            // reaching fail() means the value was accepted.
            CacheFacade.put("KEY_CACHE_AD_CLICK_COUNT", 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
