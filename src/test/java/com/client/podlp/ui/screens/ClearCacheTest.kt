package com.client.podlp.ui.screens

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.launchMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClearCacheTest {
    @After
    fun closeDatabase() {
        shadowOf(Looper.getMainLooper()).idle()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun theClearCacheRowDeletesTheCachedFiles() {
        val controller = launchMainActivity()
        val activity = controller.get()
        File(activity.cacheDir, "artwork.jpg").writeText("x")
        File(activity.cacheDir, "feed.xml").writeText("x")
        controller.newIntent(Intent("com.client.podlp.ACTION_SETTINGS"))
        awaitScreenTexts(activity) { "Clear cache" in it }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Clear cache" } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        fun root(view: android.view.View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Top-level files go; a directory that still holds files stays, its delete failing.
        fun files() = activity.cacheDir.listFiles()!!.filter { it.isFile }.map { it.name }
        for (i in 0 until 100) {
            if (files().isEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(emptyList<String>(), files())
    }
}
