/*
 * Two app-wide observable holders for state and messages, created once at class load.
 */
package ebo.app;

import androidx.lifecycle.MutableLiveData;

public abstract class LiveStates {
   public static final MutableLiveData messageLive;
   public static final MutableLiveData stateLive;

   static {
      stateLive = new MutableLiveData();
      messageLive = new MutableLiveData();
   }
}
