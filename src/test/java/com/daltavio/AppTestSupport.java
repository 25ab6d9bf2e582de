package com.daltavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.daltavio.module.base.BaseActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What every job test shares: the backend stand-in, started once and back at its seed data for
 * each test; the app's singletons made anew for the test's Application; a signed-in user; and a
 * bounded wait for answers that arrive from Schedulers.io() on the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A plain screen that hosts a tab's page, as MainActivity's pager does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.widget_loading;
        }
    }

    /** Opens a Host showing the page. */
    public static Host host(Fragment page) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Call first in each test's @Before: a fresh stand-in state and fresh app singletons. */
    public static BackendStandIn setUp() {
        BackendStandIn server = BackendStandIn.ensureStarted();
        server.reset();
        setStatic(UserPrefs.class, "instance", null);
        setStatic(ToastUtils.class, "context", MyApplication.getInstance());
        setStatic(ToastUtils.class, "toast", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife's click debounce is static: a bound click that ended the last test must not
        // swallow this test's first click.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** Signs in the stand-in's account for this phone as the login screens do; returns its id. */
    public static String signIn(BackendStandIn server, String phone) {
        String userId = server.userIdFor(phone);
        UserPrefs.getInstance().setUserId(userId);
        UserPrefs.getInstance().setPhone(phone);
        MyApplication.getInstance().setUserId(userId);
        return userId;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
