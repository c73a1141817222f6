/*
 * Hosts a web flow in a WebView with JavaScript and DOM storage enabled, loading the URL from the
 * "webFlowUrl" intent extra. Camera permission is checked on every resume: it is requested when
 * missing, with a Snackbar rationale when the system asks for one. When it is held and a load is
 * still pending, the URL is loaded. Page permission requests are granted only to the flow URL's
 * own origin. Each exit goes through finishWithResult, and back presses first walk the WebView
 * history.
 */
package com.drareza.vuonboardingsdk.webFlow;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.drareza.vuonboardingsdk.R;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class WebFlowActivity extends AppCompatActivity {

    /**
     * Cleared only after checkCameraPermission loads the URL, so that path loads at most once per
     * activity instance.
     */
    private boolean loadPending = true;

    WebView webView;

    private void checkCameraPermission() {
        // Runs on every onResume, so coming back from the system permission dialog checks again.
        if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("GIXt")) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (loadPending) {
            loadUrlFromIntent();
            loadPending = false;
        }
    }

    private void requestCameraPermission() {
        final String[] CAM_PERMISSION_ARRAY = new String[]{StringDecoder.decode("GIXT")};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, CAM_PERMISSION_ARRAY[0])) {
            // Request code 2 is the one onRequestPermissionsResult handles itself.
            ActivityCompat.requestPermissions(this, CAM_PERMISSION_ARRAY, 2);
        } else {
            View.OnClickListener listener = view -> ActivityCompat.requestPermissions(WebFlowActivity.this, CAM_PERMISSION_ARRAY, 2);
            // LENGTH_INDEFINITE keeps the rationale up until the user acts; the button then asks
            // again with the same code.
            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
        }
    }

    protected void finishWithResult(String str, int i) {
        Intent intent = new Intent();
        if (str == null) {
            str = StringDecoder.decode("GIXu");
        }
        intent.putExtra(StringDecoder.decode("GIXZ"), str);
        // Codes are offset by 500: cancel (1) returns 501, an invalid URL (2) returns 502 and a
        // denied camera (5) returns 505.
        intent.putExtra(StringDecoder.decode("GIXm"), i + 500);
        // Every outcome, including the errors, is reported with result code 0, and the extras tell
        // them apart.
        setResult(0, intent);
        finish();
    }

    protected void finishCancelled() {
        finishWithResult(StringDecoder.decode("GIXj"), 1);
    }

    void loadUrlFromIntent() {
        String stringExtra = getIntent().getStringExtra("webFlowUrl");
        // The whole extra must match Patterns.WEB_URL; anything else finishes with code 2 and
        // loads nothing.
        if (Patterns.WEB_URL.matcher(stringExtra).matches()) {
            webView.loadUrl(stringExtra);
        } else {
            finishWithResult(StringDecoder.decode("GIXE"), 2);
        }
    }

    private boolean isFlowOrigin(Uri origin) {
        String flowUrl = getIntent().getStringExtra("webFlowUrl");
        if (origin == null || flowUrl == null) {
            return false;
        }
        Uri flowUri = Uri.parse(flowUrl);
        String flowHost = flowUri.getHost();
        // Hosts are compared case-insensitively, and a flow URL without a host matches no origin.
        if (flowHost == null || !flowHost.equalsIgnoreCase(origin.getHost())) {
            return false;
        }
        String flowScheme = flowUri.getScheme();
        // The scheme is checked only when the flow URL has one.
        if (flowScheme != null && !flowScheme.equalsIgnoreCase(origin.getScheme())) {
            return false;
        }
        return flowUri.getPort() == -1 || origin.getPort() == -1 || flowUri.getPort() == origin.getPort();
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; only when none is left is the flow cancelled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishCancelled();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityLifecycleHelper.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(R.layout.vu_activity_web_flow);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlOverrideClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The origin check and the grant or deny run on the UI thread.
                WebFlowActivity.this.runOnUiThread(() -> {
                    if (isFlowOrigin(request.getOrigin())) {
                        // A request from the flow's origin receives every resource it asked for.
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                });
            }
        });
        // Loads only on a fresh start; after recreation the bundle is non-null and no load happens
        // here.
        if (bundle == null) {
            loadUrlFromIntent();
        }
    }

    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i != 2) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr.length == 0 || iArr[0] != 0) {
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.no_camera_permission).setPositiveButton(R.string.ok, (dialogInterface, i2) -> finishWithResult(StringDecoder.decode("GIXG"), 5)).show();
        }
    }

    @Override
    protected void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
        // Runs after super.onResume, so the permission check and any load follow the lifecycle
        // callback.
        checkCameraPermission();
    }

    static class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Returning false lets the WebView itself load every navigation inside the flow.
            return false;
        }

        UrlOverrideClient() {
        }
    }
}
