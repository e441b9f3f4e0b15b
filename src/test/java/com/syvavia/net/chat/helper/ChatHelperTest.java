/*
 * Starts ChatHelper against a local HTTP server and waits until the roles it fetches appear in
 * both ChatCache and UserRoleListManager's live list. The server address reaches the app through
 * the system property named by ServerHosts.SETTING, which is set before init and cleared in
 * finally. Once both copies agree, the test checks the role count, lookup by id, icon URLs rooted
 * at the server, and the roles getNextRole returns.
 */
package com.syvavia.net.chat.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.syvavia.net.chat.data.UserRoleListManager;
import com.syvavia.net.chat.data.cache.ChatCache;
import com.syvavia.net.chat.data.response.RoleItem;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.net.ServerHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {
    @Test
    public void rolesComeFromTheChatServerAndAreCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AppContext, CacheFacade and Utils are set up before init because the helper's start
        // reads them.
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        Utils.init(app);
        LocalServer server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        try {
            // A new process: the chat starts once per process, and the app's start has run it.
            Field initialized = ChatHelper.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            // A null target works because the flag is static.
            initialized.setBoolean(null, false);
            ChatHelper.INSTANCE.init();
            long end = System.currentTimeMillis() + 10000;
            // Both conditions are needed: the cache can be filled before the live list is updated,
            // so the loop waits until the cache is non-empty and equals the live value. Each pass
            // idles the main looper so posted updates are delivered, and it fails after 10 s.
            while (ChatCache.INSTANCE.getChatRoleResponse().getChatList().isEmpty()
                    || !ChatCache.INSTANCE.getChatRoleResponse().getChatList().equals(UserRoleListManager.INSTANCE.getRoleListLiveData().getValue())) {
                if (System.currentTimeMillis() > end) fail("no roles");
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping the server and clearing the property in finally keeps later tests from
            // using this server's address, even when the wait fails.
            server.stop();
            System.clearProperty(ServerHosts.SETTING);
        }

        List<RoleItem> roles = UserRoleListManager.INSTANCE.getRoleListLiveData().getValue();
        assertEquals(3, roles.size());
        assertEquals("Luna", UserRoleListManager.INSTANCE.findRoleItem("luna").getRoleName());
        // Icon URLs are rooted at the server's base URL, so images are fetched from the same host
        // as the roles.
        assertTrue(roles.get(0).getRoleIcon(), roles.get(0).getRoleIcon().startsWith(server.baseUrl + "/service.example/chat/images/"));
        assertEquals(roles, ChatCache.INSTANCE.getChatRoleResponse().getChatList());
        assertEquals("max", UserRoleListManager.INSTANCE.getNextRole("luna").getRoleId());
        assertEquals("luna", UserRoleListManager.INSTANCE.getNextRole("aria").getRoleId());
    }
}
