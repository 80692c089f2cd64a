package ebo.app;

import app.dispatch.ObjectDispatcher;

import com.velrovo.ebocode.custom.joy.JoystickView;
import com.velrovo.ebocode.device.live.DeviceLiveAngleListener;

public final class JoystickAngleController {
   public double angle;
   public final ObjectDispatcher callback;
   public DeviceLiveAngleListener liveSession;
   public double lastValue;
   public final double maxAngle;
   public boolean moving;
   public boolean pressed;

   /**
    * Angle is bounded by maxAngle (90). The callback is registered after the fields are
    * initialised.
    */
   public JoystickAngleController(JoystickView view) {
      this.maxAngle = 90.0D;
      this.angle = 0.0D;
      this.pressed = false;
      this.moving = false;
      this.lastValue = 0.0D;
      ObjectDispatcher dispatcher = new ObjectDispatcher(25, this);
      this.callback = dispatcher;
      view.setCallBack(dispatcher);
   }
}
