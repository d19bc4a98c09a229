/*
 * Base for fragments that hold a view binding. onCreateView stores the result of inflateBinding
 * and returns its root, and onDestroyView calls the onDestroyBinding hook after the view is torn
 * down. The helpers cast the host activity to BaseActivity to start activities with a bundle or
 * hide its loading indicator, so the host must be a BaseActivity.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    @JvmField
    val bundleKey = "extraBundleData"
    @JvmField
    val logTag: String = this::class.java.simpleName
    /**
     * Set only in onCreateView, so calling getBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  inflateBinding()
       return binding.root
    }

    abstract fun inflateBinding() : T

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyBinding()
    }

    open fun onDestroyBinding() {

    }

    fun getBinding() = binding

    fun <A:BaseActivity<*>> launchActivity(activity: Class<A>, bundle: Bundle?){
        // Throws if the fragment is detached or hosted by a different activity type.
        val localActivity = (this.activity as BaseActivity<*>)
        val intent = Intent(localActivity, activity)
        // Stored under the host activity's bundleKey, so the started activity must read that key;
        // a null bundle is allowed.
        intent.putExtra(localActivity.bundleKey, bundle)
        localActivity.startActivity(intent)
    }

    fun clearActivityState(){
        (this.activity as BaseActivity<*>).hideLoading()
    }
}
