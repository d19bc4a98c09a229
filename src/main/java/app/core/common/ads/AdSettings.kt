/*
 * Logs one debug line when the ads SDK reports that initialization is complete. The status passed
 * in is not read.
 */
package app.core.common.ads

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the ads SDK has finished initializing. */
object AdSettings : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("AdSettings", "ads initialized")
    }
}
