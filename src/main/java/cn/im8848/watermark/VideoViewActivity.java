/*
 * Shows one folder's videos in a grid and opens the editor for a tapped video. onCreate reads the
 * Folder from the intent, binds its video list to the grid adapter, then starts an AsyncTask that
 * makes 120x120 thumbnails in the background. Each thumbnail is handed to the UI thread, which
 * adds it to the adapter and refreshes the grid. onDestroy cancels the task.
 */
package cn.im8848.watermark;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

public class VideoViewActivity extends Activity{

	GridView mVideoGridView;
	VideoGridViewAdapter mVideoGridViewAdapter;
	List<Video> listVideos;
	/**
	 * Fixed in onCreate; the loader counts up to this value instead of rereading the list size.
	 */
	int videoSize;
	AsyncTask<?, ?, ?> mLoadTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		setActionBarLayout(R.layout.actionbar_video);
		Intent intent = getIntent();
		Folder folder = (Folder)intent.getSerializableExtra("folder");
		listVideos = folder.listVideos;
		String path = folder.getPath();
		TextView title = findViewById(R.id.titleId);
		// The title is the last path segment. The catch-all folder's path has no slash, so
		// lastIndexOf gives -1, the substring starts at 0, and the whole string is shown.
		title.setText(path.substring(path.lastIndexOf("/") + 1));
		videoSize = listVideos.size();
		mVideoGridView = findViewById(R.id.videogridview);
		mVideoGridViewAdapter = new VideoGridViewAdapter(this,listVideos,mVideoGridView);
		mVideoGridView.setAdapter(mVideoGridViewAdapter);
		
		mVideoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(); 
				intent.setClass(VideoViewActivity.this, VideoEdit.class); 
				Bundle bundle=new Bundle();
				// The editor gets the file path plus the stored width and height of the tapped
				// video.
				bundle.putSerializable("path", listVideos.get(position).getPath());
				bundle.putInt("widthVideo", listVideos.get(position).getWidth());
				bundle.putInt("heightVideo", listVideos.get(position).getHeight());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
        loadImages();
	}

	/**
	 * Both the back button and the title close the screen.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backId:
			finish();
			break;
		case R.id.titleId:
			finish();
			break;
		}
	}
	
	private void loadImages() {
        // A retained instance is cast to a LoadedImage array and its images are added directly. A
        // new load starts only when nothing was retained or the array is empty.
        final Object data = getLastNonConfigurationInstance();
        if (data == null) {
            mLoadTask = new LoadImagesFromSDCard().execute();
            
        } else {
            final LoadedImage[] photos = (LoadedImage[]) data;
            if (photos.length == 0) {
                mLoadTask = new LoadImagesFromSDCard().execute();
            }
            for (LoadedImage photo : photos) {
                addImage(photo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving stops the background loader after its current video.
        if (mLoadTask != null) {
            mLoadTask.cancel(false);
        }
    }

    /**
     * Takes varargs so onProgressUpdate can pass its batch straight through. The grid is notified
     * after each image, not once per batch.
     */
    private void addImage(LoadedImage... value) {
        for (LoadedImage image : value) {
        	mVideoGridViewAdapter.addPhoto(image);
        	mVideoGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parameters and result are unused. Each progress value is one thumbnail, delivered on the UI
     * thread through onProgressUpdate.
     */
    class LoadImagesFromSDCard extends AsyncTask<Object, LoadedImage, Object> {
     
        @Override
        protected Object doInBackground(Object... params) {

            Bitmap newBitmap = null;
            Video video = null;
            
            // Runs off the UI thread. Results are cached on each Video, so later runs reuse them.
            // A failed thumbnail is not cached: the grid then caches its canntplay image.
            for (int i=0; i<videoSize && !isCancelled(); i++) {
            	video =  listVideos.get(i);
            	LoadedImage loadedImage = video.getImage();
            	if (loadedImage == null) {
					newBitmap = getVideoThumbnail(video.getPath(), 120, 120,
                          MediaStore.Images.Thumbnails.MINI_KIND); 
					
					LoadedImage image = new LoadedImage(newBitmap);
                    if (newBitmap != null) {
                        video.setImage(image);
                        publishProgress(image);
                    }
            	} else {
            		// A cached image is published again, because the adapter built in onCreate
            		// starts empty.
            		publishProgress(loadedImage);
            	}
            }
            return null;
        }

        @Override
        public void onProgressUpdate(LoadedImage... value) {
            addImage(value);
        }
    }
    
    /**
     * Takes a MINI_KIND frame from the file, then scales and center-crops it to width by height.
     * OPTIONS_RECYCLE_INPUT frees the larger frame once the smaller one is made.
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height,
            int kind) {
        // 获取视频的缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        
        return bitmap;
    }

   
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home item behaves like the back key.
			onBackPressed();
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
    
    /**
     * Puts the given layout into the action bar so it fills the bar's width and height, and hides
     * the home icon. Does nothing when the theme has no action bar.
     */
    public void setActionBarLayout(int layoutId) {
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(layoutId, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(v, layout);
        }
    }
}
