package ch.melrivel.payment.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import ch.melrivel.payment.MelrivelApplication;
import ch.melrivel.payment.injection.component.DaggerApplicationComponent;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: starts the app's launcher activity under Robolectric, prints the screen
 * as text (views and Compose semantics nodes with their texts), writes a PNG, then takes the user's
 * actions from standard input, one a line ({@code tap <text>}, {@code type <text>}, {@code back}, {@code open <link>}),
 * printing the screen after each. Robolectric has no API outside a JUnit runner, so main() runs
 * one method of this class through JUnitCore; the name keeps it out of Surefire's test patterns.
 * System properties: melrivel.backend.url (the backend replacement's base URL, set as the app's
 * custom base URL before the first screen starts),
 * melrivel.start.activity (start at this activity class instead of the launcher),
 * melrivel.start.data (a link the started activity's intent carries as its data, as another app hands it).
 * The screen is a common phone's, 360x760 dp (Robolectric's default is 320x470 dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelrivelApplication.class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.method(RunApp.class, "run"));
        result.getFailures().forEach(f -> System.err.println(
                f.getException() instanceof AssertionError ? f.getMessage() : f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int screenshots;
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private View tappedField;
    /** The request of a screen started for a link of the app's own, when it is not the screen's intent. */
    private final Map<Activity, Intent> requests = new IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        // Robolectric's Choreographer answers each frame request at once (advancing the clock), so an endless
        // animation (the error page's Lottie) would keep idle() running for ever. Paused, a frame comes only as
        // the clock moves on, as settle() moves it.
        ShadowChoreographer.setPaused(true);
        Context context = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + context.getClass().getName());
        String backendUrl = System.getProperty("melrivel.backend.url");
        if (backendUrl != null) {
            // The app's own base-URL setting, for both backends.
            ((DaggerApplicationComponent) ((MelrivelApplication) context).component()).baseUrlResolver()
                    .setCustomBaseUrl(backendUrl);
            System.out.println("backend: " + backendUrl);
        }
        String name = System.getProperty("melrivel.start.activity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (name == null || name.isEmpty()) {
            List<ResolveInfo> found = context.getPackageManager()
                    .queryIntentActivities(intent.setPackage(context.getPackageName()), 0);
            name = found.get(0).activityInfo.name;
        }
        String data = System.getProperty("melrivel.start.data");
        if (data != null && !data.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        }
        System.out.println("launcher activity: " + name);
        Class<?> launcher;
        try {
            launcher = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build yet (sources-left-out.txt)", e);
        }
        // The device's settings app is there, as on a device, for the links that open it.
        for (String action : new String[] {"android.settings.SETTINGS", "android.settings.APP_NOTIFICATION_SETTINGS"}) {
            ResolveInfo settings = new ResolveInfo();
            settings.activityInfo = new ActivityInfo();
            settings.activityInfo.packageName = "com.android.settings";
            settings.activityInfo.name = "Settings";
            Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(action), settings);
        }
        start(launcher.asSubclass(Activity.class), intent);
        // The launcher hands over at once (registration, home ...): follow it before the first screen.
        if (!settle()) {
            System.out.println("the app has no activity left");
            return;
        }
        printScreen();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                if (line.startsWith("tap ")) {
                    tap(arg);
                } else if (line.startsWith("type ")) {
                    type(arg);
                } else if (line.equals("back")) {
                    back();
                } else if (line.startsWith("open ")) {
                    open(arg);
                } else {
                    System.out.println("actions: tap <text> | type <text> | back | open <link>");
                    continue;
                }
            } catch (RuntimeException e) {
                System.out.println("action failed: " + e);
            }
            if (settle()) {
                printScreen();
            } else {
                System.out.println("the app has no activity left");
                return;
            }
        }
    }

    private void start(Class<? extends Activity> cls, Intent intent) {
        // As on a device, the screen underneath pauses, the new one comes up, then the one underneath stops
        // (back in front, it starts and resumes again).
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.peek().pause();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(screen -> screen.get().getClass() == cls)) {
            // As on a device, the screen's earlier copy goes with the screens above it, and a new copy comes up (the
            // loyalty cards' list after a card is added: back went to the filled-in add page).
            for (Class<?> gone = null; gone != cls; ) {
                ActivityController<? extends Activity> screen = stack.pop();
                gone = screen.get().getClass();
                (screen == below ? screen.stop() : screen).destroy();
            }
            below = null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // Only the first screen is its task's root (Robolectric takes every activity for one), so back from a
        // screen above it finishes that screen.
        Shadows.shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty());
        stack.push(controller.setup());
        if (below != null) {
            below.stop();
        }
        idle();
    }

    /** A link tapped in another app: the app's activity whose VIEW filter takes it comes up in front. */
    private void open(String link) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no screen of the app takes " + link);
        }
        try {
            start(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(found.get(0).activityInfo.name + " is not in the build", e);
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows activities started or finished by the last action; false when none is left. */
    private boolean settle() throws ClassNotFoundException, InterruptedException {
        // Background work (the backend calls) hands its results to the main looper: give it a moment.
        // The main looper's clock goes on with it, and the screen is drawn each step (Robolectric draws no frames),
        // so animations, scrolls and delayed posts run as on a device.
        // Screens started or finished meanwhile come up or go at once, as on a device (a loading screen is up before
        // the answer that closes it).
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            follow();
            if (stack.isEmpty()) {
                return false;
            }
            // One task at a time: a screen that a task starts comes up before the next task runs (a loading screen
            // started by a confirmation came up only after the answer that closes it had run, and stayed).
            long stepEnd = SystemClock.uptimeMillis() + 50;
            for (Duration next; !(next = Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()).isZero()
                    && next.toMillis() <= stepEnd && !stack.isEmpty(); follow()) {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
            if (stack.isEmpty()) {
                return false;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepEnd - SystemClock.uptimeMillis()));
            draw(root());
        }
        follow();
        return !stack.isEmpty();
    }

    private void follow() throws ClassNotFoundException {
        for (int guard = 0; guard < 20 && !stack.isEmpty(); guard++) {
            Activity top = current();
            // A permission request is answered as a user allowing it.
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(top).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                Shadows.shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                idle();
                continue;
            }
            Intent next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                continue;
            }
            // A link of the app's own (the app switch hands its link on): the app's screen that takes it, as on a device.
            List<ResolveInfo> own = next == null || next.getPackage() != null ? Collections.emptyList()
                    : top.getPackageManager().queryIntentActivities(new Intent(next).setPackage(top.getPackageName()), 0);
            if (!own.isEmpty()) {
                // Started with a copy (the screen's intent gets its class), so its result still finds the request.
                start(Class.forName(own.get(0).activityInfo.name).asSubclass(Activity.class), new Intent(next));
                requests.put(current(), next);
                continue;
            }
            if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // Another app's screen (browser, dialler, system settings): named, the app stays in front.
                System.out.println("opens outside the app: " + next.getAction() + " " + next.getDataString());
                continue;
            }
            if (top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // A screen started for a result hands it back to the one that started it.
                    try {
                        Shadows.shadowOf(current()).receiveResult(requests.getOrDefault(top, top.getIntent()),
                                Shadows.shadowOf(top).getResultCode(),
                                Shadows.shadowOf(top).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without asking for a result
                    }
                    stack.peek().restart().start().resume();
                    idle();
                }
                continue;
            }
            break;
        }
    }

    /** The dialog in front, when the screen shows one: actions go to it, as a user's touches do. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private void printScreen() throws Exception {
        Activity activity = current();
        System.out.println("=== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        if (dialog() != null) {
            System.out.println("--- dialog");
            dump(root(), "");
        }
        Bitmap bitmap = draw(root);
        Dialog dialog = dialog();
        if (dialog != null) {
            // A dialog is its own window in front of the screen: drawn over it, where its gravity puts it.
            View window = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0x99000000);
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = gravity == Gravity.BOTTOM ? bitmap.getHeight() - window.getHeight()
                    : gravity == Gravity.TOP ? 0 : (bitmap.getHeight() - window.getHeight()) / 2;
            canvas.drawBitmap(draw(window), (bitmap.getWidth() - window.getWidth()) / 2f, Math.max(0, top), null);
        }
        File out = new File("target/screenshots/screen-" + (screenshots++) + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath());
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void dump(View view, String indent) {
        if (!shown(view)) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            line.append(" \"").append(textView.getText()).append('"');
            if (view instanceof EditText && hint(view) != null) {
                line.append(" hint=\"").append(hint(view)).append('"');
            }
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        }
        if (view.isClickable()) {
            line.append(view.isEnabled() ? " [clickable]" : " [disabled]");
        }
        System.out.println(line);
        if (view instanceof ViewRootForTest) {
            // A screen a navigation host switched to is laid out only on request under Robolectric.
            ((ViewRootForTest) view).measureAndLayoutForTest();
            dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void dump(SemanticsNode node, String indent) {
        SemanticsConfiguration config = node.getConfig();
        String text = text(config);
        boolean clickable = config.contains(SemanticsActions.INSTANCE.getOnClick());
        if (!text.isEmpty() || clickable || config.contains(SemanticsActions.INSTANCE.getSetText())) {
            System.out.println(indent + "Compose" + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (config.contains(SemanticsProperties.INSTANCE.getToggleableState())
                            ? (config.get(SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On ? " [on]" : " [off]") : "")
                    + (!clickable ? "" : config.contains(SemanticsProperties.INSTANCE.getDisabled()) ? " [disabled]" : " [clickable]")
                    + (config.contains(SemanticsActions.INSTANCE.getSetText()) ? " [text field]" : ""));
        }
        for (SemanticsNode child : node.getChildren()) {
            dump(child, indent + "  ");
        }
    }

    private static String text(SemanticsConfiguration config) {
        List<String> parts = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            parts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                parts.add(s.getText());
            }
        }
        if (parts.isEmpty() && config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            parts.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return String.join(" ", parts);
    }

    /** The view itself when clickable, else its nearest clickable ancestor; null when none is. */
    private static View clickable(View view) {
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    private void tap(String text) {
        // A text that something clickable holds comes first (a button before a toolbar title of the same text), and
        // a button itself before a row or tab around a text (the request form's "Request" button before its tab).
        View view = findView(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isClickable());
        if (view == null) {
            view = findView(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && clickable(v) != null);
        }
        if (view == null) {
            view = findView(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        }
        if (view == null) {
            view = findView(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        }
        if (view == null) {
            // An empty text field is found by its label (hint); a tap focuses it, so "type" goes there next.
            View field = findView(root(), v -> v instanceof EditText && text.contentEquals(String.valueOf(hint(v))));
            if (field != null) {
                field.requestFocus();
                tappedField = field;
                return;
            }
        }
        if (view == null) {
            // An icon button (such as the toolbar's menu button), or an icon in a button, is found by its content description.
            view = findView(root(), v -> clickable(v) != null && text.contentEquals(String.valueOf(v.getContentDescription())));
        }
        if (view != null) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (!view.isEnabled()) {
                // A disabled button takes no touch on a device.
                throw new IllegalArgumentException("\"" + text + "\" is disabled");
            }
            view.performClick();
            return;
        }
        for (SemanticsNode node : composeNodes(true)) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && text(config).contains(text)) {
                click(config, "\"" + text + "\"");
                return;
            }
        }
        // A switch with no text of its own (a test tag only) is tapped by the text of the row that holds it: the
        // toggleable node level with that text, scrolled into view or not.
        for (SemanticsNode label : composeNodes(true)) {
            if (!text(label.getConfig()).contains(text)) {
                continue;
            }
            androidx.compose.ui.geometry.Rect row = unclippedBounds(label);
            for (SemanticsNode node : composeNodes(true)) {
                SemanticsConfiguration config = node.getConfig();
                if (!config.contains(SemanticsProperties.INSTANCE.getToggleableState())
                        || !config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                    continue;
                }
                androidx.compose.ui.geometry.Rect bounds = unclippedBounds(node);
                if (bounds.getTop() < row.getBottom() && row.getTop() < bounds.getBottom()) {
                    click(config, "the switch of \"" + text + "\"");
                    return;
                }
            }
        }
        // A text that takes taps itself (a link in a text) has no click action: it gets a touch at the words tapped.
        if (touch(root(), text)) {
            return;
        }
        throw new IllegalArgumentException("nothing to tap with text \"" + text + "\"");
    }

    /** Runs a Compose node's click action; a disabled node takes no touch on a device ([what] names it). */
    private static void click(SemanticsConfiguration config, String what) {
        if (config.contains(SemanticsProperties.INSTANCE.getDisabled())) {
            throw new IllegalArgumentException(what + " is disabled");
        }
        AccessibilityAction<Function0<Boolean>> click = config.get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
    }

    /** A Compose node's bounds in its root, not clipped by a scrolling parent (boundsInRoot is empty off screen). */
    private static androidx.compose.ui.geometry.Rect unclippedBounds(SemanticsNode node) {
        LayoutCoordinates coordinates = node.getLayoutInfo().getCoordinates();
        return LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, false);
    }

    private static boolean touch(View view, String text) {
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : flatten(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (text(node.getConfig()).contains(text)) {
                    androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
                    float x = (bounds.getLeft() + bounds.getRight()) / 2;
                    float y = (bounds.getTop() + bounds.getBottom()) / 2;
                    // Within a longer text (a link at its end), the touch goes to the middle of the words tapped.
                    List<TextLayoutResult> layouts = new ArrayList<>();
                    Function1<List<TextLayoutResult>, Boolean> getLayout = node.getConfig().contains(SemanticsActions.INSTANCE.getGetTextLayoutResult())
                            ? node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction() : null;
                    if (getLayout != null && getLayout.invoke(layouts) && !layouts.isEmpty()) {
                        TextLayoutResult layout = layouts.get(0);
                        int start = layout.getLayoutInput().getText().getText().indexOf(text);
                        androidx.compose.ui.geometry.Rect whole = unclippedBounds(node);
                        androidx.compose.ui.geometry.Rect words = start < 0 ? null : layout.getBoundingBox(start + text.length() / 2);
                        float wordsX = words == null ? x : whole.getLeft() + (words.getLeft() + words.getRight()) / 2;
                        float wordsY = words == null ? y : whole.getTop() + (words.getTop() + words.getBottom()) / 2;
                        // Words scrolled out of view keep the touch at the middle of what shows.
                        if (wordsX >= bounds.getLeft() && wordsX <= bounds.getRight() && wordsY >= bounds.getTop() && wordsY <= bounds.getBottom()) {
                            x = wordsX;
                            y = wordsY;
                        }
                    }
                    long down = SystemClock.uptimeMillis();
                    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
                        view.dispatchTouchEvent(event);
                        event.recycle();
                        idle();
                    }
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (touch(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<SemanticsNode> flatten(SemanticsNode node) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(node, nodes);
        return nodes;
    }

    /** A text field's label: its own hint or that of the TextInputLayout around it. */
    private static CharSequence hint(View field) {
        for (View v = field; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            CharSequence hint = v instanceof TextInputLayout ? ((TextInputLayout) v).getHint()
                    : v instanceof TextView ? ((TextView) v).getHint() : null;
            if (hint != null) {
                return hint;
            }
        }
        return null;
    }

    private void type(String text) {
        View focused = current().getCurrentFocus();
        if (!(focused instanceof EditText) && tappedField != null && tappedField.isShown()) {
            // Robolectric's window reports no focus: the field tapped last keeps it, as on a device.
            focused = tappedField;
        }
        View field = focused instanceof EditText ? focused : findView(root(), v -> v instanceof EditText);
        if (field != null) {
            ((EditText) field).setText(text);
            return;
        }
        SemanticsNode target = null;
        for (SemanticsNode node : composeNodes(false)) {
            SemanticsConfiguration config = node.getConfig();
            if (!config.contains(SemanticsActions.INSTANCE.getSetText())) {
                continue;
            }
            if (target == null || Boolean.TRUE.equals(config.getOrElseNullable(
                    SemanticsProperties.INSTANCE.getFocused(), () -> false))) {
                target = node;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("no text field on the screen");
        }
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                target.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList()));
    }

    private void back() {
        Activity activity = current();
        if (dialog() != null) {
            dialog().onBackPressed();
            return;
        }
        // As the back key does (no OnBackInvokedCallback opted in): through the screen's own onBackPressed.
        activity.onBackPressed();
    }

    private List<SemanticsNode> composeNodes(boolean merged) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collectRoots(root(), merged, nodes);
        return nodes;
    }

    private static void collectRoots(View view, boolean merged, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest) {
            ViewRootForTest owner = (ViewRootForTest) view;
            collect(merged ? owner.getSemanticsOwner().getRootSemanticsNode()
                    : owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRoots(group.getChildAt(i), merged, nodes);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }

    private interface ViewTest {
        boolean matches(View view);
    }

    /** Whether a view is on screen: visible, and not a pager's page beside the one shown (a user sees one page). */
    private static boolean shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewPager || parent instanceof RecyclerView && parent.getParent() instanceof ViewPager2) {
            View pager = (View) parent;
            int left = view.getLeft() - pager.getScrollX();
            return pager.getWidth() == 0 || left < pager.getWidth() && left + view.getWidth() > 0;
        }
        return true;
    }

    private static View findView(View view, ViewTest test) {
        if (!shown(view)) {
            return null;
        }
        if (test.matches(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
