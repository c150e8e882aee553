/*
 * Hosts a ViewPager of pages that MainAdapter supplies. The adapter is built on the child fragment
 * manager, so the pages live inside this fragment. getCurrentFragment returns the page the pager
 * is showing.
 */
package com.brirodor.recorder.cpu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirodor.recorder.R;
import com.brirodor.recorder.cpu.adapter.MainAdapter;

/**
 * 资讯频道页：每个频道一页，页头显示频道名
 */
public class MainFragment extends Fragment {
    private ViewPager viewPager;
    private MainAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        viewPager = view.findViewById(R.id.pager);
        adapter = new MainAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        return view;
    }

    /** 当前显示的频道页 */
    public WebFragment getCurrentFragment() {
        // Works only after onCreateView has set both fields. The cast expects every page from
        // MainAdapter to be a WebFragment.
        return (WebFragment) adapter.getItem(viewPager.getCurrentItem());
    }
}
