/*
 * Carries one data task's settings, mostly through public fields and plain getters and setters.
 * The constructor sets empty names, ImpMode, rollback 0 and an empty variable list, while file
 * names, the log id and the file type start as null. Because the class is Serializable,
 * serializing it succeeds only if whatever sits in ext, fileInfo, varList, taskMapList and the
 * context map is serializable too.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.tools.datatask.task.ITaskParameter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

public class DatataskParameter implements ITaskParameter, Serializable {
	/**
	 * Java checks this id on deserialization, so changing it makes previously serialized instances
	 * fail to load.
	 */
	private static final long serialVersionUID = 6214529583384390847L;
	private String errDataFileName = null;
	private IFileInfo fileInfo;
	public String solutionName;
	public String alias;
	public ArrayList varList;
	public int datataskMode;
	public int rollbackMode;
	
	public Object ext = null;
	
	public ArrayList taskMapList = null;
	
	private int exeSeq;
	
	public String getFileUuId() {
		return fileUuId;
	}
	public void setFileUuId(String fileUuId) {
		this.fileUuId = fileUuId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	private String fileUuId;
	private String fileName;
	
	/**
	 * A TreeMap, so entries come back ordered by sheet id. The setter replaces it, and the
	 * ordering then depends on the map passed in.
	 */
	private Map<Integer, String> sheetIdAndName = new TreeMap<Integer, String>(); 
	public Map<Integer, String> getSheetIdAndName() {
		return sheetIdAndName;
	}
	public void setSheetIdAndName(Map<Integer, String> sheetIdAndName) {
		this.sheetIdAndName = sheetIdAndName;
	}
	
	public DatataskParameter() {
		solutionName = "";
		alias = "";
		datataskMode = DatataskMode.ImpMode;
		rollbackMode = 0;
		varList = new ArrayList();
	}

	public String getLogUuID() {
		return _logUuID;
	}
	public void setLogUuID(String logUuID) {
		_logUuID = logUuID;
	}
	private String _logUuID = null;
	
	public void setFileType(String fileType) {
		_fileType = fileType;
	}
	
	public String getFileType() {
		return _fileType;
	}
	private String _fileType = null;
	
	
	public void setContextParam(Map contextParam){
		myselfContextParam = contextParam;
	}
	
	@Deprecated
	public void putContextParam(Object key,Object value){
		// Null values are skipped because the lazily created Hashtable rejects nulls; when the map
		// is that Hashtable, a null key still throws NullPointerException.
		if(value == null){
			return;
		}
		if(myselfContextParam == null){
			myselfContextParam = new Hashtable();
		}
		myselfContextParam.put(key, value);
	}
	
	/**
	 * Returns the live map and never null, so entries that callers put in are seen by later
	 * readers of this parameter. After setContextParam(null), a new empty Hashtable is created
	 * here.
	 */
	public Map getContextParam(){
		if(myselfContextParam == null){
			myselfContextParam = new Hashtable();
		}
		return myselfContextParam;
	}
	private Map myselfContextParam = null;
	
	public String toString() {
		return this.alias;
	}

	public String getOpenFileName() {
		return openFileName;
	}

	public void setOpenFileName(String fileName) {
		openFileName = fileName;
	}
	private String openFileName = null;

	public String getErrDataFileName() {
		return errDataFileName;
	}

	public void setErrDataFileName(String fileName) {
		errDataFileName = fileName;
	}

	public String getClientErrFile() {
		return clientErrFile;
	}

	public void setClientErrFile(String clientErrFile) {
		this.clientErrFile = clientErrFile;
	}
	private String clientErrFile = null;

	public String getSolutionName() {
		return solutionName;
	}

	public int getDatataskMode() {
		return datataskMode;
	}

	public IFileInfo getFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(IFileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setSolutionName(String solutionName) {
		this.solutionName = solutionName;
	}
}
