/*
 * Carries one video's metadata as read from MediaStore, plus a thumbnail that other code sets
 * later; only the getters shown are read elsewhere.
 */
package cn.im8848.watermark;

import java.io.Serializable;

/**
 * One row of the MediaStore video table. The thumbnail is not serialized.
 */
public class Video implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	private String album;
	private String artist;
	private String displayName;
	private String mimeType;
	private String path;
	private long size;
	private long duration;
	private int width;
	private int height;
	/**
	 * transient keeps the thumbnail out of serialization, so a Video read back from a serialized
	 * extra has a null image. volatile makes an image set by a background loader visible to the UI
	 * thread.
	 */
	private transient volatile LoadedImage image;

	public Video(int id, String title, String album, String artist, String displayName,
			String mimeType, String path, long size, long duration, int width, int height) {
		this.id = id;
		this.title = title;
		this.album = album;
		this.artist = artist;
		this.displayName = displayName;
		this.mimeType = mimeType;
		this.path = path;
		this.size = size;
		this.duration = duration;
		this.width = width;
		this.height = height;
	}

	public String getPath() {
		return path;
	}

	public long getDuration() {
		return duration;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public LoadedImage getImage() {
		return image;
	}

	public void setImage(LoadedImage image) {
		this.image = image;
	}
}
