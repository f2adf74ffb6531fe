/*
 * TextView that, from every constructor, loads a condensed light font file from the app's assets
 * and applies it with the bold style, so the text shows in that face without a typeface set in
 * layout XML.
 */
package obterex.picforsocia.lgridaps.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextView extends TextView {

    public RobotoTextView(Context context) {
        super(context);
        init();
    }

    //this is called when a widget from xml is requested
    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "RobotoCondensed-Light.ttf");
        setTypeface(tf,Typeface.BOLD);
    }

}
