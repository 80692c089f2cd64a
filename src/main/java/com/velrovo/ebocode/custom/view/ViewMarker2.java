package com.velrovo.ebocode.custom.view;

/**
 * Declares no members, so implementing it only tags a class with this type.
 */
public interface ViewMarker2 {
}
