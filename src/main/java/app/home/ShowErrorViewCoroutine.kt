/*
 * Collects the error view's button clicks in the fragment's lifecycle scope and calls loadHomeData
 * on each click until the scope is cancelled.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchBinding
import com.synorio.app.view.home.HomeFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// The error view's button reloads the home content.
fun HomeFragment.showErrorView() = lifecycleScope.launch {
    (getBinding() as SearchBinding).errorView.buttonClick.collect {
        HomeFragment.loadHomeData(this@showErrorView)
    }
}
