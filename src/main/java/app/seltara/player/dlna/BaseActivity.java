/*
 * Registers each activity built on this class with the shared ActivityHolder in onCreate, and
 * removes it in onDestroy before the superclass teardown runs.
 */
package app.seltara.player.dlna;

import android.os.Bundle;

import app.seltara.player.dlna.util.ActivityHolder;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHolder.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		ActivityHolder.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
