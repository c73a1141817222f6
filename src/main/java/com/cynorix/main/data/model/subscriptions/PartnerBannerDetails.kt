package com.cynorix.main.data.model.subscriptions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the details of a partner banner, including its appearance and behavior.
 *
 * This data class is used to deserialize JSON data representing a partner's banner.
 *
 * @property imageUrl The URL of the image to be displayed in the banner.
 * @property backgroundColor The background color of the banner.
 * @property textColor The color of the text displayed on the banner.
 * @property title The main title text displayed on the banner.
 * @property subtitle An optional subtitle text displayed on the banner.
 * @property redirectUrl The URL the banner redirects to.
 */
data class PartnerBannerDetails(
    /**
     * The URL of the image to be displayed in the banner.
     */
    @SerializedName("image_url")
    val imageUrl: String,
    
    /**
     * The background color of the banner.
     */
    @SerializedName("background_color")
    val backgroundColor: String,
    
    /**
     * The main title text displayed on the banner.
     */
    @SerializedName("title")
    val title: String,
    
    /**
     * An optional subtitle text displayed on the banner.
     */
    @SerializedName("subtitle")
    val subtitle: String? = null,
    
    /**
     * The URL the banner redirects to.
     */
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    
    /**
     * The color of the text displayed on the banner.
     */
    @SerializedName("text_color")
    val textColor: String? = null
) : Serializable
