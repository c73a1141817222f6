package ar.com.velnorex.modo.sdks.modo_feed.commons

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowDoubleAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowUserAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers.toDomain
import app.strings.StringDecoder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class AvatarEntityDeserializer : JsonDeserializer<FeedRowAvatarTypeDataClass> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): FeedRowAvatarTypeDataClass {
        // The input must be a JSON object, since Gson's asJsonObject throws for any other kind of
        // element.
        val jsonObject = json.asJsonObject
        // The discriminator is read under one decoded key, and every branch reads its payload
        // under a second, shared decoded key.
        val type: String? = jsonObject.get(StringDecoder.decode("GMg5")).asString

        // Each branch passes the same nested element with a different target class, so only the
        // discriminator decides which shape is parsed.
        return when (type) {
            StringDecoder.decode("GMgH") -> {
                val entity =
                    context.deserialize<FeedRowAvatarEntity>(
                        jsonObject.get(StringDecoder.decode("GMg8")),
                        FeedRowAvatarEntity::class.java
                    )
                entity.toDomain()
            }

            StringDecoder.decode("GMga") -> {
                val entity =
                    context.deserialize<FeedRowDoubleAvatarEntity>(
                        jsonObject.get(StringDecoder.decode("GMg8")),
                        FeedRowDoubleAvatarEntity::class.java
                    )
                entity.toDomain()
            }

            StringDecoder.decode("GMgQ") -> {
                val entity =
                    context.deserialize<FeedRowUserAvatarEntity>(
                        jsonObject.get(StringDecoder.decode("GMg8")),
                        FeedRowUserAvatarEntity::class.java
                    )
                entity.toDomain()
            }

            else -> throw JsonParseException("${StringDecoder.decode("GMgy")}$type")
        }
    }
}
