package com.client.podlp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a Compose screen shows, top to bottom, read from its semantics tree. */
fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun visit(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::visit)
    }
    fun find(view: View) {
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            visit(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(activity.window.decorView)
    return texts
}

/**
 * The screen's texts once [ready] holds for them: the main looper is run while background work
 * (database queries) finishes, for at most about two seconds.
 */
fun awaitScreenTexts(activity: Activity, ready: (List<String>) -> Boolean): List<String> {
    var texts = screenTexts(activity)
    repeat(100) {
        if (ready(texts)) return texts
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        texts = screenTexts(activity)
    }
    return texts
}
