/*
 * A shared two-argument callback that ignores both arguments and does nothing.
 */
package app.lambdas

object NoOpBiConsumer : (Any?, Any?) -> Unit {
    override fun invoke(any: Any?, any1: Any?) {
    }
}
