/*
 * Shows a list of Folder objects as rows, each with a fixed folder icon, the folder's title and
 * its size followed by a video-count label. The list is held by reference and read on every
 * getCount and getView call, and rows reuse inflated views through a holder stored in the view
 * tag.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FolderListViewAdapter extends BaseAdapter {

	int local_postion = 0;
	boolean imageChage = false;
	List<Folder> listFolders;

	private LayoutInflater mLayoutInflater;

	public FolderListViewAdapter(Context context, List<Folder> folders) {
		this.mLayoutInflater = LayoutInflater.from(context);
		listFolders = folders;
	}

	@Override
	public int getCount() {
		return listFolders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Folder, so callers that need the item must
		// index into the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder = null;
		if (convertView == null) {
			holder = new FolderViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.folder_item, null);
			holder.img = convertView.findViewById(R.id.folder_img);
			holder.title = convertView
					.findViewById(R.id.folder_title);
			holder.size = convertView.findViewById(R.id.video_size);
			// The tag lets a recycled row skip the three findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}
		holder.title.setText(listFolders.get(position).getTitle());
		holder.size.setText(listFolders.get(position).getSize() + "个视频");
		holder.img.setImageResource(R.drawable.folder);
		return convertView;
	}

	public final class FolderViewHolder {
		public ImageView img;
		public TextView title;
		public TextView size;
	}
}
