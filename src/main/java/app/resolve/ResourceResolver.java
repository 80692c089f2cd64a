/*
 * Contract for turning a resource name into an integer id within a given context.
 */
package app.resolve;

import android.content.Context;

public interface ResourceResolver {
    int findId(Context context, String name);

    int resolveId(Context context, String name, boolean findId);
}
