/*
 * Binds a list of Video items to grid cells, each with a thumbnail and an "m : s" duration.
 * Thumbnails are only made while the grid is idle: getView reads the scroll state that the grid's
 * scroll listener writes, builds and caches a 120x120 thumbnail on the Video when idle, and shows
 * a placeholder bitmap while scrolling. When scrolling stops, updateUI calls notifyDataSetChanged,
 * so the visible cells are bound again and get their real thumbnails.
 */
package cn.im8848.watermark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class VideoGridViewAdapter extends BaseAdapter {
	
	private LayoutInflater mLayoutInflater;
      
    int local_postion = 0;   
    
    List<Video> listVideos;
    
    // 上下文   
    private Context mContext;  
    
    // 当前图片是否改变   
    boolean imageChage = false;   

    private GridView gv;
    /**
     * Written by the scroll listener and read by getView to decide whether a thumbnail may be
     * built now.
     */
    private int scrollStauts = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
       
    /**
     * Both bitmaps are decoded once here: the first replaces a thumbnail that could not be made,
     * the second is shown in place of a thumbnail while the grid scrolls.
     */
    private Bitmap bitmapCanntplay = null;
    private Bitmap bitmapWeixiaoyang = null;

	public VideoGridViewAdapter(Context context,List<Video> listVideos,GridView gv) {
		mLayoutInflater = LayoutInflater.from(context);
		this.listVideos=listVideos;
		mContext=context;  
	    Resources res = mContext.getResources();
        bitmapCanntplay = BitmapFactory.decodeResource(res, R.drawable.canntplay);
        bitmapWeixiaoyang = BitmapFactory.decodeResource(res, R.drawable.weixiaoyang);
        this.gv=gv;
        // The adapter sets the grid's scroll listener itself, replacing any listener set on the
        // grid earlier.
        this.gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                // 当不滚动时
                case SCROLL_STATE_IDLE:
                    scrollStauts = SCROLL_STATE_IDLE;
                    // Binding again at rest lets the cells that were showing the scrolling
                    // placeholder build their thumbnails.
                    updateUI();
                    break;
                // 当滚动时
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrollStauts = SCROLL_STATE_TOUCH_SCROLL;
                    break;
                case SCROLL_STATE_FLING:
                    scrollStauts = SCROLL_STATE_FLING;
                    break;
                }
            }
 
   
            // 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            }
        });
	}
	public void updateUI() {
        this.notifyDataSetChanged();
    }
	public void setData(List<Video> listVideos)
	{
		this.listVideos=listVideos;
	    this.notifyDataSetChanged();  //必须调用此函数，更新GridView
	}
    @Override   
  	  
    public int getCount(){
      return listVideos.size();   
    }   
    public void clearImage() {   
    }   
      
    public void addPhoto(LoadedImage image) {   
    }   
      
    @Override   
    public Object getItem(int position) {   
      // Returns the position itself, not the Video, and getItemId does the same.
      return position;   
    }   
  
    @Override   
    public long getItemId(int position) {   
      return position;   
    }   
  
    @Override   
    public View getView(final int position, View convertView, ViewGroup parent) {   
    	ViewHolder holder;
		 // Reuses the recycled cell's ViewHolder so the two child lookups happen only when a cell
		 // is first inflated.
		 if (convertView == null) {
			 holder = new ViewHolder();
			  convertView = mLayoutInflater.inflate(R.layout.video_item,null);
              holder.img = convertView.findViewById(R.id.video_img);
              holder.time = convertView.findViewById(R.id.video_time);
              convertView.setTag(holder);
		 }else {
             holder = (ViewHolder) convertView.getTag();
         }	
		 // Duration is taken as milliseconds: 125000 gives minute 2 and seconds 5, shown as "2 :
		 // 5" without zero padding.
		 long minute=listVideos.get(position).getDuration()/1000/60;
		 long seconds=listVideos.get(position).getDuration()/1000%60;
		 holder.time.setText(minute+" : "+seconds);
		 
		 Video video=listVideos.get(position);
		 
		 //如果已经载入图片，则直接set image
		 LoadedImage loadedimage = video.getImage(); 
         if (loadedimage != null) {  
        	 holder.img.setImageBitmap(loadedimage.getBitmap());   
         }
        //如果没有图
        else {
        	
        	
        	 //如果是停稳状态，则画出图片
             if (scrollStauts == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ) 
             {
            	 
            	 Bitmap bm = getVideoThumbnail(video.getPath(), 120, 120,
         	               MediaStore.Images.Thumbnails.MINI_KIND); 
            	 // The failure bitmap is cached on the Video as well, so a video whose thumbnail
            	 // failed is not tried again; the cache is skipped only if that resource itself
            	 // decoded to null.
            	 if(bm==null)
            		 bm = bitmapCanntplay;
            		 
                 loadedimage = new LoadedImage(bm);
                 if(bm!=null)
                	 video.setImage(loadedimage);
                 holder.img.setImageBitmap(loadedimage.getBitmap());
             }
             //如果是滚动，则画出替代图片
             else
            	 holder.img.setImageBitmap(bitmapWeixiaoyang);
        }
        
        return convertView;   
    }   
    private Bitmap getVideoThumbnail(String videoPath, int width, int height,
            int kind) {
         // 获取视频的缩略图
         Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
         // Scales and center-crops the frame to width x height; OPTIONS_RECYCLE_INPUT lets the
         // full-size frame be recycled once the small copy exists.
         bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                        ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
         return bitmap;
    }
    
    /**
     * Holds a cell's image and duration views, stored as the cell's tag.
     */
    public final class ViewHolder{
        public ImageView img;
        public TextView time;
    }
}
