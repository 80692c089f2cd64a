/*
 * Implements NeighborSource over d_2 nodes. When climbToParent is set, the node is first replaced
 * by its a() result. The neighbors are then the collection from d(). A null node, a null a()
 * result or a null collection yields w_2.INSTANCE instead.
 */
package descriptors;

import java.util.Collection;

import graph.NeighborSource;
import kotlin.collections.w_2;
import kotlin.reflect.jvm.internal.impl.descriptors.d_2;

public final class ChildDescriptorsProvider implements NeighborSource {

    public final boolean climbToParent;

    @Override
    public final Iterable getChildren(Object o) {
        d_2 d = (d_2) o;
        Collection collection = null;
        if (climbToParent) {
            if (d != null) {
                d = d.a();
            } else {
                d = null;
            }
        }
        if (d != null) {
            collection = d.d();
        }
        // 没有子描述符时返回空集合
        return collection == null ? w_2.INSTANCE : (Iterable) collection;
    }

    public ChildDescriptorsProvider(boolean climbToParent) {
        this.climbToParent = climbToParent;
    }

}
