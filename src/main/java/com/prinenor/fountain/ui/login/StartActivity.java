/*
 * A splash entry point that routes the user once the app starts. When it is not the root of its
 * task, it finishes at once, so a relaunch returns to the running task and no second splash
 * appears. Otherwise it starts the location service if location access is already available. After
 * a one-second delay it opens the main screen, the first-run banner or the login screen, according
 * to stored user state, and then finishes.
 */
package com.prinenor.fountain.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityStartBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.service.LocationService;
import com.prinenor.fountain.ui.MainActivity;
import com.ly.library.common.permissions.PermissionsManager;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.okgo.OkGo;

public class StartActivity extends AppCompatActivity{

	ActivityStartBinding startBinding;
	Context mContext;

	/**
	 * Coarse and fine location. Both must be held before the service is started on Android M and
	 * above.
	 */
	private static final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// 判断activity是否为Task的根
		if (!isTaskRoot()) {
			finish();
		} else {
			setContentView(R.layout.activity_start);

			// Below M, permissions are granted at install time, so the service starts. From M on,
			// it starts only when both are held. Nothing here asks for them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {

			}else{
				MyLibraryUtil.logI("hasAllPermissions----");
				Intent intent = new Intent(this, LocationService.class);
				startService(intent);
			}

			// The routing runs 1000 ms later on OkGo's delivery handler, which gives the splash
			// layout time to show.
			OkGo.getInstance().getDelivery().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (SPUserInfo.getUserInfo().isLoginState()) {
						startActivity(new Intent(StartActivity.this, MainActivity.class));
					}else {
						// The first-start flag is cleared before the banner opens, so the banner
						// is shown on one launch only. Later logged-out launches go to login.
						if (SPUserInfo.getUserInfo().isFirstStart()){
							SPUserInfo.getUserInfo().setFirstStart(false);
							startActivity(new Intent(StartActivity.this, FirstBannerActivity.class));
						}else{
							startActivity(new Intent(StartActivity.this, LoginActivity.class));
						}
					}
					// Finishing after the next screen starts takes the splash out of the back
					// stack.
					finish();
					
				}
			}, 1000);


			mContext = this;
			startBinding = DataBindingUtil.setContentView(this, R.layout.activity_start);
		}
    }
}
