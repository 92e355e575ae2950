/*
 * Lists the folders kept on the application object and, on a tap, starts VideoViewActivity with
 * the tapped Folder as the "folder" extra.
 */
package cn.im8848.watermark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders that Loading stored on the application. Tapping one opens its video grid.
 */
public class MainActivity extends Activity {
	ListView mFolderListView;
	List<Folder> listFolders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listFolders = ((WatermarkApplication) getApplication()).getFolders();
		// A failed MediaStore query leaves no list.
		if (listFolders == null) {
			listFolders = new ArrayList<Folder>();
		}
		mFolderListView = findViewById(R.id.folderlist);
		// The adapter is built on the same list object, so a row's position is also its index in
		// listFolders.
		mFolderListView.setAdapter(new FolderListViewAdapter(this, listFolders));
		mFolderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, VideoViewActivity.class);
				intent.putExtra("folder", listFolders.get(position));
				startActivity(intent);
			}
		});
	}
}
