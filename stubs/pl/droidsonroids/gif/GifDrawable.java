// Stand-in for the GIF library's drawable, whose decoder is a native library built only for
// Android ABIs. It shows the GIF's first frame, decoded by Android's BitmapFactory.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    float speed = 1f;
    int loopCount;

    public GifDrawable(Resources res, int id) throws IOException {
        // Only the first frame is decoded, so this drawable never animates, unlike the library's
        // GifDrawable, which plays every frame.
        super(res, firstFrame(res, id));
    }

    private static Bitmap firstFrame(Resources res, int id) throws IOException {
        Bitmap frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) {
            throw new IOException("cannot decode resource " + id);
        }
        return frame;
    }

    /** Playback speed factor; a single frame shows the same at any speed. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Loop count; a single frame shows the same for any count. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
