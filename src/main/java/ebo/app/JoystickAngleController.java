package ebo.app;

import app.dispatch.ObjectDispatcher;

import com.velrovo.ebocode.custom.joy.JoystickView;
import com.velrovo.ebocode.device.live.DeviceLiveAngleListener;

public final class JoystickAngleController {
   public double angle;
   public final ObjectDispatcher callback;
   public DeviceLiveAngleListener angleListener;
   /** The joystick view this controller listens to. */
   public final JoystickView touchView;
   /** Last reported angle in degrees, the sine of it, and whether the arrow points forward. */
   public double lastAngle;
   public double lastSin;
   public boolean forward;
   /** Set while the knob is inside the central dead zone. */
   public boolean inDeadZone = true;
   /** Press speed at full deflection, on top of a baseline of 10, so a full press gives 100. */
   public final double speedScale = 90.0D;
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
      this.touchView = view;
      ObjectDispatcher dispatcher = new ObjectDispatcher(25, this);
      this.callback = dispatcher;
      view.setCallBack(dispatcher);
   }
}
