/*
 * Wraps one private SharedPreferences file that holds the dark-mode flag under "darkTheme".
 * loadDarkModeState returns false until setDarkMode has stored a value, and setDarkMode writes
 * asynchronously through apply.
 */
package ahmet.bozkan.quickfingers;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private SharedPreferences mySharedPref;
    public SharedPref(Context context){
        mySharedPref = context.getSharedPreferences("filename",Context.MODE_PRIVATE);
    }

     public void setDarkMode(Boolean state){
         SharedPreferences.Editor editor = mySharedPref.edit();

         editor.putBoolean("darkTheme",state);
         editor.apply();
     }

   public boolean loadDarkModeState(){

         return mySharedPref.getBoolean("darkTheme",false);
   }
}
