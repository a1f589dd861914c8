/*
 * Identifies a file by its uuid and gives its name.
 */
package com.dornemex.eas.tools.datatask;

public interface IFileInfo {
	String getFileUuId();
	String getFileName();
}
