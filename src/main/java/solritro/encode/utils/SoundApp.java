package solritro.encode.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short raw sound. A player is made for each play and released when it ends; where the
 * platform can't make one, nothing plays.
 */
public class SoundApp {
    private final Context context;
    private final int rawResId;

    public SoundApp(Context context, int rawResId) {
        this.context = context;
        this.rawResId = rawResId;
    }

    public void screenshot() {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
