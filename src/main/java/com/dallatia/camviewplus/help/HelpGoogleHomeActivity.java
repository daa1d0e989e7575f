/*
 * Shows the Google Home help page, bundled in the app's assets, in a WebView. onCreate reads the
 * page title from the "showhelppage" extra, styles the status bar and sets up a toolbar whose icon
 * closes the screen. It then loads the page with the system language and the product's language
 * pack as query parameters.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class HelpGoogleHomeActivity extends BaseWebActivity{

    /**
     * A local asset page; initWebView appends the query string to it.
     */
    private static final String baseUrl = "file:///android_asset/webpage/MobileWeb/googlehome/help.html";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_ghome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //helpInstance 界面数据
        Intent intent = getIntent();
        String showhelppage = intent.getStringExtra("showhelppage");

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        setUpToolbar(R.drawable.ic_back,showhelppage);

        initWebView();
        mWebView = (WebView) findViewById(R.id.ghome_webview);

    }


    private void setUpToolbar(@DrawableRes int redId,String title) {
        ImageView titleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        TextView titleBarTv = (TextView) findViewById(R.id.tv_title);
        titleMenuImg.setImageResource(redId);
        titleBarTv.setText(title);
        // The toolbar icon finishes this activity directly rather than going through
        // onBackPressed.
        titleMenuImg.setOnClickListener(v -> this.finish());
    }

    private void initWebView(){
        mWebView = (WebView) findViewById(R.id.ghome_webview);
        WebSettings mWebViewSettings = mWebView.getSettings();
        // The bundled page is loaded from a file URL, so these settings let it run scripts and
        // read other file URLs.
        mWebViewSettings.setJavaScriptEnabled(true);
        mWebViewSettings.setAllowFileAccessFromFileURLs(true);

        //获取当前本地语言
        String url = baseUrl + "?language=" + AppUtils.getSysLanguageSend2Web() + "&lgpack=" + ProductFactory.product.getLgPack();
        // The URL takes the form baseUrl?language=<system language>&lgpack=<language pack>, with
        // both values inserted exactly as returned.
        mWebView.loadUrl(url);
    }
}
