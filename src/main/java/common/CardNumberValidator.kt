package common

/**
 * Checks a card number's check digit (the Luhn sum of its digits is a multiple of ten).
 */
object CardNumberValidator {
    fun isValid(number: String): Boolean {
        if (number.isEmpty() || !number.all { it.isDigit() }) {
            return false
        }
        val sum = number.reversed().mapIndexed { index, c ->
            val digit = c - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }
}
