/*
 * Hosts the feed module screen: onCreate may load mock JSON from assets into FeedMODOSource,
 * colors the system bars, registers a result launcher and sets Compose content. Navigation to
 * other modules goes through the Router with resultLauncher. It stores in
 * currentResultTypesToRefresh which result types should trigger a refresh, and
 * checkIfNeedToRefresh compares that list against a returned ResultType. Leaving the module runs a
 * ResultNavigationAction as a coroutine in lifecycleScope. resultLauncher is lateinit and is only
 * assigned in onCreate, so navigateToNewSDK must not run before it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_feed.result.FeedResultCallback
import ar.com.velnorex.modo.sdks.modo_feed.result.FeedResultContent
import ar.com.velnorex.modo.sdks.modo_feed.result.ResultNavigationAction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class FeedMODOActivity : BaseActivity() {
    /**
     * Each navigateToNewSDK call replaces this value instead of merging with it, and null makes
     * checkIfNeedToRefresh return false.
     */
    var currentResultTypesToRefresh: List<String>? = null

    val notifier by lazy { getKoinScope().get<InternalNotifications>() }
    private val router by lazy { getKoinScope().get<Router>() }
    private val themeProvider by lazy { getKoinScope().get<ThemeProvider>() }
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Returns false for a null or empty list; otherwise it returns true if any entry equals
     * typeCode.rawValue, so ["A","B"] with rawValue "B" gives true.
     */
    fun checkIfNeedToRefresh(
        resultTypesToRefresh: List<String>?,
        typeCode: ResultType,
    ): Boolean = !resultTypesToRefresh.isNullOrEmpty() && resultTypesToRefresh.any {
        it == typeCode.rawValue
    }

    /**
     * The action is the coroutine body in lifecycleScope, so it is cancelled if the activity is
     * destroyed first.
     */
    fun handleResultData(resultData: ResultData) {
        ResultNavigationAction(
            resultData, this@FeedMODOActivity
        ).let { action -> lifecycleScope.launch(block = action) }
    }

    private fun initMocks() {
        this@FeedMODOActivity.arguments.let { arguments ->
            val key = StringDecoder.decode("GDzZ")
            // Mocks are set up only when the key is present, and init replaces any earlier
            // Session. The cast fails unless the value is a non-null Boolean.
            if (arguments.containsKey(key)) {
                FeedMODOSource.init()
                FeedMODOSource.flowWithMocks = arguments[key] as Boolean

                FeedMODOSource.session.feedConfig = loadJsonFromAssets(StringDecoder.decode("GDzj"))
                FeedMODOSource.session.feedDetails = loadJsonFromAssets(StringDecoder.decode("GDzE"))
            }
        }
    }

    /**
     * Reads the whole asset file as text and closes the reader. It throws if assets is null or the
     * file cannot be opened.
     */
    private fun loadJsonFromAssets(filename: String) = assets?.open(filename).let { inputStream ->
        inputStream!!.bufferedReader().use { reader -> reader.readText() }
    }

    fun dismissModule(resultData: ResultData) {
        handleResultData(resultData = resultData)
    }

    fun navigateToNewSDK(
        route: String, params: Map<String, Any?>? = null, resultTypesToRefreshHome: List<String>? = null,
    ) {
        currentResultTypesToRefresh = resultTypesToRefreshHome
        router.launch(route, resultLauncher, this@FeedMODOActivity, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Stops setup when the activity is already finishing, so no launcher or content is
        // created.
        if (isFinishing) {
            return
        }

        initMocks()

        setupSystemBarsColor(themeProvider.colors.backgroundLight)

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeedResultCallback(this@FeedMODOActivity)
        )
        setContent(content = FeedResultContent(this@FeedMODOActivity))
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
}
