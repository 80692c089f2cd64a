/*
 * Produces a user-agent string. Versions given to the constructor are formatted once, and
 * getFullUserAgent appends the registry's versions when its target set is non-empty. Formatting
 * writes each entry as name/version, separated by single spaces.
 */
package app.dispatch;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final ObjectDispatcher libraryVersionRegistry;
    public final String versionString;

    public LibraryVersionInfo(Set versions,ObjectDispatcher libraryVersionRegistry) {
        this.versionString = formatVersions(versions);
        this.libraryVersionRegistry = libraryVersionRegistry;
    }

    /**
     * Joins the versions as space-separated {@code library/version} pairs.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder version = new StringBuilder();
        Iterator<LibraryVersion> libraryVersions = versions.iterator();
        // Entries a/1 and b/2 give "a/1 b/2". The space is added only when another entry follows,
        // so there is no trailing space, and an empty set gives an empty string.
        while (libraryVersions.hasNext()){
            LibraryVersion libraryVersion = libraryVersions.next();
            version.append(libraryVersion.libraryName);
            version.append('/');
            version.append(libraryVersion.version);
            if (libraryVersions.hasNext()) {
                version.append(' ');
            }
        }
        return version.toString();
    }

    public final String getFullUserAgent() {
        ObjectDispatcher registry = libraryVersionRegistry;
        Set<LibraryVersion> libraryVersions;
        // This view is used only for the emptiness check and is taken while holding the target
        // set's monitor.
        synchronized ((Set) registry.target) {
            libraryVersions = Collections.unmodifiableSet((Set) registry.target);
        }
        if (libraryVersions.isEmpty()) {
            return versionString;
        }
        String globalVersions = formatVersions(registry.getUnmodifiableSet());
        return versionString + " " + globalVersions;
    }
}
