/*
 * Builds a title-less dialog that back cannot dismiss, whose only content is an ImageView, and
 * starts an endless spin on that view each time show is called. The caller has to call dismiss to
 * close it.
 */
package obterex.picforsocia.lgridaps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A dialog with no frame that shows the given drawable turning while it is shown.
 */
public class TransparentProgressDialog extends Dialog {
    private final ImageView imageView;

    public TransparentProgressDialog(Context context, int resourceIdOfImage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the image shows, not the dialog's frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        setContentView(imageView);
    }

    @Override
    public void show() {
        super.show();
        // Pivot at half the view's own width and height turns the image about its centre; each
        // full turn takes 1000 ms at an even speed and repeats until dismissal.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(1000);
        imageView.startAnimation(rotation);
    }
}
