/*
 * Keeps the supplied resolver collection as an Iterable. Both arguments are passed with their
 * names to p_2.m, but only the collection is stored.
 */
package sam.resolver;

import com.google.firebase.messaging.p_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.w_2;

import storage.StorageConstants;
import storage.SuccessPresenter;

public final class SamWithReceiverResolvers
{

    public final Iterable samWithReceiverResolvers;

    public SamWithReceiverResolvers(SuccessPresenter storageManager, w_2 samWithReceiverResolvers)
    {
        p_2.m(storageManager, "storageManager");
        p_2.m(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.samWithReceiverResolvers = samWithReceiverResolvers;
        String name = StorageConstants.name;
        new ConcurrentHashMap(3, 1.0f, 2);
    }
}
