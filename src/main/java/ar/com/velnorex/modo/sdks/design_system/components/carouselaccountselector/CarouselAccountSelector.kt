package ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.WidthBreakpoints
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenWidth
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.components.navigationdots.NavigationDots
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * Composable for a carousel-based account selector.
 *
 * Behaviors:
 * - Displays a list of accounts in a horizontal pager format.
 * - Scrolls to `initialIndex` when it or the number of accounts changes.
 * - Updates navigation dots and triggers `onSelectAccount` when the current page changes.
 *
 * Defaults:
 * - `pagerState`: Pager state starting at the first page.
 * - `currentPage`: Current page from `pagerState`.
 * - `context`: Current Context from `LocalContext`.
 * - `size`: Total number of accounts.
 * - `horizontalSpacing`: Adjusted based on the screen width.
 *
 * Design Criteria:
 * - Dynamic spacing and layout for responsive design.
 * - Integrated with a theme provider for styling consistency.
 *
 *
 * @param accounts List of `AccountSelectorModel` to display in the carousel.
 * @param title The title shown above the carousel.
 * @param showBalance Boolean indicating whether to show the balance.
 * @param type Type of the account selector.
 * @param compact Boolean indicating if compact mode is enabled.
 * @param onAccountSelected Callback for account selection, passes account number as `String`.
 * @param onFavoriteChanged Callback when favorite status changes for an account.
 * @param onSelectAccount Callback triggered when the current page changes.
 * @param initialIndex Optional page index to scroll to.
 * @param themeProvider The theme provider for managing styles and spacing.
 *
 */
@Composable
fun CarouselAccountSelector(
    accounts: List<AccountSelectorModel>,
    title: String,
    showBalance: Boolean = false,
    type: AccountSelectorType = AccountSelectorType.NONE,
    compact: Boolean = false,
    onAccountSelected: ((String) -> Unit)? = null,
    onFavoriteChanged: ((Boolean) -> Unit)? = null,
    onSelectAccount: ((String) -> Unit)? = null,
    initialIndex: Int? = null,
    themeProvider: ThemeProvider = get()
) {
    // The page count is a lambda reading accounts.size, so the pager follows list size changes
    // without recreating its state. Any initial position comes from initialIndex in the effect
    // below, not from here.
    val pagerState =
        rememberPagerState(
            initialPage = 0,
            pageCount = { accounts.size }
        )
    // This mirrors pagerState.currentPage. It is the single value used both to highlight the
    // selected card and to position the navigation dots, so the two always agree.
    var currentPage by remember { mutableIntStateOf(pagerState.currentPage) }
    val context: Context = LocalContext.current
    val size = accounts.size

    // Keyed on both the index and the list length, so adding or removing accounts re-applies the
    // requested page. A null or out-of-range index is ignored; for example, index 5 with 4
    // accounts leaves the pager where it is.
    LaunchedEffect(initialIndex, size) {
        if (initialIndex != null && initialIndex in accounts.indices) {
            pagerState.scrollToPage(initialIndex)
        }
    }

    // This also runs on first composition, so onSelectAccount fires for page 0 (or the page
    // scrolled to above) without any user swipe. getOrNull keeps an empty list from invoking the
    // callback.
    LaunchedEffect(pagerState.currentPage) {
        currentPage = pagerState.currentPage
        accounts.getOrNull(pagerState.currentPage)?.let { account ->
            onSelectAccount?.invoke(account.accountId)
        }
    }

    val horizontalSpacing = rememberHorizontalSpacing(themeProvider)

    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .background(color = themeProvider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(themeProvider.spacing.small))

        Text(
            text = title,
            modifier = Modifier.padding(start = themeProvider.spacing.medium),
            color = themeProvider.colors.textGray,
            style = themeProvider.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(themeProvider.spacing.xSmall))

        // End padding is wider than start padding. This narrows each page so part of the following
        // account stays visible next to the current one.
        HorizontalPager(
            state = pagerState,
            contentPadding =
                PaddingValues(
                    start = horizontalSpacing,
                    end = themeProvider.spacing.xxLarge
                ),
            pageSpacing = themeProvider.spacing.xxSmall
        ) { page: Int ->
            AccountSelector(
                model = accounts[page],
                compact = compact,
                showBalance = showBalance,
                type = type,
                themeProvider = themeProvider,
                onFavoriteChanged = onFavoriteChanged,
                onAccountSelected = onAccountSelected,
                isSelected = page == currentPage
            )
        }
        Spacer(modifier = Modifier.height(themeProvider.spacing.xSmall))
        // The dot count follows accounts.size, matching the pager's pageCount.
        NavigationDots(Modifier, themeProvider, currentPage, accounts.size)
        Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
    }
}


/**
 * The preview renders four accounts. The last one has no amount and is marked as a warning-level
 * error, so the error styling shows inside the carousel.
 */
@DevicesPreview
@Composable
fun CarouselAccountSelectorPreview() {
    val themeProvider = initMockThemeProviderForPreview()
    val cardLabel = StringDecoder.decode("Gtqo").uppercase()

    var cardLabel2 by remember { mutableStateOf(StringDecoder.decode("Gtq5")) }
    var showBalance by remember { mutableStateOf(true) }
    var isFavorite by remember { mutableStateOf(true) }
    var accounts by remember {
        mutableStateOf(
            listOf(
                AccountSelectorModel(
                    title = StringDecoder.decode("Gtqb"),
                    accountId = StringDecoder.decode("Gtq8"),
                    balance = StringDecoder.decode("GtqQ"),
                    currencySymbol = StringDecoder.decode("Gtqa"),
                    isFavorite = true,
                ),
                AccountSelectorModel(
                    title = StringDecoder.decode("Gtqy"),
                    accountId = StringDecoder.decode("GtqF"),
                    balance = StringDecoder.decode("Gtq3"),
                    currencySymbol = StringDecoder.decode("GtqO"),
                    isFavorite = true
                ),
                AccountSelectorModel(
                    title = StringDecoder.decode("Gtqp"),
                    accountId = StringDecoder.decode("GtqN"),
                    balance = StringDecoder.decode("Gtqq"),
                    currencySymbol = StringDecoder.decode("GtqP"),
                    isFavorite = true
                ),
                AccountSelectorModel(
                    title = StringDecoder.decode("Gtql"),
                    accountId = StringDecoder.decode("Gtq2"),
                    currencySymbol = StringDecoder.decode("Gtq1"),
                    isFavorite = false,
                    errorLevel = AccountSelectorErrorLevel.WARNING,
                    errorMessage = StringDecoder.decode("Gtq9")
                ),
            )
        )
    }

    Surface {
        // The preview wires only the selection and favorite callbacks into local state. The
        // remaining parameters use their defaults.
        CarouselAccountSelector(
            accounts = accounts,
            title = cardLabel,
            showBalance = showBalance,
            onAccountSelected = { cardLabel2 = it },
            onFavoriteChanged = { isFavorite = it },
            themeProvider = themeProvider
        )
    }
}

/**
 * The result is remembered with no keys, so the spacing is chosen once from the screen width at
 * first composition. A later width change does not update it while this composition stays alive.
 */
@Composable
fun rememberHorizontalSpacing(themeProvider: ThemeProvider): Dp {
    val screenWidth = Dp(getScreenWidth().toFloat())
    return remember {
        // Screens at or below the SMALL breakpoint get the tighter small start padding; wider
        // screens get medium.
        if (screenWidth <= WidthBreakpoints.SMALL.breakpoint) {
            themeProvider.spacing.small
        } else {
            themeProvider.spacing.medium
        }
    }
}
