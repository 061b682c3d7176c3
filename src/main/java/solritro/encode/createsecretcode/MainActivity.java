/*
 * Shows the home layout and routes all three of its buttons through one onClick that switches on
 * the clicked view's id. Create hands CreateCode an ObjMessage under "MESSAGE", while translate
 * and storage start their screens with no extras. isSound is a public static flag that starts true
 * and can be read from any class.
 */
package solritro.encode.createsecretcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Home screen: opens the create, translate and storage screens.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    public static boolean isSound = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity);
        findViewById(R.id.txt_create).setOnClickListener(this);
        findViewById(R.id.txt_translate).setOnClickListener(this);
        findViewById(R.id.txt_storage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id outside the three cases falls through the switch and nothing starts.
        switch (v.getId()) {
            case R.id.txt_create:
                // CreateCode reads an empty message as a new entry
                ObjMessage objMessage = new ObjMessage();
                objMessage.setMessage("");
                Intent intent = new Intent(this, CreateCode.class);
                // ObjMessage is Serializable, which is what lets it travel as an intent extra
                // under the "MESSAGE" key the receiver reads.
                intent.putExtra("MESSAGE", objMessage);
                startActivity(intent);
                break;
            case R.id.txt_translate:
                startActivity(new Intent(this, TranslateCode.class));
                break;
            case R.id.txt_storage:
                startActivity(new Intent(this, StorageCode.class));
                break;
        }
    }
}
