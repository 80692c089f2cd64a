/*
 * Runtime-visible annotation holding a permission request code and the expected result.
 */
package app.media2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRequest {
    int requestCode();
    boolean permissionResult();
}
