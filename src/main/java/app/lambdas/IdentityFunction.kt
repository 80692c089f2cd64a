/*
 * A shared function object that returns its argument unchanged, null included.
 */
package app.lambdas

object IdentityFunction : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return any
    }
}
