package app.sdk

import android.os.Build

/** The Android API level the app runs on. */
object SdkInfo {
    val version: Int? = Build.VERSION.SDK_INT
}
