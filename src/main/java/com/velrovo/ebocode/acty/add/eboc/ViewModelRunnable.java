/*
 * Runnable that makes one pollBindStatus call on a SeAddQrViewModel each time it runs. Every kind,
 * the default included, does the same thing, so kind does not change behaviour; repeated polling
 * depends on the runnable being posted again.
 */
package com.velrovo.ebocode.acty.add.eboc;

public final class ViewModelRunnable implements Runnable {
    public final SeAddQrViewModel model;
    public final int kind;

    /**
     * Arguments come as model then kind; every int is accepted, since all branches behave alike.
     */
    public ViewModelRunnable(SeAddQrViewModel seAddQrViewModel, int i) {
        this.kind = i;
        this.model = seAddQrViewModel;
    }

    @Override
    public void run() {
        // Each branch throws if the model is null, then polls once and returns.
        switch (this.kind) {
            case 0:
                SeAddQrViewModel seAddQrViewModel = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seAddQrViewModel, "this$0");
                seAddQrViewModel.pollBindStatus();
                return;
            case 1:
                SeAddQrViewModel seAddQrViewModel2 = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seAddQrViewModel2, "this$0");
                seAddQrViewModel2.pollBindStatus();
                return;
            case 2:
                SeAddQrViewModel seAddQrViewModel3 = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seAddQrViewModel3, "this$0");
                seAddQrViewModel3.pollBindStatus();
                return;
            default:
                SeAddQrViewModel seAddQrViewModel4 = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seAddQrViewModel4, "this$0");
                seAddQrViewModel4.pollBindStatus();
                return;
        }
    }
}
