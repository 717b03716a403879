/*
 * Holds a serializable data class describing one crash: when it occurred, the app build, device
 * and OS, and the exception with its stack trace and thread.
 */
package com.client.podlp.util.analytics

import kotlinx.serialization.Serializable

/** The crash report model, named CrashReporter.CrashReport where the report is sent. */
object CrashReporter {
    /**
     * Only exceptionMessage is nullable, so a throwable without a message still fits the report.
     */
    @Serializable
    data class CrashReport(
        val timestamp: String,
        val appVersionName: String,
        val appVersionCode: Int,
        val packageName: String,
        val deviceModel: String,
        val deviceManufacturer: String,
        val androidVersion: String,
        val sdkInt: Int,
        val exceptionClass: String,
        val exceptionMessage: String?,
        val stackTrace: String,
        val threadName: String
    )
}
