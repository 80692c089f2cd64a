/*
 * Runtime-retained annotation carrying a request code and a permission-result flag.
 */
package app.util2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequestPermission {
    int requestCode();

    boolean permissionResult();
}
