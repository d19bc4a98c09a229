package com.synorio.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.utils.asClick
import com.airbnb.lottie.LottieAnimationView
import com.synorio.app.prod.R
import kotlinx.coroutines.flow.merge

/** An animation, a title and one button, shown over a screen when it has nothing to show. */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_error, this, true)
    }

    @JvmField
    val animationView: LottieAnimationView = findViewById(R.id.lavError)!!

    @JvmField
    val retryButton: ImageButton = findViewById(R.id.btnRetry)!!

    private val actionButton: Button = findViewById(R.id.btnAction)!!

    private val titleView: TextView = findViewById(R.id.tvErrorTitle)!!

    /** Clicks on the button or on the retry icon, for as long as they are collected. */
    val buttonClick = merge(actionButton.asClick(), retryButton.asClick())

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setButtonTitle(title: String) {
        actionButton.text = title
    }
}
