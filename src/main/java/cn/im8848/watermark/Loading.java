/*
 * Shows a loading screen that builds the folder list, hands it to the application object, then
 * opens MainActivity after one second and closes itself. Control runs from onCreate to loading,
 * then to the delayed timeOutTask, then to the handler, which starts the next screen.
 */
package cn.im8848.watermark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class Loading extends Activity {
	AbstructProvider mProvider;
	WatermarkApplication mApplication;

	int MSG_INIT_TIMEOUT = 1;
	int MSG_INIT_OK = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading);
		loading();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_INIT_TIMEOUT) {
				if (mHandler != null && timeOutTask != null) {
					mHandler.removeCallbacks(timeOutTask);
				}
				// Finishing right after the launch removes this screen, so going back from
				// MainActivity does not return here.
				startActivity(new Intent(getApplication(), MainActivity.class));
				finish();
			}
			if (msg.what == MSG_INIT_OK) {
				finish();
			}
		}
	};

	/**
	 * timeout task: sends MSG_INIT_TIMEOUT, which opens MainActivity
	 */
	Runnable timeOutTask = new Runnable() {
		@Override
		public void run() {
			Message msg = Message.obtain();
			msg.what = MSG_INIT_TIMEOUT;
			mHandler.sendMessage(msg);
		}
	};

	private void loading() {
		// This runs synchronously in onCreate, so the one-second delay begins only after
		// getFolderList returns.
		mProvider = new VideoProvider(this);

		mApplication = (WatermarkApplication) getApplication();
		mApplication.setFolders(mProvider.getFolderList());

		mHandler.postDelayed(timeOutTask, 1000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the second has passed opens nothing.
		mHandler.removeCallbacksAndMessages(null);
	}

}
