/*
 * The start: runs the app under Robolectric as its host, on the videos listed in a tab-separated
 * file (-Dvideos=FILE, stubs/videos.tsv by default: path, duration ms, width, height, date
 * modified), prints the folder rows and saves target/start.png. Run with
 * mvn test -Dtest=StartApp
 */
package cn.im8848.watermark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		MediaStoreStandIn.register();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("videos", "stubs/videos.tsv")))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t");
			MediaStoreStandIn.addVideo(RuntimeEnvironment.getApplication().getContentResolver(), f[0],
					Long.parseLong(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]), Long.parseLong(f[4]));
		}
		Activity loading = Robolectric.setupActivity(Loading.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Activity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(loading).getNextStartedActivity()).setup().get();
		ListView list = main.findViewById(R.id.folderlist);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.folder_title)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.video_size)).getText());
		}
		View decor = main.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start.png");
	}
}
