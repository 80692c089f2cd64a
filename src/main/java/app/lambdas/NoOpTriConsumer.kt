/*
 * A shared three-argument callback that ignores all arguments and does nothing.
 */
package app.lambdas

object NoOpTriConsumer : (Any?, Any?, Any?) -> Unit {
    override fun invoke(any: Any?, any1: Any?, any2: Any?) {
    }
}
