/*
 * One page: a WebView, created in code, loads the url passed in through newInstance's arguments,
 * with JavaScript and DOM storage turned on. Links tapped inside the page never load in place.
 * Links starting with "http" open in WebActivity, and all other links are ignored. myOnKeyDown
 * lets the host send the back key to the page history first.
 */
package com.brirodor.recorder.cpu.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirodor.recorder.cpu.activity.WebActivity;

/**
 * 单个频道的网页；点开的链接在详情页（WebActivity）中打开
 */
public class WebFragment extends Fragment {
    private WebView webView;

    /**
     * The url is kept in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Like WebActivity, only http(s) links are followed; other schemes are dropped.
                if (url.toLowerCase().startsWith("http")) {
                    startActivity(WebActivity.makeIntent(getActivity(), url));
                }
                // Returning true for every url stops the WebView from navigating itself.
                return true;
            }
        });
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    /** 返回键：网页能后退则后退并返回true */
    public boolean myOnKeyDown(int keyCode) {
        // webView is null before onCreateView. In that case, or when the page has no history, the
        // method returns false and the host handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
