/*
 * Process-wide echo canceler slot, guarded by a fair lock so waiting threads take it in arrival
 * order.
 */
package com.velrovo.ebocode.camera.tutk;

import com.tutk.libSLC.AcousticEchoCanceler;

import java.util.concurrent.locks.ReentrantLock;

public abstract class EchoCancelerHolder {

    public static AcousticEchoCanceler echoCanceler;

    public static final ReentrantLock echoLock = new ReentrantLock(true);
}
