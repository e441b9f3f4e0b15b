/*
 * Starts ChatRolePhotoActivity through its Launcher from a plain activity, then builds the
 * activity from the intent that was captured. It waits until the progress view is hidden, which
 * marks the end of the photo load from the local server, and checks the size of the bitmap shown
 * in the photo view.
 */
package com.syvavia.net.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.syvavia.net.common.net.ServerHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRolePhotoActivityTest {
    @Test
    public void showsTheFullPhotoFromTheChatServer() throws Exception {
        LocalServer server = LocalServer.start();
        try {
            // The full-size photo of a role's photo message (its preview's URL without "_preview").
            Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
            ChatRolePhotoActivity.Launcher.start(chat, server.baseUrl + "/service.example/chat/images/luna_photo.png");
            // Under Robolectric the Launcher's start is only recorded. The intent is taken from
            // the shadow and used to build the activity, so its extras reach it.
            Intent started = shadowOf(chat).getNextStartedActivity();
            ChatRolePhotoActivity activity = Robolectric.buildActivity(ChatRolePhotoActivity.class, started).setup().get();
            View progress = activity.findViewById(com.syvavia.net.R.id.progress);
            long end = System.currentTimeMillis() + 10000;
            // Idling the main looper on each 20 ms pass runs the load's callback. The loop fails
            // after 10 s.
            while (progress.getVisibility() == View.VISIBLE) {
                if (System.currentTimeMillis() > end) fail("photo not loaded");
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            BitmapDrawable shown = (BitmapDrawable) ((android.widget.ImageView) activity.findViewById(com.syvavia.net.R.id.photo_view)).getDrawable();
            // The drawable is cast to BitmapDrawable, and only its width and height are compared,
            // not its pixels.
            assertEquals(180, shown.getBitmap().getWidth());
            assertEquals(320, shown.getBitmap().getHeight());
        } finally {
            server.stop();
        }
    }
}
