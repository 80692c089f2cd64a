/*
 * Contract for building a CompareResult handle from a context, a prefix and a resource resolver.
 */
package app.resolve;

import android.content.Context;

import n.CompareResult;

public interface ResolverFactory {
    CompareResult createHandle(Context context, String prefix, ResourceResolver resolver);
}
