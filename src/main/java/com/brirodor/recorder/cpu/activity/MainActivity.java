/*
 * Home screen. afterInject places a MainFragment in the content container and, unless
 * Utils.isDuringSpecificTime reports the "feed_list_banner" key, adds a banner ad under the banner
 * container. Failed banner loads are retried until a failure count runs out, and the banner is
 * destroyed with the activity. The back key goes first to the MainFragment's current child page,
 * and the activity closes only when that page declines the key. Data is a parcelable pair of link
 * and title.
 */
package com.brirodor.recorder.cpu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.brirodor.recorder.R;
import com.brirodor.recorder.cpu.fragment.MainFragment;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;

public class MainActivity extends BaseActivity {

    private RelativeLayout mContainer;
    private UnifiedBannerView banner = null;
    /**
     * Counts consecutive no-ad callbacks for the banner. It is reset on a successful load or when
     * the retry limit is reached.
     */
    private int noAdCount = 0;
	private SPUtil spUtil=null;
    private long lastBackTime;

    public static Intent makeIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterInject() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The fragment is added with no back-stack entry, so back presses are handled by onKeyDown
        // below, not by the fragment manager.
        transaction.add(R.id.contentContainer, MainFragment.newInstance());
        transaction.commit();
        spUtil = new SPUtil(this, "recorder");
        //显示or隐藏adView
        if(!Utils.isDuringSpecificTime(spUtil,"feed_list_banner")){
            showAd();
        }
    }
    private void showAd(){
        RelativeLayout container = findViewById(R.id.banner_container);
        banner = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                noAdCount++;
                // Failures 1 through 30 each trigger another load. Failure 31 resets the count to
                // 0 and stops retrying, so the banner stays empty until some later load succeeds.
                if (noAdCount <= 30) {
                        banner.loadAD();
                    } else {
                        noAdCount = 0;
                    }

            }
            @Override
            public void onADReceive() {
                // A success resets the count, so a later run of failures again gets the full 30
                // retries.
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
        // This is the first load request; any later loads come only from onNoAD.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("recorder_log","onKeyDown is KeyEvent.KEYCODE_BACK");
                MainFragment mFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.contentContainer);
                // If the current page returns true, it consumed the key (for example by navigating
                // inside itself). If it returns false, the whole activity finishes.
                if (mFragment.getCurrentFragment().myOnKeyDown(keyCode)) {
                    return true;
                } else {
                    Log.i("recorder_log","normal finish");
                    finish();
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return true;
        }
    }

    /**
     * Parcelable carrier for a link URL and a title.
     */
    public static class Data implements Parcelable {

        private String linkUrl;
        private String title;

        /**
         * The fields must be read in the same order writeToParcel writes them: link first, then
         * title.
         */
        protected Data(Parcel in) {
            linkUrl = in.readString();
            title = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(linkUrl);
            parcel.writeString(title);
        }
    }
}
