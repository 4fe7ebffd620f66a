package ahmet.bozkan.quickfingers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    private TextView copyright;
    private TextView companyName;
    private ImageView logo;
    private ImageView aawebLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        companyName = findViewById(R.id.companyName);
        copyright = findViewById(R.id.copyright);
        logo = findViewById(R.id.origamiLogo);
        aawebLogo = findViewById(R.id.aawebdesign);

        // One animation instance is shared by all four views, so they animate together.
        Animation myAnim = AnimationUtils.loadAnimation(this,R.anim.transition_anim);

        companyName.startAnimation(myAnim);
        copyright.startAnimation(myAnim);
        logo.startAnimation(myAnim);
        aawebLogo.startAnimation(myAnim);

        final Intent i = new Intent(this,MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Waits 4900 ms off the UI thread, then opens MainActivity. The finally block runs even if
        // the sleep is interrupted, so the splash never stays on screen; a splash that was left
        // with back, or replaced after a rotation, opens nothing.
        Thread timer = new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    sleep(4900);
                }catch (Exception e){
                    Log.e("Thread Ex","Sleep Interrupted Error");
                }

                finally {
                    if (!isFinishing() && !isDestroyed()) {
                        startActivity(i);
                        finish();
                        // Together with FLAG_ACTIVITY_NO_ANIMATION, passing 0 for both suppresses the
                        // transition between the splash and the menu.
                        overridePendingTransition(0,0);
                    }
                }
            }
        };
        timer.start();
    }
}
