package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CollectionUtils {
    /** The owner (the Compose view) of an attached node. */
    @JvmStatic
    fun requireOwner(node: ModifierNode): Any = throw UnsupportedOperationException("not in the build")

    /** The layout node an attached node sits on. */
    @JvmStatic
    fun findLayoutNode(node: ModifierNode): LayoutNodeInfo = throw UnsupportedOperationException("not in the build")

    /** Whether the point lies in the rectangle, edges included. */
    @JvmStatic
    fun containsInclusive(rect: FloatRect, x: Float, y: Float): Boolean =
        x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom

    /** [value], which must not be null or empty. */
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        require(!value.isNullOrEmpty())
        return value
    }

    /** Null-safe equality. */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    /** Integer.compare, as SortedListUtil calls it. */
    @JvmStatic
    fun compare(first: Int, second: Int): Int = first.compareTo(second)

    /** Null-safe equality, under the name ObjectLocation calls. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Material ModalBottomSheet under its title, closed through onDismiss; content is a composable lambda. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun ModalBottomSheet(title: String, onDismiss: NoArgLambda, modifier: Any?, padding: Float, content: Any, composer: ComposerAdapter, changed: Int, defaults: Int) {
        composer.content {
            androidx.compose.material3.ModalBottomSheet(onDismissRequest = { onDismiss.b() }) {
                Text(title, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
                (content as @Composable () -> Unit)()
            }
        }
    }

    /** Collection.toArray through the collection's iterator. */
    @JvmStatic
    fun copyToArray(collection: Collection<*>): Array<Any?> {
        val result = arrayOfNulls<Any?>(collection.size)
        collection.forEachIndexed { index, item -> result[index] = item }
        return result
    }

    /** Collection.toArray(array) through the collection's iterator. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun copyToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val result = if (array.size >= collection.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, collection.size) as Array<Any?>
        collection.forEachIndexed { index, item -> result[index] = item }
        if (result.size > collection.size) result[collection.size] = null
        return result
    }

    /** The size of a collection, or default for any other iterable. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
