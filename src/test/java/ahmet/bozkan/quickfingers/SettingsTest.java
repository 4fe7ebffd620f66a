/*
 * Checks the settings screen: the card switches the dark theme, which restarts settings and
 * reaches the menu and game screens; the personalised ads switch keeps its state after the screen
 * is reopened; and rating opens the store link or, when nothing handles it, the web page.
 */
package ahmet.bozkan.quickfingers;

import static ahmet.bozkan.quickfingers.Screens.fromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean checked(Activity settings, int id) {
        return ((Switch) settings.findViewById(id)).isChecked();
    }

    /** The card flips the dark theme, which the relaunched settings and every screen use. */
    @Test
    public void cardFlipsTheDarkThemeEverywhere() throws Exception {
        Activity settings = fromMenu(R.id.settingsButton);
        assertEquals(R.style.SettingsLight, settings.getThemeResId());
        // Clicking the card finishes this settings screen and starts a new one in the dark
        // settings theme, with the switch on.
        Activity dark = Screens.click(settings, R.id.settingsCardView);
        assertTrue(settings.isFinishing());
        assertEquals(R.style.SettingsDark, dark.getThemeResId());
        assertTrue(checked(dark, R.id.mySwitch));
        // Screens opened later read the same saved flag, so the menu and a game take darktheme.
        assertEquals(R.style.darktheme, fromMenu(R.id.classicButton).getThemeResId());
        assertEquals(R.style.darktheme, Screens.start(new Intent(app, MainActivity.class)).getThemeResId());

        Activity light = Screens.click(dark, R.id.settingsCardView);
        assertEquals(R.style.SettingsLight, light.getThemeResId());
        assertFalse(checked(light, R.id.mySwitch));
        assertEquals(R.style.AppTheme, fromMenu(R.id.arcadeButton).getThemeResId());
    }

    @Test
    public void personalisedAdsSwitchIsKeptAcrossAReopen() throws Exception {
        Activity settings = fromMenu(R.id.settingsButton);
        // Off on first start; the click turns it on and the reopened screen still shows it on.
        assertFalse(checked(settings, R.id.personalizedAdd));
        settings.findViewById(R.id.personalizedAdd).performClick();
        assertTrue(Screens.click(settings, R.id.backButton) instanceof MainActivity);
        assertTrue(checked(fromMenu(R.id.settingsButton), R.id.personalizedAdd));
    }

    @Test
    public void rateOpensTheStoreOrTheWebPageWithoutOne() throws Exception {
        Activity settings = fromMenu(R.id.settingsButton);
        settings.findViewById(R.id.rate_us).performClick();
        // Without activity checks, the market link counts as started even though nothing resolves
        // it.
        assertEquals(Uri.parse("market://details?id=ahmet.bozkan.quickfingers"),
                shadowOf(app).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=ahmet.bozkan.quickfingers");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checks on, starting an intent that no activity resolves throws, so the market link
        // fails and the web page, now resolved to a browser entry, is opened instead.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.rate_us).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getData());

        // The back key leads to the menu too.
        settings.onBackPressed();
        assertTrue(Screens.next() instanceof MainActivity);
    }
}
