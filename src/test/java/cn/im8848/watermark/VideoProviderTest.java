/*
 * These Robolectric tests run VideoProvider and Loading against the media table registered in
 * setUp. getFolderList gives an all-videos folder first, then one folder per directory, each
 * listing newest first. addVideo adds one path to an existing list. Every row here has 1000 ms and
 * 640x480; only the path and date modified vary, as the ordering checks need.
 */
package cn.im8848.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoProviderTest {
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Registered for each test, so each test starts with no rows.
		MediaStoreStandIn.register();
	}

	void add(String path, long dateModified) {
		MediaStoreStandIn.addVideo(app.getContentResolver(), path, 1000, 640, 480, dateModified);
	}

	static String paths(List<Video> videos) {
		StringBuilder s = new StringBuilder();
		for (Video v : videos) {
			s.append(v.getPath()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void loadingStoresTheFoldersAndOpensMainAfterOneSecond() {
		add("/sdcard/DCIM/a.mp4", 1);
		Loading loading = Robolectric.setupActivity(Loading.class);
		// One video gives two folders, all videos plus DCIM, and Loading has stored them by the
		// time setup returns.
		assertEquals(2, ((WatermarkApplication) app).getFolders().size());

		ShadowActivity shadow = shadowOf(loading);
		// Nothing has started at 900 ms. The next 100 ms reaches the one-second delay, and
		// MainActivity starts while Loading finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(loading.isFinishing());
	}

	@Test
	public void getFolderListGroupsByDirectoryNewestFirst() {
		// With no rows the all-videos folder still exists, with a count of 0.
		assertEquals(0, new VideoProvider(app).getFolderList().get(0).getSize());

		// Rows are inserted out of date order, so the asserts prove sorting by date modified (400,
		// 300, 200, 100) rather than insertion order.
		add("/sdcard/DCIM/old.mp4", 100);
		add("/sdcard/Movies/m.mp4", 300);
		add("/sdcard/DCIM/new.mp4", 400);
		add("/sdcard/DCIM/mid.mp4", 200);
		List<Folder> folders = new VideoProvider(app).getFolderList();

		assertEquals(3, folders.size());
		assertEquals("全部视频", folders.get(0).getTitle());
		assertEquals(4, folders.get(0).getSize());
		assertEquals("/sdcard/DCIM/new.mp4 /sdcard/Movies/m.mp4 /sdcard/DCIM/mid.mp4 /sdcard/DCIM/old.mp4",
				paths(folders.get(0).listVideos));
		// A directory folder takes its last path segment as title and the whole directory as path.
		assertEquals("DCIM", folders.get(1).getTitle());
		assertEquals("/sdcard/DCIM", folders.get(1).getPath());
		assertEquals(3, folders.get(1).getSize());
		assertEquals("/sdcard/DCIM/new.mp4 /sdcard/DCIM/mid.mp4 /sdcard/DCIM/old.mp4", paths(folders.get(1).listVideos));
		assertEquals("Movies", folders.get(2).getTitle());
		assertEquals(1, folders.get(2).getSize());
	}

	@Test
	public void addVideoPutsTheVideoFirstInItsFolderAndInAll() {
		add("/sdcard/DCIM/a.mp4", 100);
		add("/sdcard/Movies/b.mp4", 200);
		VideoProvider provider = new VideoProvider(app);
		List<Folder> folders = provider.getFolderList();
		add("/sdcard/Movies/c.mp4", 50);

		// c is older (50) than b (200) yet comes first in Movies and in all videos, because
		// addVideo prepends rather than sorting. It returns the index of the directory's folder,
		// here 1 for Movies.
		assertEquals(1, provider.addVideo(folders, "/sdcard/Movies/c.mp4"));
		assertEquals("/sdcard/Movies/c.mp4 /sdcard/Movies/b.mp4", paths(folders.get(1).listVideos));
		assertEquals("/sdcard/Movies/c.mp4 /sdcard/Movies/b.mp4 /sdcard/DCIM/a.mp4", paths(folders.get(0).listVideos));
	}

	@Test
	public void addVideoAppendsANewFolderAndSkipsAPathWithoutRow() {
		add("/sdcard/DCIM/a.mp4", 100);
		VideoProvider provider = new VideoProvider(app);
		List<Folder> folders = provider.getFolderList();
		add("/sdcard/New/n.mp4", 50);

		// A directory not yet listed becomes a new folder at the end, index 2.
		assertEquals(2, provider.addVideo(folders, "/sdcard/New/n.mp4"));
		assertEquals("New", folders.get(2).getTitle());
		assertEquals("/sdcard/New/n.mp4", paths(folders.get(2).listVideos));
		assertEquals("/sdcard/New/n.mp4 /sdcard/DCIM/a.mp4", paths(folders.get(0).listVideos));

		// A path with no row adds nothing, yet still returns its directory's index, 1 for DCIM.
		assertEquals(1, provider.addVideo(folders, "/sdcard/DCIM/gone.mp4"));
		assertEquals("/sdcard/DCIM/a.mp4", paths(folders.get(1).listVideos));
		assertEquals("/sdcard/New/n.mp4 /sdcard/DCIM/a.mp4", paths(folders.get(0).listVideos));
	}
}
