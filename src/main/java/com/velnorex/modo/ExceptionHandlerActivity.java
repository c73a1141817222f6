/*
 * Shows a blocking error dialog whose only action ends the process, and reports each lifecycle
 * step to ActivityLifecycleHelper before the framework's own handling runs.
 */
package com.velnorex.modo;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

public class ExceptionHandlerActivity extends AppCompatActivity {

  private static String TAG = StringDecoder.decode("GRlD");

  @Override protected void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleHelper.onActivityCreated(this,savedInstanceState);
    super.onCreate(savedInstanceState);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Back presses and taps outside the dialog cannot dismiss it, so the button is the only way
    // out.
    builder.setCancelable(false);

    builder.setMessage(R.string.dialog_message).setTitle(R.string.dialog_title);

    builder.setPositiveButton(R.string.dialog_button, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Exits the whole process, not just this activity, so no other screen of the app comes
        // back afterwards.
        System.exit(0);
      }
    });

    AlertDialog dialog = builder.create();

    dialog.show();
  }

  @Override
  public void onDestroy() {
   // The helper is told before super.onDestroy runs, the same order used in the other lifecycle
   // methods.
   ActivityLifecycleHelper.onActivityDestroyed(this);
   super.onDestroy();
  }

  /** Called when returning to the activity */
  @Override
  public void onResume() {
   ActivityLifecycleHelper.onActivityResumed(this);
   super.onResume();
  }

  /** Called when the activity leaves the foreground */
  @Override
  public void onPause() {
   ActivityLifecycleHelper.onActivityPaused(this);
   super.onPause();
  }
}
