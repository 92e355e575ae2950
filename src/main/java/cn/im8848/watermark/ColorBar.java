/*
 * Paints a fixed eight-colour horizontal gradient over the whole view and, on touch down or move,
 * reports the colour under the finger to a listener. onSizeChanged builds the shader for the
 * current width and onDraw fills the view with it. colorAt recomputes the same blend
 * arithmetically rather than reading pixels back.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours. A touch reports the colour drawn under it.
 */
public class ColorBar extends View {

	public interface ColorChangeListener {
		public void colorChange(int color);
	}

	// Evenly spaced stops, left to right.
	private static final int[] COLORS = { Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK };

	private Paint mPaint = new Paint();
	private ColorChangeListener mListener;

	public ColorBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnColorChangerListener(ColorChangeListener listener) {
		mListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Rebuilt on every size change so the stops span exactly 0 to w; the null positions array
		// spaces the eight stops evenly.
		mPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// The width check keeps colorAt from dividing by zero before the first layout.
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
				&& mListener != null && getWidth() > 0) {
			mListener.colorChange(colorAt(event.getX()));
		}
		// Returns true even with no listener, so the view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * The gradient's colour at x, mixed between its two nearest stops as the shader mixes them.
	 */
	private int colorAt(float x) {
		// Position runs from 0 to 7 across the stops. At a third of the width it is 2.33, so i is
		// 2 (yellow) and f is 0.33 towards green. Touches past either edge clamp to white or
		// black.
		float position = Math.max(0, Math.min(1, x / getWidth())) * (COLORS.length - 1);
		// At the full width position is 7; capping i at 6 keeps COLORS[i + 1] in range, with f = 1
		// giving black.
		int i = Math.min((int) position, COLORS.length - 2);
		float f = position - i;
		int from = COLORS[i];
		int to = COLORS[i + 1];
		return Color.rgb(mix(Color.red(from), Color.red(to), f),
				mix(Color.green(from), Color.green(to), f), mix(Color.blue(from), Color.blue(to), f));
	}

	private static int mix(int from, int to, float f) {
		return Math.round(from + (to - from) * f);
	}
}
