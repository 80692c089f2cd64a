/*
 * Caches the value of a ScopedProvider using double-checked locking. get reads the volatile
 * instance field without locking. Only while that field still holds the UNINITIALIZED sentinel
 * does it lock the wrapper, recheck, call the delegate, store the result and drop the delegate
 * reference, so later calls return the stored value directly.
 */
package app.di;

import app.inject.InstanceProvider;

public final class DoubleCheckProvider implements InstanceProvider {

  public static final Object UNINITIALIZED = new Object();

  public volatile InstanceProvider delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(ScopedProvider delegate) {
    this.delegate = delegate;
  }

  public static InstanceProvider scoped(ScopedProvider delegate) {
    // A provider that is already this wrapper is returned unchanged rather than wrapped a second
    // time.
    if ((Object) delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new DoubleCheckProvider(delegate);
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // A reentrant call on the same thread may have stored a value during delegate.get; a
          // result that is not the same reference is rejected.
          Object currentInstance = instance;
            if (currentInstance != UNINITIALIZED && currentInstance != result) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning "
                        + "different results: " + currentInstance + " & " + result + ". This is likely "
                        + "due to a circular dependency.");
            }

          instance = result;
          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          delegate = null;
        }
      }
    }
    return result;
  }
}
