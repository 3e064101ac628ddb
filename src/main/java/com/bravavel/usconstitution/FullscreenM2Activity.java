package com.bravavel.usconstitution;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FullscreenM2Activity extends Activity {
    SharedPreferences preferencesServerMessages;
    String idMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_m2);

        preferencesServerMessages = getSharedPreferences("serverMessages", Context.MODE_PRIVATE);
        Log.d("IMGURL", "URL " + getIntent().getStringExtra("imgUrl"));
        WebView mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        String url = getIntent().getStringExtra("imgUrl");
        if (isWebUrl(url)) {
            mWebView.loadUrl(url);
        }

        idMessage = getIntent().getStringExtra("id");
    }

    /**
     * Returns false for null and compares the parsed scheme without regard to case. An upper-case
     * HTTPS scheme passes, while file or javascript schemes and strings with no scheme are
     * rejected.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
    public void close (View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("des","cerrrra");
        SharedPreferences.Editor editor = preferencesServerMessages.edit();
        // Same key as the image message activity, the id plus "Views", so both kinds of message
        // count their views in one place.
        editor.putInt(idMessage + "Views", preferencesServerMessages.getInt(idMessage + "Views", 0) + 1);
        editor.apply();
    }
}
