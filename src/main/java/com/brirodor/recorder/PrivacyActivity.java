/*
 * Builds a static privacy policy screen: onCreate inflates a layout that holds a title bar and the
 * first three text views, then creates every later paragraph in code and appends it to one
 * RelativeLayout. Each appended TextView gets a fixed resource id and a BELOW rule naming the id
 * of the view before it. Those ids form a single chain from privacy_content_tv3 down to
 * privacy_content_tv_51, and that chain alone decides the vertical order. The back icon is the
 * only interactive element and just finishes the activity, so no state is saved and no result is
 * returned.
 */
package com.brirodor.recorder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirodor.recorder.utils.StatusBarUtils;

/**
 * Keeps no state between launches. All views are built inside onCreate, so a configuration change
 * that recreates the activity rebuilds the whole text chain from scratch. savedInstanceState goes
 * to the superclass and is otherwise unused.
 */
public class PrivacyActivity extends AppCompatActivity{
    /**
     * 标题栏 返回键
     */
    private ImageView mBackIV;

    /**
     * 标题栏 标题
     */
    private TextView titleTextView;

    /**
     * The steps must run in this order. The window feature request comes before setContentView,
     * the layout is inflated before any findViewById call, and rl must be looked up before the
     * code-built views can be attached to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes after this call must happen before setContentView, because
        // requesting a window feature once content is set throws an AndroidRuntimeException.
        // FLAG_KEEP_SCREEN_ON holds only while this window is visible, so the screen stays lit
        // while the policy is read and the effect ends when the activity leaves the screen.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must contain title, back, content_rl and privacy_content_tv1 to tv3. If an id
        // is missing, its findViewById returns null and the next call on that view throws a
        // NullPointerException.
        setContentView(R.layout.activity_privacy);

        // Runs only after the content view exists. It passes the activity and the my_blue color
        // resource id, not a resolved color value.
        StatusBarUtils.setWindowStatusBarColor(
                PrivacyActivity.this, R.color.my_blue);

        // The generic findViewById needs no cast, but the assignment still casts to TextView, so a
        // layout that put another view type under this id would throw a ClassCastException here.
        titleTextView = findViewById(R.id.title);
        // The title is a literal string, not a string resource, so changing it means editing this
        // line.
        titleTextView.setText("隐私政策");
        mBackIV = findViewById(R.id.back);
        // The anonymous listener holds a reference to the activity for as long as the back view
        // lives, which is the activity's own lifetime.
        mBackIV.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // finish() closes only this screen and returns to
                                                // whatever lies beneath it on the back stack, the
                                                // same result as the system back key.
                                                PrivacyActivity.this.finish();
                                            }
                                        });

        // rl is the parent of every view created below. BELOW rules resolve only against rl's
        // direct children, so privacy_content_tv3 from the layout must sit directly inside
        // content_rl for the chain to start.
        RelativeLayout rl = findViewById(R.id.content_rl);

        // The first three views come from XML, so their size, color and spacing are set there.
        // Only their text, and for tv2 the bold style, are set in code.
        TextView privacy_content_tv1 = findViewById(R.id.privacy_content_tv1);
        privacy_content_tv1.setText("隐私政策");

        TextView privacy_content_tv2 = findViewById(R.id.privacy_content_tv2);
        // defaultFromStyle(BOLD) swaps in the default bold family. Every section heading below
        // uses the same call, and it is the only thing that sets headings apart from body text,
        // since size and color stay the same.
        privacy_content_tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        privacy_content_tv2.setText("引言");

        TextView privacy_content_tv3 = findViewById(R.id.privacy_content_tv3);
        // Body paragraphs start with runs of ASCII spaces to fake a first-line indent. The count
        // varies, eight here and six in later paragraphs, so the indent width differs between
        // them.
        privacy_content_tv3.setText("        示例软件开发商，以下简称“示例软件”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的示例软件产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");

        // First view built in code. Every later block repeats the same steps: create the view,
        // assign a fixed id, build WRAP_CONTENT params with a 10 top margin, add a BELOW rule
        // naming the previous id, then style it, fill it and add it to rl.
        TextView textView=new TextView(this);
        // The next block finds its anchor by this value, so each block needs a distinct id taken
        // from R.id.
        textView.setId(R.id.privacy_content_tv4);
        // WRAP_CONTENT width still wraps long text at rl's width, because RelativeLayout limits
        // each child's measured width to its own.
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, unlike the dip text size below. On a screen with density 3
        // the 10 px gap is about 3.3 dp, while the 15 dip text is drawn at 45 px.
        lp4.setMargins(0, 10, 0, 0);
        // This rule anchors the view to tv3 from the XML. Without it RelativeLayout would place
        // the view at its top-left corner, on top of tv1.
        lp4.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv3);

        textView.setLayoutParams(lp4);// 设置布局
        // getColor(int) resolves the black color resource through the activity's resources, and
        // every block repeats this lookup.
        textView.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        // COMPLEX_UNIT_DIP scales with screen density only, so unlike SP it does not follow the
        // user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        textView.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");
        // RelativeLayout positions children by their rules, not by the order they are added. The
        // BELOW anchor, not this call's place in the sequence, sets where the text appears.
        rl.addView(textView);

        TextView textView1=new TextView(this);
        textView1.setId(R.id.privacy_content_tv5);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(0, 10, 0, 0);
        // Anchors to tv4, the view created just above. Inserting a paragraph between them means
        // giving the new view its own id, anchoring it below tv4 and retargeting this rule to the
        // new id, otherwise both views land in the same spot.
        lp5.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv4);

        textView1.setLayoutParams(lp5);// 设置布局
        textView1.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The contact address is part of this literal, so changing it means editing the string
        // itself.
        textView1.setText("        如对本《隐私政策》或相关事宜有任何问题，请通过support@app-contact.example与我们联系。");
        rl.addView(textView1);

        TextView textView2=new TextView(this);
        textView2.setId(R.id.privacy_content_tv6);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp6.setMargins(0, 10, 0, 0);
        lp6.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv5);

        textView2.setLayoutParams(lp6);// 设置布局
        textView2.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // A single space still lays out one line of text, so this view works as a blank line
        // between sections. Its height is one 15 dip line plus the 10 px margin.
        textView2.setText(" ");
        rl.addView(textView2);

        TextView privacy_content_tv7=new TextView(this);
        privacy_content_tv7.setId(R.id.privacy_content_tv7);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp7.setMargins(0, 10, 0, 0);
        lp7.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv6);

        privacy_content_tv7.setLayoutParams(lp7);// 设置布局
        privacy_content_tv7.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Bold marks the start of a new section, the same way tv2 does in the XML part.
        privacy_content_tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        privacy_content_tv7.setText("我们可能收集的信息");
        rl.addView(privacy_content_tv7);

        TextView privacy_content_tv8=new TextView(this);
        privacy_content_tv8.setId(R.id.privacy_content_tv8);
        RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp8.setMargins(0, 10, 0, 0);
        lp8.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv7);

        privacy_content_tv8.setLayoutParams(lp8);// 设置布局
        privacy_content_tv8.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv8.setText("        我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。");
        rl.addView(privacy_content_tv8);

        TextView privacy_content_tv9=new TextView(this);
        privacy_content_tv9.setId(R.id.privacy_content_tv9);
        RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp9.setMargins(0, 10, 0, 0);
        lp9.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv8);

        privacy_content_tv9.setLayoutParams(lp9);// 设置布局
        privacy_content_tv9.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // This sub-heading keeps regular weight, so only top-level sections are bold.
        privacy_content_tv9.setText("您提供的信息");
        rl.addView(privacy_content_tv9);

        TextView privacy_content_tv_10=new TextView(this);
        // From here the ids use a tv_ prefix with an underscore, while tv4 to tv9 have none. Each
        // BELOW rule must use the exact name, so privacy_content_tv_10 follows
        // privacy_content_tv9.
        privacy_content_tv_10.setId(R.id.privacy_content_tv_10);
        RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp10.setMargins(0, 10, 0, 0);
        lp10.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv9);

        privacy_content_tv_10.setLayoutParams(lp10);// 设置布局
        privacy_content_tv_10.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_10.setText("      您通过我们的服务向其他方提供的共享信息，以及您使用我们的服务时所储存的信息");
        rl.addView(privacy_content_tv_10);

        TextView privacy_content_tv_11=new TextView(this);
        privacy_content_tv_11.setId(R.id.privacy_content_tv_11);
        RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp11.setMargins(0, 10, 0, 0);
        lp11.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_10);

        privacy_content_tv_11.setLayoutParams(lp11);// 设置布局
        privacy_content_tv_11.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_11.setText("其他方分享的您的信息");
        rl.addView(privacy_content_tv_11);

        TextView privacy_content_tv_12=new TextView(this);
        privacy_content_tv_12.setId(R.id.privacy_content_tv_12);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp12.setMargins(0, 10, 0, 0);
        lp12.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_11);

        privacy_content_tv_12.setLayoutParams(lp12);// 设置布局
        privacy_content_tv_12.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_12.setText("      其他方使用我们的服务时所提供有关您的共享信息");
        rl.addView(privacy_content_tv_12);

        TextView privacy_content_tv_13=new TextView(this);
        privacy_content_tv_13.setId(R.id.privacy_content_tv_13);
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp13.setMargins(0, 10, 0, 0);
        lp13.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_12);

        privacy_content_tv_13.setLayoutParams(lp13);// 设置布局
        privacy_content_tv_13.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_13.setText("我们获取的您的信息");
        rl.addView(privacy_content_tv_13);

        TextView privacy_content_tv_14=new TextView(this);
        privacy_content_tv_14.setId(R.id.privacy_content_tv_14);
        RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp14.setMargins(0, 10, 0, 0);
        lp14.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_13);

        privacy_content_tv_14.setLayoutParams(lp14);// 设置布局
        privacy_content_tv_14.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Intro line for the list that follows. The list items are plain views in the same chain,
        // with no bullet or extra indent.
        privacy_content_tv_14.setText("      您使用服务时我们或者其他方可能收集如下信息：");
        rl.addView(privacy_content_tv_14);

        TextView privacy_content_tv_15=new TextView(this);
        privacy_content_tv_15.setId(R.id.privacy_content_tv_15);
        RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp15.setMargins(0, 10, 0, 0);
        lp15.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_14);

        privacy_content_tv_15.setLayoutParams(lp15);// 设置布局
        privacy_content_tv_15.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // List item, styled the same as body text. Only its place in the chain ties it to the
        // intro line above.
        privacy_content_tv_15.setText("日志信息，指您使用我们的服务时，系统可能通过我们自己的统计或其他方式自动采集的技术信息，包括：");
        rl.addView(privacy_content_tv_15);

        TextView privacy_content_tv_16=new TextView(this);
        privacy_content_tv_16.setId(R.id.privacy_content_tv_16);
        RelativeLayout.LayoutParams lp16 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp16.setMargins(0, 10, 0, 0);
        lp16.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_15);

        privacy_content_tv_16.setLayoutParams(lp16);// 设置布局
        privacy_content_tv_16.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_16.setText("设备或软件信息，例如您的移动设备、网页浏览器或用于接入我们服务的其他程序所提供的配置信息、您的IP地址和移动设备所用的版本和设备识别码；");
        rl.addView(privacy_content_tv_16);

        TextView privacy_content_tv_17=new TextView(this);
        privacy_content_tv_17.setId(R.id.privacy_content_tv_17);
        RelativeLayout.LayoutParams lp17 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp17.setMargins(0, 10, 0, 0);
        lp17.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_16);

        privacy_content_tv_17.setLayoutParams(lp17);// 设置布局
        privacy_content_tv_17.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_17.setText("在使用我们服务时搜索或浏览的信息，例如您使用的网页搜索词语、访问的社交媒体页面url地址，以及您在使用我们服务时浏览或要求提供的其他信息和内容详情；");
        rl.addView(privacy_content_tv_17);

        TextView privacy_content_tv_18=new TextView(this);
        privacy_content_tv_18.setId(R.id.privacy_content_tv_18);
        RelativeLayout.LayoutParams lp18 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp18.setMargins(0, 10, 0, 0);
        lp18.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_17);

        privacy_content_tv_18.setLayoutParams(lp18);// 设置布局
        privacy_content_tv_18.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_18.setText("有关您曾使用的移动应用（APP）和其他软件的信息，以及您曾经使用该等移动应用和软件的信息；");
        rl.addView(privacy_content_tv_18);

        TextView privacy_content_tv_19=new TextView(this);
        privacy_content_tv_19.setId(R.id.privacy_content_tv_19);
        RelativeLayout.LayoutParams lp19 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp19.setMargins(0, 10, 0, 0);
        lp19.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_18);

        privacy_content_tv_19.setLayoutParams(lp19);// 设置布局
        privacy_content_tv_19.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_19.setText("位置信息，指您开启设备定位功能并使用我们基于位置提供的相关服务时，通过GPS或WiFi等方式收集的有关您位置的信息。");
        rl.addView(privacy_content_tv_19);

        TextView privacy_content_tv_20=new TextView(this);
        // From here the variable names and ids disagree. This view is held in
        // privacy_content_tv_20 but gets the id privacy_content_tv_201, and the next block anchors
        // to that id.
        privacy_content_tv_20.setId(R.id.privacy_content_tv_201);
        RelativeLayout.LayoutParams lp20 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp20.setMargins(0, 10, 0, 0);
        lp20.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_19);

        privacy_content_tv_20.setLayoutParams(lp20);// 设置布局
        privacy_content_tv_20.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_20.setText("第三方SDK名称，我们使用了腾讯优量汇，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");
        rl.addView(privacy_content_tv_20);

        TextView privacy_content_tv_21=new TextView(this);
        // The variable privacy_content_tv_21 takes the id privacy_content_tv_20, so the id chain
        // runs tv_19, tv_201, tv_20, tv_21, tv_221, tv_22. Any edit in this stretch must follow
        // the ids, not the variable names.
        privacy_content_tv_21.setId(R.id.privacy_content_tv_20);
        RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp21.setMargins(0, 10, 0, 0);
        lp21.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_201);

        privacy_content_tv_21.setLayoutParams(lp21);// 设置布局
        privacy_content_tv_21.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_21.setText("APP产品信息");
        rl.addView(privacy_content_tv_21);

        TextView privacy_content_tv_211=new TextView(this);
        // The variable privacy_content_tv_211 carries the id privacy_content_tv_21, which the next
        // block names as its anchor.
        privacy_content_tv_211.setId(R.id.privacy_content_tv_21);
        RelativeLayout.LayoutParams lp211 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp211.setMargins(0, 10, 0, 0);
        lp211.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_20);

        privacy_content_tv_211.setLayoutParams(lp211);// 设置布局
        privacy_content_tv_211.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_211.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The app name comes from the app_name string resource and is joined to a fixed suffix, so
        // renaming the app in resources updates this line with no code change.
        privacy_content_tv_211.setText(getResources().getString(R.string.app_name) + " APP可能涉及到以下的权限：");
        rl.addView(privacy_content_tv_211);

        TextView privacy_content_tv_221=new TextView(this);
        // tv_221 sits between tv_21 and tv_22 only through anchors. It is placed below tv_21, and
        // tv_22's rule names tv_221, which is how an item is spliced into the chain.
        privacy_content_tv_221.setId(R.id.privacy_content_tv_221);
        RelativeLayout.LayoutParams lp221 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp221.setMargins(0, 10, 0, 0);
        lp221.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_21);

        privacy_content_tv_221.setLayoutParams(lp221);// 设置布局
        privacy_content_tv_221.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_221.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The permission lines are plain text. Nothing here requests or checks a permission.
        privacy_content_tv_221.setText("访问麦克风，录音所需的基础权限；");
        rl.addView(privacy_content_tv_221);

        TextView privacy_content_tv_22=new TextView(this);
        privacy_content_tv_22.setId(R.id.privacy_content_tv_22);
        RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp22.setMargins(0, 10, 0, 0);
        // Anchors to tv_221, not tv_21, so the items stay in order.
        lp22.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_221);

        privacy_content_tv_22.setLayoutParams(lp22);// 设置布局
        privacy_content_tv_22.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_22.setText("访问网络wifi，比如：检查更新或者请求数据服务；");
        rl.addView(privacy_content_tv_22);

        TextView privacy_content_tv_23=new TextView(this);
        privacy_content_tv_23.setId(R.id.privacy_content_tv_23);
        RelativeLayout.LayoutParams lp23 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp23.setMargins(0, 10, 0, 0);
        lp23.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_22);

        privacy_content_tv_23.setLayoutParams(lp23);// 设置布局
        privacy_content_tv_23.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_23.setText("外部存储，读写文件，比如：用户设置的编辑与存储功能；");
        rl.addView(privacy_content_tv_23);

        TextView privacy_content_tv_24=new TextView(this);
        privacy_content_tv_24.setId(R.id.privacy_content_tv_24);
        RelativeLayout.LayoutParams lp24 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp24.setMargins(0, 10, 0, 0);
        lp24.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_23);

        privacy_content_tv_24.setLayoutParams(lp24);// 设置布局
        privacy_content_tv_24.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_24.setText("位置信息，比如：用于个性化的用户体验和服务；");
        rl.addView(privacy_content_tv_24);

        TextView privacy_content_tv_25=new TextView(this);
        privacy_content_tv_25.setId(R.id.privacy_content_tv_25);
        RelativeLayout.LayoutParams lp25 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp25.setMargins(0, 10, 0, 0);
        lp25.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_24);

        privacy_content_tv_25.setLayoutParams(lp25);// 设置布局
        privacy_content_tv_25.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_25.setText("访问电话状态，比如：获得手机设备的唯一标识用于统计服务。");
        rl.addView(privacy_content_tv_25);

        TextView privacy_content_tv_26=new TextView(this);
        privacy_content_tv_26.setId(R.id.privacy_content_tv_26);
        RelativeLayout.LayoutParams lp26 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp26.setMargins(0, 10, 0, 0);
        lp26.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_25);

        privacy_content_tv_26.setLayoutParams(lp26);// 设置布局
        privacy_content_tv_26.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Another one-line spacer that closes the permission list before the next bold section.
        privacy_content_tv_26.setText(" ");
        rl.addView(privacy_content_tv_26);

        TextView privacy_content_tv_27=new TextView(this);
        privacy_content_tv_27.setId(R.id.privacy_content_tv_27);
        RelativeLayout.LayoutParams lp27 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp27.setMargins(0, 10, 0, 0);
        lp27.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_26);

        privacy_content_tv_27.setLayoutParams(lp27);// 设置布局
        privacy_content_tv_27.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Heading for the section on how information is collected.
        privacy_content_tv_27.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        privacy_content_tv_27.setText("我们可能如何收集信息");
        rl.addView(privacy_content_tv_27);

        TextView privacy_content_tv_28=new TextView(this);
        privacy_content_tv_28.setId(R.id.privacy_content_tv_28);
        RelativeLayout.LayoutParams lp28 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp28.setMargins(0, 10, 0, 0);
        lp28.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_27);

        privacy_content_tv_28.setLayoutParams(lp28);// 设置布局
        privacy_content_tv_28.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_28.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更个性化的用户体验和服务。");
        rl.addView(privacy_content_tv_28);

        TextView privacy_content_tv_29=new TextView(this);
        privacy_content_tv_29.setId(R.id.privacy_content_tv_29);
        RelativeLayout.LayoutParams lp29 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp29.setMargins(0, 10, 0, 0);
        lp29.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_28);

        privacy_content_tv_29.setLayoutParams(lp29);// 设置布局
        privacy_content_tv_29.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // A spacer placed between a single paragraph and the next heading, so each section ends
        // with the same gap.
        privacy_content_tv_29.setText(" ");
        rl.addView(privacy_content_tv_29);

        TextView privacy_content_tv_30=new TextView(this);
        privacy_content_tv_30.setId(R.id.privacy_content_tv_30);
        RelativeLayout.LayoutParams lp30 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp30.setMargins(0, 10, 0, 0);
        lp30.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_29);

        privacy_content_tv_30.setLayoutParams(lp30);// 设置布局
        privacy_content_tv_30.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Heading for the section on how information is used. Its list runs from tv_32 through
        // tv_39.
        privacy_content_tv_30.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        privacy_content_tv_30.setText("我们可能如何使用信息");
        rl.addView(privacy_content_tv_30);

        TextView privacy_content_tv_31=new TextView(this);
        privacy_content_tv_31.setId(R.id.privacy_content_tv_31);
        RelativeLayout.LayoutParams lp31 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp31.setMargins(0, 10, 0, 0);
        lp31.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_30);

        privacy_content_tv_31.setLayoutParams(lp31);// 设置布局
        privacy_content_tv_31.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The list intro has six leading spaces. The items after it have none, so they start flush
        // left.
        privacy_content_tv_31.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");
        rl.addView(privacy_content_tv_31);

        TextView privacy_content_tv_32=new TextView(this);
        privacy_content_tv_32.setId(R.id.privacy_content_tv_32);
        RelativeLayout.LayoutParams lp32 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp32.setMargins(0, 10, 0, 0);
        lp32.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_31);

        privacy_content_tv_32.setLayoutParams(lp32);// 设置布局
        privacy_content_tv_32.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_32.setText("向您提供服务；");
        rl.addView(privacy_content_tv_32);

        TextView privacy_content_tv_33=new TextView(this);
        privacy_content_tv_33.setId(R.id.privacy_content_tv_33);
        RelativeLayout.LayoutParams lp33 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp33.setMargins(0, 10, 0, 0);
        lp33.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_32);

        privacy_content_tv_33.setLayoutParams(lp33);// 设置布局
        privacy_content_tv_33.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_33.setText("帮助我们设计新服务，改善我们现有服务；");
        rl.addView(privacy_content_tv_33);

        TextView privacy_content_tv_34=new TextView(this);
        privacy_content_tv_34.setId(R.id.privacy_content_tv_34);
        RelativeLayout.LayoutParams lp34 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp34.setMargins(0, 10, 0, 0);
        lp34.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_33);

        privacy_content_tv_34.setLayoutParams(lp34);// 设置布局
        privacy_content_tv_34.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_34.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；");
        rl.addView(privacy_content_tv_34);

        TextView privacy_content_tv_35=new TextView(this);
        privacy_content_tv_35.setId(R.id.privacy_content_tv_35);
        RelativeLayout.LayoutParams lp35 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp35.setMargins(0, 10, 0, 0);
        lp35.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_34);

        privacy_content_tv_35.setLayoutParams(lp35);// 设置布局
        privacy_content_tv_35.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_35.setText("向您提供与您更加相关的广告以替代普遍投放的广告；");
        rl.addView(privacy_content_tv_35);

        TextView privacy_content_tv_36=new TextView(this);
        privacy_content_tv_36.setId(R.id.privacy_content_tv_36);
        RelativeLayout.LayoutParams lp36 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp36.setMargins(0, 10, 0, 0);
        lp36.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_35);

        privacy_content_tv_36.setLayoutParams(lp36);// 设置布局
        privacy_content_tv_36.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_36.setText("评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；");
        rl.addView(privacy_content_tv_36);

        TextView privacy_content_tv_37=new TextView(this);
        privacy_content_tv_37.setId(R.id.privacy_content_tv_37);
        RelativeLayout.LayoutParams lp37 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp37.setMargins(0, 10, 0, 0);
        lp37.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_36);

        privacy_content_tv_37.setLayoutParams(lp37);// 设置布局
        privacy_content_tv_37.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_37.setText("软件认证或管理软件升级；");
        rl.addView(privacy_content_tv_37);

        TextView privacy_content_tv_38=new TextView(this);
        privacy_content_tv_38.setId(R.id.privacy_content_tv_38);
        RelativeLayout.LayoutParams lp38 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp38.setMargins(0, 10, 0, 0);
        lp38.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_37);

        privacy_content_tv_38.setLayoutParams(lp38);// 设置布局
        privacy_content_tv_38.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_38.setText("让您参与有关我们产品和服务的调查；");
        rl.addView(privacy_content_tv_38);

        TextView privacy_content_tv_39=new TextView(this);
        privacy_content_tv_39.setId(R.id.privacy_content_tv_39);
        RelativeLayout.LayoutParams lp39 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp39.setMargins(0, 10, 0, 0);
        lp39.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_38);

        privacy_content_tv_39.setLayoutParams(lp39);// 设置布局
        privacy_content_tv_39.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The longest paragraph. Since the width is WRAP_CONTENT under rl's width limit, it wraps
        // across as many lines as needed and pushes every later view down by the same amount.
        privacy_content_tv_39.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");
        rl.addView(privacy_content_tv_39);

        TextView privacy_content_tv_40=new TextView(this);
        privacy_content_tv_40.setId(R.id.privacy_content_tv_40);
        RelativeLayout.LayoutParams lp40 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp40.setMargins(0, 10, 0, 0);
        lp40.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_39);

        privacy_content_tv_40.setLayoutParams(lp40);// 设置布局
        privacy_content_tv_40.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Spacer before the last bold section.
        privacy_content_tv_40.setText(" ");
        rl.addView(privacy_content_tv_40);

        TextView privacy_content_tv_41=new TextView(this);
        privacy_content_tv_41.setId(R.id.privacy_content_tv_41);
        RelativeLayout.LayoutParams lp41 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp41.setMargins(0, 10, 0, 0);
        lp41.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_40);

        privacy_content_tv_41.setLayoutParams(lp41);// 设置布局
        privacy_content_tv_41.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_41.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Heading for the final section. Its exception list runs from tv_43 through tv_48.
        privacy_content_tv_41.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        privacy_content_tv_41.setText("隐私政策保障");
        rl.addView(privacy_content_tv_41);

        TextView privacy_content_tv_42=new TextView(this);
        privacy_content_tv_42.setId(R.id.privacy_content_tv_42);
        RelativeLayout.LayoutParams lp42 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp42.setMargins(0, 10, 0, 0);
        lp42.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_41);

        privacy_content_tv_42.setLayoutParams(lp42);// 设置布局
        privacy_content_tv_42.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_42.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // The lead-in text ends with a colon, and the list items below continue from it.
        privacy_content_tv_42.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");
        rl.addView(privacy_content_tv_42);

        TextView privacy_content_tv_43=new TextView(this);
        privacy_content_tv_43.setId(R.id.privacy_content_tv_43);
        RelativeLayout.LayoutParams lp43 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp43.setMargins(0, 10, 0, 0);
        lp43.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_42);

        privacy_content_tv_43.setLayoutParams(lp43);// 设置布局
        privacy_content_tv_43.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_43.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_43.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");
        rl.addView(privacy_content_tv_43);

        TextView privacy_content_tv_44=new TextView(this);
        privacy_content_tv_44.setId(R.id.privacy_content_tv_44);
        RelativeLayout.LayoutParams lp44 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp44.setMargins(0, 10, 0, 0);
        lp44.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_43);

        privacy_content_tv_44.setLayoutParams(lp44);// 设置布局
        privacy_content_tv_44.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_44.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_44.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");
        rl.addView(privacy_content_tv_44);

        TextView privacy_content_tv_45=new TextView(this);
        privacy_content_tv_45.setId(R.id.privacy_content_tv_45);
        RelativeLayout.LayoutParams lp45 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp45.setMargins(0, 10, 0, 0);
        lp45.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_44);

        privacy_content_tv_45.setLayoutParams(lp45);// 设置布局
        privacy_content_tv_45.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_45.setText("遵守适用的法律法规；");
        rl.addView(privacy_content_tv_45);

        TextView privacy_content_tv_46=new TextView(this);
        privacy_content_tv_46.setId(R.id.privacy_content_tv_46);
        RelativeLayout.LayoutParams lp46 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp46.setMargins(0, 10, 0, 0);
        lp46.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_45);

        privacy_content_tv_46.setLayoutParams(lp46);// 设置布局
        privacy_content_tv_46.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_46.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_46.setText("遵守法院命令或其他法律程序的规定；");
        rl.addView(privacy_content_tv_46);

        TextView privacy_content_tv_47=new TextView(this);
        privacy_content_tv_47.setId(R.id.privacy_content_tv_47);
        RelativeLayout.LayoutParams lp47 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp47.setMargins(0, 10, 0, 0);
        lp47.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_46);

        privacy_content_tv_47.setLayoutParams(lp47);// 设置布局
        privacy_content_tv_47.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_47.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_47.setText("遵守相关政府机关的要求；");
        rl.addView(privacy_content_tv_47);

        TextView privacy_content_tv_48=new TextView(this);
        privacy_content_tv_48.setId(R.id.privacy_content_tv_48);
        RelativeLayout.LayoutParams lp48 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp48.setMargins(0, 10, 0, 0);
        lp48.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_47);

        privacy_content_tv_48.setLayoutParams(lp48);// 设置布局
        privacy_content_tv_48.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_48.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // Last list item. The spacer below separates the list from the signature.
        privacy_content_tv_48.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");
        rl.addView(privacy_content_tv_48);

        TextView privacy_content_tv_49=new TextView(this);
        privacy_content_tv_49.setId(R.id.privacy_content_tv_49);
        RelativeLayout.LayoutParams lp49 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp49.setMargins(0, 10, 0, 0);
        lp49.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_48);

        privacy_content_tv_49.setLayoutParams(lp49);// 设置布局
        privacy_content_tv_49.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_49.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        // This blank line keeps the signature apart from the list.
        privacy_content_tv_49.setText(" ");
        rl.addView(privacy_content_tv_49);

        TextView privacy_content_tv_50=new TextView(this);
        privacy_content_tv_50.setId(R.id.privacy_content_tv_50);
        // MATCH_PARENT width is what lets the right gravity show. With WRAP_CONTENT the view would
        // be exactly as wide as its text, and setGravity(RIGHT) would move nothing.
        RelativeLayout.LayoutParams lp50 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp50.setMargins(0, 10, 0, 0);
        lp50.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_49);

        privacy_content_tv_50.setLayoutParams(lp50);// 设置布局
        privacy_content_tv_50.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_50.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_50.setText("示例软件开发商");
        // Gravity.RIGHT ignores layout direction. In a right-to-left locale it still aligns to the
        // physical right edge, unlike Gravity.END.
        privacy_content_tv_50.setGravity(Gravity.RIGHT);
        rl.addView(privacy_content_tv_50);

        // Trailing spacer below the signature. It leaves room between the last visible line and
        // the bottom edge of rl.
        TextView privacy_content_tv_51=new TextView(this);
        privacy_content_tv_51.setId(R.id.privacy_content_tv_51);
        RelativeLayout.LayoutParams lp51 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp51.setMargins(0, 10, 0, 0);
        // Anchors to the full-width signature view, so this spacer starts at rl's left edge
        // directly beneath it.
        lp51.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_50);

        privacy_content_tv_51.setLayoutParams(lp51);// 设置布局
        privacy_content_tv_51.setTextColor(getResources().getColor(R.color.black));// 设置字体颜色
        privacy_content_tv_51.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 设置字体大小，单位是dp
        privacy_content_tv_51.setText(" ");
        // Last link in the chain. A new closing paragraph should use its own id and anchor BELOW
        // privacy_content_tv_51.
        rl.addView(privacy_content_tv_51);

    }

}
