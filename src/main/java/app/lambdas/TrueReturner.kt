/*
 * A shared predicate that ignores its argument and always returns true.
 */
package app.lambdas

object TrueReturner : (Any?) -> Boolean {
    override fun invoke(any: Any?): Boolean {
        return true
    }
}
