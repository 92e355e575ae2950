/*
 * Holds one directory's title, path, count and videos, and is put whole into an Intent extra, so
 * every Video in listVideos must be serializable too.
 */
package cn.im8848.watermark;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A directory of videos; VideoViewActivity receives it as the extra "folder".
 */
public class Folder implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String path;
	private int size;
	/**
	 * Filled by other code in the package; size is a separate field, so adding here does not
	 * change getSize.
	 */
	List<Video> listVideos = new ArrayList<Video>();

	public Folder(String title, String path, int size) {
		this.title = title;
		this.path = path;
		this.size = size;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
