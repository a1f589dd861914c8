/*
 * Declares one entry point that runs an import and reports its outcome as a DataImportResult.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportResult;

public interface IDataImport {
	
	public DataImportResult dataImport() throws BOSException, EASBizException;
	
}
