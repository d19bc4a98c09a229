/*
 * Shows one WhatsApp status, either an image or a video, taken from the launching intent, and lets
 * the user save it. onCreate reads the status into statusModel and closes the screen with an error
 * if it is missing. Otherwise it loads an interstitial ad and logs a screen-open event. It then
 * shows either the video or the image and starts the close and save handlers. saveFileToSynoRio
 * reads statusModel and interstitialAd and turns each save state into loading, error or success
 * feedback.
 */
package com.synorio.app.view.whatsappdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.synorio.app.ResourceStatus
import com.synorio.app.analytics.AnalyticsHolder
import app.base.BaseActivity
import app.model.WhatsAppStatusModel
import com.synorio.app.prod.R
import app.ui.binding.VideoPreviewBinding
import app.ui.whatsappdetails.closeButtonClickHandler
import app.ui.whatsappdetails.saveButtonClickHandler
import app.ui.whatsappdetails.saveStatusToFolder
import app.ui.whatsappdetails.startAnimationAfterDelay
import app.ui.whatsappdetails.WhatsAppDetailsBackHandler
import app.ui.whatsappdetails.WhatsAppDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WhatsAppDetailsActivity : BaseActivity<VideoPreviewBinding>() {

    /**
     * Set only in onCreate; it decides whether the video or the image is shown and which uri
     * saveFileToSynoRio writes.
     */
    private var statusModel: WhatsAppStatusModel? = null
    private lateinit var viewModel: WhatsAppDetailsViewModel
    private var interstitialAd: InterstitialAd? = null

    override fun createBinding(): VideoPreviewBinding {
        return VideoPreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The outer bundle extra and the parcelable inside it share bundleKey. If either is
        // missing, statusModel stays null.
        intent.getBundleExtra(bundleKey)?.let {
            statusModel = it.getParcelable(bundleKey)
        }
        viewModel = defaultViewModelProviderFactory.create(WhatsAppDetailsViewModel::class.java)
        if (statusModel == null) {
            showMessage(messageRes = R.string.error_something_went_wrong)
            // finish() does not end onCreate. The display block below is skipped because
            // statusModel is null, but the button handlers are still launched.
            finish()
        } else {

            interstitialAd = InterstitialAd(this)
            interstitialAd?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            val adRequest = AdRequest.Builder().build()
            // The ad loads in the background; saveFileToSynoRio shows it only if loading has
            // finished by the time a save succeeds.
            interstitialAd?.loadAd(adRequest)
            interstitialAd?.adListener = WhatsAppDetailsBackHandler(this)

            // track screen opens
            val screenViewBundle = bundleOf(
                "data" to null,
                "screen" to "WhatsAppDetailsActivity"
            )

            // The analytics call is skipped when the holder has no instance.
            AnalyticsHolder.firebaseAnalytics?.logEvent(
                    "event_open_screen",
                    screenViewBundle
            )
        }

        statusModel?.let { model ->
            if (model.isVideo) {
                binding.imageView.visibility = View.GONE
                binding.videoView.setVideoURI(model.uri)
                // The animation runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    startAnimationAfterDelay()
                }
            } else {
                binding.videoView.visibility = View.GONE
                binding.imageView.load(model.uri)
            }
        }

        // Each handler gets its own coroutine, so the close and save handlers can run together.
        lifecycleScope.launch {
            closeButtonClickHandler()
        }
        lifecycleScope.launch {
            saveButtonClickHandler()
        }
    }

    /**
     * Does nothing when there is no status or its uri is null.
     */
    internal suspend fun saveFileToSynoRio() {
        statusModel?.uri?.let { uri ->

            val saveStatusState = flow {
                // flowOn moves the saving work to the IO dispatcher, while the collector below
                // stays on the caller's context and can update the UI.
                saveStatusToFolder(uri)
            }.flowOn(Dispatchers.IO)

            saveStatusState.collect {
                // Only LOADING and ERROR are handled here; any other status passes through to the
                // SUCCESS check below.
                when {
                    it.status == ResourceStatus.LOADING -> {
                        showLoading()
                    }
                    it.status == ResourceStatus.ERROR -> {
                        hideLoading()
                        showMessage(getString(R.string.error_something_went_wrong))
                    }
                }

                if (it.status == ResourceStatus.SUCCESS) {
                    hideLoading()
                    showMessage(messageRes = R.string.label_save_success)

                    // If the ad has not finished loading, the save still completes and no ad is
                    // shown.
                    if(interstitialAd?.isLoaded == true) {
                        interstitialAd?.show()
                    }
                }
            }
        }
    }
}
