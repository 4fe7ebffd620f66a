package ahmet.bozkan.quickfingers;

import static ahmet.bozkan.quickfingers.Screens.firstLine;
import static ahmet.bozkan.quickfingers.Screens.fromMenu;
import static ahmet.bozkan.quickfingers.Screens.playArcade;
import static ahmet.bozkan.quickfingers.Screens.showsTutorial;
import static ahmet.bozkan.quickfingers.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRoundTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** J5, J6: one right first word, the round run out, the results shown, the best saved. */
    @Test
    public void arcadeRoundEndsOnResultsAndKeepsBest() throws Exception {
        Activity results = playArcade(true);
        assertTrue(results instanceof gameOverArcade);
        assertEquals("11 seconds.", text(results, R.id.total_sec));
        assertEquals("Correct Words: 1", text(results, R.id.correct_popup_arcade));
        assertEquals("Wrong Words: 0", text(results, R.id.wrong_popup_arcade));
        assertEquals("1 total words.", text(results, R.id.total_words));
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("1", firstLine("HighScore.txt"));
        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("tempHigh", 0));
        assertTrue(prefs.getString("DATE", "").matches("\\d\\d-.+-\\d{4}"));
        assertTrue(prefs.getString("HOUR24", "").matches("\\d\\d:\\d\\d"));

        assertTrue(Screens.click(results, R.id.popup_replay_arcade) instanceof arcadeGame);
        assertTrue(Screens.click(results, R.id.popup_mainmenu_arcade) instanceof MainActivity);
        results.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void wrongFirstWordInALowerRoundAddsNoSecondAndKeepsTheBest() throws Exception {
        playArcade(true);
        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        prefs.edit().putString("DATE", "01-Jan-2020").putString("HOUR24", "08:00").commit();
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
    public void tutorialShowsOnFirstStartOnly() throws Exception {
        assertTrue(showsTutorial(fromMenu(R.id.arcadeButton)));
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
