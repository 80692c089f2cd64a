package timer;

import com.velrovo.ebocode.acty.collar.CollarDataRequestTask;
import com.velrovo.ebocode.acty.collar.PetDetailPresenter;

import app.util2.ThreadTask;

/**
 * Repeating background task of the pet detail screen (mode 1): each run asks the server for the
 * pet's collar health data (CollarDataRequestTask, stime 0 for all stored data).
 */
public final class TimerCallback extends ThreadTask {
    public final Object target;
    public final int mode;

    public TimerCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object doInBackground() {
        if (mode == 1) {
            PetDetailPresenter presenter = (PetDetailPresenter) target;
            if (presenter.petId != -1) {
                new CollarDataRequestTask(presenter, presenter.petId, 0).run();
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
