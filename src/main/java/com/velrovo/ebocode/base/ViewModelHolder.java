/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.velrovo.ebocode.base;

public interface ViewModelHolder {
}
