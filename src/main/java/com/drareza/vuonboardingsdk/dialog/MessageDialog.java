/*
 * Builds a custom-layout alert dialog with up to three buttons, configured through the nested
 * Builder. The Builder collects texts, button visibility and click callbacks, and build() copies
 * them onto a new instance. show() inflates the layout, applies these settings and displays a
 * non-cancelable AlertDialog. Each button closes the dialog before running its callback, and
 * dismiss() only works once show() has created the underlying dialog.
 */
package com.drareza.vuonboardingsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.R;

import app.strings.StringDecoder;

public class MessageDialog {

    /**
     * Used both for the AlertDialog.Builder and for inflating the dialog layout.
     */
    private final Activity activity;
    /**
     * Null until show() runs; each show() replaces it with a newly built dialog.
     */
    private AlertDialog dialog;
    /**
     * These values are copied in by Builder.build() and read only when show() runs.
     */
    private String message;
    private String negativeText;
    private String neutralText;
    private OnNegativeListener onNegativeListener;
    private OnNeutralListener onNeutralListener;
    private OnPositiveListener onPositiveListener;
    private String positiveText;
    private boolean showNegativeButton;
    private boolean showNeutralButton;
    private boolean showPositiveButton;
    private String title;

    /**
     * Private, so instances come only from Builder.build().
     */
    private MessageDialog(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Requires a prior show(), since before that dialog is null and this call throws a
     * NullPointerException.
     */
    public void dismiss() {
        this.dialog.dismiss();
    }

    public void show() {
        // Builds a fresh view and dialog on every call, so calling show() twice creates two
        // dialogs and dismiss() reaches only the latest.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        LinearLayout layoutButtons = (LinearLayout) view.findViewById(R.id.layoutButtons);
        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);
        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        Button btnNeutral = (Button) view.findViewById(R.id.btnNeutral);

        tvTitle.setText(this.title);
        tvMessage.setText(this.message);
        btnPositive.setText(this.positiveText);
        btnNegative.setText(this.negativeText);
        btnNeutral.setText(this.neutralText);
        // Hidden buttons use GONE so they take no space in the button row.
        btnPositive.setVisibility(this.showPositiveButton ? View.VISIBLE : View.GONE);
        btnNegative.setVisibility(this.showNegativeButton ? View.VISIBLE : View.GONE);
        btnNeutral.setVisibility(this.showNeutralButton ? View.VISIBLE : View.GONE);
        // With the neutral button shown, the row switches to vertical so the three buttons stack;
        // otherwise the layout's own orientation is kept.
        if (btnNeutral.getVisibility() == View.VISIBLE)
            layoutButtons.setOrientation(LinearLayout.VERTICAL);

        // Dismissing first lets a listener open another dialog or finish the activity without this
        // one staying on screen; with a null listener the button only closes the dialog.
        btnPositive.setOnClickListener(v -> {
            this.dismiss();

            if (this.onPositiveListener != null)
                this.onPositiveListener.onClick();
        });
        btnNegative.setOnClickListener(v -> {
            this.dismiss();

            if (this.onNegativeListener != null)
                this.onNegativeListener.onClick();
        });
        btnNeutral.setOnClickListener(v -> {
            this.dismiss();

            if (this.onNeutralListener != null)
                this.onNeutralListener.onClick();
        });

        builder.setView(view);
        // Back press and outside taps cannot close it; only a button or dismiss() can, so a caller
        // that hides all three buttons must call dismiss() itself.
        builder.setCancelable(false);

        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Each button has its own single-method interface, so a lambda or method reference fits each
     * setter.
     */
    public interface OnNegativeListener {
        void onClick();
    }

    public interface OnNeutralListener {
        void onClick();
    }

    public interface OnPositiveListener {
        void onClick();
    }

    /**
     * Every setter returns the same Builder so calls chain, and build() can be called more than
     * once to produce independent dialogs with the same settings.
     */
    public static class Builder {

        private final Activity activity;
        private OnNegativeListener onNegativeListener;
        private OnNeutralListener onNeutralListener;
        private OnPositiveListener onPositiveListener;
        private boolean showNegativeButton;
        private boolean showNeutralButton;
        private boolean showPositiveButton;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String neutralText;

        /**
         * Starts with decoded default texts, positive and negative buttons visible and neutral
         * hidden, so a caller that overrides only the title and message still gets a two-button
         * dialog.
         */
        public Builder(final Activity activity) {
            this.title = StringDecoder.decode("G00t");
            this.message = StringDecoder.decode("G00G");
            this.positiveText = StringDecoder.decode("G00T");
            this.negativeText = StringDecoder.decode("G00u");
            this.neutralText = StringDecoder.decode("G00Z");
            this.showPositiveButton = true;
            this.showNegativeButton = true;
            this.showNeutralButton = false;
            this.activity = activity;
        }

        /**
         * Copies the current settings, so later setter calls on this Builder do not affect dialogs
         * already built; any listener left unset stays null.
         */
        public MessageDialog build() {
            MessageDialog messageDialog = new MessageDialog(this.activity);
            messageDialog.title = this.title;
            messageDialog.message = this.message;
            messageDialog.positiveText = this.positiveText;
            messageDialog.negativeText = this.negativeText;
            messageDialog.neutralText = this.neutralText;
            messageDialog.showPositiveButton = this.showPositiveButton;
            messageDialog.showNegativeButton = this.showNegativeButton;
            messageDialog.showNeutralButton = this.showNeutralButton;
            messageDialog.onPositiveListener = this.onPositiveListener;
            messageDialog.onNegativeListener = this.onNegativeListener;
            messageDialog.onNeutralListener = this.onNeutralListener;
            return messageDialog;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setOnNegativeListener(OnNegativeListener listener) {
            this.onNegativeListener = listener;
            return this;
        }

        public Builder setOnNeutralListener(OnNeutralListener listener) {
            this.onNeutralListener = listener;
            return this;
        }

        public Builder setOnPositiveListener(OnPositiveListener listener) {
            this.onPositiveListener = listener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setShowNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        /**
         * Showing the neutral button also makes show() lay out the button row vertically.
         */
        public Builder setShowNeutralButton(boolean showNeutralButton) {
            this.showNeutralButton = showNeutralButton;
            return this;
        }

        public Builder setShowPositiveButton(boolean showPositiveButton) {
            this.showPositiveButton = showPositiveButton;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
