/*
 * Runs a message typed into an edit field through a CypherEncryption method chosen from a spinner,
 * and refreshes the output on every edit. The text watcher stores the message in thongdiep and the
 * spinner listener sets staticEncypt. runEncypt reads both, plus password and password2 for the
 * keyed ciphers, and writes the output view. A keyed cipher opens a dialog, and staticEncypt
 * changes only when its button accepts a key, so runEncypt reaches a keyed branch only after that
 * key is stored. The activity also offers copy and share of the output, a one-time help overlay, a
 * banner ad and an interstitial shown before leaving.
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
import android.view.Window;
import android.widget.AdapterView;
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

import solritro.encode.utils.CypherEncryption;
import solritro.encode.utils.GlobalFuntion;
import solritro.encode.utils.GlobalValue;
import solritro.encode.utils.SoundApp;

/**
 * Handles the home, share and copy taps itself through onClick, which onCreate registers on those
 * three views.
 */
public class TranslateCode extends Activity implements View.OnClickListener {
    SoundApp sound;
    String thongdiep;
    EditText textthongdiep;
    TextView textmahoa;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    CypherEncryption cypher;
    /**
     * Holds the cipher id that runEncypt switches on. This is a GlobalValue constant, or the
     * literal 9 for affine, and onCreate starts it as ASCII.
     */
    int staticEncypt;
    TextView txt_home, txt_share, txt_copy;

    /**
     * Stays null when loadInterstitialAds skips loading, which is why showIntestitialAds checks it
     * before use.
     */
    InterstitialAd interstitialADMOB;

    /**
     * key and key2 hold the text typed in the open key dialog; password and password2 hold the
     * keys that a dialog accepted, which are the ones runEncypt reads.
     */
    String key = "";
    String key2 = "";
    String password = "";
    String password2 = "";
    /**
     * Becomes true once an interstitial has been shown, so later home taps finish at once instead
     * of trying to show it again.
     */
    boolean isshow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because the platform rejects
        // it once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.translatecode_layout);
        // loadBanner and showBoxDemo look up their own layouts by id, so both must run after
        // setContentView.
        loadBanner();

        loadInterstitialAds();

        showBoxDemo();

        sound = new SoundApp(getApplicationContext(), R.raw.mmm);
        thongdiep = "";
        GlobalValue.checkcode = true;
        // ASCII matches position 0 of the spinner, so the output and the spinner agree before the
        // user picks anything.
        staticEncypt = GlobalValue.ASCII;
        cypher = new CypherEncryption();
        spinner = (Spinner) findViewById(R.id.spinner);
        textthongdiep = (EditText) findViewById(R.id.edt_message);
        textmahoa = (TextView) findViewById(R.id.txt_message_encrypt);
        txt_home = (TextView) findViewById(R.id.txt_home);
        txt_copy = (TextView) findViewById(R.id.txt_copy);
        txt_share = (TextView) findViewById(R.id.txt_share);
        findViewById(R.id.txt_home).setOnClickListener(this);
        findViewById(R.id.txt_copy).setOnClickListener(this);
        findViewById(R.id.txt_share).setOnClickListener(this);
        // The spinner entries come from GlobalValue.nameCipher in array order, and onItemSelected
        // maps each index to a cipher. Reordering that array would change which cipher each name
        // selects.
        adapter = new ArrayAdapter<String>(this, R.layout.sample_my_text_spinner,
                GlobalValue.nameCipher);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (thongdiep != null) {

            // thongdiep was just set to empty, so this fills the output with the ASCII result for
            // an empty message.
            textmahoa.setText(cypher.ASCIIToString(thongdiep));

        }
        textthongdiep.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit copies the whole field text, not just the changed span, and recomputes
                // the output. The output therefore reflects the full message under the current
                // cipher.
                thongdiep = s.toString();
                runEncypt();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 2, 5 and 8 need keys and open a dialog; the other positions switch the
                // cipher and refresh the output at once. Until a dialog's button accepts a key,
                // staticEncypt and the output keep the previous cipher.
                switch (position) {
                    case 0:
                        staticEncypt = GlobalValue.ASCII;
                        runEncypt();
                        break;
                    case 1:
                        staticEncypt = GlobalValue.BINARY;
                        runEncypt();
                        break;
                    case 2:
                        final AlertDialog dialogCaesar = new AlertDialog.Builder(
                                TranslateCode.this).create();

                        LayoutInflater inflaterCaesar = LayoutInflater.from(TranslateCode.this);
                        // Each selection inflates a fresh dialog view, so its field starts empty
                        // and key is reset from it.
                        View viewCaesar = inflaterCaesar.inflate(R.layout.nhapkey_layout, null, false);
                        dialogCaesar.setView(viewCaesar);
                        final EditText edtCaesar = (EditText) viewCaesar.findViewById(R.id.textkeycode);
                        // The field's own text replaces a key typed for another cipher. The number
                        // keyboard keeps the Caesar key to digits, which is the form
                        // Long.parseLong in runEncypt expects.
                        key = edtCaesar.getText().toString();
                        edtCaesar.setInputType(InputType.TYPE_CLASS_NUMBER);
                        dialogCaesar.show();
                        // key is one field shared by all three dialogs. This watcher keeps it
                        // equal to the Caesar field as the user types, and the button reads it
                        // from there.
                        edtCaesar.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {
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

                        viewCaesar.findViewById(R.id.btnxong).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Rejecting an empty key, or one too long for a long, keeps
                                        // runEncypt from failing to parse it in the Caesar branch.
                                        if (key.equalsIgnoreCase("") || key.length() > 18) {
                                            Toast.makeText(getApplicationContext(),
                                                    getResources().getString(R.string.error_key),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            // An 18-digit key such as 999999999999999999 stays
                                            // below Long.MAX_VALUE, 9223372036854775807, while 19
                                            // digits can exceed it. password is set before
                                            // staticEncypt, so the runEncypt call below parses the
                                            // new key.
                                            password = key;
                                            staticEncypt = GlobalValue.CAESAR;
                                            runEncypt();
                                            dialogCaesar.cancel();
                                        }

                                    }
                                });

                        break;
                    case 3:
                        staticEncypt = GlobalValue.HEX;
                        runEncypt();
                        break;
                    case 4:
                        staticEncypt = GlobalValue.RESERVE;
                        runEncypt();
                        break;
                    case 5:
                        final AlertDialog dialogVigenere = new AlertDialog.Builder(
                                TranslateCode.this).create();

                        LayoutInflater inflaterVigenere = LayoutInflater.from(TranslateCode.this);
                        View viewVigenere = inflaterVigenere.inflate(R.layout.nhapkey_layout, null, false);
                        dialogVigenere.setView(viewVigenere);
                        final EditText edtVigenere = (EditText) viewVigenere.findViewById(R.id.textkeycode);
                        // The Vigenere key starts from the fresh field, which discards anything
                        // typed in an earlier dialog.
                        key = edtVigenere.getText().toString();
                        edtVigenere.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        dialogVigenere.show();
                        // Keeps key in step with the Vigenere field, so the button validates
                        // exactly what is typed.
                        edtVigenere.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {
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

                        viewVigenere.findViewById(R.id.btnxong).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty key is rejected first, with the shared error
                                        // message. The letter check below uses its own message.
                                        if (key.equalsIgnoreCase("")) {
                                            Toast.makeText(getApplicationContext(),
                                                    getResources().getString(R.string.error_key),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {

                                            // Splitting on the empty pattern yields one-character
                                            // strings that can each be compared with
                                            // equalsIgnoreCase; for example, "Ab" gives "A" and
                                            // "b".
                                            String[] arr_key = key.split("");

                                            Boolean ok = true;

                                            // every key character must be one of the 52 letters
                                            for (int sh = 0; sh < arr_key.length; sh++) {
                                                // ok is cleared for each character and set again
                                                // only by a match. For "ab1", "a" and "b" match, "1"
                                                // does not, so ok stays false, one toast is shown,
                                                // the loop stops, and password is left unchanged.
                                                ok = false;
                                                for (int z = 0; z < 52; z++) {
                                                    if (arr_key[sh]
                                                            .equalsIgnoreCase(GlobalValue.mangkitu[z])) {
                                                        ok = true;
                                                        break;
                                                    }
                                                }
                                                if (!ok) {
                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            getResources().getString(
                                                                    R.string.error_key_az),
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                            }

                                            if (ok) {
                                                // A key reaches here only when the check did not
                                                // stop on a failing character. It then becomes the
                                                // Vigenere password and the output is recomputed
                                                // with it.
                                                password = key;
                                                staticEncypt = GlobalValue.VIGENERE;
                                                runEncypt();
                                                dialogVigenere.cancel();
                                            }

                                        }

                                    }
                                });
                        break;
                    case 6:
                        staticEncypt = GlobalValue.DaoTu;
                        runEncypt();
                        break;
                    case 7:
                        staticEncypt = GlobalValue.ATBASH;
                        runEncypt();
                        break;
                    case 8:
                        final AlertDialog dialogAffine = new AlertDialog.Builder(
                                TranslateCode.this).create();

                        LayoutInflater inflaterAffine = LayoutInflater.from(TranslateCode.this);
                        // The two-field layout gives the affine cipher one field for each key,
                        // textkeycode1 and textkeycode2.
                        View viewAffine = inflaterAffine.inflate(R.layout.nhapkey_layout2, null,
                                false);
                        dialogAffine.setView(viewAffine);

                        final EditText edt1Affine = (EditText) viewAffine
                                .findViewById(R.id.textkeycode1);
                        // Both affine keys start from their own fields and are typed on a number
                        // keyboard because runEncypt passes each one to Integer.parseInt.
                        key = edt1Affine.getText().toString();
                        edt1Affine.setInputType(InputType.TYPE_CLASS_NUMBER);

                        final EditText edt2Affine = (EditText) viewAffine
                                .findViewById(R.id.textkeycode2);
                        key2 = edt2Affine.getText().toString();
                        edt2Affine.setInputType(InputType.TYPE_CLASS_NUMBER);
                        dialogAffine.show();
                        // Mirrors the first affine field into key as the user types.
                        edt1Affine.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {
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
                        // Mirrors the second affine field into key2, which only the affine dialog
                        // uses.
                        edt2Affine.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {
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

                        viewAffine.findViewById(R.id.btnxong).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The affine branch parses both keys, so either one being
                                        // empty or too long for an int is rejected before the
                                        // cipher changes.
                                        if (key.equalsIgnoreCase("")
                                                || key2.equalsIgnoreCase("")
                                                || key.length() > 9 || key2.length() > 9) {
                                            Toast.makeText(getApplicationContext(),
                                                    getResources().getString(R.string.error_key),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {

                                            // affine decoding with both keys
                                            password = key;
                                            // Nine digits cap each key at 999999999, which is
                                            // below Integer.MAX_VALUE, 2147483647. Both keys are
                                            // stored before 9 is selected, so runEncypt parses the
                                            // pair just accepted.
                                            password2 = key2;
                                            staticEncypt = 9;
                                            runEncypt();
                                            dialogAffine.cancel();
                                        }

                                    }
                                });
                        break;
                    case 9:
                        staticEncypt = GlobalValue.LETTERNUMBER;
                        runEncypt();
                        break;
                    case 10:
                        staticEncypt = GlobalValue.MORSE;
                        runEncypt();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the help overlay for this screen only while the stored show_translate flag is still
     * true. It also lets a tap dismiss the overlay.
     */
    public void showBoxDemo() {
        final LinearLayout lay_demo = (LinearLayout) findViewById(R.id.lay_demo);
        SharedPreferences sharedPreferences = getSharedPreferences("CreateSecretCode",
                Context.MODE_PRIVATE);
        // The flag defaults to true, so the first opening shows the overlay. Writing false
        // immediately means it never appears again, even if the user leaves without tapping it.
        // apply writes the change in the background.
        if (sharedPreferences.getBoolean("show_translate", true)) {
            sharedPreferences.edit().putBoolean("show_translate", false).apply();
            lay_demo.setVisibility(View.VISIBLE);
            lay_demo.setBackgroundResource(R.drawable.help_demo_translate);
        } else {
            lay_demo.setVisibility(View.GONE);
        }
        // Tapping anywhere on the overlay hides it for the rest of this visit.
        lay_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_demo.setVisibility(View.GONE);
            }
        });
    }

    // share kết quả
    public void share(String str) {

        // The shared text quotes the output and then adds a fixed line and the app link resource,
        // separated by CRLF. For an output of abc, the text begins with "abc" in double quotes.
        final String messageShare = "\"" + str + "\" \r\n"
                + "Wow very cool!!! \r\npuzzle anyone can decrypt it ?" + "\r\n"
                + getResources().getString(R.string.link_curentapp);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        //noinspection deprecation
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT, messageShare);
        // The chooser asks the user to pick a sharing app each time, titled by the lbl_share
        // string.
        startActivity(Intent
                .createChooser(i, getResources().getString(R.string.lbl_share)));

    }

    /**
     * Called from the message watcher, the keyless spinner cases and the key dialog buttons, so
     * the output is recomputed whenever the message, the cipher or a key changes. It writes only
     * to textmahoa and does not change the stored message or keys.
     */
    public void runEncypt() {
        switch (staticEncypt) {
            case GlobalValue.ASCII:
                textmahoa.setText(cypher.ASCIIToString(thongdiep));
                break;
            case GlobalValue.BINARY:
                textmahoa.setText(cypher.binaryToString(thongdiep));
                break;
            case GlobalValue.CAESAR:
                // This relies on password being a digit string that fits a long, which the Caesar
                // dialog enforces before it selects this branch.
                textmahoa.setText(cypher.decodeCaesar(thongdiep, Long.parseLong(password)));
                break;
            case GlobalValue.HEX:
                textmahoa.setText(cypher.hexToString(thongdiep));
                break;
            case GlobalValue.RESERVE:
                textmahoa.setText(cypher.daoNguocXuoiXau(thongdiep));
                break;
            case GlobalValue.VIGENERE:
                textmahoa.setText(cypher.decodeVigenereCipher(thongdiep, password));
                break;
            case GlobalValue.DaoTu:
                textmahoa.setText(cypher.daoNguocXuoiTu(thongdiep));
                break;
            case GlobalValue.ATBASH:
                textmahoa.setText(cypher.atbashCipher(thongdiep));
                break;
            case 9:
                // This branch is selected directly as 9 by the affine dialog. It relies on both
                // accepted keys being digit strings that fit an int.
                textmahoa.setText(cypher.decodeAffine(thongdiep, Integer.parseInt(password),
                        Integer.parseInt(password2)));
                break;
            case GlobalValue.LETTERNUMBER:
                textmahoa.setText(cypher.decodeLetterNumber(thongdiep));
                break;
            case GlobalValue.MORSE:
                textmahoa.setText(cypher.decodeMorse(thongdiep));
                break;
            // An id with no case leaves the output as it was last set.
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_home:
                // Home goes through the interstitial path, and the activity finishes once the ad
                // is closed or skipped.
                showIntestitialAds();
                break;
            case R.id.txt_share:
                GlobalFuntion.isSound(this);
                // Shares the output as it is currently displayed, which is the latest runEncypt
                // result.
                share(textmahoa.getText().toString());
                break;
            case R.id.txt_copy:
                // Copies the displayed output as plain text under a fixed label, then confirms
                // with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label",
                        textmahoa.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.noti_copydone),
                        Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }

    }


    /**
     * Kept as a field so that onDestroy can release it.
     */
    AdView adView;

    /**
     * Builds the banner in code with the smart banner size and the unit id from resources, then
     * requests an ad for it.
     */
    public void loadBanner() {
        LinearLayout lay_ads = (LinearLayout) findViewById(R.id.translate_ads_layout);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.id_admob_banner));

        // Devices added with addTestDevice receive test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(GlobalValue.ID_TESTDEVICE).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });
        // The listener set last is the one in effect. When an ad loads, it clears lay_ads and adds
        // the banner, so that slot holds only what the layout gave it until an ad arrives.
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
        // Destroying the banner before super.onDestroy releases its resources while the activity
        // is still being torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadInterstitialAds() {
        // When this check returns false, the ad is never created and interstitialADMOB stays null.
        if (GlobalFuntion.isshowAdsInterstitial()) {
            loadInterstitialADMOB(this,
                    getResources().getString(R.string.id_admob_interstitial));
        }
    }

    private void loadInterstitialADMOB(Activity context, String IDAdmob) {
        // The interstitial is bound to this activity, so it can be shown only from here.
        interstitialADMOB = new InterstitialAd(context);
        interstitialADMOB.setAdUnitId(IDAdmob);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("BA744A65B7AFA21A7A364031D16915A6")
                .addTestDevice("E5167AF15D45AE22E66CCDDF618CFC4D")
                .addTestDevice("D3CF1F805E9C1E3BF2C75731AAE06B67")
                .addTestDevice("825272065A1C3A54DA453D3B22442654").build();
        interstitialADMOB.loadAd(adRequest);
        // Closing the interstitial finishes the activity, so a home tap that shows the ad leaves
        // only after the ad is dismissed.
        interstitialADMOB.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                actionBeforeCloseAds();
            }

        });

    }

    /**
     * Every path ends in finishing the activity. Only a first tap with a loaded ad shows the
     * interstitial, and then finishing waits for onAdClosed. isshow is set before show, so a later
     * tap goes straight to actionBeforeCloseAds.
     */
    private void showIntestitialAds() {
        if (!isshow) {
            if (interstitialADMOB != null && interstitialADMOB.isLoaded()) {
                isshow = true;
                GlobalFuntion.stopInterstitial();
                interstitialADMOB.show();
            } else {
                actionBeforeCloseAds();
            }
        } else {
            actionBeforeCloseAds();
        }
    }

    /**
     * The exit step shared by the ad-closed callback and the two paths that skip the ad.
     */
    private void actionBeforeCloseAds() {
        goHome();

    }

    public void goHome() {
        // finish closes this activity and returns to whatever lies under it in the task.
        finish();
    }
}
