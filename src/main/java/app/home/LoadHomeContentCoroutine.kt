/*
 * Loads home content and renders each state. The view model fills a MutableStateFlow from an IO
 * coroutine, and the fragment collects that flow on its lifecycle scope. LOADING shows the
 * activity's loader. ERROR shows the network error and hides the ad container. SUCCESS shows
 * either the items or the error, depending on whether the list is empty.
 */
package app.home

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus
import com.synorio.app.analytics.AnalyticsHolder
import app.base.BaseActivity
import app.ui.binding.SearchBinding
import com.synorio.app.model.HomeContentModel
import com.synorio.app.view.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun HomeFragment.getHomeContent() = lifecycleScope.launch {
    val homeViewModel = this@getHomeContent.homeViewModel
    // Starts in LOADING, so the collector shows the loader at once, before the fetch reports
    // anything.
    val homeContent = MutableStateFlow(Resource<List<HomeContentModel>>(ResourceStatus.LOADING, null, null))
    // Runs in the view model's scope, so the fetch is not cancelled with the fragment's
    // collection.
    homeViewModel.viewModelScope.launch(Dispatchers.IO) {
        homeViewModel.fetchHomeContent(homeContent)
    }
    // A StateFlow never completes, so this collects until the lifecycle scope is cancelled; only
    // the latest state is seen.
    homeContent.collect {
        when {
            it.status == ResourceStatus.LOADING -> {
                (activity as BaseActivity<*>).showLoading()
            }
            it.status == ResourceStatus.ERROR -> {
                HomeFragment.showNetworkError(this@getHomeContent)
                clearActivityState()
                (getBinding() as SearchBinding).adContainer.frameLayout.visibility = View.GONE
            }
            it.status == ResourceStatus.SUCCESS -> {
                (getBinding() as SearchBinding).errorView.visibility = View.GONE
                // Null data makes this false, so showItems receives null.
                if (it.data?.isEmpty() == true) {
                    HomeFragment.showNetworkError(this@getHomeContent)
                    (getBinding() as SearchBinding).adContainer.frameLayout.visibility = View.GONE
                } else {
                    HomeFragment.showItems(this@getHomeContent, it.data)
                    (getBinding() as SearchBinding).adContainer.frameLayout.visibility = View.VISIBLE
                }
                // Hides the loader in both success branches.
                clearActivityState()
                AnalyticsHolder.firebaseAnalytics?.logEvent(
                    "event_firebase_fetch_success",
                    bundleOf(
                        "data" to null,
                        "screen" to "HomeFragment"
                    )
                )
            }
        }
    }
}
