/*
 * Turns the installment-selector row layout into typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * ID and passes every view to the private constructor, which stores them in final fields. If any
 * required child is absent, bind throws instead of returning a partly filled binding, so callers
 * can use every field without null checks. getRoot returns the same root that bind received.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ItemInstallmentsSelectorBinding implements ViewBinding {

    /**
     * Holds the view that bind received, cast to ConstraintLayout; bind passes the same object for
     * rootLL, so the two fields always point to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final ImageView imageviewCheckbox;

    @NonNull
    public final ImageView imageviewCheckboxCircle;

    @NonNull
    public final TextView labelLoaded;

    @NonNull
    public final ConstraintLayout rootLL;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCft;

    @NonNull
    public final TextView tvCftLabel;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInstallmentCount;

    @NonNull
    public final TextView tvSinInteres;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned a
     * non-null view; it stores each argument unchanged.
     */
    private ItemInstallmentsSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline horizontalGuideline, @NonNull ImageView imageviewCheckbox,
            @NonNull ImageView imageviewCheckboxCircle, @NonNull TextView labelLoaded,
            @NonNull ConstraintLayout rootLL, @NonNull TextView tvAmount, @NonNull TextView tvCft,
            @NonNull TextView tvCftLabel, @NonNull TextView tvInfo,
            @NonNull TextView tvInstallmentCount, @NonNull TextView tvSinInteres) {
        this.rootView = rootView;
        this.horizontalGuideline = horizontalGuideline;
        this.imageviewCheckbox = imageviewCheckbox;
        this.imageviewCheckboxCircle = imageviewCheckboxCircle;
        this.labelLoaded = labelLoaded;
        this.rootLL = rootLL;
        this.tvAmount = tvAmount;
        this.tvCft = tvCft;
        this.tvCftLabel = tvCftLabel;
        this.tvInfo = tvInfo;
        this.tvInstallmentCount = tvInstallmentCount;
        this.tvSinInteres = tvSinInteres;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ItemInstallmentsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so parent only supplies layout parameters, then adds the
     * root itself when asked; passing true needs a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static ItemInstallmentsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_installments_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before the lookup, so when a lookup returns null and the break
     * leaves the labeled block, id still holds the first missing view in lookup order. The lookups
     * search the root's descendants, not the root itself.
     */
    @NonNull
    public static ItemInstallmentsSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.imageview_checkbox;
            ImageView imageviewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheckbox == null) {
                break missingId;
            }

            id = R.id.imageview_checkbox_circle;
            ImageView imageviewCheckboxCircle = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheckboxCircle == null) {
                break missingId;
            }

            id = R.id.labelLoaded;
            TextView labelLoaded = ViewBindings.findChildViewById(rootView, id);
            if (labelLoaded == null) {
                break missingId;
            }

            // rootLL is the root layout itself, so it is cast rather than looked up, since the
            // child search does not include the root. The cast fails with ClassCastException if
            // the inflated root is not a ConstraintLayout.
            ConstraintLayout rootLL = (ConstraintLayout) rootView;

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_cft;
            TextView tvCft = ViewBindings.findChildViewById(rootView, id);
            if (tvCft == null) {
                break missingId;
            }

            id = R.id.tv_cft_label;
            TextView tvCftLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCftLabel == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_InstallmentCount;
            TextView tvInstallmentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentCount == null) {
                break missingId;
            }

            id = R.id.tv_sin_interes;
            TextView tvSinInteres = ViewBindings.findChildViewById(rootView, id);
            if (tvSinInteres == null) {
                break missingId;
            }

            // Reached only when all ten lookups found their view; the root is cast again for
            // rootView, which gives the same object as rootLL.
            return new ItemInstallmentsSelectorBinding((ConstraintLayout) rootView,
                    horizontalGuideline, imageviewCheckbox, imageviewCheckboxCircle, labelLoaded,
                    rootLL, tvAmount, tvCft, tvCftLabel, tvInfo, tvInstallmentCount, tvSinInteres);
        }
        // Turns the failing ID into its full resource name. For example, if tv_cft is absent, id
        // still holds R.id.tv_cft and the name comes back in package:id/tv_cft form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by StringDecoder.decode followed by that resource name,
        // so the exception names the view ID that could not be found.
        throw new NullPointerException(StringDecoder.decode("GzAE").concat(missingId));
    }
}
