/*
 * Shows the best arcade and classic results, each read as an integer from the first line of a
 * private app file, next to a date and hour taken from SharedPreferences. onCreate picks the theme
 * from the stored dark-mode flag, starts the ad SDK and loads the banner. It then fills the arcade
 * views and the classic views in two separate try blocks, so a missing arcade file does not stop
 * the classic result from showing. Labels are Turkish when the default locale language is "tr" and
 * English otherwise, and both the back key and the back button return to MainActivity.
 */
package ahmet.bozkan.quickfingers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class Scoreboard extends AppCompatActivity {

    private TextView classic1,arcade1,classicTime,arcadeTime;
    private Button back;
    private AdView adView;
    private SharedPref sharedPref;

    @Override
    public void onBackPressed() {
        Intent back = new Intent(this,MainActivity.class);
        startActivity(back);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(this);
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // keep the default theme.
        if(sharedPref.loadDarkModeState()==true){
            setTheme(R.style.darktheme);
        }else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        adView = findViewById(R.id.bannerAdScoreBoard);
        AdRequest bAdRequest = new AdRequest.Builder().build();

        adView.loadAd(bAdRequest);

        classic1 = findViewById(R.id.classic_best1);
        arcade1 = findViewById(R.id.arcade_best1);

        classicTime = findViewById(R.id.dateClassic);
        arcadeTime = findViewById(R.id.dateArcade);

        back = findViewById(R.id.backButton);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back = new Intent(Scoreboard.this,MainActivity.class);
                startActivity(back);
                finish();
            }
        });

        // The arcade date and hour come from the "PREFS" file, not the score file; when nothing is
        // stored, the date shows empty and the hour shows "00:00".
        SharedPreferences prefA = getSharedPreferences("PREFS", MODE_PRIVATE);
        String dateArcade = prefA.getString("DATE", "");
        String hourArcade = prefA.getString("HOUR24", "00:00");

        FileInputStream myFile = null;
            try {
                myFile = openFileInput("HighScore.txt");

                InputStreamReader inputStreamReader = new InputStreamReader(myFile);

                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                StringBuilder stringBuilder = new StringBuilder();

                String scoreArcade = bufferedReader.readLine();
                // Only the first line is taken as the score, so it must hold a plain decimal
                // integer.
                int highArcade = Integer.parseInt(scoreArcade);

                String text;

                while ((text = bufferedReader.readLine()) != null) {
                    stringBuilder.append(text);
                }
                if (Locale.getDefault().getLanguage().equals("tr")) {

                    // The arcade time is shown as the score plus ten, so a stored 25 reads "35
                    // saniye/25 doğru kelime.".
                    arcade1.setText((highArcade + 10) + " saniye/" + highArcade + " doğru kelime.");
                    arcadeTime.setText("Tarih: "+dateArcade+"       ("+hourArcade+")");
                }
                else {
                    // The English branch uses the same values in the other order: a stored 25
                    // gives "25 correct words/35 seconds.".
                    arcade1.setText(highArcade + " correct words" + "/" + (highArcade + 10) + " seconds.");
                    arcadeTime.setText("Date: "+dateArcade+"        ("+hourArcade+")");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // myFile stays null when openFileInput threw, so close is only called on a stream
                // that was actually opened.
                if (myFile != null) {
                    try {
                        myFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        // The classic date and hour live in a separate "CPREFS" file under their own keys, with
        // the same empty and "00:00" defaults.
        SharedPreferences prefC = getSharedPreferences("CPREFS", MODE_PRIVATE);
        String dateClassic = prefC.getString("CDATECLASSIC", "");
        String hourClassic = prefC.getString("HOUR24C", "00:00");

        FileInputStream myFile1 = null;
            try {
                myFile1 = openFileInput("HighScoreClassic.txt");

                InputStreamReader inputStreamReader1 = new InputStreamReader(myFile1);

                BufferedReader bufferedReader1 = new BufferedReader(inputStreamReader1);

                StringBuilder stringBuilder1 = new StringBuilder();

                String scoreClassic = bufferedReader1.readLine();
                int highClassic = Integer.parseInt(scoreClassic);

                String text;

                while ((text = bufferedReader1.readLine()) != null) {
                    stringBuilder1.append(text);
                }
                if (Locale.getDefault().getLanguage().equals("tr")) {

                    // Classic scores are words per minute, so a stored 42 reads "Dakikada 42 doğru
                    // kelime." or "42 correct words per minute.".
                    classic1.setText("Dakikada " + highClassic + " doğru kelime.");
                    classicTime.setText("Tarih: "+dateClassic+"        ("+hourClassic+")");
                }
                else {
                    classic1.setText(highClassic + " correct words per minute.");
                    classicTime.setText("Date: "+dateClassic+"        ("+hourClassic+")");
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (myFile1 != null) {
                    try {
                        myFile1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
    }
}
