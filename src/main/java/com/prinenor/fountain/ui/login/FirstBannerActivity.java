/*
 * Shows a three-page full-screen image pager. The first time its last page is selected, it waits
 * 1.5 seconds, opens LoginActivity and closes itself. The pager's views are built once in
 * onCreate, and this activity, registered as the pager's page listener, drives the move to login.
 */
package com.prinenor.fountain.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityFirstBannerBinding;
import com.ly.library.baseadapter.BasePagerAdapter;
import com.lzy.okgo.OkGo;

public class FirstBannerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    Context mContext;
    ActivityFirstBannerBinding bannerBinding;
    ImageView[] mImageViews;
    BasePagerAdapter mPager;
    /**
     * The array order is the page order. onPageSelected hard-codes index 2 as the last page, so
     * adding or removing an image means changing that check too.
     */
    int[] imgResId = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
    };
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bannerBinding = DataBindingUtil.setContentView(this, R.layout.activity_first_banner);
        initViewPager();
    }

    private void initViewPager() {
        mImageViews = new ImageView[imgResId.length];
        for (int i = 0; i < imgResId.length; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setImageResource(imgResId[i]);
            // FIT_XY at match-parent size stretches each image to fill the page, ignoring its
            // aspect ratio.
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The tag holds the page index.
            iv.setTag(i);
            mImageViews[i] = iv;
        }
        mPager = new BasePagerAdapter(mImageViews, mImageViews.length);
        bannerBinding.vpBannerFirst.setAdapter(mPager);
        bannerBinding.vpBannerFirst.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            // isFirst makes the hand-off get scheduled only once, even if the user swipes away and
            // back to the last page during the wait.
            if (isFirst) {
                isFirst = false;
                // The runnable goes to OkGo's delivery handler and runs after 1500 ms.
                OkGo.getInstance().getDelivery().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is already closing, for example because the user pressed
                        // back during the wait, login is not opened.
                        if (isFinishing()) {
                            return;
                        }
                        startActivity(new Intent(FirstBannerActivity.this, LoginActivity.class));
                        // Clears the pager's pages and drops the image array before the activity
                        // finishes.
                        bannerBinding.vpBannerFirst.removeAllViews();
                        mImageViews = null;
                        finish();
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
