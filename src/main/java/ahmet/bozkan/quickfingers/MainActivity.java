/*
 * Builds the start menu: it reads the saved dark-mode flag, applies the matching theme, inflates
 * the layout and wires four buttons, each of which starts one screen by an explicit intent. The
 * menu calls no finish, so those screens open over it.
 */
package ahmet.bozkan.quickfingers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu: opens the classic round, the arcade round, the scoreboard and the settings.
 */
public class MainActivity extends AppCompatActivity {

    private Button classic,arcade,scoreboard,settings;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before any theme call, because the dark-mode flag that picks the theme is read
        // from it.
        sharedPref = new SharedPref(this);
        // The theme is chosen before super.onCreate so the layout inflates with it.
        if(sharedPref.loadDarkModeState()==true){
            setTheme(R.style.darktheme);
        }else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups work only after setContentView; before it they would find no views.
        classic = findViewById(R.id.classicButton);
        arcade = findViewById(R.id.arcadeButton);
        scoreboard = findViewById(R.id.scoreboardButton);
        settings = findViewById(R.id.settingsButton);

        classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a new screen and leaves the menu in place; the other three
                // buttons work the same way.
                startActivity(new Intent(MainActivity.this,gameActivity.class));
            }
        });

        arcade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,arcadeGame.class));
            }
        });

        scoreboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,Scoreboard.class));
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,settingsActivity.class));
            }
        });
    }
}
