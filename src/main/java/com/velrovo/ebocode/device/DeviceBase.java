package com.velrovo.ebocode.device;

import typetoken.TypeTokenRequest;

/**
 * Adds no members to TypeTokenRequest; it serves as a named concrete type.
 */
public final class DeviceBase extends TypeTokenRequest {
}
