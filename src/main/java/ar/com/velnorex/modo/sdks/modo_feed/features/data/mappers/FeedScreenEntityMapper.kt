package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.AmountDataDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowTagDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.Reaction
import ar.com.velnorex.modo.sdks.modo_feed.commons.anyToDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.ActionEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.ConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedActivityEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowDoubleAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowUserAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FilterCategoryEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FilterDefaultEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FiltersDataEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.MiddleContentEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.NavbarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PresetEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.RightButtonEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.TrackingEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataExternalApp
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataExternalWebsite
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataFinishWithParams
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataNavigation
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataNavigationToView
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataShare
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionTransform
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ButtonData
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FilterCategory
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FilterDefault
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FiltersData
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarComponents
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Preset
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Tracking
import app.strings.StringDecoder

/**
 * Picks the target class by comparing type with each ActionType's actionName in turn, then passes
 * data and that class to anyToDataClass. For example, a type equal to ActionType.Share.actionName
 * gives ActionDataShare. Any unmatched type returns null before data is touched.
 */
fun dataToActionTransform(
    type: String,
    data: Any
): ActionTransform? {

    val clazz = when (type) {
        ActionType.Navigation.actionName ->
            ActionDataNavigation::class.java
        ActionType.Share.actionName ->
            ActionDataShare::class.java
        ActionType.NavigationToView.actionName ->
            ActionDataNavigationToView::class.java
        ActionType.FinishWithParams.actionName ->
            ActionDataFinishWithParams::class.java
        ActionType.ExternalWebsite.actionName ->
            ActionDataExternalWebsite::class.java
        ActionType.ExternalApp.actionName ->
            ActionDataExternalApp::class.java
        else ->
            return null
    }

    // The plain as cast to a non-null type throws if anyToDataClass returns null or an object that
    // is not an ActionTransform, so such failures reach the caller.
    return anyToDataClass(data, clazz) as ActionTransform
}

/**
 * Only the "text" component is recognised and maps to NavBarTextMiddleContent; every other
 * component returns null without converting data.
 */
fun dataToMiddleContent(
    component: String,
    data: Any
): NavBarComponents? {

    val clazz = when (component) {
        "text" ->
            NavBarTextMiddleContent::class.java
        else ->
            return null
    }

    // As with actions, this cast throws instead of returning null when the converted value is null
    // or of another type.
    return anyToDataClass(data, clazz) as NavBarComponents
}

// Unrecognised components fall back to the plain avatar.
fun transformAvatars(component: String, data: Any): FeedRowAvatarTypeDataClass {
    return when (component) {
        StringDecoder.decode("GYM2") ->
            anyToDataClass(data, FeedRowUserAvatarEntity::class.java).toDomain()
        StringDecoder.decode("GYM4") ->
            anyToDataClass(data, FeedRowDoubleAvatarEntity::class.java).toDomain()
        else ->
            anyToDataClass(data, FeedRowAvatarEntity::class.java).toDomain()
    }
}

/**
 * The raw type is kept on the Action and also decides actionData, so an unrecognised type gives an
 * Action whose actionData is null instead of failing. A missing tracking stays null.
 */
fun ActionEntity.toDomain(): Action =
    Action(
        type = this.type,
        tracking = this.tracking?.toDomain(),
        actionData = dataToActionTransform(this.type, this.data)
    )

/**
 * Here action is required and always mapped, unlike the optional action on a feed row.
 */
fun RightButtonEntity.toDomain(): ButtonData =
    ButtonData(
        iconName = this.iconName,
        action = this.action.toDomain()
    )

fun ConfigEntity.toDomain(): Config =
    Config(
        enabled = this.enabled,
        search = this.search,
        filters = this.filters.toDomain()
    )

/**
 * Items are mapped one by one in their original order, an empty list gives an empty list, and
 * cursor passes through unchanged.
 */
fun FeedActivityEntity.toDomain(): FeedActivity =
    FeedActivity(
        items = this.items.map { it.toDomain() },
        cursor = this.cursor
    )

/**
 * The arguments are positional, so they depend on FeedConfig declaring navbar before filters.
 */
fun FeedConfigEntity.toDomain(): FeedConfig =
    FeedConfig(
        this.navbar.toDomain(), this.filters.toDomain()
    )


/**
 * Builds the row data from the entity's own fields, copying amount field by field and resolving
 * the avatar through transformAvatars. Action, reaction transfer id, type and entityId sit beside
 * the row data on FeedRow, with type stored as typeModalType.
 */
fun FeedEntity.toDomain(): FeedRow =
    FeedRow(
        feedRowData = FeedRowDataClass(
            amountData = AmountDataDataClass(
                amountSign = this.amount.amountSign,
                amountSignColor = this.amount.amountSignColor,
                decimalPart = this.amount.decimalPart,
                integerPart = this.amount.integerPart,
                amountColor = this.amount.amountColor,
                moneySign = this.amount.moneySign
            ),
            avatar =
            transformAvatars(
                component = this.avatar.component,
                data = this.avatar.data
            ),
            eventTime = this.eventTime,
            id = this.id,
            reaction = this.reaction?.let {
                // A null reaction leaves both the row's reaction and reactionId null, because
                // reactionId reads transferId from the same object.
                Reaction(
                    reacted = it.reacted,
                    reactedIconName = it.reactedIconName,
                    unreactedIconName = it.unreactedIconName,
                    enabled = it.enabled,
                    backgroundColor = it.backgroundColor
                )
            },
            subtitle = this.subtitle,
            subtitleColor = this.subtitleColor,
            tag = this.tag?.let {
                // The tag is optional, so a null tag gives a row without a tag.
                FeedRowTagDataClass(
                    backgroundColor = it.backgroundColor,
                    text = it.text,
                    textColor = it.textColor
                )
            },
            title = this.title,
            titleColor = this.titleColor
        ),
        action = this.action?.toDomain(),
        reactionId = this.reaction?.transferId,
        typeModalType = this.type,
        entityId = this.entityId
    )

fun FilterCategoryEntity.toDomain(): FilterCategory =
    FilterCategory(
        enabled = this.enabled,
        name = this.name,
        values = this.values
    )

/**
 * Preset entries are converted in order, keeping their count.
 */
fun FilterDefaultEntity.toDomain(): FilterDefault =
    FilterDefault(
        enabled = this.enabled,
        name = this.name,
        customDateEnabled = this.customDateEnabled,
        preset = this.preset.map { it.toDomain() }
    )

fun FiltersDataEntity.toDomain(): FiltersData =
    FiltersData(
        date = this.date.toDomain(),
        category = this.category.toDomain()
    )

/**
 * The component stays on the model as the raw string and also chooses the typed data. For any
 * component other than "text", componentInformation is null while component still holds the value.
 */
fun MiddleContentEntity.toDomain(): MiddleContent =
    MiddleContent(
        component = this.component,
        componentInformation = dataToMiddleContent(
            component = this.component,
            data = this.data
        )
    )

/**
 * rightButton stays null when missing, while middleContent is always mapped.
 */
fun NavbarEntity.toDomain(): Navbar =
    Navbar(
        middleContent = this.middleContent.toDomain(),
        rightButton = this.rightButton?.toDomain()
    )

fun PresetEntity.toDomain(): Preset =
    Preset(
        text = this.text,
        to = this.to,
        from = this.from
    )

fun TrackingEntity.toDomain(): Tracking =
    Tracking(
        event = this.event,
        params = this.params
    )
