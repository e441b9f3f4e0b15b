/*
 * Runs the whole app inside one Robolectric test as a scripted walkthrough. run resolves the
 * launcher activity, starts it, then for each step acts on the front screen and calls settle,
 * which advances the main looper in 100 ms slices and on each slice delivers service starts,
 * destroys self-stopped services, prints toasts and moves the activity stack as the app's intents
 * ask. start emulates task order, including CLEAR_TOP and SINGLE_TOP; service keeps one controller
 * per service class; show, find and the text walks read every window listed by
 * WindowManagerGlobal.
 */
package com.syvavia.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.github.shadowsocks.bg.VpnService;
import com.syvavia.net.common.net.ServerHosts;

import localserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's host for the README's run command: starts the launcher activity that the manifest
 * names, with the local replacement server started and the setting pointing the app's hosts at it
 * (-Dapp.offline=true leaves it stopped), runs the main looper, follows every activity the app
 * starts, prints what each screen shows and saves a picture of it under target/screens. Steps given in -Dapp.steps (separated by
 * ';') act on the screen in front: click:ID, clicktext:TEXT, type:ID=TEXT, swipe:ID (a pager's next page), back, wait:MS, show (print the screen),
 * launch (start the app again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppRunner.Device.class)
public class AppRunner {
    /**
     * The app on a device as a user gets it: a SIM of a listed country and the Play Store, which
     * knows that the install came from an ad (the install referrer), are there before it starts.
     */
    public static class Device extends ByteApplication {
        /** The local server, with the setting pointing at it before the app starts, as on a device. */
        static LocalServer server;

        /**
         * Runs before super.onCreate, so the server, the host setting, the network state, the SIM
         * and the store's referrer service are all in place by the time ByteApplication's own
         * start-up runs.
         */
        @Override
        public void onCreate() {
            try {
                server = LocalServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ServerHosts.SETTING, server.baseUrl);
            // Boolean.getBoolean reads a system property, so only -Dapp.offline=true takes this
            // branch; the setting stays pointed at the stopped server.
            if (Boolean.getBoolean("app.offline")) {
                // Offline: the hosts are unreachable and the device reports no active network.
                server.stop();
                ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                shadowOf(connectivity).setActiveNetworkInfo(null);
                shadowOf(connectivity).setDefaultNetworkActive(false);
            }
            ShadowTelephonyManager telephony = shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
            telephony.setSimOperator("310260");
            telephony.setNetworkOperator("310260");
            PackageInfo store = new PackageInfo();
            store.packageName = "com.android.vending";
            store.versionCode = 90000000;
            // A package record, enough for the app's package lookups to find the Play Store.
            shadowOf(getPackageManager()).installPackage(store);
            ComponentName referrer = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
            shadowOf(getPackageManager()).addServiceIfNotPresent(referrer);
            // Registers the referrer service with its bind action, so a bind with that action
            // resolves to the component.
            shadowOf(getPackageManager()).addIntentFilterForService(referrer, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(referrer), referrer,
                    new IGetInstallReferrerService.Stub() {
                        @Override
                        public Bundle c(Bundle request) {
                            Bundle details = new Bundle();
                            details.putString("install_referrer", "utm_source=facebook_ads&utm_medium=cpc");
                            return details;
                        }
                    });
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity stack, top first: peek and push work on the screen in front.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Controllers keyed by service class name, so each service is built once and reused until
     * settle destroys it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final File shots = new File("target/screens");
    /**
     * Numbers the pictures so the files sort in the order taken.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        shots.mkdirs();
        LocalServer server = Device.server;
        System.out.println("[run] local server " + server.baseUrl + ", tcp " + server.tcpPort);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN and LAUNCHER in this package is the one started.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Without a launcher there is nothing to run, so the test returns without failing.
        if (launchers.isEmpty()) {
            System.out.println("[run] the manifest names no launcher activity");
            return;
        }
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        // The device runs the app's services: the VPN service answers the app's bind, and every
        // service the app starts gets its start command.
        bind = new Intent(app, VpnService.class).setAction(Core.ACTION_SERVICE);
        // bind is assigned first because service() compares each class name against it.
        service(bind);
        start(launch);
        // Three seconds of app time for start-up work to run before the first step.
        settle(3000);
        String steps = System.getProperty("app.steps", "");
        // Example: -Dapp.steps="back;wait:2000;show" gives three steps; an unset property gives
        // one blank step, which is skipped.
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            System.out.println("[run] step " + step);
            if (step.trim().equals("show")) {
                show();
                continue;
            }
            // launch closes every screen and starts the launcher activity again, then settles and
            // draws a frame like any other step.
            if (step.trim().equals("launch")) {
                // The user leaves the app and starts it again from the launcher; its data stays.
                while (!stack.isEmpty()) {
                    stack.peek().get().finish();
                    close(stack.pop());
                }
                start(launch);
            }
            act(step.trim());
            // wait:MS settles for that many ms and any other step for 1500; the prefix is checked
            // on the untrimmed step.
            settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 1500);
            frame();
        }
        show();
    }

    private void act(String step) {
        Activity top = stack.peek().get();
        if (step.equals("back")) {
            // back goes through the activity's own back handling; a finish it causes is noticed by
            // the next settle.
            top.onBackPressed();
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6), null);
            if (view == null) {
                System.out.println("[run] no view " + step.substring(6));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("clicktext:")) {
            View view = find(null, step.substring(10));
            if (view == null) {
                System.out.println("[run] no view shows " + step.substring(10));
            }
            // Climbs from the matching text to its nearest clickable ancestor, since a row's text
            // view may not be clickable itself.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
            }
        } else if (step.startsWith("swipe:")) {
            View view = find(step.substring(6), null);
            // Moves one page forward by setting the current item; no drag gesture is simulated.
            if (view instanceof ViewPager2) {
                ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1);
            } else {
                System.out.println("[run] no pager " + step.substring(6));
            }
        } else if (step.startsWith("type:")) {
            // Splits at the first '=' only, so the text may contain '='; e.g. type:name=a=b sets
            // "a=b".
            String[] parts = step.substring(5).split("=", 2);
            ((TextView) find(parts[0], null)).setText(parts[1]);
        }
    }

    /** Runs the looper for ms of app time, letting worker threads run too, and follows new screens. */
    private void settle(long ms) throws Exception {
        // Example: ms 1500 gives 15 slices of 100 ms looper time, each after a 10 ms real sleep
        // for worker threads, so about 150 ms of wall time plus the work itself.
        for (long done = 0; done < ms; done += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                // Services of other apps (the Play Store's) run in their own process.
                if (app.getPackageName().equals(started.getComponent().getPackageName()) && !started.filterEquals(bind)) {
                    // A start makes a service that stopped itself a started one again.
                    ReflectionHelpers.setField(shadowOf(service(started).get()), "selfStopped", false);
                    service(started).withIntent(started).startCommand(0, ++startId);
                }
            }
            // As on a device, a service that stopped itself and is no longer bound is destroyed;
            // the VPN service's next bind gets a new one.
            for (String name : new ArrayList<>(services.keySet())) {
                Service service = services.get(name).get();
                // Only the VPN service can count as bound, and only while some
                // ShadowsocksConnection bind exists; any other service that stopped itself is
                // destroyed on this slice.
                boolean bound = service instanceof VpnService
                        && shadowOf(app).getBoundServiceConnections().stream().anyMatch(c -> c instanceof ShadowsocksConnection);
                if (shadowOf(service).isStoppedBySelf() && !bound) {
                    services.remove(name).destroy();
                    if (service instanceof VpnService) {
                        // Builds a new VPN service at once, so the app's next bind has a binder to
                        // reach.
                        service(bind);
                    }
                }
            }
            // Compares the shown count so each toast prints once; when several appear within one
            // slice, only the latest is printed.
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                String text = AboutActivityTest.toastText();
                System.out.println("[toast] " + (text == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text));
            }
            // Robolectric hands out the latest start first: the screens come up in the order started.
            List<Intent> started = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, intent);
            }
            starting.addAll(started);
            // One screen per slice: starts queued together come up on successive slices.
            Intent next = starting.poll();
            // Example: Home's reload intent from RegionsActivity has an action and this package
            // but no component, so it is resolved here to the activity whose filter matches.
            if (next != null && next.getComponent() == null && next.getAction() != null && (next.getPackage() == null || app.getPackageName().equals(next.getPackage()))) {
                // An action of the app's own (Home's): the manifest's filter names the activity.
                ResolveInfo own = app.getPackageManager().resolveActivity(next, 0);
                // Only a match in this app's own package is taken; anything else keeps no
                // component and is treated below as a system screen.
                if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) {
                    next.setClassName(app, own.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() == null) {
                // A system screen (the VPN consent dialog): the user accepts it.
                System.out.println("[run] system screen " + next + ": accepted");
                // The result goes to the screen on top, as if the system screen returned RESULT_OK
                // without data.
                shadowOf(stack.peek().get()).receiveResult(next, Activity.RESULT_OK, null);
            } else if (next != null) {
                show();
                start(next);
            }
            // Pops finished screens from the top: the one under each is restarted and resumed
            // before the finished one stops and is destroyed.
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                show();
                ActivityController<? extends Activity> finished = stack.pop().pause();
                stack.peek().restart().resume();
                finished.stop().destroy();
            }
            // As on a device, a screen that finished under the top one is destroyed.
            for (ActivityController<? extends Activity> under : new ArrayList<>(stack)) {
                if (under != stack.peek() && under.get().isFinishing()) {
                    stack.remove(under);
                    if (((LifecycleOwner) under.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        under.stop();
                    }
                    under.destroy();
                }
            }
        }
    }

    /** A frame: drawing runs the views' scroll animations (the drawer's slide), as a device's frames do. */
    private void frame() {
        // Draws the front window once into a discarded bitmap, then runs 100 ms of looper time; a
        // window not laid out yet (zero size) is skipped.
        View decor = stack.peek().get().getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private int startId;
    /**
     * How many toasts had been shown at the last check in settle.
     */
    private int toasts;
    /** The app's bind of the VPN service (Robolectric lists binds among the started services). */
    private Intent bind;
    /** Screens that the app started and that are not up yet, in the order started. */
    private final Deque<Intent> starting = new ArrayDeque<>();

    /**
     * Builds and creates a service the first time its class is asked for, and returns the stored
     * controller after that; it starts nothing.
     */
    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> service(Intent intent) throws Exception {
        // The intent must name a component; the class is loaded by that name.
        String name = intent.getComponent().getClassName();
        if (!services.containsKey(name)) {
            services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            // A new VPN instance replaces the binder that the app's bind receives, so binds after
            // a re-create reach it.
            if (name.equals(bind.getComponent().getClassName())) {
                // The VPN service answers the app's binds.
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), services.get(name).get().onBind(bind));
            }
        }
        return services.get(name);
    }

    /**
     * Brings the activity named by the intent to the front under task rules: CLEAR_TOP pops the
     * screens above an existing instance, SINGLE_TOP (flag or manifest launch mode) hands the
     * intent to an instance on top, and otherwise a new instance is built and pushed.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // The intent must name a component; implicit ones are resolved in settle first.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[run] start " + type.getSimpleName());
        List<ActivityController<? extends Activity>> above = new ArrayList<>();
        // Example: RegionsActivity's reload intent carries both CLEAR_TOP and SINGLE_TOP, so a
        // Home below it is kept and given the intent rather than rebuilt.
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        // Only when an instance of the type is on the stack; otherwise CLEAR_TOP changes nothing
        // here and a new instance is pushed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> type.isInstance(c.get()))) {
            // The activities above the one asked for finish (closed once it is up, so the app
            // never seems to go to the background); it takes the intent, or is recreated.
            while (!type.isInstance(stack.peek().get())) {
                stack.peek().get().finish();
                above.add(stack.pop());
            }
            // Without SINGLE_TOP the found instance is finished and closed as well, and a new one
            // is built in its place.
            if (!singleTop) {
                stack.peek().get().finish();
                close(stack.pop());
            }
        }
        ActivityController<? extends Activity> previous = stack.peek();
        // Only when something lies under the finishing top; a lone finishing screen stays as
        // previous.
        if (singleTop && stack.size() > 1 && previous.get().isFinishing()) {
            // A finishing screen is no longer the top: a single-top activity under it takes the intent.
            ActivityController<? extends Activity> finishing = stack.pop();
            if (type.isInstance(stack.peek().get())) {
                above.add(finishing);
            } else {
                // The screen under it is of another type: the finishing screen goes back on top
                // and the path below handles it.
                stack.push(finishing);
            }
            previous = stack.peek();
        }
        if (previous != null && singleTop && type.isInstance(previous.get())) {
            previous.newIntent(intent);
            Lifecycle.State state = ((LifecycleOwner) previous.get()).getLifecycle().getCurrentState();
            // Example: a stopped instance is restarted and then resumed; one already resumed gets
            // neither call.
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                previous.restart();
            }
            if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
                previous.resume();
            }
            above.forEach(AppRunner::close);
            return;
        }
        // As on a device: the screen in front pauses, the new one comes up, then the old one stops
        // (and is destroyed once it finished).
        if (previous != null) {
            previous.pause();
        }
        // setup runs create, start, post-create and resume and makes the window visible, so the
        // new screen is resumed before the old one stops.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                // A finished previous screen leaves the stack here; one still alive stays below
                // the new one, stopped.
                stack.pop().destroy();
            }
        }
        stack.push(next);
        above.forEach(AppRunner::close);
    }

    private static void close(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
    }

    /** Prints the texts shown by every window of the app and saves the front screen as a PNG. */
    private void show() throws Exception {
        Activity top = stack.peek().get();
        System.out.println("[screen] " + top.getClass().getSimpleName());
        // One line of texts per window, so a dialog's texts follow those of its activity.
        for (View root : windows()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("  " + String.join(" | ", texts));
        }
        View decor = top.getWindow().getDecorView();
        // A decor view of zero size, not laid out yet, is skipped without a file.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Example: the fourth picture, taken with RegionsActivity in front, becomes
            // 04-RegionsActivity.png.
            File file = new File(shots, String.format("%02d-%s.png", ++shot, top.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }
    }

    /**
     * With idName null the search is by exact text; a view only counts when shown.
     */
    private View find(String idName, String text) {
        int id = idName == null ? 0 : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (idName != null && id == 0) {
            return null;
        }
        // The topmost window first: a dialog covers the screen under it.
        List<View> windows = windows();
        java.util.Collections.reverse(windows);
        for (View root : windows) {
            View found = id != 0 ? root.findViewById(id) : withText(root, text);
            // A hidden match in a higher window does not end the search; the next window down is
            // tried.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Whole-text match through contentEquals; a partial match does not count, and the first
        // shown match in depth-first order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The root views of all windows the app shows, topmost last (dialogs after their activity). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        // Reads WindowManagerGlobal's private list of root views by reflection and copies it, so
        // later changes do not reach the caller's list.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
