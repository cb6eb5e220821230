/*
 * Builds a frame holding the launcher icon at 96 by 96 dp in its centre, and exposes that image as
 * imageView.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlavia.spray.free.R;

/**
 * The app's image in the middle of the screen.
 */
public class LoadingView extends FrameLayout {

	public final View imageView;

	public LoadingView(Context context) {
		super(context);
		ImageView image = new ImageView(context);
		image.setImageResource(R.drawable.ic_launcher);
		// Dimensions.dpToPx turns 96 dp into 288 px at density 3.0, and Gravity.CENTER places the
		// image in the middle of the frame.
		addView(image, new LayoutParams(Dimensions.dpToPx(96), Dimensions.dpToPx(96), Gravity.CENTER));
		imageView = image;
	}

}
