/*
 * Full-screen browser for a single URL passed in the intent extra "url". afterInject looks up the
 * views, starts a loading spinner, loads the URL and configures the WebView. The spinner
 * disappears when a page finishes, and only after that does the progress bar show progress. Links
 * stay inside the WebView when they begin with "http". A banner ad with capped retries is shown
 * unless Utils.isDuringSpecificTime reports the "feed_detail_banner" key. Back first walks the
 * WebView history; the back button and the final back both destroy the WebView before closing.
 */
package com.brirodor.recorder.cpu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.brirodor.recorder.R;
import com.brirodor.recorder.cpu.view.RotateLoading;
import com.brirodor.recorder.cpu.view.WebProgressView;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;

@SuppressLint("NewApi")
public class WebActivity extends BaseActivity {
	WebView webView;
	RotateLoading loadingView;
	WebProgressView progressView;
    private RelativeLayout mContainer;
	ImageView backImageView;
    private UnifiedBannerView banner = null;
    private int noAdCount = 0;
	private SPUtil spUtil=null;

    /**
     * The "url" extra set here is what afterInject loads.
     */
    public static Intent makeIntent(Context context,String url) {
		Intent intent=new Intent(context, WebActivity.class);
		intent.putExtra("url",url);
		return intent;
	}
    @Override
    protected int getLayoutId() {
    	return R.layout.activity_web;
    }
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void afterInject() {

			webView=findViewById(R.id.webView);
			loadingView=findViewById(R.id.loadView);
			progressView=findViewById(R.id.progressView);
			backImageView = findViewById(R.id.backButton);
		   backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// webView is nulled after destroy so onBackPressed won't touch a destroyed view.
				if (webView != null) {
					webView.destroy();
					webView = null;
				}
				finish();
            }
        });
        loadingView.start();
        webView.loadUrl(getIntent().getStringExtra("url"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);  
		webView.getSettings().setDisplayZoomControls(false);  
		// Together with the wide viewport and overview mode settings, this makes the page start
		// zoomed out to fit the screen width.
		webView.setInitialScale(1);  
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The prefix check is case-insensitive and matches both http and https. Any other
				// scheme is dropped, because true is always returned and nothing else loads it.
				if (url.toLowerCase().startsWith(("http"))) {
					view.loadUrl(url);
				}
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				loadingView.stop();
				loadingView.setVisibility(View.INVISIBLE);
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
			
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The progress bar is used only once the spinner has been hidden by the first
				// onPageFinished; the shown code never hides it again.
				if (loadingView.getVisibility() != View.VISIBLE) {
					progressView.setVisibility(View.VISIBLE);
					progressView.setProgress(newProgress);
				}
			}
		});
		spUtil = new SPUtil(this, "recorder");
		//显示or隐藏adView
		if(!Utils.isDuringSpecificTime(spUtil,"feed_detail_banner")){
			showAd();
		}
		
	}
    private void showAd(){
        RelativeLayout container = findViewById(R.id.banner_container);
        banner = new UnifiedBannerView(this, "YOUR_DETAIL_BANNER_POS_ID", new UnifiedBannerADListener() {
			@Override
			public void onNoAD(AdError adError) {
                noAdCount++;
                // Same cap as the home screen: up to 30 reloads after consecutive failures, then
                // the count resets to 0 and retrying stops.
                if (noAdCount <= 30) {
                        banner.loadAD();
                    } else {
                        noAdCount = 0;
                    }
			}
			@Override
			public void onADReceive() {
                noAdCount = 0;
			}
			@Override
			public void onADOpenOverlay() {
			}
			@Override
			public void onADLeftApplication() {
			}
			@Override
			public void onADExposure() {
			}
			@Override
			public void onADCloseOverlay() {
			}
			@Override
			public void onADClosed() {
			}
			@Override
			public void onADClicked() {
			}
		});

        banner.loadAD();
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        container.addView(banner, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is null when showAd was skipped.
        if (banner != null) {
            banner.destroy();
        }
    }
	@Override
	public void onBackPressed() {
		// Pages in the WebView history are popped one at a time before the activity itself is
		// left.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			super.onBackPressed();
		}
	}
}
