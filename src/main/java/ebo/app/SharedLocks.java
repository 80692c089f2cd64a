package ebo.app;

import com.google.firebase.messaging.p_2;

import lazy.LazyValue;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide shared state, created once when the class loads.
 */
public abstract class SharedLocks {
   public static final ReentrantLock lock;
   public static final LazyValue lazyHolder;
   public static final ArrayList items;

   static {
      lock = new ReentrantLock();
      lazyHolder = p_2.R(ProviderSingleton.INSTANCE);
      items = new ArrayList();
   }
}
