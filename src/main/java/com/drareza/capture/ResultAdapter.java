/*
 * RecyclerView adapter that shows each entry of a list of strings as one row. The constructor flag
 * picks the compact or full row layout once for all rows. The untyped onBindViewHolder override
 * casts the holder and forwards to the typed overload, which puts the string into the row's text
 * view.
 */
package com.drareza.capture;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.vuonboardingsdk.R;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter {
    private final ArrayList items;
    private final boolean compact;
    private final Activity activity;

    public ResultAdapter(Activity activity, ArrayList items, boolean compact) {
        this.activity = activity;
        // The list is held by reference, so changes made elsewhere appear only after the adapter
        // is notified.
        this.items = items;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder resultViewHolder, int position) {
        // The cast holds because onCreateViewHolder always returns a ResultViewHolder.
        onBindViewHolder((ResultViewHolder) resultViewHolder, position);
    }

    public void onBindViewHolder(ResultViewHolder resultViewHolder, int position) {
        // Each item must be a String; anything else throws ClassCastException here.
        String item = (String) this.items.get(position);
        resultViewHolder.statusText.setText(item);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewholder, int position) {
        // The layout depends only on the compact flag. Passing the parent with attachToRoot false
        // applies its layout params while leaving attachment to RecyclerView.
        View row = LayoutInflater.from(this.activity).inflate(this.compact ? R.layout.selfie_result_row_compact : R.layout.selfie_result_row, viewholder, false);
        return new ResultViewHolder(row);
    }

    /**
     * Caches the row's icon and text views so binding doesn't repeat findViewById.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        ImageView statusIcon;
        TextView statusText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            this.statusIcon = itemView.findViewById(R.id.imageView_status_icon);
            this.statusText = itemView.findViewById(R.id.textView_status_text);
        }
    }
}
