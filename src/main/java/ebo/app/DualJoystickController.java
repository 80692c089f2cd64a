/*
 * Links a top-bottom joystick view and a left-right joystick view by giving each a dispatcher
 * object that holds this controller. It also keeps one more task object built on this controller
 * and the last X and Y values, both starting at zero.
 */
package ebo.app;

import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import app.task.RunnableTask;

import com.velrovo.ebocode.custom.joy.JoystickLeftRightView;
import com.velrovo.ebocode.custom.joy.JoystickTopBottomView;
import com.velrovo.ebocode.device.live.DeviceLiveAngleListener;

public final class DualJoystickController {
   public final RunnableTask angleCallback;
   public final double fullAngle = 180.0D;
   public double lastX;
   public double lastY;
   public DeviceLiveAngleListener angleListener;
   public int state;
   public final JoystickTopBottomView topBottomView;

   /**
    * Only the top-bottom view is stored. The left-right view is used just to register its
    * callback, and its dispatcher is not kept in a field.
    */
   public DualJoystickController(JoystickTopBottomView topBottomView, JoystickLeftRightView leftRightView) {
      this.angleCallback = new RunnableTask(18, this);
      this.state = 0;
      this.lastX = 0.0D;
      this.lastY = 0.0D;
      ObjectDispatcher leftRightCallback = new ObjectDispatcher(24, this);
      TaggedDispatcher topBottomCallback = new TaggedDispatcher(20, this);
      this.topBottomView = topBottomView;
      leftRightView.setCallBack(leftRightCallback);
      topBottomView.setCallBack(topBottomCallback);
   }
}
