/*
 * Contract for reading, changing and commenting out named parameters kept in a shell script;
 * KshFile implements it.
 */
package com.dornemex.eas.update.util;

import com.dornemex.eas.update.UpdateException;

import java.io.File;
import java.util.Properties;

public interface ShellFile {
	public void updateParameter(String paraName,String value) throws UpdateException;
	public void removeParameter(String paraName) throws UpdateException;
	public String getParameter(String paraName) throws UpdateException;
	public Properties getParameters() throws UpdateException;
	public File getFile();
}
