/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.lambdas

object NullReturner : (Any?) -> Nothing? {
    override fun invoke(any: Any?): Nothing? {
        return null
    }
}
