/*
 * These Robolectric tests browse from two MediaStore rows, a.mp4 in Camera and b.mp4 in Movies.
 * setUp builds the folder list through VideoProvider and stores it on the application as Loading
 * does. The tests then drive MainActivity, the VideoViewActivity grid, its adapter and VideoEdit,
 * and check the views they produce.
 */
package cn.im8848.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	WatermarkApplication app;

	@Before
	public void setUp() {
		app = (WatermarkApplication) RuntimeEnvironment.getApplication();
		MediaStoreStandIn.register();
		// Arguments are path, duration in ms, width, height and date modified. a is newer (2) than
		// b (1), so the all-videos folder lists a first.
		MediaStoreStandIn.addVideo(app.getContentResolver(), "/sdcard/DCIM/Camera/a.mp4", 125000, 1920, 1080, 2);
		MediaStoreStandIn.addVideo(app.getContentResolver(), "/sdcard/Movies/b.mp4", 61000, 1280, 720, 1);
		app.setFolders(new VideoProvider(app).getFolderList());
	}

	static int resId(ImageView view) {
		// Gives the resource id a bitmap was decoded from, which tells which placeholder drawable
		// an ImageView shows.
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	VideoViewActivity openGrid(int folder) {
		// Index 0 is the all-videos folder; the directory folders follow it.
		Intent intent = new Intent(app, VideoViewActivity.class).putExtra("folder", app.getFolders().get(folder));
		return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
	}

	@Test
	public void mainListsTheFoldersAndOpensTheTappedOne() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.findViewById(R.id.folderlist);
		// There are three rows: all videos plus the two directories. Row 1 is Camera, which holds
		// one video.
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("Camera", ((TextView) row.findViewById(R.id.folder_title)).getText().toString());
		assertEquals("1个视频", ((TextView) row.findViewById(R.id.video_size)).getText().toString());
		assertEquals(R.drawable.folder, shadowOf(((ImageView) row.findViewById(R.id.folder_img)).getDrawable()).getCreatedFromResId());

		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), next.getComponent().getClassName());
		assertSame(app.getFolders().get(1), next.getSerializableExtra("folder"));
	}

	@Test
	public void mainShowsNoRowsWhenTheScanFailed() {
		// A null list is what a failed scan leaves; MainActivity must fall back to an empty list
		// rather than fail.
		app.setFolders(null);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(0, ((ListView) main.findViewById(R.id.folderlist)).getAdapter().getCount());
	}

	@Test
	public void gridShowsThumbnailsAndDurationsAndClosesOnBackAndTitle() {
		// b.mp4 has a frame to show, a.mp4 none; the background task runs at once.
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/b.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/b.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/b.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
		// The frame is registered at 30,500,000 microseconds, which is half of the 61,000 ms
		// duration.
		ShadowMediaMetadataRetriever.addFrame("/sdcard/Movies/b.mp4", 30500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		// Runs AsyncTask work on the calling thread, so thumbnails exist before the first assert.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		VideoViewActivity grid = openGrid(0);
		Video b = app.getFolders().get(0).listVideos.get(1);
		// The 320x240 frame is stored scaled down to 120 pixels wide.
		assertEquals(120, b.getImage().getBitmap().getWidth());

		assertEquals("全部视频", ((TextView) grid.findViewById(R.id.titleId)).getText().toString());
		GridView gridView = grid.findViewById(R.id.videogridview);
		View cell = gridView.getChildAt(0);
		// a.mp4 lasts 125,000 ms, which the cell shows as 2 minutes 5 seconds in the unpadded form
		// "2 : 5".
		assertEquals("2 : 5", ((TextView) cell.findViewById(R.id.video_time)).getText().toString());
		// a.mp4 has no frame registered, so its cell shows the canntplay drawable.
		assertEquals(R.drawable.canntplay, resId((ImageView) cell.findViewById(R.id.video_img)));
		ImageView thumbnail = gridView.getChildAt(1).findViewById(R.id.video_img);
		assertSame(b.getImage().getBitmap(), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap());

		grid.findViewById(R.id.backId).performClick();
		assertTrue(grid.isFinishing());
		// A second grid on folder 1 checks that the title, which now shows the directory name,
		// also closes the activity.
		VideoViewActivity other = openGrid(1);
		assertEquals("Camera", ((TextView) other.findViewById(R.id.titleId)).getText().toString());
		assertFalse(other.isFinishing());
		other.findViewById(R.id.titleId).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void gridShowsTheWaitingImageWhileScrolling() {
		GridView grid = new GridView(app);
		List<Video> videos = app.getFolders().get(0).listVideos;
		// Built on a bare GridView so that the adapter's scroll listener can be driven by hand.
		VideoGridViewAdapter adapter = new VideoGridViewAdapter(app, videos, grid);
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		View cell = adapter.getView(0, null, grid);
		// While flinging, the adapter shows the waiting drawable and starts no load, so the
		// Video's image stays null.
		assertEquals(R.drawable.weixiaoyang, resId((ImageView) cell.findViewById(R.id.video_img)));
		assertNull(videos.get(0).getImage());
	}

	@Test
	public void tapInTheGridOpensTheVideoUnderTheWatermark() {
		VideoViewActivity grid = openGrid(0);
		GridView gridView = grid.findViewById(R.id.videogridview);
		// Cell 0 of the all-videos grid is a.mp4, the newer video.
		gridView.performItemClick(gridView.getChildAt(0), 0, 0);
		Intent next = shadowOf(grid).getNextStartedActivity();
		assertEquals(VideoEdit.class.getName(), next.getComponent().getClassName());

		VideoEdit edit = Robolectric.buildActivity(VideoEdit.class, next).setup().get();
		VideoView video = edit.findViewById(R.id.videoView_edit);
		assertEquals("/sdcard/DCIM/Camera/a.mp4", shadowOf(video).getVideoPath());
		// The height keeps the 1920x1080 proportion across the screen width, with the same integer
		// division VideoEdit uses.
		assertEquals(edit.getResources().getDisplayMetrics().widthPixels * 1080 / 1920, video.getLayoutParams().height);
		TextView watermark = edit.findViewById(R.id.text_watermark);
		// These asserts check the default TextFont: the placeholder text, opaque white, the
		// default typeface and 100 pixels.
		assertEquals("请输入文字", watermark.getText().toString());
		assertEquals(0xffffffff, watermark.getCurrentTextColor());
		assertSame(Typeface.DEFAULT, watermark.getTypeface());
		assertEquals(100f, watermark.getTextSize(), 0f);
	}
}
