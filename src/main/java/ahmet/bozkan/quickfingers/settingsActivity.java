/*
 * Settings screen that themes itself from the stored dark-mode flag, shows a banner ad, and holds
 * a rate button, a personalized-ads switch and a dark-mode toggle. The ads switch state is kept in
 * the "MyPrefsFile" preferences, while dark mode goes through SharedPref. Changing dark mode saves
 * the flag and restarts this activity so onCreate applies the new theme. Both back and the back
 * button return to MainActivity and finish this screen.
 */
package ahmet.bozkan.quickfingers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class settingsActivity extends AppCompatActivity {

    private Button backButton,rate;
    boolean personalizedAds;
    private Switch adSwitch,darkModeSwitch;
    public static final String PREFS_NAME = "MyPrefsFile";
    private SharedPreferences adSettings;
    private AdView adView;
    private SharedPref sharedPref;
    private CardView settingsCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        sharedPref = new SharedPref(this);
        if(sharedPref.loadDarkModeState()==true){
            // Settings uses its own SettingsDark and SettingsLight styles, applied before
            // super.onCreate so the views inflate with them.
            setTheme(R.style.SettingsDark);
        }else setTheme(R.style.SettingsLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        adView = findViewById(R.id.bannerAd);
        AdRequest bAdRequest = new AdRequest.Builder().build();

        adView.loadAd(bAdRequest);

        backButton = findViewById(R.id.backButton);
        rate = findViewById(R.id.rate_us);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: URI opens the Play Store app; when no activity can handle it,
                    // the web page for the same package id opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(
                            "market://details?id="+getPackageName())));
                }
                catch (ActivityNotFoundException ex){
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(
                            "http://play.google.com/store/apps/details?id="
                                    +getPackageName())));
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMainMenu();
            }
        });

        adSettings = this.getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        // "switchkey" holds the state of the personalized-ads switch.
        personalizedAds = adSettings.getBoolean("switchkey",false);

        adSwitch = findViewById(R.id.personalizedAdd);
        // The switch starts from the saved value, which is false when nothing was stored.
        adSwitch.setChecked(personalizedAds);

        adSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences preferences = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
                SharedPreferences.Editor myEditor = preferences.edit();
                myEditor.putBoolean("switchkey",isChecked);
                // commit writes synchronously, so the value is on disk before the handler returns.
                myEditor.commit();
            }
        });

        settingsCardView = findViewById(R.id.settingsCardView);

        darkModeSwitch = findViewById(R.id.mySwitch);

        if(sharedPref.loadDarkModeState()==true)
            darkModeSwitch.setChecked(true);

        // The switch cannot be clicked itself; taps on the surrounding card do the toggling, so
        // every change goes through the card listener below.
        darkModeSwitch.setClickable(false);
        settingsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the switch, stores the new flag, then restarts, because the theme
                // is applied only in onCreate.
                if(!darkModeSwitch.isChecked()) {
                    darkModeSwitch.setChecked(true);
                    sharedPref.setDarkMode(true);
                    restartSettings();
                }
                else {
                    darkModeSwitch.setChecked(false);
                    sharedPref.setDarkMode(false);
                    restartSettings();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started explicitly.
        super.onBackPressed();
        Intent main = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(main);
        finish();
    }

    private void restartSettings(){
        // Starting a new copy and finishing this one rebuilds the screen with the theme just
        // saved.
        Intent restart = new Intent(getApplicationContext(),settingsActivity.class);
        startActivity(restart);
        finish();
    }

    public void goMainMenu(){
        Intent mainmenu = new Intent(this,MainActivity.class);
        startActivity(mainmenu);
        finish();
    }
}
