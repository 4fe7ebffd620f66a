/*
 * Shows the end-of-round summary for the arcade mode from int extras on the launching intent and
 * plays a Tada animation on the game-over title. It offers replay or a return to the main menu.
 * Every exit, the back key included, starts the next activity and then finishes this one, so the
 * summary is not left on the back stack.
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

public class gameOverArcade extends AppCompatActivity {

    private Button replay_arcade,main_menu_arcade;
    private TextView correct_popup_arcade,wrong_popup_arcade,totalsec,totalwords,game_over;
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
        // The theme is chosen from the stored flag before super.onCreate so the layout inflates
        // with it.
        if(sharedPref.loadDarkModeState()==true){
            setTheme(R.style.darktheme);
        }else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_arcade);

        game_over = findViewById(R.id.gameover_arcade);
        totalsec = findViewById(R.id.total_sec);
        correct_popup_arcade = findViewById(R.id.correct_popup_arcade);
        wrong_popup_arcade = findViewById(R.id.wrong_popup_arcade);
        totalwords = findViewById(R.id.total_words);

        YoYo.with(Techniques.Tada).duration(700).repeat(1).playOn(game_over);

        replay_arcade = findViewById(R.id.popup_replay_arcade);
        main_menu_arcade = findViewById(R.id.popup_mainmenu_arcade);

        // Each extra falls back to 0 when the sender did not supply it, so a bare intent shows
        // zeros instead of failing.
        int totalWords = getIntent().getIntExtra("Total Words",0);
        int correct = getIntent().getIntExtra("Correct",0);
        int wrong = getIntent().getIntExtra("Wrong",0);
        int totalTime = getIntent().getIntExtra("Total Time",0);

        // Labels are Turkish when the default locale language is "tr" and English otherwise; for
        // example, Total Time 60 shows "60 saniye." or "60 seconds.".
        if (Locale.getDefault().getLanguage().equals("tr")){
            totalsec.setText(totalTime+" saniye.");
            correct_popup_arcade.setText("Doğru Kelimeler: "+correct);
            wrong_popup_arcade.setText("Yanlış Kelimeler: "+wrong);
            totalwords.setText("Toplam "+totalWords+" kelime.");
        }else {
            totalsec.setText(totalTime+" seconds.");
            correct_popup_arcade.setText("Correct Words: "+correct);
            wrong_popup_arcade.setText("Wrong Words: "+wrong);
            totalwords.setText(totalWords+" total words.");
        }

        replay_arcade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay starts a fresh arcadeGame with no extras and closes this summary.
                Intent replay = new Intent(gameOverArcade.this,arcadeGame.class);
                startActivity(replay);
                finish();
            }
        });

        main_menu_arcade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main menu opens MainActivity, the same target the back key uses.
                Intent main_menu = new Intent(gameOverArcade.this,MainActivity.class);
                startActivity(main_menu);
                finish();
            }
        });
    }
}
