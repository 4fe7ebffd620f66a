package ahmet.bozkan.quickfingers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: opens screens the way the app joins them, by the intents that they start.
 */
final class Screens {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** Starts the activity that the manifest's launcher intent resolves to, as the launcher would. */
    static Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo;
        return start(launcher.setClassName(info.packageName, info.name));
    }

    /** Waits, in real time, until a screen finishes itself. */
    static void awaitFinishing(Activity activity) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!activity.isFinishing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
        }
    }

    /** Starts the activity of an intent that the app sent, as Android would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Destroys the screens of this test that finished, as Android does. */
    static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            Activity screen = controller.get();
            if (screen.getApplication() == RuntimeEnvironment.getApplication()
                    && screen.isFinishing() && !screen.isDestroyed()) {
                controller.destroy();
            }
        }
    }

    /** Starts the activity that the app opened last. */
    static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        return start(intent);
    }

    /** Clicks a view of a screen, then opens the screen that the click started. */
    static Activity click(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        return next();
    }

    /** Types a text into a field and submits it with the keyboard's action key. */
    static void submit(Activity screen, int fieldId, String text) {
        EditText field = screen.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The text that a screen's view shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a screen from the menu by one of its buttons. */
    static Activity fromMenu(int buttonId) throws ClassNotFoundException {
        Activity menu = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return click(menu, buttonId);
    }

    /** Plays a classic round with the given numbers of right and wrong words, runs out its 60 s
     *  and opens the results. */
    static Activity playClassic(int right, int wrong) throws ClassNotFoundException {
        Activity game = fromMenu(R.id.classicButton);
        for (int i = 0; i < right; i++) {
            submit(game, R.id.typingArea, text(game, R.id.currentWord));
        }
        for (int i = 0; i < wrong; i++) {
            submit(game, R.id.typingArea, "#");
        }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        return next();
    }

    /** Plays an arcade round with one first word, lets the countdown's thread run out and opens
     *  the results. */
    static Activity playArcade(boolean right) throws ClassNotFoundException {
        Activity game = fromMenu(R.id.arcadeButton);
        submit(game, R.id.arcadeTypingArea, right ? text(game, R.id.arcadeCurrentWord) : "#");
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        return next();
    }

    /** Whether a screen shows the tutorial's tap targets. */
    static boolean showsTutorial(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) return true;
        }
        return false;
    }

    /** The first line of an app-private file. */
    static String firstLine(String file) throws IOException {
        return new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput(file))).readLine();
    }
}
