/*
 * Checks the app's entry path: the launcher intent resolves to the splash, which finishes after at
 * least 4.9 s of wall time and opens the menu, and each menu button opens its own screen.
 */
package ahmet.bozkan.quickfingers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The launcher opens the splash, which opens the menu after 4.9 s and finishes. */
    @Test
    public void launcherOpensSplashThenMenu() throws Exception {
        long start = System.currentTimeMillis();
        Activity splash = Screens.launch();
        assertTrue(splash instanceof SplashScreen);
        assertEquals("Typing Game",
                ((TextView) splash.findViewById(R.id.companyName)).getText().toString());
        Screens.awaitFinishing(splash);
        assertTrue(splash.isFinishing());
        // Wall time is measured because awaitFinishing waits in real time, polling every 100 ms
        // for at most 10 s.
        assertTrue(System.currentTimeMillis() - start >= 4900);
        assertTrue(Screens.next() instanceof MainActivity);
    }

    /** Each menu button opens its screen. */
    @Test
    public void menuOpensEachScreen() throws Exception {
        Activity menu = Screens.start(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        // The same menu serves all four clicks, since a click starts the next screen without
        // finishing the menu.
        assertTrue(Screens.click(menu, R.id.classicButton) instanceof gameActivity);
        assertTrue(Screens.click(menu, R.id.arcadeButton) instanceof arcadeGame);
        assertTrue(Screens.click(menu, R.id.scoreboardButton) instanceof Scoreboard);
        assertTrue(Screens.click(menu, R.id.settingsButton) instanceof settingsActivity);
    }
}
