/*
 * Holds one process-wide ReentrantLock and one ArrayList, both created once when the class loads.
 */
package ebo.app;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SharedLocks {
   public static final ReentrantLock lock;
   public static final ArrayList items;

   static {
      lock = new ReentrantLock();
      items = new ArrayList();
   }
}
