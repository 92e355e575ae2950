/*
 * These Robolectric tests cover the watermark editor. setUp opens VideoEdit on a 640x480 video,
 * taps its watermark and builds TextEdit from the recorded request, so each test edits the
 * TextFont that VideoEdit sent. returnResult hands TextEdit's result back to VideoEdit as
 * finishing would, so a test can then check the watermark VideoEdit shows.
 */
package cn.im8848.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class TextEditTest {
	VideoEdit videoEdit;
	IntentForResult request;
	TextEdit textEdit;
	TextView preview;

	/** Opens a video, then taps its watermark as a user would. */
	@Before
	public void setUp() {
		Intent open = new Intent().putExtra("path", "/sdcard/a.mp4").putExtra("widthVideo", 640).putExtra("heightVideo", 480);
		videoEdit = Robolectric.buildActivity(VideoEdit.class, open).setup().get();
		videoEdit.findViewById(R.id.text_watermark).performClick();
		// The tap only records the request; TextEdit is built from its intent by hand.
		request = shadowOf(videoEdit).getNextStartedActivityForResult();
		textEdit = Robolectric.buildActivity(TextEdit.class, request.intent).setup().get();
		preview = textEdit.findViewById(R.id.preview_text);
	}

	String watermark() {
		return ((TextView) videoEdit.findViewById(R.id.text_watermark)).getText().toString();
	}

	void returnResult() {
		// The original request intent lets the shadow match the request code VideoEdit used.
		shadowOf(videoEdit).receiveResult(request.intent, shadowOf(textEdit).getResultCode(), shadowOf(textEdit).getResultIntent());
	}

	void showPage(int tab) {
		textEdit.findViewById(tab).performClick();
		// Idles the main looper so anything the tab click posted has run before the page's views
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void previewFollowsTheEditAndDoneReturnsIt() {
		assertEquals(TextEdit.class.getName(), request.intent.getComponent().getClassName());
		EditText edit = textEdit.findViewById(R.id.edittext1);
		edit.setText("Hi");
		// The preview follows the field as it changes, with no button press.
		assertEquals("Hi", preview.getText().toString());

		textEdit.findViewById(R.id.editbutton1).performClick();
		assertTrue(textEdit.isFinishing());
		// Done answers with 1, RESULT_FIRST_USER, which is the code VideoEdit checks.
		assertEquals(1, shadowOf(textEdit).getResultCode());
		assertEquals("Hi", ((TextFont) shadowOf(textEdit).getResultIntent().getSerializableExtra("textfont")).string);
	}

	@Test
	public void anEmptiedFieldTurnsIntoThePlaceholder() {
		EditText edit = textEdit.findViewById(R.id.edittext1);
		edit.setText("Hi");
		// Clearing the field puts the placeholder back into both the field and the preview.
		edit.setText("");
		assertEquals("请输入文字", edit.getText().toString());
		assertEquals("请输入文字", preview.getText().toString());
	}

	@Test
	public void backAndTitleCloseWithNoResultAndTheWatermarkStays() {
		((EditText) textEdit.findViewById(R.id.edittext1)).setText("Hi");
		textEdit.findViewById(R.id.backId).performClick();
		assertTrue(textEdit.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(textEdit).getResultCode());
		assertNull(shadowOf(textEdit).getResultIntent());
		returnResult();
		// Back gives no result intent, so VideoEdit keeps its default text although "Hi" was
		// typed.
		assertEquals("请输入文字", watermark());

		// A fresh TextEdit from the same request checks that the title closes it the same way.
		TextEdit other = Robolectric.buildActivity(TextEdit.class, request.intent).setup().get();
		other.findViewById(R.id.titleId).performClick();
		assertTrue(other.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void colourBarGivesTheColourDrawnThereAndKeepsTheAlpha() {
		// Page 2 holds the colour bar. Alpha is lowered first, so the test can see that a pick
		// keeps it.
		showPage(R.id.text2);
		((SeekBar) textEdit.findViewById(R.id.seekBar1)).setProgress(50);
		ColorBar bar = textEdit.findViewById(R.id.ColorBar1);
		Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
		bar.draw(new Canvas(drawn));

		// The touch goes to the pixel centre, x + 0.5, where getPixel samples. A third of the way
		// along falls between yellow and green.
		int x = bar.getWidth() / 3;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x + 0.5f, 5, 0));
		int picked = drawn.getPixel(x, 5);
		int color = textEdit.textfont.color;
		// Progress 50 of 100 gives alpha 0x7f. The bar's colour is opaque, so TextEdit must carry
		// the alpha over.
		assertEquals(0x7f, color >>> 24);
		// Skia may round the gradient a little otherwise on another processor.
		for (int shift = 0; shift < 24; shift += 8) {
			// Shifts 0, 8 and 16 compare blue, green and red, each within 2 of the drawn pixel.
			assertEquals((picked >> shift) & 0xff, (color >> shift) & 0xff, 2f);
		}
		assertEquals(textEdit.textfont.color, preview.getCurrentTextColor());
	}

	@Test
	public void seekBarSetsTheAlphaAndKeepsTheColour() {
		SeekBar seekBar = textEdit.findViewById(R.id.seekBar1);
		// The bar starts at 100, which is full opacity. At 50 the alpha becomes 0x7f while the
		// default white stays in the low 24 bits.
		assertEquals(100, seekBar.getProgress());
		seekBar.setProgress(50);
		assertEquals(0x7fffffff, textEdit.textfont.color);
		assertEquals(0x7fffffff, preview.getCurrentTextColor());
	}

	@Test
	public void aTappedFontIsSetAndChecked() {
		showPage(R.id.text3);
		ListView fonts = textEdit.findViewById(R.id.fontlist1);
		assertEquals(4, fonts.getChildCount());
		// Four fonts are listed, and the first, index 0 by default, starts checked.
		assertEquals(R.drawable.arrow_check, checkMark(fonts, 0));

		// Tapping row 2 sets typefaceIndex 2, applies that typeface to the preview and moves the
		// check mark off row 0.
		fonts.performItemClick(fonts.getChildAt(2), 2, 2);
		assertEquals(2, textEdit.textfont.typefaceIndex);
		assertSame(textEdit.listFonts.get(2), preview.getTypeface());
		assertEquals(R.drawable.arrow_check, checkMark(fonts, 2));
		assertEquals(R.drawable.blank, checkMark(fonts, 0));
	}

	static int checkMark(ListView fonts, int row) {
		ImageView mark = fonts.getChildAt(row).findViewById(R.id.placeSelected);
		// The mark is the background of placeSelected, so its resource id tells checked from
		// blank.
		return shadowOf(mark.getBackground()).getCreatedFromResId();
	}

	@Test
	public void videoEditShowsTheReturnedTextColourAndFont() {
		((EditText) textEdit.findViewById(R.id.edittext1)).setText("Hi");
		((SeekBar) textEdit.findViewById(R.id.seekBar1)).setProgress(50);
		showPage(R.id.text3);
		ListView fonts = textEdit.findViewById(R.id.fontlist1);
		// Text, alpha and font 3 are all changed, then reach VideoEdit together through one result
		// and showWatermark.
		fonts.performItemClick(fonts.getChildAt(3), 3, 3);
		textEdit.findViewById(R.id.editbutton1).performClick();
		returnResult();

		TextView watermark = videoEdit.findViewById(R.id.text_watermark);
		assertEquals("Hi", watermark.getText().toString());
		assertEquals(0x7fffffff, watermark.getCurrentTextColor());
		assertSame(videoEdit.listFonts.get(3), watermark.getTypeface());
	}
}
