package cn.im8848.watermark;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The Class Banner.
 */
public class Banner implements Serializable {
    /**
     * Changing this value makes previously serialized Banner instances fail to deserialize.
     */
    private static final long serialVersionUID = -7920222595800368956L;
    
    /** The id. */
    private int id;
    
    /** The default_image. */
    private String default_image;
    
    /** The action_url. */
    private String action_url;
    
    /** The bitmap. */
    private Bitmap bitmap;
    
    public Banner() {
    }
    
    /**
     * Instantiates a new banner.
     *
     * @param id the id
     * @param default_image the default_image
     * @param action_url the action_url
     */
    public Banner(int id, String default_image, String action_url) {
	// bitmap stays null here; it is only filled in through setBitmap.
	this.id = id;
	this.default_image = default_image;
	this.action_url = action_url;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id the new id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gets the default_image.
     *
     * @return the default_image
     */
    public String getDefault_image() {
        return default_image;
    }

    /**
     * Sets the default_image.
     *
     * @param default_image the new default_image
     */
    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    /**
     * Gets the action_url.
     *
     * @return the action_url
     */
    public String getAction_url() {
        return action_url;
    }

    /**
     * Sets the action_url.
     *
     * @param action_url the new action_url
     */
    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    /**
     * Gets the bitmap.
     *
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Sets the bitmap.
     *
     * @param bitmap the new bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Bitmap is not Serializable, so serializing a Banner throws NotSerializableException
        // while this field is set.
        this.bitmap = bitmap;
    }
}
