/*
 * Immutable pair of a library name and a version, both required non-null; the constructor throws
 * NullPointerException naming the missing field. equals and hashCode use both fields, so instances
 * work as set elements and map keys.
 */
package app.dispatch;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;
	public LibraryVersion(String libraryName, String version) {
		if (libraryName == null) {
			throw new NullPointerException("Null libraryName");
		}
		this.libraryName = libraryName;
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.version = version;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof LibraryVersion) {
			LibraryVersion that = (LibraryVersion) o;
			String thatLibraryName = that.libraryName;
			return libraryName.equals(thatLibraryName)
				&& version.equals(that.version);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field's hash is XORed in after multiplying by 1000003, name first and then version.
		int h=1;
		h*=1000003;
		h ^= libraryName.hashCode();
		h *= 1000003;
		h ^= version.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "LibraryVersion{"
			+ "libraryName=" + libraryName + ", "
			+ "version=" + version
			+ "}";
	}
}
