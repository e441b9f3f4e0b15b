/*
 * Checks that the shared role manager keeps chat sessions ordered with the latest update first and
 * reattaches role details after a reload from cache. Two roles are registered, three session
 * updates follow (luna twice), luna's unread count is cleared, and then loadFromCache rebuilds the
 * live session list that the asserts read.
 */
package com.syvavia.net.chat.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.syvavia.net.chat.data.response.ChatRoleResponse;
import com.syvavia.net.chat.data.response.RoleItem;
import com.syvavia.net.common.cache.CacheFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chat.model.ChatUserInfo;

@RunWith(RobolectricTestRunner.class)
public class UserRoleListManagerTest {
    @Test
    public void sessionsStayLatestFirstAndFindTheirRolesAfterAReload() {
        Application app = RuntimeEnvironment.getApplication();
        CacheFacade.init(app);
        UserRoleListManager roles = UserRoleListManager.INSTANCE;
        ArrayList<RoleItem> list = new ArrayList<>();
        for (String id : new String[]{"luna", "max"}) {
            RoleItem role = new RoleItem();
            role.setRoleId(id);
            role.setRoleName(id.toUpperCase());
            list.add(role);
        }
        // Registering roles first lets each reloaded session be matched to a RoleItem, so
        // getRoleInfo can be checked against the upper-cased names LUNA and MAX.
        roles.updateRoles(new ChatRoleResponse(list));

        roles.updateSession("luna", "see you", 1000L, 2, "success");
        roles.updateSession("max", "hello", 2000L, 0, "success");
        // A second update for luna at time 3000 replaces its earlier entry instead of adding one:
        // the list stays at 2 and luna moves ahead of max (time 2000).
        roles.updateSession("luna", "back again", 3000L, 1, "success");
        roles.clearUnread("luna");
        // The reload runs after every write, so the asserts read what was kept in the cache, not
        // only what was in memory.
        roles.loadFromCache();

        List<ChatUserInfo> sessions = roles.getChatSessionsLiveData().getValue();
        assertEquals(2, sessions.size());
        assertEquals("luna", sessions.get(0).getRoleId());
        assertEquals("back again", sessions.get(0).getLastMessage());
        // The unread count of 1 from the last luna update was reset to 0 by clearUnread.
        assertEquals(0, sessions.get(0).getUnreadCount());
        assertEquals("LUNA", sessions.get(0).getRoleInfo().getRoleName());
        assertEquals("MAX", sessions.get(1).getRoleInfo().getRoleName());
    }
}
