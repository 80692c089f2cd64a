package app.wheel;

import com.velrovo.ebocode.custom.wheel.view.WheelView;

import app.task.RunnableTask;

/**
 * One inertia step of a wheel fling, run every 5 ms on the wheel's executor (MultiGestureListener
 * modes 0 and 7) until the velocity has run out. Kind 0 drives a contrarywind WheelView, any other
 * kind the tree's own custom.wheel.view.WheelView. The velocity starts at the fling's, at most
 * 2000 px/s either way, and loses 20 each step; each step moves the content velocity / 100 px,
 * so a fling at 2000 travels about 1000 px.
 */
public final class FlingTask implements Runnable {
    public final int kind;
    public final Object wheel;
    public float velocity;
    // Set once the fling has stopped, so steps already queued do nothing.
    public boolean finished;

    public FlingTask(int kind, float velocityY, Object wheel) {
        this.kind = kind;
        this.wheel = wheel;
        this.velocity = Math.max(-2000f, Math.min(2000f, velocityY));
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        boolean stopped = Math.abs(velocity) <= 20f;
        if (kind == 0) {
            com.contrarywind.view.WheelView wheelView = (com.contrarywind.view.WheelView) wheel;
            // The fling runs its course and then the item is reported, as the library does when a
            // wheel settles.
            if (stopped) {
                finished = true;
                wheelView.a();
                if (wheelView.e != null) {
                    wheelView.post(new RunnableTask(4, wheelView));
                }
                return;
            }
            // A finger moving down (positive velocity) brings earlier items into view; the wheel stops
            // at its first item, as a drag does.
            wheelView.setTotalScrollY(Math.max(0f, wheelView.getTotalScrollY() - velocity / 100f));
            wheelView.postInvalidate();
        } else {
            WheelView wheelView = (WheelView) wheel;
            if (stopped) {
                finished = true;
                if (wheelView.future != null) {
                    wheelView.future.cancel(false);
                }
                // scrollTo settles on the nearest item on the UI thread and then reports it.
                wheelView.post(() -> wheelView.scrollTo(wheelView.position, 150L));
                return;
            }
            // A finger moving down (positive velocity) brings earlier items into view.
            float position = wheelView.position - velocity / 100f / wheelView.itemHeight();
            int count = wheelView.adapter == null ? 0 : wheelView.adapter.getCount();
            if (!wheelView.isLoop && count > 0 && (position < 0 || position > count - 1)) {
                // A wheel that does not wrap stops at its first or last item.
                position = Math.max(0, Math.min(count - 1, position));
                velocity = 0f;
            }
            wheelView.position = position;
            wheelView.postInvalidate();
        }
        if (velocity != 0f) {
            velocity += velocity < 0 ? 20f : -20f;
        }
    }
}
