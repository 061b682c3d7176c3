/*
 * Screen where the user types a message, picks a cipher from a spinner and sees the encoded text
 * update while typing, then saves, copies or shares it. Typing stores the text in thongdiep and
 * calls runEncypt, which picks a CypherEncryption method from staticEncypt. The spinner listener
 * sets staticEncypt; for Caesar, Vigenere and Affine it first opens a dialog whose button must
 * accept a key into password and password2. onCreate runs init before getDataIntent, which fills
 * the views from a required ObjMessage extra. Back and the home button both leave through goHome,
 * and the home button first tries an interstitial ad.
 */
package solritro.encode.createsecretcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import solritro.encode.database.DataBaseAdapter;
import solritro.encode.utils.CypherEncryption;
import solritro.encode.utils.GlobalFuntion;
import solritro.encode.utils.GlobalValue;
import solritro.encode.utils.SoundApp;

public class CreateCode extends Activity implements OnClickListener {
    SoundApp sound;
    DataBaseAdapter database;
    ArrayAdapter<String> adapter;
    EditText edt_message;
    TextView txt_message_encrypt, txt_home, txt_save, txt_copy, txt_share;
    /**
     * key and key2 hold the raw text typed in the open key dialog; password and password2 hold the
     * keys that a dialog accepted, which runEncypt uses, and password is stored with the message.
     */
    String key = "", key2 = "", thongdiep = "", datacheck = "";
    /**
     * Replaced in getDataIntent by the MESSAGE extra; the save button fills this same object's
     * fields and passes it to InsertMessage.
     */
    ObjMessage objMessage = new ObjMessage();
    CypherEncryption cypher;
    /**
     * staticEncypt holds a GlobalValue cipher code, or the literal 9 for Affine, and is what
     * runEncypt switches on. typeencrypt holds the spinner position, which is saved with the
     * message and used to reselect the spinner.
     */
    int staticEncypt, typeencrypt = 0;
    /**
     * mahoa holds the output text read at the moment save is pressed.
     */
    String mahoa, password = "", password2 = "";
    /**
     * Read from the intent in getDataIntent; goHome branches on it.
     */
    int activity_id = 1;
    AdView adView;
    InterstitialAd interstitialADMOB;
    /**
     * Becomes true once the interstitial has been shown, so later home presses go straight to
     * goHome.
     */
    boolean isshow = false;
    Spinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which fixes the window's decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.createcode_layout);
        loadBanner();
        loadInterstitialAds();
        // showBoxDemo, init and getDataIntent all find views by id, so they must follow
        // setContentView.
        showBoxDemo();
        init();
        getDataIntent();

        // Attached after getDataIntent, so restoring saved text does not fire it. Every later edit
        // stores the full text in thongdiep and re-encodes it with the current cipher.
        edt_message.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                thongdiep = s.toString();
                runEncypt();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // For positions without a key, the cipher changes and the output is re-encoded at once.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // For keyed ciphers typeencrypt and staticEncypt change only when the dialog's
                // button accepts a key, so a dismissed dialog leaves the cipher that made the output.
                if (position != 2 && position != 5 && position != 8) typeencrypt = position;
                // Cases are spinner positions in the order of GlobalValue.nameCipher, each mapped
                // to the code runEncypt expects. Example: position 3 sets typeencrypt to 3 and
                // staticEncypt to GlobalValue.HEX.
                switch (position) {
                    case 2: // Caesar
                        // A new dialog and view are built on each selection of this position, so
                        // the field and its watcher do not carry over from an earlier dialog.
                        final AlertDialog alertCaesar = new AlertDialog.Builder(CreateCode.this).create();
                        LayoutInflater layoutCaesar = LayoutInflater.from(CreateCode.this);
                        final View viewCaesar = layoutCaesar.inflate(R.layout.nhapkey_layout, null);
                        alertCaesar.setView(viewCaesar);
                        EditText edtCaesar = (EditText) viewCaesar.findViewById(R.id.textkeycode);
                        // Starts from the new field's text, so a key typed for another cipher is
                        // not carried over. Digits only; runEncypt reads it with Long.parseLong.
                        key = edtCaesar.getText().toString();
                        edtCaesar.setInputType(InputType.TYPE_CLASS_NUMBER);
                        alertCaesar.show();
                        // The watcher mirrors every edit into key, and key keeps that text after
                        // the dialog closes; only the button below copies it into password.
                        edtCaesar.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                key = s.toString();
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        viewCaesar.findViewById(R.id.btnxong).setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // An empty key, or one too long for a long, is refused with a toast,
                                // and the dialog stays open.
                                if (key.equalsIgnoreCase("") || key.length() > 18) {
                                    Toast.makeText(CreateCode.this, getResources().getString(R.string.error_key), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Example: the longest accepted key, 999999999999999999, has
                                    // 18 digits and is below Long.MAX_VALUE, about 9.22 times ten
                                    // to the 18th, so runEncypt's Long.parseLong can read it.
                                    password = key;
                                    typeencrypt = position;
                                    staticEncypt = GlobalValue.CAESAR;
                                    runEncypt();
                                    alertCaesar.cancel();
                                }
                            }
                        });
                        break;

                    case 4: // reverse string
                        staticEncypt = GlobalValue.RESERVE;
                        runEncypt();
                        break;

                    case 5: // Vigenere
                        final AlertDialog alertVigenere = new AlertDialog.Builder(CreateCode.this).create();
                        LayoutInflater layoutVigenere = LayoutInflater.from(CreateCode.this);
                        final View viewVigenere = layoutVigenere.inflate(R.layout.nhapkey_layout, null);
                        alertVigenere.setView(viewVigenere);
                        EditText edtVigenere = (EditText) viewVigenere.findViewById(R.id.textkeycode);
                        key = edtVigenere.getText().toString();
                        edtVigenere.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        alertVigenere.show();
                        edtVigenere.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                key = s.toString();
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        viewVigenere.findViewById(R.id.btnxong).setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (key.equalsIgnoreCase("")) {
                                    Toast.makeText(CreateCode.this, getResources().getString(R.string.error_key), Toast.LENGTH_SHORT).show();
                                } else {
                                    // the key may only contain letters listed in mangkitu
                                    String[] arr_key = key.split("");
                                    Boolean isCorrect = true;
                                    loop:
                                    for (int j = 0; j < arr_key.length; j++) {
                                        // isCorrect becomes true at the first matching entry and
                                        // the inner loop breaks; it stays false only if all 52
                                        // entries miss.
                                        for (int n = 0; n < 52; n++) {
                                            if (arr_key[j].equalsIgnoreCase(GlobalValue.mangkitu[n])) {
                                                isCorrect = true;
                                                break;
                                            } else isCorrect = false;
                                        }
                                        // The first character with no match shows one toast and
                                        // ends the outer loop. This leaves isCorrect false, so
                                        // password and the cipher stay as they were.
                                        if (!isCorrect) {
                                            Toast.makeText(CreateCode.this, getResources().getString(R.string.error_key_az), Toast.LENGTH_SHORT).show();
                                            break loop;
                                        }
                                    }
                                    if (isCorrect) {
                                        password = key;
                                        typeencrypt = position;
                                        staticEncypt = GlobalValue.VIGENERE;
                                        runEncypt();
                                        alertVigenere.cancel();
                                    }
                                }
                            }
                        });
                        break;

                    case 8: // Affine
                        final AlertDialog alertAffine = new AlertDialog.Builder(CreateCode.this).create();
                        LayoutInflater layoutAffine = LayoutInflater.from(CreateCode.this);
                        // This layout has two fields, textkeycode1 and textkeycode2, for the two
                        // Affine values.
                        final View viewAffine = layoutAffine.inflate(R.layout.nhapkey_layout2, null);
                        alertAffine.setView(viewAffine);
                        EditText edt1Affine = (EditText) viewAffine.findViewById(R.id.textkeycode1);
                        // Both Affine fields start from their own text and accept digits only;
                        // runEncypt parses the accepted keys with Integer.parseInt.
                        key = edt1Affine.getText().toString();
                        edt1Affine.setInputType(InputType.TYPE_CLASS_NUMBER);
                        EditText edt2Affine = (EditText) viewAffine.findViewById(R.id.textkeycode2);
                        key2 = edt2Affine.getText().toString();
                        edt2Affine.setInputType(InputType.TYPE_CLASS_NUMBER);
                        alertAffine.show();
                        edt1Affine.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                key = s.toString();
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        edt2Affine.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                key2 = s.toString();
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        viewAffine.findViewById(R.id.btnxong).setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Both values are required and must fit an int; only key is stored
                                // with the message.
                                if (key.equalsIgnoreCase("") || key2.equalsIgnoreCase("")
                                        || key.length() > 9 || key2.length() > 9) {
                                    Toast.makeText(CreateCode.this, getResources().getString(R.string.error_key), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Example: the largest accepted value, 999999999, is below
                                    // Integer.MAX_VALUE, 2147483647, so runEncypt's
                                    // Integer.parseInt cannot overflow on either key.
                                    password = key;
                                    password2 = key2;
                                    typeencrypt = position;
                                    // Affine uses the literal 9 rather than a GlobalValue name,
                                    // and runEncypt matches it with the same literal case; the two
                                    // must change together.
                                    staticEncypt = 9; // Affine
                                    runEncypt();
                                    alertAffine.cancel();
                                }
                            }
                        });
                        break;
                    case 10: // Morse
                        staticEncypt = GlobalValue.MORSE;
                        runEncypt();
                        break;
                    case 9: // letter to number
                        staticEncypt = GlobalValue.LETTERNUMBER;
                        runEncypt();
                        break;
                    case 7: // Atbash
                        staticEncypt = GlobalValue.ATBASH;
                        runEncypt();
                        break;
                    case 0: // ASCII
                        staticEncypt = GlobalValue.ASCII;
                        runEncypt();
                        break;
                    case 3: // hex
                        staticEncypt = GlobalValue.HEX;
                        runEncypt();
                        break;
                    case 1: // binary
                        staticEncypt = GlobalValue.BINARY;
                        runEncypt();
                        break;
                    case 6: // reverse words
                        staticEncypt = GlobalValue.DaoTu;
                        runEncypt();
                        break;
                    // A position outside 0 to 10 changes no cipher and leaves the output as it
                    // was, although typeencrypt has already taken that position above.
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
    }
    public void init(){
        database=new DataBaseAdapter(this);
        sound=new SoundApp(this,R.raw.mmm);
        GlobalValue.checkcode=true;
        // ASCII stays the cipher until the spinner reports a selection or a saved message restores
        // one.
        staticEncypt=GlobalValue.ASCII;
        cypher=new CypherEncryption();
        spinner=(Spinner)findViewById(R.id.spinner);
        edt_message=(EditText)findViewById(R.id.edt_message);
        txt_message_encrypt=(TextView)findViewById(R.id.txt_message_encrypt);
        txt_home=(TextView)findViewById(R.id.txt_home);
        txt_save=(TextView)findViewById(R.id.txt_save);
        txt_copy=(TextView)findViewById(R.id.txt_copy);
        txt_share=(TextView)findViewById(R.id.txt_share);
        findViewById(R.id.txt_home).setOnClickListener(this);
        findViewById(R.id.txt_save).setOnClickListener(this);
        findViewById(R.id.txt_copy).setOnClickListener(this);
        findViewById(R.id.txt_share).setOnClickListener(this);
        // Positions in this adapter are the numbers stored as type_encrypt, so reordering
        // GlobalValue.nameCipher would change what saved messages reselect.
        adapter = new ArrayAdapter<String>(this,
                R.layout.sample_my_text_spinner, GlobalValue.nameCipher);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // getDataIntent runs after init, so thongdiep still holds its initial value here.
        if (thongdiep != null) {
            txt_message_encrypt.setText(cypher.stringToASCII(thongdiep));
        }
    }
    public void showBoxDemo(){
        final LinearLayout lay_demo=(LinearLayout)findViewById(R.id.lay_demo);
        // The flag lives in the private CreateSecretCode preferences file and defaults to true, so
        // the help overlay shows on the first visit only. It is written as false before the
        // overlay is shown.
        SharedPreferences preferences = getSharedPreferences("CreateSecretCode",Context.MODE_PRIVATE);
        boolean isfirst_createcode = preferences.getBoolean("show_createcode", true);
        if (isfirst_createcode){
            // apply writes to disk in the background, while the in-memory value reads false at
            // once.
            preferences.edit().putBoolean("show_createcode", false).apply();
            lay_demo.setVisibility(View.VISIBLE);
            lay_demo.setBackgroundResource(R.drawable.help_demo_create);
        }else {
            lay_demo.setVisibility(View.GONE);
        }
        // A tap hides the overlay for this screen only.
        lay_demo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_demo.setVisibility(View.GONE);
            }
        });
    }
    public void getDataIntent(){
        Intent intent = getIntent();
        // Callers that send no activity_id get 1, so goHome will only finish.
        activity_id = intent.getIntExtra("activity_id",1);
        // The MESSAGE extra is required and its message must not be null. An empty message, as for
        // a new entry, skips restoring and keeps the defaults from init.
        objMessage = (ObjMessage) intent.getSerializableExtra("MESSAGE");
        if (!objMessage.getMessage().equalsIgnoreCase("")){
            edt_message.setText(objMessage.getMessage());
            thongdiep = objMessage.getMessage();
            // Restores the cipher by spinner position, which triggers the spinner listener again.
            // typeencrypt is set here too, as a keyed position sets it only once a key is accepted.
            typeencrypt = objMessage.getType_encrypt();
            spinner.setSelection(objMessage.getType_encrypt());
            password = objMessage.getPassword();
            // The saved output is shown as stored rather than recomputed, so it matches the record
            // even before any key dialog is answered again.
            txt_message_encrypt.setText(objMessage.getMessage_encrypt());
        }
    }
    /**
     * Switches on GlobalValue codes, not spinner positions; an unknown code leaves the output
     * unchanged. The keyed cases parse the accepted password and password2 at call time.
     */
    public void runEncypt() {
        switch (staticEncypt) {
            case GlobalValue.CAESAR:
                // password is the key last accepted by the Caesar dialog or restored by
                // getDataIntent.
                txt_message_encrypt.setText(cypher.encodeCaesar(thongdiep, Long.parseLong(password)));
                break;
            case GlobalValue.ATBASH:
                txt_message_encrypt.setText(cypher.atbashCipher(thongdiep));
                break;
            case GlobalValue.VIGENERE:
                txt_message_encrypt.setText(cypher.encodeVigenereCipher(thongdiep, password));
                break;
            case 9: // Affine
                txt_message_encrypt.setText(cypher.encodeAffine(thongdiep, Integer.parseInt(password), Integer.parseInt(password2)));
                break;
            case GlobalValue.HEX:
                txt_message_encrypt.setText(cypher.stringToHex(thongdiep));
                break;
            case GlobalValue.BINARY:
                txt_message_encrypt.setText(cypher.stringToBinary(thongdiep));
                break;
            case GlobalValue.MORSE:
                txt_message_encrypt.setText(cypher.encodeMorse(thongdiep));
                break;
            case GlobalValue.ASCII:
                txt_message_encrypt.setText(cypher.stringToASCII(thongdiep));
                break;
            case GlobalValue.LETTERNUMBER:
                txt_message_encrypt.setText(cypher.encodeLetterNumber(thongdiep));
                break;
            case GlobalValue.DaoTu: // reverse words
                txt_message_encrypt.setText(cypher.daoNguocXuoiTu(thongdiep));
                break;
            case GlobalValue.RESERVE: // reverse string
                txt_message_encrypt.setText(cypher.daoNguocXuoiXau(thongdiep));
                break;
            default:
                break;
        }
    }
    public void share(String messshares){
        // The output is wrapped in quotes and followed by a fixed invitation and the
        // link_curentapp string, joined with CRLF breaks.
        String mess = "\"" + messshares
                + "\" \r\nWow very cool!!! \r\npuzzle anyone can decrypt it ?\r\n"+getResources().getString(R.string.link_curentapp);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mess);
        // The chooser lists apps that accept text/plain and is titled with lbl_share.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.lbl_share)));
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the four views registered in init.
        switch (v.getId()) {
            case R.id.txt_home:
                showIntestitialAds();
                break;
            case R.id.txt_save:
                mahoa = txt_message_encrypt.getText().toString();
                GlobalFuntion.isSound(CreateCode.this);
                if (mahoa.equalsIgnoreCase("")) {
                    Toast.makeText(CreateCode.this, getResources().getString(R.string.lbl_nodata), Toast.LENGTH_SHORT).show();
                } else {
                    // datacheck holds the output last saved from this screen, so a second press
                    // with the same output shows error_savedone instead of inserting again.
                    // Changing the text or cipher changes the output and allows another save.
                    // Example: saving, then saving again untouched, inserts one record.
                    if (!mahoa.equalsIgnoreCase(datacheck)) {
                        try {
                            datacheck = mahoa;
                            objMessage.setMessage(edt_message.getText().toString()+"");
                            objMessage.setMessage_encrypt(txt_message_encrypt.getText().toString());
                            objMessage.setType_encrypt(typeencrypt);
                            objMessage.setPassword(password);
                            // Epoch milliseconds, later shown by StorageMesAdapter.getDate.
                            objMessage.setTime(System.currentTimeMillis());
                            database.InsertMessage(objMessage);
                            Toast.makeText(CreateCode.this, getResources().getString(R.string.lbl_savedone), Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                            // A failure while filling or inserting is only printed, and no success
                            // toast is shown.
                            e.printStackTrace();
                        }
                    } else
                        Toast.makeText(CreateCode.this, getResources().getString(R.string.error_savedone), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_copy:

                // Copies whatever output is shown, even an empty one, with no check like the one
                // save makes.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", txt_message_encrypt.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.noti_copydone), Toast.LENGTH_SHORT).show();
                break;
            case R.id.txt_share:
                GlobalFuntion.isSound(CreateCode.this);
                share(txt_message_encrypt.getText().toString());
                break;
        }
    }
    public void loadBanner(){
        final LinearLayout lay_ads = (LinearLayout) findViewById(R.id.createcode_ads_layout);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.id_admob_banner));
        // The request names one fixed device and GlobalValue.ID_TESTDEVICE as test devices.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
                addTestDevice(GlobalValue.ID_TESTDEVICE).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });
        // The banner joins createcode_ads_layout only after an ad has loaded and replaces any
        // views already there, so a failed load leaves the layout as it was.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                lay_ads.removeAllViews();
                lay_ads.addView(adView);
            }
        });
    }
    @Override
    public void onDestroy() {
        // adView is set in loadBanner; destroying it releases the banner's resources along with
        // the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * The interstitial is requested only when GlobalFuntion.isshowAdsInterstitial allows it.
     * Otherwise interstitialADMOB stays null, which showIntestitialAds checks before showing.
     */
    private void loadInterstitialAds() {
        if (GlobalFuntion.isshowAdsInterstitial()) {
            loadInterstitialADMOB(this,
                    getResources().getString(R.string.id_admob_interstitial));
        }
    }

    private void loadInterstitialADMOB(final Activity activity, String nameADS) {
        interstitialADMOB = new InterstitialAd(activity);
        interstitialADMOB.setAdUnitId(nameADS);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("BA744A65B7AFA21A7A364031D16915A6").addTestDevice("E5167AF15D45AE22E66CCDDF618CFC4D")
                .addTestDevice("D3CF1F805E9C1E3BF2C75731AAE06B67").addTestDevice("825272065A1C3A54DA453D3B22442654")
                .build();
        interstitialADMOB.loadAd(adRequest);

        // Closing the shown ad leads to goHome, so the home press that showed it completes only
        // after the ad.
        interstitialADMOB.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                actionBeforeCloseAds();
            }
        });
    }

    /**
     * The ad is shown at most once per screen. Once isshow is set, or when no ad is loaded or none
     * was requested, the press goes straight to goHome.
     */
    private void showIntestitialAds() {
        if (isshow) {
            actionBeforeCloseAds();
        } else {
            if (interstitialADMOB != null && interstitialADMOB.isLoaded()) {
                isshow = true;
                // isshow is set before show, so any home press after this one goes straight to
                // goHome.
                interstitialADMOB.show();
                GlobalFuntion.stopInterstitial();
            } else {
                actionBeforeCloseAds();
            }
        }
    }
    private void actionBeforeCloseAds() {
        goHome();
    }

    public void goHome(){
        // Example: activity_id 0 starts MainActivity and then finishes, while the default 1 only
        // finishes and returns to the screen below.
        if (activity_id==0){
            Intent intent = new Intent(CreateCode.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else finish();
    }
    @Override
    public void onBackPressed() {
        // Back skips the interstitial and leaves through goHome directly.
        goHome();
    }

}
