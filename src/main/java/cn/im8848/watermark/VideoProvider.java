/*
 * Builds an in-memory index of the device's videos from the MediaStore external video table,
 * grouped by parent directory. getFolderList runs one newest-first query and returns a list whose
 * entry 0 is a catch-all folder holding every video, followed by one folder per directory.
 * addVideo later inserts a single file into such a list and relies on the catch-all being at index
 * 0.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;

import java.util.ArrayList;
import java.util.List;

public class VideoProvider implements AbstructProvider{

	/**
	 * Used for every ContentResolver query; getFolderList returns null when it is null.
	 */
	private Context context;
	public VideoProvider(Context context) {
		this.context = context;
	}

	@Override
	public List<Folder> getFolderList() {
		if (context != null) {
			
			// Null projection and selection return every row and column, and DATE_MODIFIED DESC
			// puts the newest videos first. That order sets both the folder order and the video
			// order inside each folder.
			Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null, null, Media.DATE_MODIFIED+ " DESC");
			if (cursor == null) {
				return null;
			}
			List<Folder> listOfFolders = new ArrayList<Folder>();
			
			// The catch-all's size is set once from the row count, because the loop below adds
			// videos to it without raising its size.
			Folder folderAll = new Folder("全部视频", "全部视频", cursor.getCount());
			listOfFolders.add(folderAll);
			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
				// Strips the file name: /sdcard/DCIM/Camera/a.mp4 becomes /sdcard/DCIM/Camera,
				// titled Camera below. A path with no slash makes lastIndexOf return -1, and
				// substring then throws.
				path = path.substring(0, path.lastIndexOf("/"));
				Folder folder = getFolder(listOfFolders, path);
				if (folder == null) {
					String title = path.substring(path.lastIndexOf("/") + 1);
					folder = new Folder(title, path, 1);
					listOfFolders.add(folder);
				} else {
					folder.setSize(folder.getSize() + 1);
				}
				
				String data = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
				int id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));
				String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
				String album = cursor.getString(cursor.getColumnIndexOrThrow(Media.ALBUM));
				String artist = cursor.getString(cursor.getColumnIndexOrThrow(Media.ARTIST));
				String displayName = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME));
				String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(Media.MIME_TYPE));
				long duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
				long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
				int height = cursor.getInt(cursor.getColumnIndexOrThrow(Media.HEIGHT));
				int width = cursor.getInt(cursor.getColumnIndexOrThrow(Media.WIDTH));
				Video video = new Video(id, title, album, artist, displayName, mimeType, data, size, duration,width,height);
				folder.listVideos.add(video);
				
				// Every video also goes into the catch-all, so the catch-all holds each row once,
				// in query order.
				listOfFolders.get(0).listVideos.add(video);
				
			}
			cursor.close();
			return listOfFolders;
		} else {
			return null;
		}
	}

	/**
	 * Returns the first folder whose path equals the given one, or null. The catch-all's path is
	 * its title string, not a directory.
	 */
	public Folder getFolder(List<Folder> list, String path) {
		int size = list.size();
		for (int i=0; i<size; i++) {
			Folder f = list.get(i);
			if (f.getPath().equals(path)) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Returns the index of the video's folder. If no folder matches, an empty one is appended
	 * first, even when the query then finds no row. The video goes to index 0 of both its folder
	 * and the catch-all, which keeps newest-first order, and both sizes rise by one.
	 */
	public int addVideo(List<Folder> listFolders, String videoPath) {
		String parentPath = videoPath.substring(0, videoPath.lastIndexOf("/"));
		Folder parent = null;
		int parentId = -1;
		int folderCount = listFolders.size();
		for (int i=0; i<folderCount; i++) {
			Folder f = listFolders.get(i);
			if (f.getPath().equals(parentPath)) {
				parent = f;
				parentId = i;
				break;
			}
		}
		if (parentId == -1) {
			String title = parentPath.substring(parentPath.lastIndexOf("/") + 1);
			parent = new Folder(title, parentPath, 0);
			listFolders.add(parent);
			parentId = listFolders.size() - 1;
		}
		
		String selection = Media.DATA +" = ?";
		 // Matches the exact stored path; only the first matching row is read.
		 Cursor cursor = context.getContentResolver().query( Media.EXTERNAL_CONTENT_URI, null, selection, new String[]{videoPath}, Media.DATE_MODIFIED + " DESC");
		if (cursor != null && cursor.moveToFirst()) {
			String data = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
			int id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));
			String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
			String album = cursor.getString(cursor.getColumnIndexOrThrow(Media.ALBUM));
			String artist = cursor.getString(cursor.getColumnIndexOrThrow(Media.ARTIST));
			String displayName = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME));
			String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(Media.MIME_TYPE));
			long duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
			long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
			int height = cursor.getInt(cursor.getColumnIndexOrThrow(Media.HEIGHT));
			int width = cursor.getInt(cursor.getColumnIndexOrThrow(Media.WIDTH));
			Video video = new Video(id, title, album, artist, displayName, mimeType, data, size, duration,width,height);
			parent.listVideos.add(0,video);
			parent.setSize(parent.getSize() + 1);
			listFolders.get(0).listVideos.add(0,video);
			listFolders.get(0).setSize(listFolders.get(0).getSize() + 1);
		}
		if (cursor != null) {
			cursor.close();
		}
		return parentId;
	}
}
