package unnamed

import android.content.Context

/** ToastHelper.showToast called on the shared instance. */
fun ToastHelper.showToast(duration: Int, context: Context, text: String) =
    ToastHelper.showToast(duration, context, text)

/** ApkUpdater.getApkFileName called on an updater. */
fun ApkUpdater.getApkFileName(versionCode: Int): String = ApkUpdater.getApkFileName(versionCode)
