/*
 * Shows the intro layout without a title bar. Tapping txt_start starts MainActivity with the
 * open_next and close_main animations, then finishes this screen so that Back from the home screen
 * does not come back to it.
 */
package solritro.encode.createsecretcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Shown on the first launch only; its button goes on to the home screen.
 */
public class IntroduceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.introduce_activity);
        findViewById(R.id.txt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroduceActivity.this, MainActivity.class));
                // The animation pair applies to the activity change just requested, so it has to
                // follow startActivity.
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
                finish();
            }
        });
    }
}
