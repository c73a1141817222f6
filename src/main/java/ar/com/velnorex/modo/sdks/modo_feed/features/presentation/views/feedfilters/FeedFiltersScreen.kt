/*
 * Runs the feed filter screen. The composable gets the view model, its config flow and the last
 * applied FeedFiltersParameters, and from them seeds remembered state for the category checkboxes,
 * the date radio buttons, the from/to range and several error flags. It passes all of that to
 * FeedFiltersContent. The top-level helpers change those same MutableState holders: onDateChange
 * and the from/to setters handle date picks, resetFiltersState rebuilds the selection with nothing
 * chosen, and showResults validates, stores the new parameters through setFeedConfig, logs
 * analytics and pops the back stack.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButtonState
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttonlist.RadioButtonDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.getChipString
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedFiltersViewModel

import app.strings.StringDecoder

import java.util.Locale

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedFiltersScreen(
    controller: NavHostController = get(),
    provider: ThemeProvider = get()
) {
    val viewModel = koinViewModel<FeedFiltersViewModel>()
    // The helpers receive this State and read config.value when they run, not a snapshot taken
    // here.
    val config = viewModel.feedConfigState().collectAsState()
    val filters = viewModel.getFeedFilters()
    val context = LocalContext.current
    val noCategories = remember { mutableStateOf(false) }
    val noDate = remember { mutableStateOf(false) }
    // Starts from the last applied date index, which datesInitState then uses as its presetDate to
    // decide which radio button is checked.
    val checkedDateIndex = remember { mutableStateOf(filters.selectedDateIndex) }
    val customFlag = remember { mutableStateOf(false) }
    // Because remember has no keys, filtersInitState runs only on first composition, so a config
    // that arrives later leaves the category map empty until resetFiltersState rebuilds it.
    val filtersSelected = remember { mutableStateOf(filtersInitState(config, filters.movements)) }
    val datesSelected =
        remember {
            mutableStateOf(
                datesInitState(
                    filters, context, config,
                    customFlag, checkedDateIndex.value
                )
            )
        }
    val fromDate = remember { mutableStateOf(filters.from) }
    val toDate = remember { mutableStateOf(filters.to) }
    val isToDateValid = remember { mutableStateOf(true) }
    // Reading the .value of each state into locals makes them the keys of the effect below, so a
    // new map or a new date restarts it.
    val categoryStates = filtersSelected.value
    val filterFromDate = fromDate.value
    val filterToDate = toDate.value
    // Re-evaluated whenever the selected categories or the date range change
    LaunchedEffect(categoryStates, filterFromDate, filterToDate) {
        // The flag is true only when no category is SELECTED and both dates are null; for example,
        // one selected category with no dates gives false.
        isToDateValid.value =
            filtersSelected.value.values.none { it.state == CheckboxState.SELECTED } &&
                validateCustomDate(toDate.value, fromDate.value)
    }
    LaunchedEffect(Unit) {
        // The Unit key fires the shown event once each time the screen enters composition, not on
        // every recomposition.
        AnalyticsHelper.sendEvent(AnalyticsString.FEED_FILTER_SHOWN.parsedName, mutableMapOf())
    }
    BoxWithConstraints {
        FeedFiltersContent(
            provider, filtersSelected, noCategories, datesSelected,
            customFlag, checkedDateIndex, fromDate, toDate, config,
            noDate, isToDateValid, viewModel, controller,
            context, filters
        )
    }
}

private fun datesInitState(
    filters: FeedFiltersParameters,
    context: Context,
    config: State<Config?>,
    customFlag: MutableState<Boolean>,
    presetDate: String? = null
): Map<String, RadioButtonDataClass> {
    val stateMap: MutableMap<String, RadioButtonDataClass> = mutableMapOf()
    val formattedDate = presetDate
    // Each config preset becomes an entry keyed by its text, and it is checked when its text
    // equals presetDate.
    config.value?.filters?.date?.preset?.forEach {
        val isChecked =
            if (formattedDate == it.text) RadioButtonState.CHECKED
            else RadioButtonState.UNCHECKED
        stateMap[it.text] = RadioButtonDataClass(isChecked, it.text)
    }
    if (config.value?.filters?.date?.customDateEnabled == true) {
        val dateString = filters.selectedDateIndex?.lowercase(Locale.getDefault())
        // The custom entry's map key comes from this decoded value, while its visible label comes
        // from the custom_date resource.
        val customKey = StringDecoder.decode("GEKu")
        val customDate = dateString?.contains(customKey)
        // The stored index is lowercased before the comparison, so a match needs presetDate in
        // that same form. resetFiltersState passes no presetDate, so there the custom entry always
        // ends up unchecked.
        val isChecked =
            if (customDate == true &&
                dateString == presetDate
            ) {
                // Setting customFlag here is a side effect of building the initial map, so the
                // custom-range UI starts active.
                customFlag.value = true
                RadioButtonState.CHECKED
            } else RadioButtonState.UNCHECKED
        stateMap[customKey] =
            RadioButtonDataClass(
                isChecked,
                context.getString(R.string.custom_date)
            )
    }
    return stateMap
}

private fun filtersInitState(
    config: State<Config?>,
    values: Map<String, String>? = null
): Map<String, CheckboxDataClass> {
    val categories = config.value?.filters?.category?.values
    val selectedValues = values?.map { it.value }
    // Keys come from the config categories. A box is SELECTED when its category value appears
    // among the values, not the keys, of the passed map. With no map every box is DEFAULT, and
    // with no config the result is empty.
    return categories?.mapKeys { it.key }?.mapValues { (_, value) ->
        CheckboxDataClass(
            if (selectedValues?.contains(value) == true) {
                CheckboxState.SELECTED
            } else CheckboxState.DEFAULT, value
        )
    }.orEmpty()
}

fun fromDateChange(fromDate: MutableState<String?>, date: String?) {
    fromDate.value = date
}

fun toDateChange(toDate: MutableState<String?>, date: String?) {
    toDate.value = date
}

fun onDateChange(
    customFlag: MutableState<Boolean>,
    datesSelected: MutableState<Map<String, RadioButtonDataClass>>,
    customFlagPreset: MutableState<Boolean>,
    checkedDateIndex: MutableState<String?>,
    fromDate: MutableState<String?>,
    toDate: MutableState<String?>,
    config: State<Config?>,
    dates: Map<String, RadioButtonDataClass>,
    s: String
) {
    // These two writes happen before the early return below, so they apply even when there is no
    // config.
    customFlag.value = false
    datesSelected.value = dates
    // True when the lowercased choice lacks the decoded marker, which sends it down the preset
    // branch.
    val index = s.lowercase(Locale.getDefault())
        .contains(StringDecoder.decode("GEKj")).not()
    val indexCheck = if (index) {
        // Preset dates take their range from the config; without a config nothing changes
        val newIndex =
            config.value
                ?.filters?.date?.preset?.indexOfFirst { it.text == s }
                ?: return
        // A preset pick turns off custom mode and copies that preset's from and to into the range.
        customFlagPreset.value = false
        checkedDateIndex.value = s
        val from =
            config.value?.filters?.date?.preset?.get(newIndex)?.from
        fromDate.value = from
        val to =
            config.value?.filters?.date?.preset?.get(newIndex)?.to
        to
    } else {
        // A custom pick turns on custom mode and clears from, and the else value null clears to as
        // well, so the user must enter both dates.
        customFlagPreset.value = true
        checkedDateIndex.value = s
        fromDate.value = null
        null
    }
    // to is assigned once from either branch: the preset's to value, or null for a custom pick.
    toDate.value = indexCheck
}


fun resetFiltersState(
    config: State<Config?>,
    filtersSelected: MutableState<Map<String, CheckboxDataClass>>,
    filters: FeedFiltersParameters,
    context: Context,
    customFlag: MutableState<Boolean>,
    datesSelected: MutableState<Map<String, RadioButtonDataClass>>,
    checkedDateIndex: MutableState<String?>,
    fromDate: MutableState<String?>,
    toDate: MutableState<String?>
) {
    // Calling the init helpers without prior selections gives all-DEFAULT checkboxes and an
    // unchecked custom date entry.
    filtersSelected.value = filtersInitState(config)
    datesSelected.value = datesInitState(filters, context, config, customFlag)
    checkedDateIndex.value = null
    customFlag.value = false
    fromDate.value = null
    toDate.value = null
}

fun FeedFiltersViewModel.showResults(
    controller: NavHostController,
    noDate: MutableState<Boolean>,
    checkedDateIndex: MutableState<String?>,
    customFlag: MutableState<Boolean>,
    isToDateValid: MutableState<Boolean>,
    filtersSelected: MutableState<Map<String, CheckboxDataClass>>,
    fromDate: MutableState<String?>,
    toDate: MutableState<String?>,
    context: Context
) {
    // Nothing is applied or navigated when haveErrors reports a problem; haveErrors may also have
    // changed customFlag and isToDateValid.
    if (!haveErrors(
            noDate, checkedDateIndex, customFlag,
            isToDateValid
        )
    ) {
        val categoriesCheckedMap: MutableMap<String, String> = mutableMapOf()
        val data = filtersSelected.value
        // Only SELECTED entries are kept, mapped from category key to checkbox label.
        data.forEach { (key, checkboxData) ->
            if (checkboxData.state == CheckboxState.SELECTED) {
                categoriesCheckedMap[key] = checkboxData.label
            }
        }
        val feedParameters = FeedFiltersParameters(
            checkedDateIndex.value, fromDate.value, toDate.value,
            categoriesCheckedMap
        )
        setFeedConfig(feedParameters)

        // The analytics map gets a categories entry only when at least one category is chosen, and
        // a date entry only when a date index exists.
        val bundleAnalytics = mutableMapOf<String, String>()
        if (categoriesCheckedMap.isNotEmpty()) {
            bundleAnalytics[AnalyticsString.CATEGORIES.parsedName] =
                categoriesCheckedMap.keys.joinToString(
                    StringDecoder.decode("GEKE")
                )
        }
        checkedDateIndex.value?.let {
            bundleAnalytics[AnalyticsString.DATE.parsedName] =
                getChipString(
                    it, feedParameters, context
                )
        }
        AnalyticsHelper.sendEvent(AnalyticsString.FEED_FILTER_APPLIED.parsedName, bundleAnalytics)
        // Leaving the screen happens only after the parameters are stored and the event is sent.
        controller.popBackStack()
    }
}

// Returns true when both flags are still raised after the checks below
private fun haveErrors(
    noDate: MutableState<Boolean>,
    dateIndex: MutableState<String?>,
    customFlag: MutableState<Boolean>,
    isToDateValid: MutableState<Boolean>
): Boolean {
    val customError = noDate.value
    var canContinue = false
    // No date picked while noDate is raised turns the custom flag on, which is what later marks
    // the error.
    if (dateIndex.value == null && noDate.value) {
        canContinue = true
        customFlag.value = canContinue
    }

    // When the to date is valid and custom mode is on, both flags are overwritten: with noDate
    // false, isToDateValid becomes false and customFlag becomes false.
    if (isToDateValid.value && customFlag.value) {
        isToDateValid.value = customError
        customFlag.value = canContinue
    }

    // For example, noDate true, no index and isToDateValid true leaves both flags true and returns
    // true. noDate false with customFlag true clears both flags and returns false.
    return isToDateValid.value && customFlag.value
}

fun validateCustomDate(toDate: String?, fromDate: String?): Boolean {
    // A custom range counts as valid here only while both dates are unset.
    return toDate == null && fromDate == null
}
