/*
 * Runs a search for each text change in the search input and shows the results. Each search runs
 * on IO through a one-shot flow, and the results are collected back in the fragment's lifecycle
 * scope. The search term is then logged to analytics.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.synorio.app.analytics.AnalyticsHolder
import app.ui.binding.SearchBinding
import com.synorio.app.model.HomeContentModel
import app.utils.fromChange
import com.synorio.app.view.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun HomeFragment.setUpViews() = lifecycleScope.launch {
    val searchBoxView = (getBinding() as SearchBinding).searchInput
    val searchFlow = searchBoxView.fromChange()
    searchFlow.collect {
        // Emits a single result list. flowOn moves only searchHomeContent onto IO; emission and
        // collection stay in the calling context.
        val localList = flow<List<HomeContentModel>> {
            emit(homeViewModel.searchHomeContent(it))
        }.flowOn(Dispatchers.IO)
        // Collection is sequential, so the next text change waits until this search finishes and
        // is shown.
        localList.collect {
            HomeFragment.showItems(this@setUpViews, it)
        }
        // Here it is the search text again, not the result list shadowed inside collect above.
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_search_home",
            bundleOf(
                "data" to it,
                "screen" to "HomeFragment"
            )
        )
    }
}
