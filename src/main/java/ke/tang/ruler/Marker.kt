/*
 * Parcelable ruler marker contract: a position, hit bounds, a click action, an integer value,
 * attach and drawing hooks.
 */
package ke.tang.ruler

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Parcelable
import android.view.View

interface Marker : Parcelable {

    var x: Float
    var y: Float

    fun getBounds(rect: Rect)
    fun performClick()
    fun value(): Int
    fun onAttach(v: View)
    fun onDraw(canvas: Canvas)
}
