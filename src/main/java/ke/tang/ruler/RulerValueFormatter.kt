/*
 * Converts a ruler's integer value to text; MoneyRulerValueFormatter implements this.
 */
package ke.tang.ruler

interface RulerValueFormatter {

    fun formatValue(value: Int): String
}
