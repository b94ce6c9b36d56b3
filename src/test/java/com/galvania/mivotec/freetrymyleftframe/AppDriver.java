package com.galvania.mivotec.freetrymyleftframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.galvania.free.jiaoyuxue.R;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.left_app.left_app.launcher.LauncherScrollDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;

import server.StubServer;

/**
 * Drives the app as a person would: starts the stand-in server, launches
 * LanucherActivity, and finds, taps and fills views by their text.
 */
public class AppDriver {

    public StubServer server;
    public ActivityController<LanucherActivity> controller;

    /** Requests the app has sent and not yet had answered. */
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static boolean sCounting = false;

    /** A stand-in server of the test's own on a free port, with the app's API host pointed at it. */
    public AppDriver startServer() {
        server = StubServer.start(0);
        Left.getConfigurator().withApiHost("http://127.0.0.1:" + server.getPort() + "/");
        if (!sCounting) {
            sCounting = true;
            Left.getConfigurator().withInterceptor(chain -> {
                IN_FLIGHT.incrementAndGet();
                try {
                    return chain.proceed(chain.request());
                } finally {
                    IN_FLIGHT.decrementAndGet();
                }
            });
        }
        return this;
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    public static void quiet() {
        final int[] calm = {0};
        idleUntil(() -> IN_FLIGHT.get() == 0 ? ++calm[0] >= 3 : (calm[0] = 0) > 0, 10000);
    }

    public LanucherActivity launch() {
        controller = Robolectric.buildActivity(LanucherActivity.class).setup();
        return controller.get();
    }

    /** Records every text the view with this id shows on any screen, from the first one on. */
    public static void recordTexts(int id, List<String> into) {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                                final View view = v.findViewById(id);
                                if (view instanceof TextView) {
                                    ((TextView) view).addTextChangedListener(new TextWatcher() {
                                        public void beforeTextChanged(CharSequence s, int a, int b, int c) {
                                        }

                                        public void onTextChanged(CharSequence s, int a, int b, int c) {
                                        }

                                        public void afterTextChanged(Editable s) {
                                            into.add(s.toString());
                                        }
                                    });
                                }
                            }
                        }, true);
            }
        });
    }

    /** Only onActivityCreated is of use here. */
    private abstract static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    public void stop() {
        quiet();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds, waiting for timers and the server. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        final long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Starts the server if need be, launches the app and signs in through the intro and the
     * sign-in screen with the code the server sent, up to the tabs.
     */
    public void signIn(String phone) {
        if (server == null) {
            startServer();
        }
        launch();
        idleUntil(() -> topIs(LauncherScrollDelegate.class) || topIs(SignUpDelegate.class), 8000);
        if (topIs(LauncherScrollDelegate.class)) {
            tap("立即体验");
        }
        type(R.id.phone_number, phone);
        tap("获取验证码");
        idleUntil(() -> server.smsCode(phone) != null, 5000);
        type(R.id.edit_code, server.smsCode(phone));
        tap("登录");
        if (!idleUntil(() -> topIs(BottomDelegate.class), 8000)) {
            throw new AssertionError("not signed in: " + texts(root()));
        }
    }

    /** The innermost shown delegate: the top screen, or the shown tab or page inside it. */
    public Fragment leaf() {
        Fragment leaf = top();
        while (leaf != null) {
            Fragment shown = null;
            for (Fragment child : leaf.getChildFragmentManager().getFragments()) {
                if (child != null && child.isAdded() && !child.isHidden() && child.getUserVisibleHint()
                        && child.getView() != null) {
                    shown = child;
                }
            }
            if (shown == null) {
                return leaf;
            }
            leaf = shown;
        }
        return null;
    }

    /** The delegate on top of the activity's fragment stack. */
    public Fragment top() {
        final List<Fragment> fragments = ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    public boolean topIs(Class<?> type) {
        return type.isInstance(top());
    }

    public View root() {
        final Fragment top = top();
        return top == null ? controller.get().getWindow().getDecorView() : top.getView();
    }

    /** The texts of the shown TextViews of the top screen, in layout order. */
    public static List<String> texts(View view) {
        final ArrayList<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            final CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of this type in the tree. */
    public static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view showing this text that takes taps, or its nearest ancestor that does. */
    public static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String text) {
        final View view = findByText(root(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + texts(root()));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quiet();
    }

    public void tapId(int id) {
        root().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quiet();
    }

    /** Presses back once the screen's requests are answered, as a person reading it would. */
    public void back() {
        quiet();
        activity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        quiet();
    }

    public void type(int id, String text) {
        ((EditText) root().findViewById(id)).setText(text);
    }

    public Activity activity() {
        return controller.get();
    }
}
