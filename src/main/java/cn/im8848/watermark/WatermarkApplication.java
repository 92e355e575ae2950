/*
 * Holds folder and video lists on the application object so screens in the same process can share
 * them. Both stay null until their setters are called.
 */
package cn.im8848.watermark;

import android.app.Application;

import java.util.List;

public class WatermarkApplication extends Application {
	
	private List<Folder> listFolders;
	private List<Video> listVideos;
	
	@Override
	public void onCreate() {	
		super.onCreate();
		
	}
	
	public List<Folder> getFolders() {
		return listFolders;
	}

	public void setFolders(List<Folder> listFolders) {
		this.listFolders = listFolders;
	}
	
	public List<Video> getVideos() {
		return listVideos;
	}

	public void setVideos(List<Video> listVideos) {
		this.listVideos = listVideos;
	}
}
