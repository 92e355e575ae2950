/*
 * Reads the path and size that VideoViewActivity sends, sizes and starts the VideoView, and shows
 * the current TextFont on the watermark. A tap sends that TextFont to TextEdit for a result.
 * onActivityResult swaps in the returned one, and showWatermark is the one place its text, colour,
 * font and size are applied, so both paths stay in step.
 */
package cn.im8848.watermark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays one video under its text watermark. Tapping the watermark edits it in TextEdit.
 */
public class VideoEdit extends Activity {
	VideoView mVideoView;
	TextView mWatermark;
	TextFont textfont;
	FontList listFonts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_edit);
		listFonts = new FontList(this);
		textfont = new TextFont();

		// The keys VideoViewActivity writes.
		Intent intent = getIntent();
		String path = intent.getStringExtra("path");
		int widthVideo = intent.getIntExtra("widthVideo", 0);
		int heightVideo = intent.getIntExtra("heightVideo", 0);

		mVideoView = findViewById(R.id.videoView_edit);
		// The preview takes the video's proportions across the screen's width; a size of 0
		// leaves the layout as it is.
		if (widthVideo > 0 && heightVideo > 0) {
			ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
			// Integer arithmetic truncates: a 1920x1080 video on a 1080-pixel-wide screen gives
			// 1080 * 1080 / 1920 = 607.
			lp.height = getResources().getDisplayMetrics().widthPixels * heightVideo / widthVideo;
			mVideoView.setLayoutParams(lp);
		}
		mVideoView.setVideoPath(path);
		mVideoView.start();

		mWatermark = findViewById(R.id.text_watermark);
		showWatermark();
		mWatermark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VideoEdit.this, TextEdit.class);
				intent.putExtra("textfont", textfont);
				// The request code is not checked in onActivityResult; only the result code is.
				startActivityForResult(intent, 0);
			}
		});
	}

	/**
	 * TextEdit's done button answers with result code 1 and the edited "textfont"; back leaves
	 * the watermark as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_FIRST_USER is 1, so only the done button's answer is applied.
		if (resultCode == RESULT_FIRST_USER && data != null) {
			textfont = (TextFont) data.getSerializableExtra("textfont");
			showWatermark();
		}
	}

	private void showWatermark() {
		mWatermark.setText(textfont.string);
		mWatermark.setTextColor(textfont.color);
		// typefaceIndex indexes FontList; the default TextFont yields Typeface.DEFAULT, as the
		// tests check.
		mWatermark.setTypeface(listFonts.get(textfont.typefaceIndex));
		// The size is in raw pixels, not sp, so the default of 100 is 100 pixels at any screen
		// density.
		mWatermark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textfont.textsize);
	}
}
