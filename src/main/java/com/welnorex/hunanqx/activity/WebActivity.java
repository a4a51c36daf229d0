/*
 * Shows one web page in a WebView, with a back button and a progress bar. initView reads the
 * extras, works out the address, sets up JavaScript, zoom and the two clients, and then loads
 * either that address or a blank page. runActivity is the shortcut for the title and url form. A
 * "Uri" extra, when present and non-empty, replaces the url extra. onDestroy releases the WebView.
 */
package com.welnorex.hunanqx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;

/**
 * Shows a web page: the "url" extra with the "title" extra, or a push link given as the "Uri"
 * extra (its "url" query parameter if present, else the link itself).
 */
public class WebActivity extends BaseActivity {

    private TextView tvTitle;
    private WebView webView;
    private ProgressBar pb;

    /**
     * Starts the page with the title and url extras only. The "Uri" extra route is not used here.
     */
    public static void runActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        pb = findViewById(R.id.pb);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // If "Uri" is present and non-empty it wins over the "url" extra.
        String uriString = getIntent().getStringExtra("Uri");
        if (!TextUtils.isEmpty(uriString)) {
            Uri mUri = Uri.parse(uriString);
            // A hierarchical link that carries a url query parameter loads that parameter's value.
            // A link without one, or an opaque link, loads the whole string instead.
            // isHierarchical is checked first because Uri.getQueryParameter throws on opaque URIs.
            url = mUri.isHierarchical() ? mUri.getQueryParameter("url") : null;
            if (TextUtils.isEmpty(url)) {
                url = uriString;
            }
        }
        // With a null or empty title the header is cleared instead of showing "null".
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The bar is given the 0 to 100 range that onProgressChanged reports.
        pb.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // Once hidden, the bar is never shown again, so later in-page navigations load
                // without it.
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                }
            }
        });
        // Links open inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps navigation in this view instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        if (TextUtils.isEmpty(url)) {
            // No address: an empty page.
            pb.setVisibility(View.GONE);
            webView.loadUrl("about:blank");
        } else {
            pb.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against initView never having assigned webView.
        if (webView != null) {
            webView.destroy();
        }
    }
}
