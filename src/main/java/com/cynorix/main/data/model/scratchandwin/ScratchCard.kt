/*
 * Holds one image URI, which Gson reads from the image_uri key.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

data class ScratchCard(
    @SerializedName("image_uri") val imageURI: String
)
