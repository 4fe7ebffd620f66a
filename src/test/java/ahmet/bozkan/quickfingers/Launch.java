/*
 * Not an assertion test: it starts the app the way the launcher does, waits in real time for the
 * splash to finish and start the next screen, and prints each of the two screens as the resource
 * name and text of every text and image view, found depth-first from the content view.
 */
package ahmet.bozkan.quickfingers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app as the launcher does, lets the splash open the
 * menu and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Activity splash = Screens.launch();
        show(splash);
        Screens.awaitFinishing(splash);
        show(Screens.next());
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen.findViewById(android.R.id.content));
    }

    private static void show(View view) {
        // A view without an id gets an empty name, since no entry name can be looked up for NO_ID.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(name + ": [image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
