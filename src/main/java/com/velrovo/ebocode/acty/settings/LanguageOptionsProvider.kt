/*
 * Builds a new list of language display names paired with numeric ids on each call; ids do not
 * follow list order, for example 10 comes after 2.
 */
package com.velrovo.ebocode.acty.settings

object LanguageOptionsProvider : () -> List<Pair<String, Int>> {
    override fun invoke(): List<Pair<String, Int>> {
        return listOf(
            Pair("English", 1),
            Pair("简体中文", 2),
            Pair("繁體中文", 10),
            Pair("日本語", 3),
            Pair("한국어", 4),
            Pair("Deutsche", 5),
            Pair("Français", 6),
            Pair("Português", 7),
            Pair("Español", 8),
            Pair("Italiano", 9),
            Pair("Русский", 11)
        )
    }
}
