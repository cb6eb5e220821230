/*
 * Drives a SprayDrawer. Touches set its spray target, and a self-posting runnable steps it by the
 * real elapsed time about every 16 ms while it is active. onDraw paints its can bitmap and its
 * particle bitmap. setCenter must be called before the view is sized or touched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a SprayDrawer and hands it the touches; moves the spray on every 16 ms while it is
 * active.
 */
public class SprayView extends View implements Runnable {

	private SprayDrawer drawer;
	private long last;

	public SprayView(Context context) {
		super(context);
	}

	public void setCenter(SprayDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		drawer.setSize(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		boolean active = drawer.isActive();
		drawer.touch(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL,
				event.getX(), event.getY());
		// Only a touch that finds the drawer idle posts the runnable, so at most one loop runs at
		// a time. last is reset so that the first step covers just the delay.
		if (!active) {
			last = SystemClock.uptimeMillis();
			postDelayed(this, 16);
		}
		return true;
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		drawer.step(now - last);
		last = now;
		invalidate();
		if (drawer.isActive()) {
			postDelayed(this, 16);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending runnable stops the loop once the view leaves the window.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (drawer.bitmap != null && drawer.bufferBitmap != null) {
			canvas.drawBitmap(drawer.bitmap, 0, 0, null);
			canvas.drawBitmap(drawer.bufferBitmap, 0, 0, null);
		}
	}

}
