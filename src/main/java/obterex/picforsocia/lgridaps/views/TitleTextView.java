/*
 * TextView that, from every constructor, loads a condensed bold font file from the app's assets
 * and applies it with the bold style, so text declared in layout XML needs no typeface of its own.
 */
package obterex.picforsocia.lgridaps.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleTextView extends TextView {

    public TitleTextView(Context context) {
        super(context);
        init();
    }

    //this is called when a widget from xml is requested
    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "RobotoCondensed-Bold.ttf");
        setTypeface(tf, Typeface.BOLD);
    }

}
