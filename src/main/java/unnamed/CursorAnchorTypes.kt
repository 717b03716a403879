package unnamed

import android.graphics.RectF
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates

// The types CursorAnchorUpdater (a compiled-form fragment of Compose's text input, which tells the
// input method where the cursor is; no screen creates it) is written against: minimal types with
// just the members it uses, over Android's input method and Compose's matrices and coordinates.

/** A text field's state as the updater reads it: where its layout sits. */
class FieldState {
    @JvmField
    val layoutState = FieldLayoutState()
}

/** A text field's layout: its coordinates once placed. */
class FieldLayoutState {
    @JvmField
    val coordinates: MutableState<Coordinates?> = mutableStateOf(null)
}

/** A layout's coordinates (Compose's LayoutCoordinates). */
class Coordinates(private val coordinates: LayoutCoordinates) {
    fun isAttached(): Boolean = coordinates.isAttached

    /** Multiplies the 4x4 matrix by this layout's transform to the screen. */
    fun transformToScreen(matrix: FloatArray) = coordinates.transformToScreen(Matrix(matrix))
}

/** The view the input method serves, and its input method manager. */
class ImeHost(@JvmField val view: View) {
    fun getInputMethodManager(): InputMethodManager = view.context.getSystemService(InputMethodManager::class.java)!!
}

/** Maps offsets in the field's text to offsets in the text as shown (Compose's OffsetMapping). */
interface OffsetMapper {
    fun toTransformed(offset: Int): Int
}

/** A rectangle in floats. */
class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Which way a character runs. */
enum class ResolvedDirection { Ltr, Rtl }

/** A text layout's paragraphs: the boxes of a range of characters. */
interface ParagraphSet {
    /** Puts left, top, right and bottom of each character of the packed range into boxes. */
    fun fillBoundingBoxes(range: Long, boxes: FloatArray)
}

/** A text field's laid-out text (Compose's TextLayoutResult). */
abstract class LayoutResult(
    /** Width in the upper 32 bits, height in the lower. */
    @JvmField val size: Long,
    @JvmField val paragraphs: ParagraphSet,
) {
    abstract fun getCursorRect(offset: Int): FloatRect

    abstract fun getDirection(offset: Int): ResolvedDirection
}

/** A field's text. */
class FieldText(@JvmField val content: CharSequence)

/** Compose's 4x4 matrices as float arrays. */
object Matrices {
    @JvmStatic
    fun identity(): FloatArray = Matrix().values

    @JvmStatic
    fun resetToIdentity(values: FloatArray) = Matrix(values).reset()

    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}

@RequiresApi(33)
object EditorBoundsApi33 {
    /** Tells the input method the editor's bounds, which are also where it takes handwriting. */
    @JvmStatic
    fun setEditorBounds(builder: CursorAnchorInfo.Builder, bounds: FloatRect) {
        val rect = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        builder.setEditorBoundsInfo(EditorBoundsInfo.Builder().setEditorBounds(rect).setHandwritingBounds(rect).build())
    }
}

@RequiresApi(34)
object VisibleLinesApi34 {
    /** Adds the bounds of each line of the layout inside the clip. */
    @JvmStatic
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, layout: LayoutResult, clip: FloatRect): Unit =
        throw UnsupportedOperationException("not in the build")
}
