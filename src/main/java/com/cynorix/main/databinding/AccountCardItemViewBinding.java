/*
 * Holds typed references to the account card's views and builds them from an inflated tree.
 * inflate creates the tree and always hands it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is missing. The public fields never change after
 * construction. The ConstraintLayout root is exposed twice, through getRoot and as rootConstraint.
 * The tag_no_available_payment_method child is wrapped in its own nested binding instead of being
 * held as a plain view.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.RewardOnPaymentMethodView;

import app.strings.StringDecoder;

/**
 * {@link ViewBinding} for {@code account_card_item_view.xml}.
 */
public final class AccountCardItemViewBinding implements ViewBinding {
    /**
     * bind passes the same cast root here and to rootConstraint.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.background. It is checked first, so a layout missing every child reports
     * this id.
     */
    @NonNull
    public final ImageView background;

    /**
     * Typed as a plain View, so any view class under background_no_amount satisfies the lookup.
     */
    @NonNull
    public final View backgroundNoAmount;

    /**
     * A ConstraintLayout Group found under group_no_amount. It is looked up from the root like
     * every other child.
     */
    @NonNull
    public final Group groupNoAmount;

    @NonNull
    public final ImageView iconFavourite;

    /**
     * A nested ConstraintLayout under icon_favourite_container. iconFavourite is looked up from
     * the root separately, not from inside this container.
     */
    @NonNull
    public final ConstraintLayout iconFavouriteContainer;

    @NonNull
    public final ImageView ivBankLogo;

    /**
     * The view under iv_show_Amount, with its capital A, must be an ImageButton or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageButton ivShowAmount;

    /**
     * A custom view type from the presentation components package. bind only finds it and does no
     * setup on it.
     */
    @NonNull
    public final RewardOnPaymentMethodView rewardOnPaymentMethod;

    /**
     * The cast root itself, not a child lookup, so no R.id entry is checked for it.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    /**
     * A nested binding built by ViewTagNoAvailableOnPaymentMethodBinding.bind from the view found
     * under tag_no_available_payment_method.
     */
    @NonNull
    public final ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod;

    @NonNull
    public final TextView textViewNameBank;

    @NonNull
    public final TextView tvAccountMoney;

    @NonNull
    public final TextView tvAccountPoint;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvAmount;

    /**
     * Looked up right after tvAmount, so a layout missing both views reports tv_amount.
     */
    @NonNull
    public final TextView tvAmountDecimal;

    @NonNull
    public final TextView tvLastDigits;

    @NonNull
    public final TextView tvMoneySymbol;

    /**
     * tv_no_amount is the last id bind checks. A layout missing only this view fails after every
     * other lookup has passed.
     */
    @NonNull
    public final TextView tvNoAmount;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Each argument is assigned to the field of the same name.
     */
    private AccountCardItemViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView background,
            @NonNull View backgroundNoAmount,
            @NonNull Group groupNoAmount,
            @NonNull ImageView iconFavourite,
            @NonNull ConstraintLayout iconFavouriteContainer,
            @NonNull ImageView ivBankLogo,
            @NonNull ImageButton ivShowAmount,
            @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod,
            @NonNull ConstraintLayout rootConstraint,
            @NonNull ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod,
            @NonNull TextView textViewNameBank,
            @NonNull TextView tvAccountMoney,
            @NonNull TextView tvAccountPoint,
            @NonNull TextView tvAccountType,
            @NonNull TextView tvAmount,
            @NonNull TextView tvAmountDecimal,
            @NonNull TextView tvLastDigits,
            @NonNull TextView tvMoneySymbol,
            @NonNull TextView tvNoAmount) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundNoAmount = backgroundNoAmount;
        this.groupNoAmount = groupNoAmount;
        this.iconFavourite = iconFavourite;
        this.iconFavouriteContainer = iconFavouriteContainer;
        this.ivBankLogo = ivBankLogo;
        this.ivShowAmount = ivShowAmount;
        this.rewardOnPaymentMethod = rewardOnPaymentMethod;
        this.rootConstraint = rootConstraint;
        this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
        this.textViewNameBank = textViewNameBank;
        this.tvAccountMoney = tvAccountMoney;
        this.tvAccountPoint = tvAccountPoint;
        this.tvAccountType = tvAccountType;
        this.tvAmount = tvAmount;
        this.tvAmountDecimal = tvAmountDecimal;
        this.tvLastDigits = tvLastDigits;
        this.tvMoneySymbol = tvMoneySymbol;
        this.tvNoAmount = tvNoAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountCardItemViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, so
        // attaching is done by hand. If attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.account_card_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding always runs on the inflated root, never on parent.
        return bind(root);
    }

    @NonNull
    public static AccountCardItemViewBinding bind(@NonNull View rootView) {
        // id always holds the resource of the lookup in progress. When a check fails, control
        // drops out of the nested ifs to the error below, and id still names the missing view.
        int id = R.id.background;
        // findChildViewById returns null when no descendant of rootView has this id, which sends
        // control to the error below.
        ImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.background_no_amount;
            View backgroundNoAmount = ViewBindings.findChildViewById(rootView, id);
            if (backgroundNoAmount != null) {
                id = R.id.group_no_amount;
                Group groupNoAmount = ViewBindings.findChildViewById(rootView, id);
                if (groupNoAmount != null) {
                    id = R.id.icon_favourite;
                    ImageView iconFavourite = ViewBindings.findChildViewById(rootView, id);
                    if (iconFavourite != null) {
                        id = R.id.icon_favourite_container;
                        ConstraintLayout iconFavouriteContainer = ViewBindings.findChildViewById(rootView, id);
                        if (iconFavouriteContainer != null) {
                            id = R.id.iv_bank_logo;
                            ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
                            if (ivBankLogo != null) {
                                id = R.id.iv_show_Amount;
                                ImageButton ivShowAmount = ViewBindings.findChildViewById(rootView, id);
                                if (ivShowAmount != null) {
                                    id = R.id.rewardOnPaymentMethod;
                                    RewardOnPaymentMethodView rewardOnPaymentMethod =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (rewardOnPaymentMethod != null) {
                                        // The root must itself be a ConstraintLayout, or this cast
                                        // throws ClassCastException. The cast happens only after
                                        // the eight lookups above have succeeded.
                                        ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
                                        id = R.id.tag_no_available_payment_method;
                                        View tagNoAvailableView = ViewBindings.findChildViewById(rootView, id);
                                        if (tagNoAvailableView != null) {
                                            // The found view goes to the nested binding's bind
                                            // before any of the remaining TextViews are checked.
                                            ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod =
                                                    ViewTagNoAvailableOnPaymentMethodBinding.bind(tagNoAvailableView);
                                            id = R.id.text_view_name_bank;
                                            // Each TextView lookup from here on needs a TextView
                                            // or subclass under its id and is checked in the order
                                            // listed.
                                            TextView textViewNameBank = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewNameBank != null) {
                                                id = R.id.tv_account_money;
                                                TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
                                                if (tvAccountMoney != null) {
                                                    id = R.id.tv_account_point;
                                                    TextView tvAccountPoint = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAccountPoint != null) {
                                                        id = R.id.tv_account_type;
                                                        TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAccountType != null) {
                                                            id = R.id.tv_amount;
                                                            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAmount != null) {
                                                                id = R.id.tv_amount_decimal;
                                                                TextView tvAmountDecimal =
                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAmountDecimal != null) {
                                                                    id = R.id.tv_last_digits;
                                                                    TextView tvLastDigits =
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLastDigits != null) {
                                                                        id = R.id.tv_money_symbol;
                                                                        TextView tvMoneySymbol =
                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvMoneySymbol != null) {
                                                                            id = R.id.tv_no_amount;
                                                                            TextView tvNoAmount =
                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvNoAmount != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // succeeded. rootConstraint fills both the first and
                                                                                // the tenth constructor parameters.
                                                                                return new AccountCardItemViewBinding(
                                                                                        rootConstraint,
                                                                                        background,
                                                                                        backgroundNoAmount,
                                                                                        groupNoAmount,
                                                                                        iconFavourite,
                                                                                        iconFavouriteContainer,
                                                                                        ivBankLogo,
                                                                                        ivShowAmount,
                                                                                        rewardOnPaymentMethod,
                                                                                        rootConstraint,
                                                                                        tagNoAvailablePaymentMethod,
                                                                                        textViewNameBank,
                                                                                        tvAccountMoney,
                                                                                        tvAccountPoint,
                                                                                        tvAccountType,
                                                                                        tvAmount,
                                                                                        tvAmountDecimal,
                                                                                        tvLastDigits,
                                                                                        tvMoneySymbol,
                                                                                        tvNoAmount);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full package:type/entry name, so a missing
        // tv_amount gives a name ending in id/tv_amount. That name is appended to the decoded
        // prefix and thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("GzAL").concat(missingId));
    }
}
