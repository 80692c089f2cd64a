package model

/**
 * The robot's stream encoding as its encode-parameter reply (IO-control 39265/39267) gives it:
 * mode (0 H.264, 1 H.265), level and flag, three little-endian ints. A reply too short to read
 * leaves the values given here (DeviceMessageCallback starts from mode 3, neither codec).
 */
data class StreamEncodeParam(var mode: Int, var level: Int = 0, var flag: Int = 0)
