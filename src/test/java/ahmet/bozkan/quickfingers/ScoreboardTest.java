/*
 * Checks the scoreboard against bests that real rounds stored: one classic round with 1 right word
 * and one arcade round with a right first word, then the same screen with nothing stored.
 */
package ahmet.bozkan.quickfingers;

import static ahmet.bozkan.quickfingers.Screens.fromMenu;
import static ahmet.bozkan.quickfingers.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {

    /** The bests of a real classic and arcade round, with their date and hour. */
    @Test
    public void scoreboardShowsTheBestsThatTheRoundsSaved() throws Exception {
        Screens.playClassic(1, 0);
        Screens.playArcade(true);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences classic = app.getSharedPreferences("CPREFS", Context.MODE_PRIVATE);
        SharedPreferences arcade = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);

        Activity scoreboard = fromMenu(R.id.scoreboardButton);
        // The classic best is the right-word count 1, and the arcade best pairs its 1 word with
        // the 11 s that the round lasted.
        assertEquals("1 correct words per minute.", text(scoreboard, R.id.classic_best1));
        // The date line joins the saved date and hour, with eight spaces before the bracketed
        // hour.
        assertEquals("Date: " + classic.getString("CDATECLASSIC", "") + "        ("
                + classic.getString("HOUR24C", "") + ")", text(scoreboard, R.id.dateClassic));
        assertEquals("1 correct words/11 seconds.", text(scoreboard, R.id.arcade_best1));
        assertEquals("Date: " + arcade.getString("DATE", "") + "        ("
                + arcade.getString("HOUR24", "") + ")", text(scoreboard, R.id.dateArcade));
    }

    @Test
    public void emptyScoreboardKeepsItsLabelsAndGoesBack() throws Exception {
        Activity scoreboard = fromMenu(R.id.scoreboardButton);
        // With no round played, each best shows its placeholder text.
        assertEquals("No classic score yet.", text(scoreboard, R.id.classic_best1));
        assertEquals("No arcade score yet.", text(scoreboard, R.id.arcade_best1));
        // The screen's back button and the back key each lead to the menu.
        assertTrue(Screens.click(scoreboard, R.id.backButton) instanceof MainActivity);
        scoreboard.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }
}
