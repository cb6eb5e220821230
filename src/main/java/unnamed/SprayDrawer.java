/*
 * Simulates and paints the spray. touch records the finger, step emits, ages and moves particles
 * over the elapsed time, and draw repaints both bitmaps. setSize creates the bitmaps, so draw does
 * nothing before it runs. charge is shared with ShakeDetector, which raises it, while step spends
 * it when shaking is required.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.dorlavia.spray.Preferences;
import com.dorlavia.spray.free.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The spray can at the bottom of the screen and the particles it sprays toward the held finger.
 * bitmap holds the can, bufferBitmap the particles drawn over it.
 */
public final class SprayDrawer {

	/**
	 * One sprayed particle: position and speed in pixels, age and life in seconds.
	 */
	public static final class Particle {
		float x, y, age;
		final float vx, vy, life;
		public final int color;

		Particle(float x, float y, float vx, float vy, float life, int color) {
			this.x = x;
			this.y = y;
			this.vx = vx;
			this.vy = vy;
			this.life = life;
			this.color = color;
		}
	}

	public final SharedPreferences preferences;
	public int charge;
	public final SoundPlayer sound;
	public Bitmap bitmap;
	public Bitmap bufferBitmap;
	public final ArrayList<Particle> particles = new ArrayList<Particle>();
	private boolean spraying;
	/**
	 * emission carries the fraction of a particle still owed from one step to the next.
	 */
	private float targetX, targetY, emission;
	/**
	 * canColor and buttonColor hold the colours last painted on bitmap, so the can is repainted
	 * only when they change.
	 */
	private int width, height, canColor, buttonColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();

	public SprayDrawer(Context context, SharedPreferences preferences) {
		this.preferences = preferences;
		sound = new SoundPlayer(context, preferences, R.raw.spray_shake);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Zeroing them makes draw repaint the can on the new, empty bitmap, unless both preference
		// colours are 0.
		canColor = buttonColor = 0;
		draw();
	}

	/**
	 * A held finger at (x, y) sprays toward it; a lifted one stops.
	 */
	public void touch(boolean held, float x, float y) {
		spraying = held;
		targetX = x;
		targetY = y;
	}

	public boolean isActive() {
		return spraying || !particles.isEmpty();
	}

	public void pause() {
		spraying = false;
		particles.clear();
		draw();
	}

	/**
	 * Moves the spray on by the given time. While spraying, particles.count particles leave the
	 * nozzle each second, within the angle around the finger's direction; when shaking is
	 * required each costs one charge, and an empty can sprays nothing. Each particle lives age
	 * seconds.
	 */
	public void step(long millis) {
		float seconds = millis / 1000f;
		if (spraying) {
			boolean shaken = Preferences.isShakeRequired(preferences);
			float life = Preferences.getAge(preferences);
			int color = Preferences.getParticlesColor(preferences);
			double spread = Math.toRadians(Preferences.getAngle(preferences));
			// The nozzle sits at the top of the button: width 600 and height 1000 give canHeight
			// 200 and a nozzle at (300, 760).
			float nozzleX = width / 2f, nozzleY = height - canHeight() * 1.2f;
			double direction = Math.atan2(targetY - nozzleY, targetX - nozzleX);
			// Dividing the distance by life makes an average particle reach the finger just as it
			// dies. For example, 300 px with a life of 1.5 s gives 200 px/s, which the factor
			// below spreads over 160 to 240 px/s.
			float speed = (float) Math.hypot(targetX - nozzleX, targetY - nozzleY) / life;
			// At 100 particles a second, a 16 ms step adds 1.6, emits one and keeps 0.6. The next
			// step reaches 2.2, emits two and keeps 0.2.
			for (emission += Preferences.getParticlesCount(preferences) * seconds; emission >= 1; emission--) {
				if (shaken && charge <= 0) {
					// Dropping the carried amount stops an empty can from releasing a burst once
					// it is recharged.
					emission = 0;
					break;
				}
				if (shaken) {
					charge--;
				}
				// The offset is uniform within half the spread on either side: a spread of 30
				// degrees gives up to 15 degrees each way.
				double angle = direction + (random.nextDouble() - 0.5) * spread;
				float v = speed * (0.8f + 0.4f * random.nextFloat());
				particles.add(new Particle(nozzleX, nozzleY, (float) Math.cos(angle) * v,
						(float) Math.sin(angle) * v, life, color));
			}
		}
		for (Iterator<Particle> iterator = particles.iterator(); iterator.hasNext(); ) {
			Particle particle = iterator.next();
			particle.age += seconds;
			// Because particles are removed once age reaches life, draw only sees ages below life,
			// which keeps alpha non-negative.
			if (particle.age >= particle.life) {
				iterator.remove();
			} else {
				particle.x += particle.vx * seconds;
				particle.y += particle.vy * seconds;
			}
		}
		draw();
	}

	private float canHeight() {
		return width / 3f;
	}

	/**
	 * Draws the can again when its colours changed, and the particles fading with age.
	 */
	private void draw() {
		if (bitmap == null || bufferBitmap == null) {
			return;
		}
		int spray = Preferences.getSprayColor(preferences);
		int button = Preferences.getSprayButtonColor(preferences);
		if (spray != canColor || button != buttonColor) {
			canColor = spray;
			buttonColor = button;
			Canvas can = new Canvas(bitmap);
			// CLEAR wipes the previous can before the new colours are drawn.
			can.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			float middle = width / 2f, top = height - canHeight();
			paint.setColor(spray);
			can.drawRect(middle - width / 12f, top, middle + width / 12f, height, paint);
			paint.setColor(button);
			can.drawRect(middle - width / 30f, top - canHeight() * 0.2f, middle + width / 30f, top, paint);
		}
		Canvas canvas = new Canvas(bufferBitmap);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		for (Particle particle : particles) {
			paint.setColor(particle.color);
			// setAlpha must follow setColor, which also sets alpha. A colour alpha of 255 at age
			// 0.75 of a life of 1.5 gives 127.
			paint.setAlpha((int) (Color.alpha(particle.color) * (1 - particle.age / particle.life)));
			canvas.drawCircle(particle.x, particle.y, 3, paint);
		}
	}

}
