// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that shows a React Native app. Its lifecycle goes through its ReactActivityDelegate
 * (made by createReactActivityDelegate on first need), which passes it on to the app's ReactHost.
 */
public abstract class ReactActivity extends AppCompatActivity {
  @Nullable private ReactActivityDelegate delegate;

  protected ReactActivity() {}

  /** The name of the JavaScript component this activity shows; null shows none. */
  @Nullable
  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  public final ReactActivityDelegate getReactActivityDelegate() {
    if (delegate == null) delegate = createReactActivityDelegate();
    return delegate;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactActivityDelegate().onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactActivityDelegate().onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    getReactActivityDelegate().onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    getReactActivityDelegate().onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getReactActivityDelegate().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    getReactActivityDelegate().onNewIntent(intent);
  }
}
