/*
 * Runs a one-minute typing game. A random word is shown along with a preview of the word after it.
 * The player types into a text field and submits with the keyboard's editor action, and each
 * submission is scored as correct or wrong before the words shift forward. onCreate sets the
 * theme, shows a first-run tutorial, loads the stored best score, picks a word list by device
 * language, and builds a CountDownTimer that the editor-action listener starts on the very first
 * submission. When the timer ends, onFinish saves the best score to a private file and to
 * SharedPreferences, computes accuracy and hands all counters to the game-over screen.
 */
package ahmet.bozkan.quickfingers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Game state lives in fields so that the timer callbacks and the editor-action listener, both
 * anonymous inner classes created in onCreate, can read and update the same counters and word
 * views.
 */
public class gameActivity extends AppCompatActivity {

    //Variable Declaration
    private TextView currentText;
    /**
     * Shows the preview word. Its text is copied into tempNextWord so the following submission can
     * move it into currentText.
     */
    private TextView nextText;

    /**
     * Asks the input method to show the keyboard only when focus was actually granted. It is
     * called after every submission so the keyboard stays open for the next word.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    @Override
    public void onBackPressed() {
        // Back returns to the main menu explicitly instead of the default back navigation.
        // Finishing here leads to onDestroy, which cancels the countdown.
        startActivity(new Intent(gameActivity.this, MainActivity.class));
        finish();
    }
    private SharedPref sharedPref;
    /**
     * Number of submissions that matched the current word. It is the score compared against the
     * stored best, and together with wrong it decides when the timer starts.
     */
    public int correct;
    /**
     * Number of submissions that did not match the current word. It is only counted and passed to
     * the game-over screen.
     */
    public int wrong;
    EditText typingArea;
    CountDownTimer countDownTimer;
    /**
     * Holds the preview word waiting to become the current word. It is refreshed every time
     * nextText receives a new random word.
     */
    String tempNextWord;
    private Button correctWrong;
    private Button replay;
    private TextView time;
    Random random;
    /**
     * Last index drawn into words. The first draw is limited so that randomIndex + 1 is still
     * valid. Later draws use the whole array because only one word is needed per submission.
     */
    private int randomIndex;
    /**
     * Total submissions, right or wrong. It is always correct + wrong, and is the divisor for
     * accuracy.
     */
    public int wordCount;
    /**
     * Integer parsed from the time view's starting text in onCreate.
     */
    int intValueOfTime;
    /**
     * Copied from wordCount when the minute ends. Because the game lasts exactly one 60-second
     * countdown, the number of attempted words is already a per-minute figure.
     */
    private int wordsPerMinuteNum;
    /**
     * Filled once in onCreate from one of two literal lists. Draws are independent, so the same
     * word can come up twice in a row.
     */
    String[] words;

    private AdView adView;
    Toast toast;
    SharedPreferences bestPrefs;
    /**
     * Best correct count loaded from the CPREFS file under tempHighClassic, defaulting to 0 when
     * nothing has been stored. onFinish raises it when the current game beats it.
     */
    int tempHigh;
    DatabaseReference reference;
    /**
     * Gives a long buzz when the game ends and a short buzz for each wrong word.
     */
    Vibrator vibrator;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown when the screen is left through back or replay. Without this,
        // onFinish could still fire and open the game-over screen for an activity that is already
        // gone.
        countDownTimer.cancel();
    }
    Dialog popup;
    //Main method
    @Override
    protected void onCreate(Bundle savedInstanceState){
        //Dark mode load and set theme//
        sharedPref = new SharedPref(this);
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick up the dark or default styles.
        if (sharedPref.loadDarkModeState() == true) {
            setTheme(R.style.darktheme);
        } else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Points at the BestClassic/BestClassicChild node of the default Firebase Realtime
        // Database. Only the reference is created here.
        reference = FirebaseDatabase.getInstance().getReference().child("BestClassic").child("BestClassicChild");
        ////Tutorial shows only first start//////
            SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
            // firstStart defaults to true when the key is missing, so a fresh install sees the
            // tutorial. tutorial() writes false itself.
            boolean isFirstStart = prefs.getBoolean("firstStart", true);
            if (isFirstStart) {
                tutorial();
            }
        bestPrefs = getSharedPreferences("CPREFS", Context.MODE_PRIVATE);
        // The key tempHighClassic in CPREFS is the same one onFinish writes, so the best score
        // survives between games.
        tempHigh = bestPrefs.getInt("tempHighClassic",0);
        //ad request//
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Loads a banner ad into the game layout with a default request.
        adView = findViewById(R.id.bannerAdGame);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Haptic Feedback
        vibrator=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        //toast message for replay button//
       popup = new Dialog(this);
         // Built once here and shown by the replay button after it restarts the screen.
         toast = Toast.makeText(getApplicationContext(), "Game Restarted", Toast.LENGTH_SHORT);
        //Initialization
        correct=0;
        // wordCount is not reset here and starts from the int field default of 0. Each new game is
        // a new activity instance, so all three counters begin at zero.
        wrong=0;
        correctWrong = findViewById(R.id.correct_wrong);
        currentText = findViewById(R.id.currentWord);
        nextText = findViewById(R.id.nextWord);
        time= findViewById(R.id.time);
        typingArea = findViewById((R.id.typingArea));
        replay = findViewById(R.id.replay);
        random = new Random();

        //Words Array
        Locale current= Locale.getDefault();
        // Only a device language of "tr" selects the Turkish list. Every other language falls back
        // to the English list.
        if (current.getLanguage().equals("tr")){
         words =new String[]{"ad","ada","adak","adalet","adele","adam","adana","adap","adapte","adatma","aday","adet","ahize","ahlak","adi","adil","adisyon","adliye","adres","af","afacan","afet","aksi","alacak","alafranga","ama","anne","ana","amfi","alay","ameliyat","amir","amiral","baba","babaevi","baca","bacak","badana","bade","badem","bagaj","baget","bahar","bahçe","bahane","baharat","bakla","bakliyat","bahariye","bahir","bahri","baht","berkay","bahtiyar","bakmak","bakiye","bakkal","baklava","bateri","baterist","bakteri","bal","balans","balat","balata","baldo","bale","balerin","balgam","balkan","balistik","balkon","balya","balyoz","bambu","balyoz","bamya","ban","bandana","bandaj","bando","bandrol","bank","banka","banker","banknot","banko","bant","banyo","bar","baraj","batarya","bordo","barikat","cadaloz","cadde","cahil","caiz","cam","cambaz","camevi","cami","camia","can","canan","canavar","canevi","cani","cankurtaran","canlanmak","cari","cariye","casus","caz","cazibe","cazip","cebir","cep","cefa","cefakar","cehennem","cehil","ceket","celal","cellat","cemaat","cemevi","cenabet","cenaze","cendere","cengaver","cennet","cephe","cereme","cerrah","cesaret","ceset","cesur","cevap","cevher","ceviz","ceza","cezai","cezbe","cezve","cezir","cibilliyet","ciddi","cilt","cinayet","cirit","cuma","conta","cop","dadanmak","dadı","daha","dahi","dahil","daim","daima","daire","dakika","daktilo","dal","dalavere","dalga","dalkavuk","dallama","dam","dama","damak","damar","damat","damga","damla","damper","dana","danaburnu","dandik","dans","dantel","dar","daraltmak","darbe","darbuka","darmadağın","darp","data","dava","davet","davar","davranmak","davul","dayak","dayanak","dayanıklı","dayatmak","dazlak","dede","dedikodu","dede","defans","defibratör","defne","defo","defter","deli","delik","delil","dem","depo","dere","deri","ders","dert","derviş","dev","ebat","ebe","ebedi","ebeveyn","ebru","ecdat","ecnebi","eczane","ecel","edat","edep","eder","efe","efektif","efendi","efkar","efor","efsane","efsun","egemen","ege","egzersiz","egzoz","ehemmiyet","ehliyet","ejderha","ek","ekici","ekin","ekip","ekipman","eklem","eklenti","ekler","ekmek","eko","ekonomi","ekran","eksi","eksik","ekstra","ekim","el","elma","ela","eldiven","elek","elit","faal","fabl","faaliyet","facia","fagot","fail","faiz","fakir","faks","fal","falan","falso","falso","fan","fanatik","fani","farazi","fare","far","farenjit","fark","fars","farz","fesih","fasulye","fatih","fetih","fatura","faul","favori","fay","fayans","faz","fayton","fazla","fedai","felaket","felek","fellah","feminist","fena","fener","feodal","fidye","fiil","fikir","fil","film","gaddar","gafil","gaflet","gaga","gaip","garip","gak","gala","galaksi","galeta","galip","gama","gang","gani","garaj","garanti","gard","gargara","garson","gaye","gaz","gazel","gazi","gece","gebze","gecikmek","gelecek","gelenek","gelgit","gelin","gelir","gurultu","guru","gurbet","grup","guguk","granit","graben","grafik","grafit","gol","golf","gizli","giyim","girift","gibi","gırtlak","geyik","habire","haber","haberci","habip","hadis","hac","haciz","had","hademe","hadi","hafıza","hakan","hafif","hafta","hain","hak","hakas","hakkari","hal","halk","halka","hallice","halojen","halt","halvet","ham","hamal","hamak","hamam","hamarat","hamle","hamsi","hamur","han","hane","hap","hapis","haram","harap","hektar","hemcins","heybet","ibadet","iade","ibare","ibre","ibrik","icabet","icap","icaz","ikaz","icra","icraat","idadi","idare","iddia","idea","ideoloji","idman","idol","ifade","iflas","ifrit","iftar","iftira","iguana","ihale","ihanet","ihbar","ihlal","ihmal","ihtiyar","ikame","iki","ikindi","ikiz","irtifa","ilah","ilan","ilave","ileri","iletim","ilgili","ilinti","jaguar","jakuzi","jale","jandarma","jambon","jant","jartiyer","jel","jelatin","jenerasyon","jeofizik","jeoloji","jet","jeton","jeomorfoloji","jeotermal","jest","jeopolitik","jilet","jinekolog","joker","jokey","judo","jurnal","jimnastik","jersey","jargon","janjan","japon","jenerik","jeokimya","jeopolitik","jeosismik","jeotermik","jiujitsu","jul","jogging","jikle","jenosit","jeosenklinal","kaba","kabasakal","kabahat","kabak","kaban","kabare","kabarmak","kabil","kabiliyet","kabin","kabir","kablo","kabotaj","kabotaj","kabuk","kabul","kaburga","kabus","kabza","kadavra","kadar","kademe","kader","kadife","kafadar","kafein","kafes","kahve","kaftan","kahkaha","kelime","keten","kelebek","kezzap","kilit","kilo","kimyager","kiraz","kir","kitap","klasik","klor","laboratuvar","labirent","lades","ladin","laf","laflamak","lahana","lahit","laik","lakap","lakin","laktoz","lamba","lama","lanet","lapa","larenjit","larva","lasteks","lastik","latif","latin","lav","laubali","lavanta","laz","leblebi","legal","lehim","lejant","leke","lens","levent","levrek","leylek","lezzet","libero","lig","lift","limon","link","lirik","lojistik","maarif","mabet","macera","macar","macun","madalya","madalyon","madde","maddi","mana","maneviyet","maden","mafya","magma","mahalle","mahall","mahcup","muhafaza","mahkeme","mahluk","mahsul","mahsus","maket","meal","mecaz","mecazi","meclis","mecnun","mecra","medya","mega","mehdi","mehtap","mekik","mektep","men","merak","merak","mide","midye","mikro","mikrop","nacak","nadir","neden","nafile","naif","nakavt","nakarat","nakit","nakil","nakliyat","nal","nam","namaz","name","namus","nane","nar","nargile","narin","narkoz","narkotik","narsist","nasihat","nasip","nasip","naturalizm","naylon","nazar","nebi","nebze","neden","nefes","nefis","nefret","negatif","nem","nere","ney","nice","nihai","nihilizm","nitelik","o","oba","obje","oje","obur","ocak","oda","odak","odun","oflaz","ofis","ohlamak","ok","okey","okka","oklava","oksijen","oksit","okul","okur","okyanus","ol","olacak","olanak","olay","olmak","olta","oltu","oluk","olumsuz","omlet","omurga","omuz","on","onar","onay","onluk","onur","opera","optik","orak","ordu","padalya","pagan","paket","paketlemek","pakistan","pakt","pala","palamut","palavra","palet","palmiye","palto","pamuk","panama","palyaço","panda","panel","panjur","panik","pantolon","panter","papa","panzehir","panzer","paprika","para","park","peder","pedoloji","pehlivan","pek","pekmez","pekin","peltek","pembe","pena","perde","pergel","peri","periyot","peron","pislik","racon","radar","radikal","radyan","radyo","radyofizik","radyoaktif","radyum","raf","ragbi","rahat","rahibe","rahip","rahim","rakam","raket","raks","rapor","raptiye","rasat","rastgele","rasyonalizm","raunt","refah","reform","refleks","rejim","reklam","rekor","rende","renk","renkli","resmi","resul","rest","revani","revir","ritim","risk","roket","rosto","ruhban","saadet","saat","saba","sabah","sabit","sabotaj","sabun","sac","sadakat","sade","sadist","saf","safir","sefer","safra","safran","safranbolu","saha","sahaf","sahi","sahil","sahip","sahne","sahte","sahur","saka","sakal","sokak","sakar","sakat","sakin","salam","salata","salise","sallamak","salt","saman","samimi","samsun","sanal","sanat","sanayi","tamam","tabak","taban","tabanca","tabela","tabiat","tabi","tamam","abip","tabir","tablet","tabla","tablo","tabu","tabure","tabut","tacir","tadilat","tafra","tahakkuk","tahin","tahkikat","tahlil","tahmin","tahliye","taht","tahta","takdir","takı","taklit","takma","takoz","taksi","taksit","takt","taktik","talep","talih","tahlil","talip","tam","tapu","ucuz","ufuk","ufak","ukala","ukrayna","ulak","ulu","ulufe","ulumak","ulus","ulvi","umumi","umut","un","unsur","unvan","unutmak","uranyum","uzay","urgan","uskumru","usanmak","uslu","uymak","uysal","usta","usul","ustura","utanmak","uyak","uyanık","uygarlık","uydu","uydurma","uygar","uygun","uyku","uyruk","uyum","uyuz","uyum","uzak","vaat","vade","vacip","vadi","vaftiz","vagon","vahim","vahiy","vaka","vakit","vakum","vale","valide","vampir","vana","vapur","var","varmak","varil","varis","varlık","varto","vasat","vatan","vatoz","vazelin","vazife","vazo","vergi","vefat","veto","yaban","yafta","yahni","yahut","yakut","yaka","yakamoz","yakmak","yalaka","yalan","yatak","yamak","yaman","yavan","yamuk","yan","yamyam","yapay","yapboz","yapmak","yaprak","yar","yara","yaren","yasa","yasama","yedi","yel","yem","yemen","yemek","zaaf","zafer","zakkum","zalim","zam","zaman","zamir","zan","zanaat","zapt","zar","zarf","zarif","zat","zaten","zaviye","zayiat","zeamet","zebra","zehir","zeka","zem","zemheri","zencefil","zengin","zerre","zemin","zeval","zevk","zeybek","zikretmek"};
        }else {
        words=new String[]{"ability","abandon","address","amount","appear","anything","area","around","article","attack","avoid","attack","argue","among","assume","ask","attention","audience","authority","away","available","according","across","administration","affect","against","age","agreement","almost","alone","although","able","about","above","abroad","absence","absorb","accept","acid","acknowledge","acquire","act","action","active","activist","ad","adapt","add","adjust","admire","advance","advertising","advise","adviser","advocate","affair","afternoon","agenda","agenda","agreement","aim","air","aircraft","airline","alive","awake","ally","already","also","analyst","angry","anniversary","any","anybody","apart","apparent","appearance","apply","area","approximately","architect","arise","army","arrangement","arrive","art","aside","attempt","attend","attitude","attract","attribute","authority","available","awareness","background","bad","bag","bake","balance","ball","band","barely","barrel","barrier","barrier","basic","basis","bathroom","battery","battle","beach","beauty","become","beer","before","baby","bonnie","back","bank","base","beautiful","bed","behavior","begin","benefit","best","between","beyond","big","bill","bit","born","board","box","break","business","building","bring","boy","become","because","billion","book","black","blood","bill","dark","data","can","cancer","candidate","capital","car","card","care","carry","case","catch","cause","cell","center","central","century","certain","certainly","chair","challenge","chance","change","character","charge","collection","commercial","common","conference","consider","cost","cultural","customer","cut","computer","church","child","color","condition","cover","cup","daughter","day","deal","death","debate","decade","decide","decision","deep","defense","degree","democratic","describe","design","despite","detail","determine","develop","development","die","difference","different","difficult","dinner","discussion","doctor","dog","dream","drop","each","early","eat","economic","edge","education","effect","effort","eight","either","employee","energy","enough","environmental","especially","ever","exist","executive","everyone","evening","ever","expert","experience","expect","elder","exclusive","estime","exit","emergency","eliminate","execution","estate","evidence","event","eternal","elegance","emission","explore","explain","exploid","face","fact","factor","fail","fall","family","far","federal","feel","feeling","few","field","fight","figure","fill","fly","food","foot","force","foreign","forget","former","final","finally","financial","find","fine","finger","finish","fire","firm","five","floor","focus","follow","free","friend","from","front","full","fund","future","game","garden","gas","general","generation","get","girl","give","glass","go","goal","good","government","gum","gen","genetic","game","gray","gene","goal","grew","give","gift","graze","genet","guide","guest","glory","gauge","graft","gauze","goblet","goblin","gravel","gospel","galaxy","genius","garage","gender","german","groove","gotten","greater","gigabyte","gallery","great","green","ground","group","grow","growth","guess","gun","guy","hair","half","hand","hang","happen","happy","hard","have","himself","head","health","hear","heart","heat","heavy","help","her","here","herself","himself","his","history","hit","hold","home","hope","hospital","hot","hotel","hour","house","how","however","huge","human","husband","idea","identify","image","imagine","impact","important","improve","include","including","increase","indeed","indicate","individual","industry","information","instead","inside","item","job","join","institution","interest","interesting","international","interview","into","investment","involve","issue","itself","job","join","just","keep","key","kid","kind","kitchen","knowledge","know","karma","keepsake","keep","kept","kernel","kettle","keyboard","kilometer","kitten","knight","kingdom","knit","land","language","large","last","late","laugh","law","lawyer","lay","lead","leader","learn","least","leave","left","leg","legal","less","let","letter","level","lie","life","light","like","likely","line","list","listen","little","live","local","long","look","lose","loss","lot","love","low","machine","magazine","main","maintain","major","majority","make","man","management","manage","manager","many","market","marriage","material","matter","may","maybe","me","mean","measure","media","medical","meet","meeting","member","memory","mention","message","method","middle","might","military","million","mind","minute","name","nation","national","natural","nature","near","nearly","necessary","need","network","never","new","news","newspaper","next","nice","night","none","north","not","note","nothing","notice","now","number","occur","off","offer","office","officer","official","often","oil","once","one","only","open","operation","olden","oiler","odium","obey","owl","orc","on","or","order","olive","ombre","option","outlier","overpay","overage","oppress","oxide","outlast","opacity","outcast","outpost","onboard","overlay","ominous","organic","offense","outlook","observe","outward","outdoor","optical","outline","optimum","overall","outrage","octopus","ordinate","opportunity","option","order","organization","other","others","our","outside","owner","over","own","operable","obsidian","overrule","page","pain","painting","paper","parent","part","participant","particular","particularly","partner","party","pass","past","patient","pattern","pay","peace","people","perform","performance","perhaps","period","person","personal","phone","player","police","poor","population","position","possible","practice","pull","push","put","quality","question","quickly","quite","race","radio","raise","range","rate","rather","reach","read","ready","real","reality","realize","really","reason","receive","recent","recently","recognize","record","red","reduce","reflect","region","relate","relationship","religious","remember","remain","remove","report","rest","rich","risk","rise","road","room","rock","run","rush","safe","same","save","say","scene","school","science","scientist","score","sea","season","seat","second","section","security","see","seek","seem","sell","send","senior","sense","series","serve","set","seven","several","shake","share","short","shoot","shot","should","shoulder","size","skill","sun","sort","still","stock","stop","stuff","style","such","sure","surface","table","take","talk","task","teach","teacher","team","technology","tell","ten","tend","term","test","than","that","the","their","then","theory","there","these","they","those","three","thus","to","thus","together","too","tonight","top","total","tough","town","traditional","travel","treat","treatment","trial","tree","trip","true","truth","try","turn","two","type","under","understand","unit","until","up","upon","usually","use","ugh","ugly","urge","unbox","unarm","unite","uncle","unity","unite","union","unlay","ureal","ultra","useful","uprate","update","unhook","upsize","unmask","ultimatum","unkind","unless","unable","unique","unlike","upward","upload","uphill","unveil","unmake","unblock","unscrew","upslope","utility","unusual","useless","unlucky","urology","unequal","unranked","username","unsigned","universe","unbroken","unemployment","underground","unnecessary","unqualified","verb","very","venom","value","visit","valid","verge","vogue","vined","voodoo","violin","vacuum","victor","vision","volume","valley","visual","vortex","volcano","village","version","victory","variety","virtual","violent","verdict","vibrant","villain","vampire","veranda","vanillin","valorize","vitalize","vigoroso","vertical","variable","volatile","validate","vineyard","vaporize","villager","violence","vendetta","vigilant","vertices","visualize","victimize","victim","voluntary","visionary","value","various","very","victim","view","violence","visit","voice","vote","wait","walk","wall","want","war","watch","water","way","weapon","wear","week","weight","well","west","western","what","whatever","when","where","whether","which","while","white","who","whole","whom","whose","wife","wide","win","window","without","woman","wonder","worker","world","would","wrong","whole","waste","worst","worth","waist","woken","wigan","wheal","wurst","wince","whist","word","wear","warp","wolf","wing","wink","wavy","waver","waist","winded","weaken","writer","weight","wooden","weatherboarding","windlestraw","wishfulness","wonderland","watermelon","workhouse","whistler","werewolf","watchman","windowed","yard","yeah","year","yes","yet","you","young","yourself","youth","yell","yellow","yield","yellowhammers","year","yoga","yawn","yet","yacht","yogurt","youthquake","zoo","zap","zip","zee","zag","zen","zoom","zaps","zero","zag","zing","zebra","zombie","zookeepers","zombified","zarzuela"};}

        // Leave room for the following word at randomIndex + 1
        randomIndex = random.nextInt(words.length - 1);
        // Example: with 500 words the draw gives 0 to 498, so the preview index is at most 499,
        // the last valid element.
        currentText.setText(words[randomIndex]);
        nextText.setText(words[randomIndex+1]);
        // Captures the preview word so the first submission, right or wrong, moves it into the
        // current slot.
        tempNextWord = nextText.getText().toString();
        currentText.setText(words[randomIndex]);
        nextText.setText(words[randomIndex+1]);
        //Timer, started by the first typed word
         countDownTimer = new CountDownTimer(60000, 1000) {
             // Shows whole seconds left using integer division, so 59,400 ms displays as "59".
             public void onTick(long millisUntilFinished) {
                 time.setText("" + millisUntilFinished / 1000);

                // The check compares whole seconds, so it matches a tick whose remaining time is
                // between 10,000 and 10,999 ms. That tick starts a repeated zoom animation on the
                // clock as a warning.
                if (millisUntilFinished / 1000==10){
                    YoYo.with(Techniques.ZoomOut)
                            .duration(1000)
                            .repeat(10)
                            .playOn(time);
                }
           }

              public void onFinish() {
                  // A 500 ms vibration signals that time is up.
                  vibrator.vibrate(500);
                 wordsPerMinuteNum=wordCount;
                 String mScore = String.valueOf(correct);
                 Date currentTime = Calendar.getInstance().getTime();
                 // Day, abbreviated month and four-digit year are stored with a new record. The
                 // second formatter records the time of day in 24-hour form.
                 SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                 String dateToStr = sdf.format(currentTime);
                SimpleDateFormat twentyFourHour = new SimpleDateFormat("HH:mm");
                FileOutputStream fos = null;
                 try {
                   // MODE_PRIVATE replaces any previous contents, so the file ends up holding a
                   // single number: the new best or the kept best.
                   fos= openFileOutput("HighScoreClassic.txt", Context.MODE_PRIVATE);
                     // Only a strictly higher score counts as a new record. With tempHigh 20, a
                     // score of 20 writes "20" and leaves the preferences untouched. A score of 21
                     // writes "21" and stores 21 together with the date and time.
                     if (correct > tempHigh) {
                           fos.write(mScore.getBytes());
                           tempHigh = correct;
                           SharedPreferences.Editor editor = bestPrefs.edit();
                           editor.putInt("tempHighClassic", tempHigh);
                           editor.putString("CDATECLASSIC",dateToStr);
                           editor.putString("HOUR24C",twentyFourHour.format(new Date()));
                           // apply saves the preferences in the background, so the game-over
                           // screen can open without waiting for the disk.
                           editor.apply();
                     } else {
                           fos.write(String.valueOf(tempHigh).getBytes());
                     }
                 } catch (FileNotFoundException e) {
                   e.printStackTrace();
                 } catch (IOException e) {
                   e.printStackTrace();
                 } finally {
                   // fos stays null if openFileOutput threw, so close is attempted only on a
                   // stream that was opened. The close runs even when the write failed.
                   if (fos != null){
                       try {
                         fos.close();
                       } catch (IOException e) {
                         e.printStackTrace();
                      }
                   }
                 }
                 try {
                 // wordCount is at least 1 here, because the timer only starts after a submission
                 // has incremented it. Converting to Double avoids integer division: 18 correct
                 // out of 24 gives 75.0 rather than 0.
                 accuracy =(Double.valueOf(correct) / Double.valueOf(wordCount))* 100;
                 } catch (Exception e) {
                     Log.e("Divide Error","Divide With 0");
                 }
                 // Sends the four results to the game-over screen under these exact string keys,
                 // then plays a slide-down transition.
                 Intent gameActivityIntent = new Intent(gameActivity.this, gameOverClassic.class);
                     gameActivityIntent.putExtra("Accuracy", accuracy);
                     gameActivityIntent.putExtra("Word Per Minute", wordsPerMinuteNum);
                     gameActivityIntent.putExtra("Correct", correct);
                     gameActivityIntent.putExtra("Wrong", wrong);
                     startActivity(gameActivityIntent);
                     Animatoo.animateSlideDown(gameActivity.this);
                     // Finishing removes the ended game from the back stack, so leaving the result
                     // screen does not return to a stopped timer.
                     finish();

              }
           };

        //Action for keyboard//
        intValueOfTime =  Integer.parseInt(time.getText().toString());
        // Fires on the keyboard's action key. Both branches return true, consuming the event so
        // the field keeps focus for the next word.
        typingArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //Check strings (correct or wrong)///
            @Override

            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String typedWord=typingArea.getText().toString();
                    // A fresh index over the whole array is drawn for every submission, whatever
                    // the result. It becomes the new preview word.
                    randomIndex = random.nextInt(words.length);
                    // The comparison ignores letter case but not spaces, so "Apple" matches
                    // "apple" while "apple " counts as wrong.
                    if (typedWord.equalsIgnoreCase(currentText.getText().toString())){
                        //correct
                        currentText.setText(tempNextWord);
                        nextText.setText(words[randomIndex]);
                        tempNextWord=nextText.getText().toString();
                        correctWrong.setBackgroundResource(R.drawable.correct);
                        typingArea.setText("");
                        wordCount++;
                        correct++;
                        // This starts the timer exactly once, on the first submission. If the
                        // first word is wrong and the next is correct, the counters are 1 and 1,
                        // so neither start condition matches again.
                        if (correct == 1&& wrong==0) {
                            countDownTimer.start();
                        }

                        showSoftKeyboard(typingArea);
                        return true;
                    }else
                    //wrong
                        vibrator.vibrate(100);
                            // The correct branch always returns, so these lines run only for a
                            // mismatch. Only the vibration belongs to the else, and the rest
                            // follow it unconditionally.
                            currentText.setText(tempNextWord);
                            nextText.setText(words[randomIndex]);
                            tempNextWord=nextText.getText().toString();
                            correctWrong.setBackgroundResource(R.drawable.wrong);

                            typingArea.setText("");
                            wordCount++;
                            wrong++;
                            // This mirrors the start check in the correct branch, covering a game
                            // whose first submission is wrong.
                            if (wrong == 1 && correct == 0) {
                                countDownTimer.start();
                            }

                            showSoftKeyboard(typingArea);
                        return true;
            }
        });

        //Replay Restart//
        replay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Relaunching the activity's own intent builds a fresh screen with zeroed counters
                // and a new word. overridePendingTransition(0, 0) suppresses the animation so the
                // restart looks instant. finish leads to onDestroy, which cancels this game's
                // timer.
                Intent replayClassic = getIntent();
                startActivity(replayClassic);
                overridePendingTransition(0, 0);
                finish();
                correctWrong.setBackgroundColor(Color.TRANSPARENT);
                toast.show();
            }
        });

    }
    /**
     * Walks the player through five views in order: clock, current word, next word, typing field
     * and replay button. Every target except the next-word one uses a pinkRed outer circle and
     * cannot be dismissed by tapping outside; the next-word target uses the library defaults.
     */
    public void tutorial(){

        // These local strings hold the hint texts and shadow the fields with the same names only
        // inside this method.
        String time=getResources().getString(R.string.taptargetTime);
        String current=getResources().getString(R.string.taptargetCurrent);
        String next=getResources().getString(R.string.taptargetNext);
        String area=getResources().getString(R.string.taptargetTypingArea);
        String replay=getResources().getString(R.string.taptargetReplay);

        TapTargetSequence sequence = new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(findViewById(R.id.time),time )
                        .outerCircleColor(R.color.pinkRed)
                        .cancelable(false),
                        TapTarget.forView(findViewById(R.id.currentWord),current)
                                .outerCircleColor(R.color.pinkRed)
                                .targetRadius(100)
                                .cancelable(false),
                        TapTarget.forView(findViewById(R.id.nextWord), next),
                        TapTarget.forView(findViewById(R.id.typingArea),area)
                                .outerCircleColor(R.color.pinkRed)
                                .targetRadius(105)
                                .cancelable(false),
                        TapTarget.forView(findViewById(R.id.replay),replay)
                                .outerCircleColor(R.color.pinkRed)
                                .cancelable(false)
                );
        // firstStart is stored as false right after the sequence starts, not when it ends, so the
        // tutorial is shown only once even if the app is closed part way through.
        sequence.start();
                SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("firstStart", false);
                editor.apply();
    }
    /**
     * Set only in onFinish. Until then it keeps the default 0.0.
     */
    double accuracy;
}
