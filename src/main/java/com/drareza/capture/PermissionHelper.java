/*
 * Checks a runtime permission. When the system says a rationale should be shown, it shows a
 * non-cancelable dialog instead of requesting again. The positive button opens another screen
 * through an Intent built from decoded strings and the package name. The negative button logs,
 * sets a canceled result carrying two extras and finishes the activity. dialogShown allows one
 * dialog at a time per helper, and the dismiss listener clears it.
 */
package com.drareza.capture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.LogUtils;

import app.strings.StringDecoder;

public class PermissionHelper {
    private boolean dialogShown = false;
    public PermissionHelper() {
    }

    public void showPermissionDialog(Activity ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
            .setTitle(ctx.getString(R.string.app_name))
            .setMessage(StringDecoder.decode("G0DTV"))
            .setCancelable(false);

        DialogInterface.OnClickListener posListener =
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode("G0DT4"));
                    String pkgName = ctx.getPackageName();
                    intent.setData(Uri.fromParts(StringDecoder.decode("G0DT1"), pkgName, null));
                    ctx.startActivity(intent);
                };

        // Each set call returns the same builder, so posBuilder, negBuilder and dismissBuilder are
        // one object.
        AlertDialog.Builder posBuilder = builder.setPositiveButton(StringDecoder.decode("G0DTc"), posListener);

        DialogInterface.OnClickListener negListener =
                (dialog, which) -> {
                    LogUtils.log(OnboardingSession.getInstance().getPhotoPath(), OnboardingSession.getInstance().getStartTime(), StringDecoder.decode("G0DT9"), StringDecoder.decode("G0DTw"));

                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode("G0DTU"), StringDecoder.decode("G0DT7"));
                    intent.putExtra(StringDecoder.decode("G0DTx"), 405);

                    // The calling activity receives RESULT_CANCELED together with the two extras
                    // set above.
                    ctx.setResult(Activity.RESULT_CANCELED, intent);
                    ctx.finish();
                };

        AlertDialog.Builder negBuilder = posBuilder.setNegativeButton(StringDecoder.decode("G0DTJ"), negListener);

        DialogInterface.OnDismissListener dismissListener =
                (dialog) -> dialogShown = false;

        AlertDialog.Builder dismissBuilder = negBuilder.setOnDismissListener(dismissListener);

        if (!dialogShown) {
            dismissBuilder.show();
            dialogShown = true;
        }
    }

    public boolean requestCameraPermission(Activity ctx, int id) {
        final String perm = StringDecoder.decode("G0DTA");
        int permissionStatus = ContextCompat.checkSelfPermission(ctx, perm);

        boolean isOk;

        // Returns true only when the permission is already granted. Otherwise the outcome comes
        // later, through the activity's permission-result callback with id as its request code, or
        // through the dialog.
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            isOk = true;
        } else {
            isOk = false;

            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, perm)) {
                showPermissionDialog(ctx);
            } else {
                ActivityCompat.requestPermissions(ctx, new String[]{perm}, id);
            }
        }

        return isOk;
    }
}
