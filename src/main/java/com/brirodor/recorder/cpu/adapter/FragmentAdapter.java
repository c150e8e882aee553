package com.brirodor.recorder.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over the pages that getFragments() makes. The pages are made on first use, since
 * subclasses fill their own lists only after this constructor has run.
 */
public abstract class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Filled once, on the first getItem or getCount, and kept; later changes in what getFragments
     * returns are not seen.
     */
    private Fragment[] fragments;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment[] getFragments();

    private Fragment[] fragments() {
        if (fragments == null) {
            fragments = getFragments();
        }
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..getCount()-1, or the array index throws.
        return fragments()[position];
    }

    @Override
    public int getCount() {
        return fragments().length;
    }
}
