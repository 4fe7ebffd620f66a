/*
 * Shows the end-of-round summary for the classic mode from intent extras: words per minute,
 * correct and wrong counts as ints, and accuracy as a double. It animates the game-over title and
 * picks Turkish or English labels from the default locale. It is left through replay, main menu or
 * the back key, each of which starts the next activity and finishes this one.
 */
package ahmet.bozkan.quickfingers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Locale;

public class gameOverClassic extends AppCompatActivity {

    private Button replay_classic,main_menu_classic;
    private TextView wordpermin,correct_popup_classic,wrong_popup_classic,accuracy_classic,game_over;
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
        // The theme comes from the stored dark-mode flag and must be set before super.onCreate.
        if(sharedPref.loadDarkModeState()==true){
            setTheme(R.style.darktheme);
        }else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_classic);

        game_over = findViewById(R.id.gameover_classic);
        wordpermin = findViewById(R.id.wps);
        correct_popup_classic = findViewById(R.id.correct_popup_classic);
        wrong_popup_classic = findViewById(R.id.wrong_popup_classic);
        accuracy_classic = findViewById(R.id.accuracy);

        YoYo.with(Techniques.Tada).duration(700).repeat(1).playOn(game_over);

        replay_classic = findViewById(R.id.popup_replay_classic);
        main_menu_classic = findViewById(R.id.popup_mainmenu_classic);

        // Missing extras read as 0, so the screen shows zeros rather than failing.
        int wordPerMinute = getIntent().getIntExtra("Word Per Minute",0);
        int correct = getIntent().getIntExtra("Correct",0);
        int wrong = getIntent().getIntExtra("Wrong",0);
        double accuracy = getIntent().getDoubleExtra("Accuracy",0);

        if (Locale.getDefault().getLanguage().equals("tr")) {

            wordpermin.setText("Dakikada " + wordPerMinute + " kelime.");
            correct_popup_classic.setText("Doğru Kelimeler: " + correct);
            wrong_popup_classic.setText("Yanlış Kelimeler: " + wrong);
            // Accuracy is rounded to two decimals using the default locale's number format, so
            // 87.456 gives "87,46%" under Turkish, whose decimal separator is a comma.
            accuracy_classic.setText("Doğruluk oranı: " + String.format("%.2f",accuracy)+"%");
        }
        else {
            wordpermin.setText(wordPerMinute+" words per minute.");
            correct_popup_classic.setText("Correct Words: "+correct);
            wrong_popup_classic.setText("Wrong Words: "+wrong);
            // The English branch still formats with the default locale, so any non-Turkish locale
            // with a comma separator also prints a comma.
            accuracy_classic.setText("Accuracy of " + String.format("%.2f",accuracy)+"%");
        }

        replay_classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay opens gameActivity with no extras and closes this summary.
                Intent replay = new Intent(gameOverClassic.this,gameActivity.class);
                startActivity(replay);
                finish();
            }
        });

        main_menu_classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main_menu = new Intent(gameOverClassic.this,MainActivity.class);
                startActivity(main_menu);
                finish();
            }
        });
    }
}
