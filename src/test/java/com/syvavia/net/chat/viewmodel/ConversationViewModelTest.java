/*
 * Drives ConversationViewModel against a local server: each test opens a role's conversation,
 * sends a message and polls until the last row comes from retry_response. Setup initialises the
 * app context, cache and Utils, starts the server, points the host property at it, and nulls the
 * database and repository singletons so each test opens its own files. The helpers open a
 * conversation, list senders, read the last row or first text item, poll the main looper, and null
 * a static field.
 */
package com.syvavia.net.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.syvavia.net.chat.data.ChatDataBase;
import com.syvavia.net.chat.data.ChatTimesManager;
import com.syvavia.net.chat.data.entity.ChatMessageInfo;
import com.syvavia.net.chat.data.repository.ChatRepository;
import com.syvavia.net.chat.data.response.RoleItem;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cache.CacheKeys;
import com.syvavia.net.common.net.ServerHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** The conversation as the chat screen drives it: the app's MessageHelper, StreamHttpClient, CipherHelper and Room. */
@RunWith(RobolectricTestRunner.class)
public class ConversationViewModelTest {
    /**
     * Started in start and stopped in stop for every test.
     */
    private LocalServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        // What utilcodex's start-up provider does on a device (Robolectric creates providers lazily).
        Utils.init(app);
        server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        // Each test has its own files; the database singletons must open them anew.
        clear(ChatDataBase.class, "INSTANCE");
        clear(ChatRepository.class, "instance");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ServerHosts.SETTING);
    }

    @Test
    public void sentMessageGetsTheReplyStreamedAndUsesATime() {
        // A non-empty preview URL adds a photo row after the preset greeting. The roles opened
        // with an empty preview later get only the preset row.
        ConversationViewModel chat = open("luna", "Luna", "http://host/luna_photo_preview.png");
        assertEquals(List.of("preset", "photo"), senders(chat));
        List<String> partial = new ArrayList<>();
        chat.getMessagesChanged().observeForever(changed -> {
            ChatMessageInfo last = chat.getMessages().get(chat.getMessages().size() - 1);
            if ("generating".equals(last.getState())) partial.add(text(last));
        });
        // The default of 10 is used when the key is unset; the count is read before sending so its
        // decrease can be checked.
        int times = CacheFacade.getInt(CacheKeys.REMAIN_TIMES_KEY, 10);

        chat.sendMessage("Where should I go?", null);
        // The retry_response row comes after the server's answer, so its arrival means the reply
        // is complete.
        await(() -> "retry_response".equals(last(chat).getFrom()));

        assertEquals(List.of("preset", "photo", "user", "server", "retry_response"), senders(chat));
        // Index 3 is the server row: preset 0, photo 1, user 2, server 3.
        ChatMessageInfo answer = chat.getMessages().get(3);
        assertTrue(text(answer), text(answer).contains("\"Where should I go?\""));
        assertEquals("success", answer.getState());
        assertTrue(answer.getMessageId() > 0);
        // Streaming is shown when one recorded text is non-empty, is a prefix of the final answer,
        // and is shorter than it.
        assertTrue("streamed in pieces: " + partial, partial.stream().anyMatch(t -> !t.isEmpty() && text(answer).startsWith(t) && t.length() < text(answer).length()));
        // One sent message uses exactly one time.
        assertEquals(times - 1, (int) ChatTimesManager.INSTANCE.getTimes().getValue());
    }

    @Test
    public void historyIsSavedAndReloaded() {
        ConversationViewModel chat = open("max", "Max", "");
        chat.sendMessage("How do clocks work?", null);
        await(() -> "retry_response".equals(last(chat).getFrom()));

        // Reopening the same role reads the saved rows: the retry_response row comes back no more,
        // only preset, user and server do.
        ConversationViewModel again = open("max", "Max", "");

        assertEquals(List.of("preset", "user", "server"), senders(again));
        for (int i = 0; i < 3; i++) {
            assertEquals(text(chat.getMessages().get(i)), text(again.getMessages().get(i)));
            // Matching ids show that the rows were read back from storage, not created again.
            assertEquals(chat.getMessages().get(i).getMessageId(), again.getMessages().get(i).getMessageId());
        }
    }

    @Test
    public void regenerateReplacesTheLastAnswer() {
        ConversationViewModel chat = open("aria", "Aria", "");
        chat.sendMessage("Hi", null);
        await(() -> "retry_response".equals(last(chat).getFrom()));
        String first = text(chat.getMessages().get(2));

        // The retry row's button, as the chat screen handles it.
        chat.resendWhenError();
        // Together with the previous call, this regenerates the answer. Afterwards there is still
        // one user and one server row, and the server text differs, so the old answer was
        // replaced, not appended.
        chat.sendMessage("Hi", true);
        await(() -> "retry_response".equals(last(chat).getFrom()));

        assertEquals(List.of("preset", "user", "server", "retry_response"), senders(chat));
        String second = text(chat.getMessages().get(2));
        assertNotEquals(first, second);
        ConversationViewModel again = open("aria", "Aria", "");
        assertEquals(List.of("preset", "user", "server"), senders(again));
        // The stored answer is the regenerated one.
        assertEquals(second, text(again.getMessages().get(2)));
    }

    private ConversationViewModel open(String roleId, String name, String preview) {
        RoleItem role = new RoleItem();
        role.setRoleId(roleId);
        role.setRoleName(name);
        // The prologue's first field is the greeting text and its third is the preview URL, which
        // decides whether a photo row appears.
        role.setPrologue(new RoleItem.Prologue("Hello, I'm " + name, "", preview, ""));
        ConversationViewModel chat = new ConversationViewModel();
        chat.setRoleInfo(role);
        chat.initConversation(roleId);
        // Opening is complete only when there is at least one row and every row has an id above 0,
        // so the id comparisons in the tests see assigned ids.
        await(() -> !chat.getMessages().isEmpty() && chat.getMessages().stream().allMatch(m -> m.getMessageId() > 0));
        return chat;
    }

    private static List<String> senders(ConversationViewModel chat) {
        List<String> senders = new ArrayList<>();
        chat.getMessages().forEach(m -> senders.add(m.getFrom()));
        return senders;
    }

    private static ChatMessageInfo last(ConversationViewModel chat) {
        List<ChatMessageInfo> messages = chat.getMessages();
        // Returns null for an empty list.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static String text(ChatMessageInfo message) {
        // Only the first message item's content is read.
        return message.getMessageItems().get(0).getContent();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling before each check runs posted work first. A condition can pass on the first
            // pass, and it fails after 15 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target sets the static field. The next access then creates a new instance.
        field.set(null, null);
    }
}
