/*
 * Turns a ruler step index into amount text with thousands grouping.
 */
package ke.tang.ruler

import java.text.DecimalFormat

class MoneyRulerValueFormatter(private val multiple: Int = 500, private val initialValue: Int = 0) :
    RulerValueFormatter {

    companion object : DecimalFormat(",###")

    override fun formatValue(value: Int): String {
        /**
         * With the defaults, value 3 gives 0 + 500 * 3 = 1500, printed grouped, for example
         * "1,500".
         */
        return format(initialValue + (multiple * value))
    }
}
