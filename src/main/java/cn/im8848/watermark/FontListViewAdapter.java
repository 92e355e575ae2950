/*
 * Shows one row per typeface, draws each row's title in that typeface and marks one chosen
 * position with a check image. The chosen position lives in notifyTip, which setNotifyTip sets and
 * getView reads, and rows reuse views through a holder kept in the view tag.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FontListViewAdapter extends BaseAdapter {

	int local_postion = 0;
	boolean imageChage = false;
	List<Typeface> listFonts;
	ImageView mSelectImg = null;

	int notifyTip;

	private LayoutInflater mLayoutInflater;

	public FontListViewAdapter(Context context, List<Typeface> fonts) {
		this.mLayoutInflater = LayoutInflater.from(context);
		listFonts = fonts;
		// INVALID_POSITION matches no row, so no check mark shows until setNotifyTip is called.
		notifyTip = AdapterView.INVALID_POSITION;
	}

	public void setNotifyTip(int position) {
		// Only stores the position; visible rows change the next time getView runs, for example
		// after notifyDataSetChanged.
		notifyTip = position;
	}

	@Override
	public int getCount() {
		return listFonts.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FontsViewHolder holder = null;
		if (convertView == null) {
			holder = new FontsViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.font_item, null);
			holder.title = convertView.findViewById(R.id.font_title);
			holder.placeSelected = convertView
					.findViewById(R.id.placeSelected);
			convertView.setTag(holder);
		} else {
			holder = (FontsViewHolder) convertView.getTag();
		}
		holder.title.setTypeface(listFonts.get(position));

		if (notifyTip == position) {
			// Remembers the check image of the most recently bound selected row.
			mSelectImg = holder.placeSelected;
			holder.placeSelected.setBackgroundResource(R.drawable.arrow_check);
		} else {
			// A recycled view may still carry the check from another position, so every unselected
			// row is reset to blank.
			holder.placeSelected.setBackgroundResource(R.drawable.blank);
		}

		return convertView;
	}

	public final class FontsViewHolder {
		public TextView title;
		public ImageView placeSelected;
	}
}
