package app.media2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrovo.ebocode.device.UpdateCallback;

import app.util2.Logger2;

/**
 * The cat-collar request results (kind 0 deletes a pet card, kind 1 unbinds a collar, kind 2 other
 * collar updates: each logs the number the server returned) and the video editor's shared context
 * and screen helpers. Set context before calling dpToPx.
 */
public final class VariantHandler implements UpdateCallback {
    public static Context context;
    /** The editor screens' context and activity, set when they open. */
    public static Context appContext;
    public static Activity activity;
    public static volatile VariantHandler instance;
    public int kind;

    public VariantHandler(int kind) {
        this.kind = kind;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Double-checked locking on the volatile field builds at most one kind-0 instance.
     */
    public static VariantHandler getInstance() {
        if (instance == null) {
            synchronized (VariantHandler.class) {
                if (instance == null) {
                    instance = new VariantHandler(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onFailure() {
    }

    /**
     * Every kind forwards the number; logResult decides by kind whether anything is logged.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                logResult(((Number) obj).intValue());
                return;
            case 1:
                logResult(((Number) obj).intValue());
                return;
            default:
                logResult(((Number) obj).intValue());
                return;
        }
    }

    public void logResult(int i) {
        // Only kinds 0 and 1 log; other kinds ignore the value.
        switch (this.kind) {
            case 0:
                Log.e("CatViewModel", "deletePetCard: " + i);
                return;
            case 1:
                Logger2.log(4, "CatViewModel", "unbindCollar:" + i);
                return;
            default:
                return;
        }
    }
}
