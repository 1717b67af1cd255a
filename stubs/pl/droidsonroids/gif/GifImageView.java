// Stand-in for the GIF library's image view: a plain ImageView that layouts can inflate.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        // Unlike the library's view, GIF sources are not animated here.
        super(context, attrs);
    }
}
