/*
 * Pages a fixed list of framework Fragments through one FragmentTransaction per pager update:
 * instantiateItem and destroyItem add, attach or detach fragments in the shared mCurTransaction,
 * and finishUpdate commits it. Pages that leave are detached rather than removed, so a later visit
 * re-attaches the instance found by tag. setPrimaryItem tracks the current page, giving it menu
 * visibility and a true user-visible hint and clearing both on the page it replaces.
 */
package com.ly.library.common.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * android.app.Fragment的ViewPager适配器，当前页的Fragment会收到setUserVisibleHint(true)
 */
public class CommonFragmentAdapter extends PagerAdapter {
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentFragment;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        mFragmentManager = fm;
        mFragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The tag joins container id and position, e.g. "fragment:5:0" for container 5, page 0; it
        // must stay stable so a detached fragment is found again instead of being added twice.
        String tag = "fragment:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = mFragmentList.get(position);
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        // Pages created off-screen start hidden; only setPrimaryItem turns their hints on.
        if (fragment != mCurrentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentFragment) {
            if (mCurrentFragment != null) {
                mCurrentFragment.setMenuVisibility(false);
                mCurrentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            // Running the commit at once makes the fragment views exist before the pager calls
            // isViewFromObject.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
