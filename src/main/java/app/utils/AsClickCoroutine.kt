package app.utils

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

// Emits on every click; the listener is removed when the flow is closed.
fun View.asClick() = callbackFlow<Unit> {
    // offer never suspends, so a click is dropped when the channel buffer is full.
    val callback = View.OnClickListener { offer(Unit) }
    setOnClickListener(callback)
    awaitClose { setOnClickListener(null) }
}
