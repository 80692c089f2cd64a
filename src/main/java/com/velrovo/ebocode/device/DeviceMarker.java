package com.velrovo.ebocode.device;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface DeviceMarker {
}
