package com.cylebex.enlighten;

import android.os.Looper;

import com.cylebex.enlighten.bean.MateDataSingleton;
import com.cylebex.enlighten.bean.crm.DataSingleton;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.videoplayer.VideoPlayerApp;

import androidx.media3.datasource.cache.Cache;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Runs in Robolectric's sandbox before each test, ahead of its Application (registered in
 * META-INF/services): the tests share one process, so this gives each the state a fresh start of
 * the app has, whatever ran before it.
 */
public class StaticStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) return; // the first test: nothing is left yet
        // Answers to the last test's requests land, and are dropped with its looper's queue. A
        // sandbox whose tests started no server starts none here: its own would take the base URLs.
        try {
            if (AppTestSupport.server != null) AppTestSupport.server.awaitQuiet(100, 2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The last test's track stops, as none plays when the app starts (a URL still loaded is not loaded again).
        if (AudioController.get().isPlay()) AudioController.get().release();
        ShadowPausedLooper.resetLoopers();
        try {
            // Screens a test left open stay subscribed to the default bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The reused toasts and their views (mainHandler and lock stay).
            for (Field f : ToastUtils.class.getFields()) {
                if (!Modifier.isFinal(f.getModifiers()) && f.getType() != android.os.Handler.class) f.set(null, null);
            }
            // The schedule tab's centre, baby and calendar, kept for the process's life.
            clearStatics(DataSingleton.class);
            clearStatics(MateDataSingleton.class);
            // The app's database helper, kept for the process's life: a new Application opens its own.
            com.cylebex.enlighten.util.Initor.dbHelper = null;
            // The video module: a fresh singleton, as its cache and context were the last test's.
            VideoPlayerApp.Companion.setInit(false);
            Field cache = VideoPlayerApp.class.getDeclaredField("downloadCache");
            cache.setAccessible(true);
            Object old = cache.get(VideoPlayerApp.getInstance());
            if (old != null) ((Cache) old).release();
            Field single = VideoPlayerApp.class.getDeclaredField("instanceLazy");
            single.setAccessible(true);
            Field value = single.get(null).getClass().getDeclaredField("_value");
            value.setAccessible(true);
            java.lang.reflect.Constructor<VideoPlayerApp> fresh = VideoPlayerApp.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            value.set(single.get(null), fresh.newInstance());
            Field reporter = com.cylebex.enlighten.util.DurationReporter.class.getDeclaredField("instance$delegate"); // the reading club's state, reused for 3 s by whoever asks: a last test's account's is not this one's
            reporter.setAccessible(true);
            if (((kotlin.Lazy<?>) reporter.get(null)).isInitialized()) com.cylebex.enlighten.util.DurationReporter.getInstance().setLastRequestStateInfoMillis(0);
            for (Field f : com.minonix.rtoyapp.utils.AccountUtil.class.getDeclaredFields()) { // the toy login, its toys and babies: a last test's toy account must not be this one's
                f.setAccessible(true);
                if (f.get(null) instanceof Map) ((Map<?, ?>) f.get(null)).clear(); else if (!Modifier.isFinal(f.getModifiers())) f.set(null, null);
            }
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache"); // the file provider's folders, kept for the process's life: a last test's are not this one's
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainApplication.personInfo = null;
        com.cylebex.enlighten.util.DialogHelper.instance = null; // its loading dialog belongs to the last test's screen
        com.cylebex.enlighten.util.UIUtils.lastClickTime = 0; // the fast-tap guard: a last test's tap must not swallow this one's first
        MainApplication.isShowOpenScreenAd = false; // a last test's splash may have cached an ad: home would open it first
        com.cylebex.enlighten.util.HomeDialogManager.getInstance().reset(); // the home dialogs' queue: one a last test showed or finished would hold this test's back
    }

    /** Empties a holder's collections and gives its other static fields their first values. */
    private static void clearStatics(Class<?> holder) throws ReflectiveOperationException {
        for (Field f : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() == holder) continue;
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof Collection) ((Collection<?>) v).clear();
            else if (v instanceof Map) ((Map<?, ?>) v).clear();
            else if (Modifier.isFinal(f.getModifiers())) continue;
            else if (f.getType() == String.class) f.set(null, "");
            else if (f.getType() == boolean.class) f.setBoolean(null, false);
            else if (!f.getType().isPrimitive()) f.set(null, v == null ? null : f.getType().getConstructor().newInstance());
        }
    }
}
