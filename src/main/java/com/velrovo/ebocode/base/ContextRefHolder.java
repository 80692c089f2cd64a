/*
 * Base class for objects that reach their page or view owner, and its Context, only through weak
 * references, so a holder does not keep an Activity or Fragment alive. A subclass binds an owner
 * with bindPage or bindView, then reads it back with getPage, getView or getContext2, which return
 * null once the owner has been collected. clearReferences drops both references. Holders of kind 2
 * also start their own HandlerThread and keep a MessageHandler in contextRef until binding to an
 * Activity or Fragment overwrites it. For kind 2, clearReferences also quits that thread.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import handler.MessageHandler;
import page.PageOwner;
import ui.ViewOwner;

public abstract class ContextRefHolder {
    /**
     * After a bind to an Activity or Fragment this is a WeakReference to a Context; for kind 2 it
     * first holds the MessageHandler made in the constructor.
     */
    public Object contextRef;
    public final int kind;
    /**
     * Weak reference to whichever owner was bound last, for either bind call; it is null before
     * any bind and after clearReferences.
     */
    public Object ownerRef;
    public final Object tag;
    private HandlerThread handlerThread;

    public void onPause() {
    }

    public void onResume() {
    }

    public ContextRefHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.tag = getClass().getSimpleName();
                return;
            case 2:
                this.tag = new Object();
                // The thread is started before getLooper is called, because getLooper returns null
                // for a thread that is not running. The handler then delivers its messages on this
                // thread rather than on the caller's.
                HandlerThread handlerThread = new HandlerThread(getClass().getSimpleName(), 1);
                handlerThread.start();
                this.handlerThread = handlerThread;
                this.contextRef = new MessageHandler(this, handlerThread.getLooper(), 5);
                return;
            default:
                this.tag = getClass().getSimpleName();
                return;
        }
    }

    /**
     * Both references are replaced on every call, except that an owner that is neither an Activity
     * nor a Fragment leaves contextRef as it was. A Fragment that is not attached yet has a null
     * getContext, so the stored reference yields null.
     */
    public final void bindPage(PageOwner pageOwner) {
        this.ownerRef = new WeakReference(pageOwner);
        if (pageOwner instanceof Activity) {
            this.contextRef = new WeakReference((Context) pageOwner);
        } else if (pageOwner instanceof Fragment) {
            this.contextRef = new WeakReference(((Fragment) pageOwner).getContext());
        }
    }

    /**
     * Writes the same ownerRef as bindPage, so whichever bind call ran last decides what getPage
     * and getView return.
     */
    public final void bindView(ViewOwner viewOwner) {
        this.ownerRef = new WeakReference(viewOwner);
        if (viewOwner instanceof Activity) {
            this.contextRef = new WeakReference((Context) viewOwner);
        } else if (viewOwner instanceof Fragment) {
            this.contextRef = new WeakReference(((Fragment) viewOwner).getContext());
        }
    }

    /**
     * All kinds read contextRef the same way and return null when nothing was bound or when the
     * Context has been collected.
     */
    public final Context getContext2() {
        switch (this.kind) {
            case 0:
                WeakReference weakReference = (WeakReference) this.contextRef;
                if (weakReference != null) {
                    return (Context) weakReference.get();
                }
                return null;
            case 1:
                WeakReference weakReference2 = (WeakReference) this.contextRef;
                if (weakReference2 != null) {
                    return (Context) weakReference2.get();
                }
                return null;
            default:
                WeakReference weakReference3 = (WeakReference) this.contextRef;
                if (weakReference3 != null) {
                    return (Context) weakReference3.get();
                }
                return null;
        }
    }

    /** Messages of the holder's own thread (kind 2); a holder without one ignores them. */
    public void handleMessage(Message message) {
    }

    public abstract void initialize();

    /**
     * Returns true only while ownerRef exists and its referent has not been collected; every kind
     * behaves the same.
     */
    public final boolean isReferenceAlive() {
        switch (this.kind) {
            case 0:
                WeakReference weakReference = (WeakReference) this.ownerRef;
                if (weakReference == null || weakReference.get() == null) {
                    return false;
                }
                return true;
            case 1:
                WeakReference weakReference2 = (WeakReference) this.ownerRef;
                if (weakReference2 == null || weakReference2.get() == null) {
                    return false;
                }
                return true;
            default:
                WeakReference weakReference3 = (WeakReference) this.ownerRef;
                if (weakReference3 == null || weakReference3.get() == null) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Returns null for a missing or collected owner. The cast assumes bindPage was the last bind,
     * so an owner bound through bindView that is not a PageOwner throws ClassCastException.
     */
    public final PageOwner getPage() {
        if (isReferenceAlive()) {
            return (PageOwner) ((WeakReference) this.ownerRef).get();
        }
        return null;
    }

    /**
     * Same liveness check as getPage, with the cast assuming the owner was bound through bindView.
     */
    public final ViewOwner getView() {
        if (isReferenceAlive()) {
            return (ViewOwner) ((WeakReference) this.ownerRef).get();
        }
        return null;
    }

    /**
     * Both references are dereferenced directly, so this assumes a bind has set them. Clearing
     * each WeakReference before dropping it also empties it for any other code that holds the same
     * reference object.
     */
    public void clearReferences() {
        switch (this.kind) {
            case 0:
                ((WeakReference) this.ownerRef).clear();
                this.ownerRef = null;
                ((WeakReference) this.contextRef).clear();
                this.contextRef = null;
                return;
            case 1:
                ((WeakReference) this.ownerRef).clear();
                this.ownerRef = null;
                ((WeakReference) this.contextRef).clear();
                this.contextRef = null;
                return;
            default:
                // quitSafely lets messages that are already due finish before the looper stops,
                // and drops delayed ones still in the queue.
                if (this.handlerThread != null) {
                    this.handlerThread.quitSafely();
                    this.handlerThread = null;
                }
                ((WeakReference) this.ownerRef).clear();
                this.ownerRef = null;
                ((WeakReference) this.contextRef).clear();
                this.contextRef = null;
                return;
        }
    }
}
