/*
 * Click callback; ClickableMarker.performClick passes the clicked marker itself here.
 */
package ke.tang.ruler

interface OnMarkerClickListener {

    fun onMarkerClick(marker: Marker)
}
