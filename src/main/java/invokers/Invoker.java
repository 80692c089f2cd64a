package invokers;

/**
 * Common supertype of the untyped delegates in package functions (NullaryInvoker, UnaryInvoker,
 * ...), as kotlin.Function is of the Kotlin function types. It has no members of its own.
 */
public interface Invoker {
}
