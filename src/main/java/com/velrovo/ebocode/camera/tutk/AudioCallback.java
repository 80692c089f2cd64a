/*
 * Empty marker interface with no members to implement.
 */
package com.velrovo.ebocode.camera.tutk;

public interface AudioCallback {
}
