/*
 * Provider type that DoubleCheckProvider.scoped wraps so that its result is cached.
 */
package app.di;

import app.inject.InstanceProvider;

public interface ScopedProvider extends InstanceProvider {}
