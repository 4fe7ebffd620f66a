/*
 * Drives real arcade rounds under Robolectric through the Screens helpers: a round is opened from
 * the menu, one word is submitted, the countdown's handler thread is drained and the screen that
 * the round then started is opened. The tests check the results texts, the vibration, the best in
 * HighScore.txt and PREFS, where the buttons and back key lead, which thread writes the timer, a
 * round left early, the first-start tutorial and the Turkish texts. The default locale is global
 * to the JVM, so it is captured per instance and put back after each test.
 */
package ahmet.bozkan.quickfingers;

import static ahmet.bozkan.quickfingers.Screens.firstLine;
import static ahmet.bozkan.quickfingers.Screens.fromMenu;
import static ahmet.bozkan.quickfingers.Screens.playArcade;
import static ahmet.bozkan.quickfingers.Screens.showsTutorial;
import static ahmet.bozkan.quickfingers.Screens.submit;
import static ahmet.bozkan.quickfingers.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRoundTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** One right first word, the round run out, the results shown, the best saved. */
    @Test
    public void arcadeRoundEndsOnResultsAndKeepsBest() throws Exception {
        Activity results = playArcade(true);
        assertTrue(results instanceof gameOverArcade);
        // The countdown starts at 10 s and the right word adds one: 10 + 1 = 11.
        assertEquals("11 seconds.", text(results, R.id.total_sec));
        assertEquals("Correct Words: 1", text(results, R.id.correct_popup_arcade));
        assertEquals("Wrong Words: 0", text(results, R.id.wrong_popup_arcade));
        assertEquals("1 total words.", text(results, R.id.total_words));
        // The shadow vibrator reports the length of the last vibration, here 500 ms.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("1", firstLine("HighScore.txt"));
        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("tempHigh", 0));
        // The date has a two-digit day, a month text and a four-digit year, as in 01-Jan-2020; the
        // hour is HH:mm in 24-hour form.
        assertTrue(prefs.getString("DATE", "").matches("\\d\\d-.+-\\d{4}"));
        assertTrue(prefs.getString("HOUR24", "").matches("\\d\\d:\\d\\d"));

        // Screens.click performs the click and starts whatever intent it sent, so each line checks
        // which screen a button opens.
        assertTrue(Screens.click(results, R.id.popup_replay_arcade) instanceof arcadeGame);
        assertTrue(Screens.click(results, R.id.popup_mainmenu_arcade) instanceof MainActivity);
        results.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void wrongFirstWordInALowerRoundAddsNoSecondAndKeepsTheBest() throws Exception {
        playArcade(true);
        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // Known values are written over the first round's date and hour so that the second round
        // can be shown not to replace them; commit writes them synchronously.
        prefs.edit().putString("DATE", "01-Jan-2020").putString("HOUR24", "08:00").commit();
        // A wrong first word scores 0, below the best of 1, and adds no second, so the clock shows
        // 10.
        Activity results = playArcade(false);
        assertEquals("10 seconds.", text(results, R.id.total_sec));
        assertEquals("Correct Words: 0", text(results, R.id.correct_popup_arcade));
        assertEquals("Wrong Words: 1", text(results, R.id.wrong_popup_arcade));
        assertEquals("1", firstLine("HighScore.txt"));
        assertEquals(1, prefs.getInt("tempHigh", 0));
        assertEquals("01-Jan-2020", prefs.getString("DATE", ""));
        assertEquals("08:00", prefs.getString("HOUR24", ""));
    }

    @Test
    public void replayRestartsAndBackOpensTheMenu() throws Exception {
        Activity game = fromMenu(R.id.arcadeButton);
        assertEquals("10", text(game, R.id.arcadeTime));
        assertTrue(Screens.click(game, R.id.arcadeReplay) instanceof arcadeGame);
        assertTrue(game.isFinishing());
        game = fromMenu(R.id.arcadeButton);
        game.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void countdownShowsTheTimeFromTheUiThread() throws Exception {
        Activity game = fromMenu(R.id.arcadeButton);
        // Records the thread of every change to the timer text; the list is thread-safe because a
        // change could come from the countdown's own thread.
        final List<Thread> writers = new CopyOnWriteArrayList<>();
        ((TextView) game.findViewById(R.id.arcadeTime)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                writers.add(Thread.currentThread());
            }
        });
        submit(game, R.id.arcadeTypingArea, "#");
        // The countdown's looper is drained first and the main looper second, so any updates it
        // posts to the UI thread run before the timer is read.
        shadowOf(((arcadeGame) game).handlerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        assertEquals("0", text(game, R.id.arcadeTime));
        for (Thread writer : writers) {
            // Every recorded change must have run on the main looper's thread.
            assertSame(Looper.getMainLooper().getThread(), writer);
        }
    }

    @Test
    public void backDuringTheCountdownSavesNothingAndOpensOnlyTheMenu() throws Exception {
        Activity game = fromMenu(R.id.arcadeButton);
        // The latch blocks the handler thread, so work posted to that handler after this runnable
        // waits until back has been pressed.
        final CountDownLatch hold = new CountDownLatch(1);
        ((arcadeGame) game).threadHandler.post(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        submit(game, R.id.arcadeTypingArea, text(game, R.id.arcadeCurrentWord));
        game.onBackPressed();
        // Releasing the latch lets the countdown go on; join waits up to 10 s for the thread to
        // end before the checks.
        hold.countDown();
        ((arcadeGame) game).handlerThread.join(10000);
        assertTrue(Screens.next() instanceof MainActivity);
        // Only the menu was opened: no results screen followed and no best was written.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(app.getFileStreamPath("HighScore.txt").exists());
    }

    @Test
    public void tutorialShowsOnFirstStartOnly() throws Exception {
        assertTrue(showsTutorial(fromMenu(R.id.arcadeButton)));
        // The second start in the same test sees the flag that the first one stored.
        assertFalse(showsTutorial(fromMenu(R.id.arcadeButton)));
    }

    @Test
    public void turkishLocaleShowsTurkishResults() throws Exception {
        Locale.setDefault(new Locale("tr", "TR"));
        Activity results = playArcade(true);
        assertEquals("11 saniye.", text(results, R.id.total_sec));
        assertEquals("Doğru Kelimeler: 1", text(results, R.id.correct_popup_arcade));
        assertEquals("Yanlış Kelimeler: 0", text(results, R.id.wrong_popup_arcade));
        assertEquals("Toplam 1 kelime.", text(results, R.id.total_words));
    }
}
