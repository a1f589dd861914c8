/*
 * Groups an Excel2007Writer, the DatataskParameter and an Integer-keyed map of ExternalStructInfo
 * into one holder. The constructor stores the three references, and each getter returns the
 * reference it was given.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.export.Excel2007Writer;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;

import java.util.Map;

public class ExcelParam {
	private Map<Integer, ExternalStructInfo> structMap;
	private DatataskParameter taskParam;
	private Excel2007Writer excelWriter;

	public ExcelParam(Excel2007Writer excelWriter, DatataskParameter taskParam, Map<Integer, ExternalStructInfo> structMap) {
		this.structMap = structMap;
		this.taskParam = taskParam;
		this.excelWriter = excelWriter;
	}

	public Excel2007Writer getExcelWriter() {
		return excelWriter;
	}

	public Map<Integer, ExternalStructInfo> getStructMap() {
		return structMap;
	}

	public DatataskParameter getTaskParam() {
		return taskParam;
	}
}
