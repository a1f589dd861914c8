package com.dornemex.eas.update.util;

import com.dornemex.eas.update.UpdateException;

import java.io.Serializable;

public class Version implements Serializable {
	private static final long serialVersionUID = 3257566213453723187L;
	private int major,mini,patch,bim;
	public Version(String ver) throws UpdateException{
		// A null or empty string gives version 0.0.0.0.
		if (ver != null && ver.length() > 0){
			try{
				// The split is on a literal dot; a non-numeric or empty part such as the middle of
				// "7..1" fails parseInt and becomes "Unknown Version!".
				String[] s = ver.split("\\.");
				if (s.length > 0)
					major = Integer.parseInt(s[0]);
				if (s.length > 1)
					mini = Integer.parseInt(s[1]);
				if (s.length > 2)
					patch = Integer.parseInt(s[2]);
				if (s.length > 3)
					bim = Integer.parseInt(s[3]);
			}catch(Exception e){
				throw new UpdateException("Unknown Version!");
			}
		}else{
			major = 0;
			mini = 0;
			patch = 0;
			bim = 0;
		}
	}
	public static Version getVersion(String ver) throws UpdateException{
		return new Version(ver);
	}
	public final int getMajorVersion(){
		return major;
	}
	public final int getMiniVersion(){
		return mini;
	}
	public final int getPatch(){
		return patch;
	}
	public final int getCustomNo() {
		return bim;
	}

	public boolean lowerVersion(Version others,boolean includesBIM){
		if (major < others.getMajorVersion()){
			return true;
		}
		if (major > others.getMajorVersion()){
			return false;
		}
		if (mini < others.getMiniVersion()){
			return true;
		}
		if (mini > others.getMiniVersion()){
			return false;
		}
		if (patch < others.getPatch()){
			return true;
		}
		if (patch > others.getPatch()){
			return false;
		}
		if (includesBIM && bim < others.getCustomNo())
				return true;
		return false;
	}
	public final String toString(){
		return new StringBuffer(String.valueOf(major)).append(".").append(mini).append(".").append(patch).append(".").append(bim).toString();
	}
	public final String getVersionString(boolean includesBIM){
		String result = new StringBuffer(String.valueOf(major)).append(".").append(mini).append(".").append(patch).toString();
		if (includesBIM)
			 result = new StringBuffer(result).append(".").append(bim).toString();
		return result;
	}
}
