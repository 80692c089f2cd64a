/*
 * A shared one-argument callback that ignores its argument and does nothing.
 */
package app.lambdas

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(any: Any?) {
    }
}
