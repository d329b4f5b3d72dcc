/*
 * Callback taking a ruler's raw integer value and its display text.
 */
package ke.tang.ruler

interface OnRulerValueChangeListener {

    fun onRulerValueChanged(value: Int, displayValue: String)
}
