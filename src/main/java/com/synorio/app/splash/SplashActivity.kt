/*
 * Shows a splash screen for at least three seconds and then opens MainActivity. onCreate starts a
 * login check on the view model's IO scope. That check reports into a local state flow. The
 * activity collects that flow and navigates on the first value it receives.
 */
package com.synorio.app.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.synorio.app.MainActivity
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus
import app.base.BaseActivity
import app.ui.binding.PreviewImageBinding
import app.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<PreviewImageBinding>() {

    private lateinit var viewModel: SplashViewModel

    override fun createBinding(): PreviewImageBinding {
        return PreviewImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = defaultViewModelProviderFactory.create(SplashViewModel::class.java)

        lifecycleScope.launch {
            // The flow starts as LOADING with no data, so there is always a value for the
            // collector to receive right away.
            val userState = MutableStateFlow(Resource(ResourceStatus.LOADING, null, null))
            // The check runs on viewModelScope rather than lifecycleScope, so it is not cancelled
            // when this activity finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                app.splash.UserLoggedInCheck(viewModel, userState, null).invokeSuspend(Unit)
            }
            // A StateFlow replays its current value, so the first value collected may still be
            // LOADING; navigation happens after three seconds whatever that value holds.
            userState.collect {
                delay(3000)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }
}
