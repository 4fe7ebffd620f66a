/*
 * Plays classic rounds under Robolectric through the Screens helpers, moving the paused main
 * looper's clock to run the 60 s timer. The tests check the word and timer display, the right and
 * wrong marker and vibration, the results texts and the best in HighScoreClassic.txt and CPREFS,
 * that a lower round keeps the best, that replay resets and back ends the round without results,
 * the first-start tutorial and the Turkish texts. The JVM-wide default locale is put back after
 * each test.
 */
package ahmet.bozkan.quickfingers;

import static ahmet.bozkan.quickfingers.Screens.firstLine;
import static ahmet.bozkan.quickfingers.Screens.fromMenu;
import static ahmet.bozkan.quickfingers.Screens.playClassic;
import static ahmet.bozkan.quickfingers.Screens.showsTutorial;
import static ahmet.bozkan.quickfingers.Screens.submit;
import static ahmet.bozkan.quickfingers.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClassicRoundTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Returns the resource id that the marker's background drawable was created from, which tells
     * R.drawable.correct from R.drawable.wrong.
     */
    private int marker(Activity game) {
        return shadowOf(game.findViewById(R.id.correct_wrong).getBackground()).getCreatedFromResId();
    }

    /** A right and a wrong word, the 60 s run out, the results shown, the best saved. */
    @Test
    public void classicRoundEndsOnResultsAndKeepsBest() throws Exception {
        Activity game = fromMenu(R.id.classicButton);
        assertEquals("60", text(game, R.id.time));
        String next = text(game, R.id.nextWord);
        // Uppercased with Locale.ROOT, which avoids locale-specific casing; the word still counts
        // as right, so the match ignores case.
        submit(game, R.id.typingArea, text(game, R.id.currentWord).toUpperCase(Locale.ROOT));
        // A right word moves the next word up into the current one.
        assertEquals(next, text(game, R.id.currentWord));
        assertEquals(R.drawable.correct, marker(game));
        // Advancing the main looper's clock by 1 s ticks the timer from 60 to 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59", text(game, R.id.time));

        submit(game, R.id.typingArea, "#");
        assertEquals(R.drawable.wrong, marker(game));
        // A wrong word leaves a 100 ms vibration.
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // 60 s more runs past the end of the timer; the game finishes itself and has started the
        // results screen.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(game.isFinishing());
        Activity results = Screens.next();
        assertTrue(results instanceof gameOverClassic);
        // Both words typed count: 1 right + 1 wrong = 2 in the minute; accuracy is 1 of 2 =
        // 50.00%.
        assertEquals("2 words per minute.", text(results, R.id.wps));
        assertEquals("Correct Words: 1", text(results, R.id.correct_popup_classic));
        assertEquals("Wrong Words: 1", text(results, R.id.wrong_popup_classic));
        assertEquals("Accuracy of 50.00%", text(results, R.id.accuracy));
        // The best stored is the right count, 1, not the 2 words per minute.
        assertEquals("1", firstLine("HighScoreClassic.txt"));
        SharedPreferences prefs = app.getSharedPreferences("CPREFS", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("tempHighClassic", 0));
        assertTrue(prefs.getString("CDATECLASSIC", "").matches("\\d\\d-.+-\\d{4}"));
        assertTrue(prefs.getString("HOUR24C", "").matches("\\d\\d:\\d\\d"));

        assertTrue(Screens.click(results, R.id.popup_replay_classic) instanceof gameActivity);
        assertTrue(Screens.click(results, R.id.popup_mainmenu_classic) instanceof MainActivity);
        results.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void lowerLaterRoundKeepsTheBest() throws Exception {
        playClassic(2, 0);
        SharedPreferences prefs = app.getSharedPreferences("CPREFS", Context.MODE_PRIVATE);
        // A known date and hour are written so that the lower round can be shown not to replace
        // them.
        prefs.edit().putString("CDATECLASSIC", "01-Jan-2020").putString("HOUR24C", "08:00").commit();
        // 1 right word is below the best of 2, so the file and prefs still hold 2.
        Activity results = playClassic(1, 1);
        assertEquals("Correct Words: 1", text(results, R.id.correct_popup_classic));
        assertEquals("2", firstLine("HighScoreClassic.txt"));
        assertEquals(2, prefs.getInt("tempHighClassic", 0));
        assertEquals("01-Jan-2020", prefs.getString("CDATECLASSIC", ""));
        assertEquals("08:00", prefs.getString("HOUR24C", ""));
    }

    @Test
    public void replayRestartsAndBackLeavesWithoutResults() throws Exception {
        Activity game = fromMenu(R.id.classicButton);
        submit(game, R.id.typingArea, text(game, R.id.currentWord));
        gameActivity replayed = (gameActivity) Screens.click(game, R.id.replay);
        assertTrue(game.isFinishing());
        assertEquals("Game Restarted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, replayed.correct + replayed.wrong);
        assertEquals("60", text(replayed, R.id.time));

        submit(replayed, R.id.typingArea, "#");
        replayed.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
        // Finished screens are destroyed as Android would, before the clock moves past the old
        // timer's end; after that no results screen may be started.
        Screens.destroyFinished();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tutorialShowsOnFirstStartOnly() throws Exception {
        assertTrue(showsTutorial(fromMenu(R.id.classicButton)));
        assertFalse(showsTutorial(fromMenu(R.id.classicButton)));
    }

    @Test
    public void turkishLocaleShowsTurkishResults() throws Exception {
        Locale.setDefault(new Locale("tr", "TR"));
        Activity results = playClassic(1, 0);
        assertEquals("Dakikada 1 kelime.", text(results, R.id.wps));
        assertEquals("Doğru Kelimeler: 1", text(results, R.id.correct_popup_classic));
        assertEquals("Yanlış Kelimeler: 0", text(results, R.id.wrong_popup_classic));
        // With 1 right and 0 wrong the accuracy is 100%, written with the Turkish decimal comma.
        assertEquals("Doğruluk oranı: 100,00%", text(results, R.id.accuracy));
    }
}
