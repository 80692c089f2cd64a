/*
 * Declares no members, so implementing it adds no methods or behaviour.
 */
package com.velrovo.ebocode.custom.view;

public interface ViewMarker {

}
