/*
 * Runs one timed round of a typing game, where the player types the shown word and submits it from
 * the keyboard action key while a clock counts down. onCreate picks a word list by the device
 * language, shows a current word and a preview of the next one, and sets up a background
 * HandlerThread. Each submission moves the preview into the current slot and draws a fresh
 * preview. A correct match adds a second to the clock, and any submission starts the countdown if
 * it is not yet running. The CountDown runnable ticks once a second on the background thread and
 * pushes the remaining time to the UI thread. When time hits zero it stores the best score in a
 * private file and in preferences, then opens the game-over screen with the round's totals. The
 * countdown field is shared by both threads and changed only inside blocks synchronized on the
 * activity; the score counters are written on the UI thread and read by the background thread when
 * the round ends.
 */
package ahmet.bozkan.quickfingers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * A round ends in one of two ways: the countdown reaches zero, or the activity finishes early
 * through back, replay or a restart. Only the first way records a score and opens the game-over
 * screen.
 */
public class arcadeGame extends AppCompatActivity {

    /**
     * Filled in onCreate from one of two literal lists. Indices come from random.nextInt(999), and
     * the first preview reads index + 1, so the list is read at indices 0 through 999.
     */
    private String[] words;
    private TextView current_word, next_word, time;
    private EditText typing_area;
    private Button replay;
    /**
     * Text of the previewed word, kept so that the next submission can promote it to the current
     * word before next_word is overwritten with a new draw.
     */
    private String temp_nextword;

    /**
     * The "PREFS" store, which holds the best score under "tempHigh" plus the date and 24-hour
     * time when that score was set.
     */
    SharedPreferences bestPrefs;

    /**
     * Wrong submissions this round. It is incremented on the UI thread and read by CountDown after
     * the loop ends, to fill the game-over extras.
     */
    private int wrong = 0;
    /**
     * Correct submissions this round, which is also the score compared against the stored best
     * when time runs out.
     */
    private int correct=0;

    /**
     * Seconds left, starting at 10. The background loop decrements it and a correct answer
     * increments it, both inside synchronized(arcadeGame.this) so neither change is lost. Being
     * volatile, it lets the loop condition see bonus seconds added from the UI thread.
     */
    private volatile int countdown;
    private Vibrator vibrator;
    private Random random;
    private int random_index;
    /**
     * Best score so far, loaded from "tempHigh" with a default of 0. CountDown raises it only when
     * this round's correct count is strictly larger.
     */
    private int tempHigh;
    /**
     * Every submission, right or wrong, so it always equals correct + wrong.
     */
    private int word_count;
    /**
     * One is added per loop tick, so it counts every second actually spent. Example: the starting
     * 10 seconds plus 3 bonus seconds earned before the clock empties gives 13 ticks, so totalSec
     * is 13.
     */
    private int totalSec;
    private SharedPref sharedPref;
    private AdView adView;

    /**
     * A single background looper that runs posted Runnables one at a time. It is started in
     * onCreate, and quit in onBackPressed and onDestroy.
     */
    HandlerThread handlerThread = new HandlerThread("HandlerThread");
    /**
     * Bound to handlerThread's looper in onCreate. It can only be built after
     * handlerThread.start(), because the looper exists only once the thread runs.
     */
    Handler threadHandler;
    /**
     * Set to true by CountDown when it begins running. startCountdown checks it so later
     * submissions do not post another countdown, and no shown code sets it back to false.
     */
    private boolean isRunning;

    /**
     * Asks the input method to show the keyboard for the view, but only when the view accepts
     * focus. SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Created in onCreate with this activity as its context.
     */
    Dialog popup;

    @Override
    public void onBackPressed() {
        // Goes back to MainActivity explicitly instead of using the default back behaviour.
        Intent back = new Intent(arcadeGame.this, MainActivity.class);
        startActivity(back);
        // Finishing makes isFinishing() true, which is the flag the countdown loop checks to stop
        // without saving.
        finish();
        // Quitting drops a countdown that is still waiting; a running one sees the finish and stops.
        handlerThread.quit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background looper whichever way the activity ends: back, replay, or
        // CountDown's own finish. Without this the thread would outlive the screen.
        handlerThread.quit();
    }


    // runs on the handler thread so the one-second waits
    // don't block the UI thread
    class CountDown implements Runnable {
        @Override
        public void run() {
            // Raised as soon as the runnable starts, so later calls to startCountdown see a
            // countdown already in progress.
            isRunning = true;
            // The condition is checked once per second. It ends the loop when time runs out, or
            // when back, replay or a restart has finished or destroyed the activity.
            while (countdown > 0 && !isFinishing() && !isDestroyed()) {
                // This decrement must not interleave with the UI thread's countdown++ from a
                // correct answer. Both lock the activity, so a bonus second that lands during a
                // tick is kept.
                synchronized (arcadeGame.this) {
                    countdown--;
                }
                // Counted on this thread only, so it needs no lock.
                totalSec++;
                // Captures the value for this tick as a final string. The UI runnable runs later
                // and would otherwise show whatever countdown holds by then. Example: the first
                // tick after starting from 10 shows "9".
                final String left = "" + countdown;
                // Views may only be changed on the UI thread, so the label update is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time.setText(left);
                    }
                });

                try {
                    // The one-second wait that sets the pace of the clock. It blocks this
                    // background thread only, so the UI thread keeps handling typing.
                    SystemClock.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A round left by back, replay or a restart of the screen saves and shows nothing.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A long 500 ms buzz marks the end of time. Wrong answers use a short 100 ms buzz
            // instead.
            vibrator.vibrate(500);

            // Starts as null so the finally block closes the stream only if openFileOutput
            // succeeded.
            FileOutputStream myFile = null;

            // get the current date and save it to highscores
            String mytemphigh = String.valueOf(correct);
            Date currentTime = Calendar.getInstance().getTime();
            String date;
            // Formatted with the device's default locale as day, abbreviated month name and
            // four-digit year, and saved with a new best score.
            date = new SimpleDateFormat("dd-MMM-yyyy").format(currentTime);

            // time in 24 hour format
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            // write the high score into the internal file
            try {
                // MODE_PRIVATE without MODE_APPEND rewrites the file, so after every round it
                // holds a single number: the higher of this round's score and the previous best.
                myFile = openFileOutput("HighScore.txt", Context.MODE_PRIVATE);
                // The comparison is strict, so tying the best score keeps the old date and time.
                // Example: best 12 and score 12 goes to the else branch, which writes "12" and
                // leaves the preferences alone.
                if (correct > tempHigh) {
                    myFile.write(mytemphigh.getBytes());
                    // Updated in memory too, although the activity finishes right after.
                    tempHigh = correct;

                    // also update the tempHigh's state with sharedPref
                    SharedPreferences.Editor editor = bestPrefs.edit();
                    editor.putInt("tempHigh", tempHigh);
                    editor.putString("DATE", date);
                    editor.putString("HOUR24", sdf.format(new Date()));
                    // apply() writes the preferences in the background, so this thread does not
                    // wait on disk before opening the game-over screen.
                    editor.apply();

                    // we don't update the high score but write the
                    // existing high score
                } else {
                    // The round did not beat the best score, so the file is rewritten with the
                    // existing best.
                    mytemphigh = String.valueOf(tempHigh);
                    myFile.write(mytemphigh.getBytes());
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the write threw, so the stream is closed even on an
                // IOException.
                if (myFile != null) {
                    try {
                        myFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The round's totals travel to the game-over screen as extras under these exact string
            // keys.
            Intent quit = new Intent(arcadeGame.this, gameOverArcade.class);
            quit.putExtra("Total Words", word_count);
            // Seconds actually played, including any bonus seconds consumed before time ran out.
            quit.putExtra("Total Time", totalSec);
            quit.putExtra("Correct", correct);
            quit.putExtra("Wrong", wrong);

            // Called from the background thread. The slide-down transition is applied right after
            // it, and finish() removes this round from the back stack.
            startActivity(quit);
            Animatoo.animateSlideDown(arcadeGame.this);
            finish();
        }
    }

    /**
     * Called from the editor listener after every submission, so the clock starts on the player's
     * first submission rather than when the screen opens. Later calls do nothing once CountDown
     * has set isRunning.
     */
    public void startCountdown() {
        if (!isRunning) {
            threadHandler.post(new CountDown());
        }
    }


    /**
     * Highlights five views in turn: time, current word, next word, typing area and replay. Every
     * target except the next-word one cannot be dismissed by tapping outside it.
     */
    public void tutorial() {
        String arcadeTime = getResources().getString(R.string.currenttapt_time);
        String arcadeCW = getResources().getString(R.string.currenttapt_current);
        String arcadeNext = getResources().getString(R.string.currenttapt_next);
        String arcadeTA = getResources().getString(R.string.currenttapt_typingarea);
        String arcadeReplay = getResources().getString(R.string.currenttapt_replay);

        TapTargetSequence sequence = new TapTargetSequence(this);
        TapTarget arcadeTime1 = TapTarget.forView(findViewById(R.id.arcadeTime), arcadeTime)
                .outerCircleColor(R.color.pinkRed)
                .cancelable(false);

        TapTarget arcadeCW1 = TapTarget.forView(findViewById(R.id.arcadeCurrentWord), arcadeCW)
                .outerCircleColor(R.color.pinkRed)
                .targetRadius(100)
                .cancelable(false);

        TapTarget arcadeNext1 = TapTarget.forView(findViewById(R.id.arcadeNext), arcadeNext)
                .outerCircleColor(R.color.pinkRed);

        TapTarget arcadeTA1 = TapTarget.forView(findViewById(R.id.arcadeTypingArea), arcadeTA)
                .outerCircleColor(R.color.pinkRed)
                .targetRadius(105)
                .cancelable(false);

        TapTarget arcadeReplay1 = TapTarget.forView(findViewById(R.id.arcadeReplay), arcadeReplay)
                .outerCircleColor(R.color.pinkRed)
                .cancelable(false);


        // Targets are shown in the order given, and start() begins the sequence right away.
        sequence.targets(arcadeTime1, arcadeCW1, arcadeNext1, arcadeTA1, arcadeReplay1).start();

        // firstStart is cleared as soon as the sequence starts, not when it completes, so leaving
        // halfway still counts as having seen it.
        SharedPreferences tutorialPrefs = getSharedPreferences("tutorialPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = tutorialPrefs.edit();
        editor.putBoolean("firstStart", false);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dark mode is read before super.onCreate, because setTheme must run before the layout is
        // inflated for the theme to apply to its views.
        sharedPref = new SharedPref(this);
        if (sharedPref.loadDarkModeState()) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcade_game);

        // Init Ads
        MobileAds.initialize(arcadeGame.this,
                "ca-app-pub-0000000000000000~0000000000");

        // Load banner ads
        adView = findViewById(R.id.bannerAdGameArcade);
        // The banner in the layout loads a default ad request once the ads SDK has been
        // initialized with the app id.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // load shared tutorial prefs
        SharedPreferences tutorialPrefs = getSharedPreferences("tutorialPrefs", MODE_PRIVATE);
        // A missing key reads as true, so the tutorial runs on the first launch and on no later
        // one.
        boolean isFirstStart = tutorialPrefs.getBoolean("firstStart", true);

        // if first start, activate tutorial
        if (isFirstStart) tutorial();

        // set the default thread state as not running
        isRunning = false;

        // initialize popup
        popup = new Dialog(this);

        // Reset so each new instance, including one started by replay, counts its time from zero.
        totalSec=0;
        bestPrefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // The stored best score, or 0 if none has been saved yet.
        tempHigh = bestPrefs.getInt("tempHigh", 0);

        // The language code of the default locale. Only "tr" selects the Turkish list; every other
        // language falls back to English.
        String currentLan = Locale.getDefault().getLanguage();

        if (currentLan.equals("tr")) {
            words = new String[]{"ad", "ada", "adak", "adalet", "adele", "adam", "adana", "adap",
                    "adapte", "adatma", "aday", "adet", "ahize", "ahlak", "adi", "adil",
                    "adisyon", "adliye", "adres", "af", "afacan", "afet", "aksi", "alacak",
                    "alafranga", "ama", "anne", "ana", "amfi", "alay", "ameliyat", "amir",
                    "amiral", "baba", "babaevi", "baca", "bacak", "badana", "bade", "badem",
                    "bagaj", "baget", "bahar", "bahçe", "bahane", "baharat", "bakla", "bakliyat",
                    "bahariye", "bahir", "bahri", "baht", "berkay", "bahtiyar", "bakmak", "bakiye",
                    "bakkal", "baklava", "bateri", "baterist", "bakteri", "bal", "balans",
                    "balat", "balata", "baldo", "bale", "balerin", "balgam", "balkan", "balistik",
                    "balkon", "balya", "balyoz", "bambu", "balyoz", "bamya", "ban", "bandana",
                    "bandaj", "bando", "bandrol", "bank", "banka", "banker", "banknot", "banko",
                    "bant", "banyo", "bar", "baraj", "batarya", "bordo", "barikat", "cadaloz",
                    "cadde", "cahil", "caiz", "cam", "cambaz", "camevi", "cami", "camia", "can",
                    "canan", "canavar", "canevi", "cani", "cankurtaran", "canlanmak", "cari",
                    "cariye", "casus", "caz", "cazibe", "cazip", "cebir", "cep", "cefa", "cefakar",
                    "cehennem", "cehil", "ceket", "celal", "cellat", "cemaat", "cemevi", "cenabet",
                    "cenaze", "cendere", "cengaver", "cennet", "cephe", "cereme", "cerrah", "cesaret",
                    "ceset", "cesur", "cevap", "cevher", "ceviz", "ceza", "cezai", "cezbe", "cezve",
                    "cezir", "cibilliyet", "ciddi", "cilt", "cinayet", "cirit", "cuma", "conta", "cop",
                    "dadanmak", "dadı", "daha", "dahi", "dahil", "daim", "daima", "daire", "dakika",
                    "daktilo", "dal", "dalavere", "dalga", "dalkavuk", "dallama", "dam", "dama",
                    "damak", "damar", "damat", "damga", "damla", "damper", "dana", "danaburnu",
                    "dandik", "dans", "dantel", "dar", "daraltmak", "darbe", "darbuka", "darmadağın",
                    "darp", "data", "dava", "davet", "davar", "davranmak", "davul", "dayak", "dayanak",
                    "dayanıklı", "dayatmak", "dazlak", "dede", "dedikodu", "dede", "defans", "defibratör",
                    "defne", "defo", "defter", "deli", "delik", "delil", "dem", "depo", "dere", "deri",
                    "ders", "dert", "derviş", "dev", "ebat", "ebe", "ebedi", "ebeveyn", "ebru", "ecdat",
                    "ecnebi", "eczane", "ecel", "edat", "edep", "eder", "efe", "efektif", "efendi",
                    "efkar", "efor", "efsane", "efsun", "egemen", "ege", "egzersiz", "egzoz", "ehemmiyet",
                    "ehliyet", "ejderha", "ek", "ekici", "ekin", "ekip", "ekipman", "eklem", "eklenti",
                    "ekler", "ekmek", "eko", "ekonomi", "ekran", "eksi", "eksik", "ekstra", "ekim", "el",
                    "elma", "ela", "eldiven", "elek", "elit", "faal", "fabl", "faaliyet", "facia", "fagot",
                    "fail", "faiz", "fakir", "faks", "fal", "falan", "falso", "falso", "fan", "fanatik",
                    "fani", "farazi", "fare", "far", "farenjit", "fark", "fars", "farz", "fesih", "fasulye",
                    "fatih", "fetih", "fatura", "faul", "favori", "fay", "fayans", "faz", "fayton",
                    "fazla", "fedai", "felaket", "felek", "fellah", "feminist", "fena", "fener", "feodal",
                    "fidye", "fiil", "fikir", "fil", "film", "gaddar", "gafil", "gaflet", "gaga", "gaip",
                    "garip", "gak", "gala", "galaksi", "galeta", "galip", "gama", "gang", "gani", "garaj",
                    "garanti", "gard", "gargara", "garson", "gaye", "gaz", "gazel", "gazi", "gece",
                    "gebze", "gecikmek", "gelecek", "gelenek", "gelgit", "gelin", "gelir", "gurultu",
                    "guru", "gurbet", "grup", "guguk", "granit", "graben", "grafik", "grafit", "gol",
                    "golf", "gizli", "giyim", "girift", "gibi", "gırtlak", "geyik", "habire", "haber",
                    "haberci", "habip", "hadis", "hac", "haciz", "had", "hademe", "hadi", "hafıza",
                    "hakan", "hafif", "hafta", "hain", "hak", "hakas", "hakkari", "hal", "halk", "halka",
                    "hallice", "halojen", "halt", "halvet", "ham", "hamal", "hamak", "hamam", "hamarat",
                    "hamle", "hamsi", "hamur", "han", "hane", "hap", "hapis", "haram", "harap", "hektar",
                    "hemcins", "heybet", "ibadet", "iade", "ibare", "ibre", "ibrik", "icabet", "icap",
                    "icaz", "ikaz", "icra", "icraat", "idadi", "idare", "iddia", "idea", "ideoloji",
                    "idman", "idol", "ifade", "iflas", "ifrit", "iftar", "iftira", "iguana", "ihale",
                    "ihanet", "ihbar", "ihlal", "ihmal", "ihtiyar", "ikame", "iki", "ikindi", "ikiz",
                    "irtifa", "ilah", "ilan", "ilave", "ileri", "iletim", "ilgili", "ilinti", "jaguar",
                    "jakuzi", "jale", "jandarma", "jambon", "jant", "jartiyer", "jel", "jelatin",
                    "jenerasyon", "jeofizik", "jeoloji", "jet", "jeton", "jeomorfoloji", "jeotermal",
                    "jest", "jeopolitik", "jilet", "jinekolog", "joker", "jokey", "judo", "jurnal",
                    "jimnastik", "jersey", "jargon", "janjan", "japon", "jenerik", "jeokimya",
                    "jeopolitik", "jeosismik", "jeotermik", "jiujitsu", "jul", "jogging", "jikle",
                    "jenosit", "jeosenklinal", "kaba", "kabasakal", "kabahat", "kabak", "kaban",
                    "kabare", "kabarmak", "kabil", "kabiliyet", "kabin", "kabir", "kablo", "kabotaj",
                    "kabotaj", "kabuk", "kabul", "kaburga", "kabus", "kabza", "kadavra", "kadar", "kademe",
                    "kader", "kadife", "kafadar", "kafein", "kafes", "kahve", "kaftan", "kahkaha", "kelime",
                    "keten", "kelebek", "kezzap", "kilit", "kilo", "kimyager", "kiraz", "kir", "kitap", "klasik",
                    "klor","laboratuvar","labirent","lades", "ladin", "laf", "laflamak", "lahana", "lahit", "laik",
                    "lakap", "lakin", "laktoz", "lamba", "lama", "lanet", "lapa", "larenjit", "larva", "lasteks",
                    "lastik", "latif", "latin", "lav", "laubali", "lavanta", "laz", "leblebi", "legal", "lehim",
                    "lejant", "leke", "lens", "levent", "levrek", "leylek", "lezzet", "libero", "lig", "lift",
                    "limon", "link", "lirik", "lojistik","maarif","mabet","macera","macar","macun","madalya",
                    "madalyon","madde","maddi","mana","maneviyet","maden","mafya","magma","mahalle","mahall",
                    "mahcup","muhafaza","mahkeme","mahluk","mahsul","mahsus","maket","meal","mecaz","mecazi",
                    "meclis","mecnun","mecra","medya","mega","mehdi","mehtap","mekik","mektep","men","merak",
                    "merak","mide","midye","mikro","mikrop","nacak","nadir","neden","nafile","naif","nakavt",
                    "nakarat","nakit","nakil","nakliyat","nal","nam","namaz","name","namus","nane","nar","nargile",
                    "narin","narkoz","narkotik","narsist","nasihat","nasip","nasip","naturalizm","naylon","nazar",
                    "nebi","nebze","neden","nefes","nefis","nefret","negatif","nem","nere","ney","nice","nihai","nihilizm",
                    "nitelik","o","oba","obje","oje","obur","ocak","oda","odak","odun","oflaz","ofis","ohlamak",
                    "ok","okey","okka","oklava","oksijen","oksit","okul","okur","okyanus","ol","olacak","olanak",
                    "olay","olmak","olta","oltu","oluk","olumsuz","omlet","omurga","omuz","on","onar","onay","onluk",
                    "onur","opera","optik","orak","ordu","padalya","pagan","paket","paketlemek","pakistan","pakt"
                    ,"pala","palamut","palavra","palet","palmiye","palto","pamuk","panama","palyaço","panda","panel",
                    "panjur","panik","pantolon","panter","papa","panzehir","panzer","paprika","para","park","peder",
                    "pedoloji","pehlivan","pek","pekmez","pekin","peltek","pembe","pena","perde","pergel",
                    "peri","periyot","peron","pislik","racon","radar","radikal","radyan","radyo","radyofizik",
                    "radyoaktif","radyum","raf","ragbi","rahat","rahibe","rahip","rahim","rakam","raket","raks",
                    "rapor","raptiye","rasat","rastgele","rasyonalizm","raunt","refah","reform","refleks",
                    "rejim","reklam","rekor","rende","renk","renkli","resmi","resul","rest","revani","revir","ritim",
                    "risk","roket","rosto","ruhban","saadet","saat","saba","sabah","sabit","sabotaj","sabun","sac",
                    "sadakat","sade","sadist","saf","safir","sefer","safra","safran","safranbolu","saha","sahaf",
                    "sahi","sahil","sahip","sahne","sahte","sahur","saka","sakal","sokak","sakar","sakat","sakin",
                    "salam","salata","salise","sallamak","salt","saman","samimi","samsun","sanal","sanat","sanayi",
                    "tamam","tabak","taban","tabanca","tabela","tabiat","tabi","tamam","abip","tabir","tablet","tabla",
                    "tablo","tabu","tabure","tabut","tacir","tadilat","tafra","tahakkuk","tahin","tahkikat","tahlil",
                    "tahmin","tahliye","taht","tahta","takdir","takı","taklit","takma","takoz","taksi","taksit","takt",
                    "taktik","talep","talih","tahlil","talip","tam","tapu","ucuz","ufuk","ufak","ukala","ukrayna","ulak",
                    "ulu","ulufe","ulumak","ulus","ulvi","umumi","umut","un","unsur","unvan","unutmak","uranyum","uzay",
                    "urgan","uskumru","usanmak","uslu","uymak","uysal","usta","usul","ustura","utanmak","uyak","uyanık",
                    "uygarlık","uydu","uydurma","uygar","uygun","uyku","uyruk","uyum","uyuz","uyum","uzak","vaat","vade",
                    "vacip","vadi","vaftiz","vagon","vahim","vahiy","vaka","vakit","vakum","vale","valide","vampir",
                    "vana","vapur","var","varmak","varil","varis","varlık","varto","vasat","vatan","vatoz","vazelin",
                    "vazife","vazo","vergi","vefat","veto","yaban","yafta","yahni","yahut","yakut","yaka","yakamoz",
                    "yakmak","yalaka","yalan","yatak","yamak","yaman","yavan","yamuk","yan","yamyam","yapay","yapboz",
                    "yapmak","yaprak","yar","yara","yaren","yasa","yasama","yedi","yel","yem","yemen","yemek","zaaf",
                    "zafer","zakkum","zalim","zam","zaman","zamir","zan","zanaat","zapt","zar","zarf","zarif","zat",
                    "zaten","zaviye","zayiat","zeamet","zebra","zehir","zeka","zem","zemheri","zencefil","zengin",
                    "zerre","zemin","zeval","zevk","zeybek","zikretmek"};
        } else {

            // Some entries appear more than once, which makes those words a little more likely to
            // be drawn.
            words = new String[]{"ability","abandon","address","amount","appear","anything","area","around","article",
                    "attack","avoid","attack",
                    "argue","among","assume","ask","attention","audience","authority","away","available","according",
                    "across","administration","affect","against","age","agreement","almost","alone","although",
                    "able","about","above","abroad","absence","absorb","accept","acid","acknowledge","acquire",
                    "act","action","active","activist","ad","adapt","add","adjust","admire","advance","advertising"
                    ,"advise","adviser","advocate","affair","afternoon","agenda","agenda","agreement","aim","air",
                    "aircraft","airline","alive","awake","ally","already","also","analyst","angry","anniversary","any"
                    ,"anybody","apart","apparent","appearance","apply","area","approximately","architect","arise",
                    "army","arrangement","arrive","art","aside","attempt","attend","attitude","attract","attribute",
                    "authority","available","awareness","background","bad","bag","bake","balance","ball","band",
                    "barely","barrel","barrier","barrier","basic","basis","bathroom","battery","battle","beach","beauty"
                    ,"become","beer","before","baby","bonnie","back","bank","base","beautiful","bed","behavior",
                    "begin","benefit","best","between","beyond","big","bill","bit","born","board","box","break","business"
                    ,"building","bring","boy","become","because","billion","book","black","blood","bill","dark","data",
                    "can","cancer","candidate","capital","car","card","care","carry","case","catch","cause","cell","center"
                    ,"central","century","certain","certainly","chair","challenge","chance","change","character","charge",
                    "collection","commercial","common","conference","consider","cost","cultural","customer","cut","computer"
                    ,"church","child","color","condition","cover","cup","daughter","day","deal","death","debate","decade",
                    "decide","decision","deep","defense","degree","democratic","describe","design","despite","detail",
                    "determine","develop","development","die","difference","different","difficult","dinner","discussion",
                    "doctor","dog","dream","drop","each","early","eat","economic","edge","education","effect","effort","eight",
                    "either","employee","energy","enough","environmental","especially","ever","exist","executive","everyone"
                    ,"evening","ever","expert","experience","expect","elder","exclusive","estime","exit","emergency","eliminate",
                    "execution","estate","evidence","event","eternal","elegance","emission","explore","explain","exploid","face",
                    "fact","factor","fail","fall","family","far","federal","feel","feeling","few","field","fight","figure",
                    "fill","fly","food","foot","force","foreign","forget","former","final","finally","financial","find","fine",
                    "finger","finish","fire","firm","five","floor","focus","follow","free","friend","from","front","full","fund",
                    "future","game","garden","gas","general","generation","get","girl","give","glass","go","goal","good",
                    "government","gum","gen","genetic","game","gray","gene","goal","grew","give",
                    "gift","graze","genet","guide","guest","glory","gauge","graft","gauze","goblet","goblin","gravel",
                    "gospel","galaxy","genius","garage","gender","german","groove","gotten","greater","gigabyte","gallery",
                    "great","green","ground","group","grow","growth","guess","gun","guy","hair","half","hand","hang","happen",
                    "happy","hard","have","himself","head","health","hear","heart","heat","heavy","help","her",
                    "here","herself","himself","his","history","hit","hold","home","hope","hospital","hot","hotel","hour","house",
                    "how","however","huge","human","husband","idea","identify","image","imagine","impact","important",
                    "improve","include","including","increase","indeed",
                    "indicate","individual","industry",
                    "information","instead","inside","item","job","join","institution","interest","interesting","international",
                    "interview","into","investment","involve","issue","itself","job","join","just","keep","key","kid","kind",
                    "kitchen","knowledge","know","karma","keepsake","keep","kept","kernel","kettle","keyboard","kilometer",
                    "kitten","knight","kingdom","knit","land","language","large","last","late","laugh","law","lawyer","lay",
                    "lead","leader","learn","least","leave","left","leg","legal","less","let","letter","level","lie","life",
                    "light","like","likely","line","list","listen","little","live","local","long","look","lose","loss","lot",
                    "love","low","machine","magazine","main","maintain","major","majority","make","man","management","manage",
                    "manager","many","market","marriage","material","matter","may","maybe","me","mean","measure","media",
                    "medical","meet","meeting","member","memory","mention","message","method","middle","might","military",
                    "million","mind","minute","name","nation","national","natural","nature","near","nearly","necessary",
                    "need","network","never","new","news","newspaper","next","nice","night","none","north","not","note",
                    "nothing","notice","now","number","occur","off","offer","office","officer","official","often","oil",
                    "once","one","only","open","operation","olden","oiler","odium","obey","owl","orc","on","or","order",
                    "olive","ombre","option","outlier","overpay","overage","oppress","oxide","outlast","opacity","outcast",
                    "outpost","onboard","overlay","ominous","organic","offense","outlook","observe","outward","outdoor","optical",
                    "outline","optimum","overall","outrage","octopus","ordinate","opportunity","option","order","organization",
                    "other","others","our","outside","owner","over","own","operable","obsidian","overrule","page","pain",
                    "painting","paper","parent","part","participant","particular","particularly","partner","party","pass",
                    "past","patient","pattern","pay","peace","people","perform","performance","perhaps","period","person",
                    "personal","phone","player","police","poor","population","position","possible","practice","pull","push",
                    "put","quality","question","quickly","quite","race","radio","raise","range","rate","rather","reach","read",
                    "ready","real","reality","realize","really","reason","receive","recent","recently","recognize","record",
                    "red","reduce","reflect","region","relate","relationship","religious","remember","remain","remove","report",
                    "rest","rich","risk","rise","road","room","rock","run","rush","safe","same","save","say","scene","school",
                    "science","scientist","score","sea","season","seat","second","section","security","see","seek","seem","sell",
                    "send","senior","sense","series","serve","set","seven","several","shake","share","short","shoot","shot",
                    "should","shoulder","size","skill","sun","sort","still","stock","stop","stuff","style","such","sure",
                    "surface","table","take","talk","task","teach","teacher","team","technology","tell","ten","tend","term",
                    "test","than","that","the","their","then","theory","there","these","they","those","three","thus","to",
                    "thus","together","too","tonight","top","total","tough","town","traditional","travel","treat","treatment",
                    "trial","tree","trip","true","truth","try","turn","two","type","under","understand","unit","until","up",
                    "upon","usually","use","ugh","ugly","urge","unbox","unarm","unite","uncle","unity","unite","union",
                    "unlay","ureal","ultra","useful","uprate","update","unhook","upsize","unmask","ultimatum","unkind",
                    "unless","unable","unique","unlike","upward","upload","uphill","unveil","unmake","unblock","unscrew",
                    "upslope","utility","unusual","useless","unlucky","urology","unequal","unranked","username","unsigned",
                    "universe","unbroken","unemployment","underground","unnecessary","unqualified","verb","very","venom",
                    "value","visit","valid","verge","vogue","vined","voodoo","violin","vacuum","victor","vision","volume",
                    "valley","visual","vortex","volcano","village","version","victory","variety","virtual","violent","verdict",
                    "vibrant","villain","vampire","veranda","vanillin","valorize","vitalize","vigoroso","vertical","variable",
                    "volatile","validate","vineyard","vaporize","villager","violence","vendetta","vigilant","vertices",
                    "visualize","victimize","victim","voluntary","visionary","value","various","very","victim","view","violence",
                    "visit","voice","vote","wait","walk","wall","want","war","watch","water","way","weapon","wear","week","weight",
                    "well","west","western","what","whatever","when","where","whether","which","while","white","who","whole","whom",
                    "whose","wife","wide","win","window","without","woman","wonder","worker","world","would","wrong","whole","waste",
                    "worst","worth","waist","woken","wigan","wheal","wurst","wince","whist","word","wear","warp","wolf","wing","wink",
                    "wavy","waver","waist","winded","weaken","writer","weight","wooden","weatherboarding","windlestraw","wishfulness",
                    "wonderland","watermelon","workhouse","whistler","werewolf","watchman","windowed","yard","yeah","year","yes","yet",
                    "you","young","yourself","youth","yell","yellow","yield","yellowhammers","year","yoga","yawn","yet","yacht","yogurt",
                    "youthquake","zoo","zap","zip","zee","zag","zen","zoom","zaps","zero","zag","zing","zebra","zombie","zookeepers",
                    "zombified","zarzuela"};
        }

        // start() must come before getLooper(), which only returns a looper for a thread that is
        // running.
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());

        current_word = findViewById(R.id.arcadeCurrentWord);
        next_word = findViewById(R.id.arcadeNext);
        time = findViewById(R.id.arcadeTime);
        typing_area = findViewById(R.id.arcadeTypingArea);
        replay = findViewById(R.id.arcadeReplay);
        // Restarts the round by relaunching the same intent with no animation and finishing this
        // instance. The old CountDown sees isFinishing() and returns without saving a score.
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // Used for a short buzz on a wrong answer and a longer one when time runs out.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        random = new Random();
        // nextInt(999) gives 0 to 998, so with the +1 below the first pair reads indices up to
        // 999.
        random_index = random.nextInt(999);

        // The starting budget. Nothing ticks until the first submission calls startCountdown.
        countdown = 10;
        current_word.setText(words[random_index]);
        next_word.setText(words[random_index + 1]);
        // The preview text is saved so the first submission can promote it to the current word.
        temp_nextword = next_word.getText().toString();

        current_word.setText(words[random_index]);
        next_word.setText(words[random_index + 1]);

        // Fires on the keyboard's action key. actionId is not checked, so any editor action
        // submits the typed text.
        typing_area.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Compared ignoring case, so "Cat" matches "cat". Empty input fails against any
                // non-empty word and is scored as wrong.
                String user_input = typing_area.getText().toString();
                // pick a new random index for the upcoming next_word
                random_index = random.nextInt(999);
                // correct answer: score it and add a second to the countdown
                if (user_input.equalsIgnoreCase(current_word.getText().toString())) {
                    // The preview moves up and a new preview is drawn at random_index with no +1,
                    // so later previews come from indices 0 to 998. Example: with "cat" current
                    // and "dog" previewed, typing "cat" makes "dog" current and puts a new word in
                    // the preview.
                    current_word.setText(temp_nextword);
                    next_word.setText(words[random_index]);
                    temp_nextword = next_word.getText().toString();
                    // Clears the field so the next word is typed from scratch.
                    typing_area.setText("");
                    correct++;
                    word_count++;
                    // The bonus second is taken under the same lock the background loop uses, so
                    // it cannot be lost to a concurrent decrement.
                    synchronized (arcadeGame.this) {
                        countdown++;
                    }
                    // Shows the bonus straight away. The next tick overwrites this with its own
                    // captured value.
                    time.setText(countdown+"");
                    // The first submission starts the clock, whether it is right or wrong. After
                    // that this call has no effect.
                    startCountdown();
                    // Returning true marks the action as handled, so the editor's default handling
                    // for that key does not run.
                    return true;
                } else {
                    // A wrong answer still advances to the next word, but it adds no time and
                    // gives a short 100 ms buzz.
                    vibrator.vibrate(100);

                    current_word.setText(temp_nextword);
                    next_word.setText(words[random_index]);
                    temp_nextword = next_word.getText().toString();
                    typing_area.setText("");
                    word_count++;
                    // Counted as wrong with no time penalty, so the clock keeps its current count
                    // and a miss costs only the lost bonus second.
                    wrong++;
                    // Also starts the clock when the first submission is wrong, so typing anything
                    // begins the round.
                    startCountdown();
                    return true;
                }
            }
        });
    }
}
