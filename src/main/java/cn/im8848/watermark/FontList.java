/*
 * Builds a fixed, ordered list of four typefaces: the default and default bold system faces, then
 * two faces loaded from asset font files, so indexes 0 to 3 each pick one.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.graphics.Typeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FontList implements Serializable {
	private static final long serialVersionUID = -7920222595800367967L;
	List<Typeface> listFonts;

	public FontList(Context context) {
		listFonts = new ArrayList<Typeface>();
		listFonts.add(Typeface.DEFAULT);
		listFonts.add(Typeface.DEFAULT_BOLD);
		listFonts.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/gaohei.ttf"));
		listFonts.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/maozedong.ttf"));
	}

	public Typeface get(int position) {
		// Indexes outside 0 to 3 throw IndexOutOfBoundsException.
		return listFonts.get(position);
	}

	public List<Typeface> getlist() {
		return listFonts;
	}
}
