package ar.com.velnorex.modo.sdks.modo_seccion.features.data.mappers

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.AmountDataDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowTagDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.Reaction
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.ActionEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.ButtonDataEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.CarouselEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.CarouselItemModelDataEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedErrorEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedItemEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedItemsListEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowDoubleAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowUserAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.HeaderModelEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.HeaderRightEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.NavbarDataEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.PaymentsManagerEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.RowDataEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SectionModelEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SectionModoEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SelectorListEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TopNavbarDataEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TopNavbarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TrackingEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TransactionalPanelEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TransactionalPanelErrorEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.TriggerEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.UserAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.WelcomeFeedEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataExternalApp
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataExternalWebsite
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataFinishWithParams
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataNavigation
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionTransform
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ButtonData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.CarouselItemModelData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedError
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderRight
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.NavbarData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.RowData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SecionModoComponents
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SelectorList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TopNavbar
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TopNavbarData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Tracking
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanelError
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Trigger
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.UserAvatar
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.WelcomeFeed

import com.google.gson.Gson

import app.strings.StringDecoder

// Mapper: ActionEntity -> Action (Domain)
fun ActionEntity.toDomain(): Action {
    // Tracking stays null when the entity has none. The data payload is typed from the type
    // string, so an unrecognised type gives an Action whose data is null rather than an error.
    return Action(
        type = type,
        tracking = tracking?.toDomain(),
        data = dataToActionTransform(type, data)
    )
}

// Mapper: RowDataEntity -> RowData (Domain)
fun RowDataEntity.toDomain(): RowData {
    // The action is required here and is mapped eagerly, so any exception raised while typing its
    // data propagates out of this call.
    return RowData(
        iconName = iconName,
        action = action.toDomain(),
        text = text
    )
}

// Mapper: TrackingEntity -> Tracking (Domain)
fun TrackingEntity.toDomain(): Tracking {
    return Tracking(
        params = params,
        event = event
    )
}

// Mapper: WelcomeFeedEntity -> WelcomeFeed (Domain)
fun WelcomeFeedEntity.toDomain(): WelcomeFeed {
    // Only userAvatar needs nested mapping. The colors and eventTime are passed on in whatever
    // form the entity holds them.
    return WelcomeFeed(
        userAvatar = userAvatar.toDomain(),
        title = title,
        subtitle = subtitle,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        eventTime = eventTime
    )
}

// Mapper: UserAvatarEntity -> UserAvatar (Domain)
fun UserAvatarEntity.toDomain(): UserAvatar {
    return UserAvatar(
        imageUrl = imageUrl,
        initials = initials,
        floatingIconName = floatingIconName
    )
}

// Mapper: FeedErrorEntity -> FeedError (Domain)
fun FeedErrorEntity.toDomain(): FeedError {
    return FeedError(
        iconName = iconName,
        message = message,
        buttonText = buttonText,
        action = action.toDomain()
    )
}

// Mapper: SelectorListEntity -> SelectorList (Domain)
fun SelectorListEntity.toDomain(): SelectorList {
    // This mapping is also the target that dataToSecionModoComponent picks for the SelectorList
    // component name.
    return SelectorList(
        iconName = iconName,
        text = text,
        accessibilityLabel = accessibilityLabel,
        action = action.toDomain()
    )
}

// Mapper: PaymentsManagerEntity -> PaymentsManager (Domain)
fun PaymentsManagerEntity.toDomain(): PaymentsManager {
    // This mapping is also the target that dataToSecionModoComponent picks for the PaymentsManager
    // component name.
    return PaymentsManager(
        text = text,
        iconName = iconName,
        accessibilityLabel = accessibilityLabel,
        action = action.toDomain()
    )
}

// Mapper: TopNavbarEntity -> TopNavbar (Domain)
fun TopNavbarEntity.toDomain(): TopNavbar {
    // The data is required and always mapped, while the button is optional and stays null when
    // absent.
    return TopNavbar(
        data = data.toDomain(),
        button = button?.toDomain()
    )
}

// Mapper: TopNavbarDataEntity -> TopNavbarData (Domain)
fun TopNavbarDataEntity.toDomain(): TopNavbarData {
    // The component string is copied unchanged. Unlike SectionModel, nothing here dispatches on
    // it.
    return TopNavbarData(
        data = data.toDomain(),  // Mapea NavbarDataEntity a NavbarData
        component = component
    )
}

// Mapper: ButtonDataEntity -> ButtonData (Domain)
fun ButtonDataEntity.toDomain(): ButtonData {
    return ButtonData(
        iconName = iconName,
        action = action.toDomain()
    )
}

// Mapper: NavbarDataEntity -> NavbarData (Domain)
fun NavbarDataEntity.toDomain(): NavbarData {
    return NavbarData(
        accessibilityLabel = accessibilityLabel,
        url = url
    )
}

// Mapper: HeaderModelEntity -> HeaderModel (Domain)
fun HeaderModelEntity.toDomain(): HeaderModel {
    // The right element is optional; when it is present, its action is mapped as well.
    return HeaderModel(
        title = title,
        right = right?.toDomain()
    )
}

// Mapper: HeaderRightEntity -> HeaderRight (Domain)
fun HeaderRightEntity.toDomain(): HeaderRight {
    return HeaderRight(
        text = text,
        action = action.toDomain()
    )
}

// Mapper: CarouselEntity -> Carousel (Domain)
fun CarouselEntity.toDomain(): Carousel {
    // Items are mapped in order, so the domain carousel keeps the payload's order and length, and
    // an empty list gives an empty list.
    return Carousel(
        items = items.map { it.toDomain() },  // Mapea cada item del carousel
        trigger = trigger?.toDomain()  // Mapea el trigger si no es nulo
    )
}

// Mapper: CarouselItemModelDataEntity -> CarouselItemModelData (Domain)
fun CarouselItemModelDataEntity.toDomain(): CarouselItemModelData{
    return CarouselItemModelData(
        imageUrl = imageUrl,
        action = action.toDomain(),
        accessibilityLabel = accessibilityLabel
    )
}

// Mapper: TriggerEntity -> Trigger (Domain)
fun TriggerEntity.toDomain(): Trigger {
    return Trigger(
        iconName = iconName,
        text = text,
        accessibilityLabel = accessibilityLabel,
        action = action.toDomain()
    )
}

// Mapper: TransactionalPanelEntity a TransactionalPanel (Domain)
fun TransactionalPanelEntity.toDomain(): TransactionalPanel {
    // Both row lists keep their order and length, and the error is mapped only when present.
    return TransactionalPanel(
        firstRow = this.firstRow.map { it.toDomain() },
        secondRow = this.secondRow.map { it.toDomain() },
        error = this.error?.toDomain()
    )
}

// Mapper: TransactionalPanelErrorEntity a TransactionalPanelError (Domain)
fun TransactionalPanelErrorEntity.toDomain(): TransactionalPanelError {
    return TransactionalPanelError(
        message = message,
        tracking = tracking?.toDomain()
    )
}

// Mapper: FeedItemEntity -> FeedRow (Domain)
fun FeedItemEntity.toDomain(): FeedRow {
    // The domain FeedRow wraps the design-system FeedRowDataClass rather than holding its own
    // fields. The amount parts are copied one to one, with no formatting or arithmetic.
    return FeedRow(
        dataClass = FeedRowDataClass(
            id = id,
            amountData = AmountDataDataClass(
                integerPart = amountData.integerPart,
                amountColor = amountData.amountColor,
                moneySign = amountData.moneySign,
                decimalPart = amountData.decimalPart,
                amountSign = amountData.amountSign,
                amountSignColor = amountData.amountSignColor
            ),
            avatar = transformAvatars(avatar.component, avatar.data),
            subtitle = subtitle,
            eventTime = eventTime,      // Mantiene eventTime como String
            title = title,
            titleColor = titleColor,
            subtitleColor = subtitleColor,
            tag = tag?.let {
                // A missing tag leaves the row's tag null instead of an empty tag object.
                FeedRowTagDataClass(
                    backgroundColor = it.backgroundColor,
                    text = it.text,
                    textColor = it.textColor
                )
            },
            reaction = reaction?.let {
                // The reaction's transferId is not copied into Reaction. It is lifted to the
                // FeedRow level below, so transferId is null whenever the reaction is missing.
                Reaction(
                    reacted = it.reacted,
                    reactedIconName = it.reactedIconName,
                    unreactedIconName = it.unreactedIconName,
                    enabled = it.enabled,
                    backgroundColor = it.backgroundColor
                )
            },
        ),
        action = action?.toDomain(),
        transferId = reaction?.transferId
    )
}

// Mapper: avatar component + data -> FeedRowAvatarTypeDataClass, the entity class depends on the component
fun transformAvatars(component: String, data: Any): FeedRowAvatarTypeDataClass{
    when (component) {
        // The branches are checked top-down against decoded strings, so the first match wins and
        // later keys are decoded only when earlier ones fail.
        StringDecoder.decode("GmxV") -> {
            return anyToDataClass(
                data,
                FeedRowAvatarEntity::class.java
            ).toDomain()
        }
        StringDecoder.decode("Gmxc") -> {
            return anyToDataClass(
                data,
                FeedRowUserAvatarEntity::class.java
            ).toDomain()
        }
        StringDecoder.decode("GmxJ") ->  {
            return anyToDataClass(
                data,
                FeedRowDoubleAvatarEntity::class.java
            ).toDomain()
        }
        else ->  {
            // An unrecognised component falls back to the same entity class as the first branch,
            // so this function never returns null. Fields missing from the data are simply left
            // unset by Gson.
            return anyToDataClass(
                data,
                FeedRowAvatarEntity::class.java
            ).toDomain()
        }
    }
}

// Converts any object to the given class through a JSON round trip with Gson
fun <T : Any> anyToDataClass(data: Any?, dataClass: Class<T>): T {
    // A new Gson is created on each call, so no instance or configuration is shared between
    // callers.
    val gson = Gson()
    // Serializing first turns whatever generic structure data holds into JSON text. For example, a
    // map holding imageUrl "x" becomes {"imageUrl":"x"}, which is then parsed into the requested
    // class.
    val dataString = gson.toJson(data)
    // Gson throws JsonSyntaxException when the JSON does not fit the target class's field types.
    // Keys with no matching field are ignored.
    return gson.fromJson(dataString, dataClass)
}

// Mapper: SectionModelEntity -> SectionModel (Domain)
fun SectionModelEntity.toDomain(): SectionModel {
    // The component string is both kept on the model and used to type the data. An unknown
    // component gives a SectionModel whose data is null, while the header is still mapped.
    return SectionModel(
        header = header?.toDomain(),
        component = component,
        data = dataToSecionModoComponent(component, data)
    )
}

// Maps the action data to its domain class by action type, null for unknown types
fun dataToActionTransform(type: String, data: Any): ActionTransform? {
    // The type is matched top-down against the four known action names. The else branch returns
    // null from the whole function, so no Gson work is done for unknown types.
    val clazz = when (type){
        ActionType.Navigation.actionName ->  ActionDataNavigation::class.java
        ActionType.ExternalWebsite.actionName -> ActionDataExternalWebsite::class.java
        ActionType.FinishWithParams.actionName -> ActionDataFinishWithParams::class.java
        ActionType.ActionDataExternalApp.actionName -> ActionDataExternalApp::class.java
        else -> return null
    }
    // The cast holds only as long as each of the four selected classes implements ActionTransform;
    // otherwise it throws ClassCastException.
    return anyToDataClass(data,clazz) as ActionTransform
}

// Maps the section data to its domain component by component name, null for unknown components
fun dataToSecionModoComponent(component: String, data: Any): SecionModoComponents? {
    // Each branch parses the payload into its entity class and maps it to a domain component. If
    // two component names were equal, only the earlier branch would ever run.
    return when (component){
        ComponentType.CarouselImage.componentName -> anyToDataClass(data, CarouselEntity::class.java).toDomain()
        ComponentType.TransactionalPanel.componentName -> anyToDataClass(data, TransactionalPanelEntity::class.java).toDomain()
        ComponentType.SelectorList.componentName -> anyToDataClass(data, SelectorListEntity::class.java).toDomain()
        ComponentType.PaymentsManager.componentName -> anyToDataClass(data, PaymentsManagerEntity::class.java).toDomain()
        ComponentType.FeedList.componentName -> FeedList(
            anyToDataClass(data, FeedItemsListEntity::class.java).items.map { it.toDomain() }
        )
        ComponentType.WelcomeFeed.componentName -> anyToDataClass(data, WelcomeFeedEntity::class.java).toDomain()
        ComponentType.FeedError.componentName -> anyToDataClass(data, FeedErrorEntity::class.java).toDomain()
        else -> return null
    }
}

// Mapper: SectionModoEntity -> SectionModo (Domain)
fun SectionModoEntity.toDomain(): SectionModo{
    // The navbar is required and mapped first. Sections are then mapped in order, each typed on
    // its own, and an exception from any single section aborts the whole mapping.
    return SectionModo(
        navbar = navbar.toDomain(),
        sections = sections.map { it.toDomain() }
    )
}
