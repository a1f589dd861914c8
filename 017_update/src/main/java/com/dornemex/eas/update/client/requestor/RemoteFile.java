/*
 * Holds one remote directory entry, with plain getters and setters. isFile is the negation of
 * isDir, so a new entry counts as a file until setDir(true) is called.
 */
package com.dornemex.eas.update.client.requestor;

public class RemoteFile {
	private String name;
    private String canonicalPath;
    private boolean isDir = false;
    private long date;
    private long size;

	public final String getCanonicalPath() {
		return canonicalPath;
	}

	public final void setCanonicalPath(String canonicalPath) {
		// Collapses doubled slashes pairwise, so "/a//b" becomes "/a/b" but "///" becomes "//"; a
		// null path throws NullPointerException.
		this.canonicalPath = canonicalPath.replaceAll("//", "/");
	}

	public final long getLastModified() {
		return date;
	}

	public final void setLastModified(long date) {
		this.date = date;
	}

	public final boolean isDir() {
		return isDir;
	}
    public final boolean isFile() {
		return !isDir;
	}


	public final void setDir(boolean isDir) {
		this.isDir = isDir;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final long getSize() {
		return size;
	}

	public final void setSize(long size) {
		this.size = size;
	}

    
}
