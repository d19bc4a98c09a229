/*
 * A base for screens built on a view binding. It can lay a full-screen loading view over the
 * content, show a long toast from a string or a string resource, and show a long snackbar with an
 * optional OK action. binding is set in onCreate, so showErrorSnackbar and any use of binding must
 * come after onCreate.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.synorio.app.prod.R

/**
 * Subclasses supply the binding through createBinding(); onCreate sets its root as the content.
 * Extras for a screen travel under bundleKey, the same key BaseFragment uses.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    @JvmField
    val bundleKey = "extraBundleData"
    lateinit var binding: T
    private var loadingView: View? = null

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }

    fun showLoading() {
        // The loading layout is inflated and added over the content only on the first call. Later
        // calls reuse the stored view and only make it visible again.
        val view = loadingView ?: layoutInflater.inflate(R.layout.layout_loading, null, false).also {
            addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loadingView = it
        }
        view.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // Before any showLoading, loadingView is null and this does nothing.
        loadingView?.visibility = View.GONE
    }

    fun showMessage(message: String? = null, messageRes: Int? = null) {
        // message wins over messageRes. With neither given, the method returns without showing
        // anything.
        val text = message ?: messageRes?.let { getString(it) } ?: return
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    fun showErrorSnackbar(message: String, action: View.OnClickListener?) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        if (action != null) snackbar.setAction(android.R.string.ok, action)
        snackbar.show()
    }
}
