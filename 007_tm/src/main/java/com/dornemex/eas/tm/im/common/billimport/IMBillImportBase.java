/*
 * Supplies bill import and export data tasks with two helpers: reading a text value from an import
 * row, and building an export query filter from the task's context map. The filter starts empty
 * and is replaced by the bizCommonQueryFilter entry when present, then by the filter entry when
 * present, so filter wins. A string that fails to parse is logged, and the previous filter is
 * kept.
 */
package com.dornemex.eas.tm.im.common.billimport;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;

import java.util.Hashtable;

public abstract class IMBillImportBase extends AbstractDataTransmission {

	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		return null;
	}
	
	protected String getString(Hashtable hsData,String key){
		// The key must be present: a missing entry casts to null and reading data throws
		// NullPointerException. Only the wrapped data is checked for null.
		Object o = ((DataToken)hsData.get(key)).data;
		return o==null?null:o.toString();
	}
	
	public FilterInfo getExportFilterForQuery(Context ctx) {
		// 取的参数是bizCommonQueryFilter

		FilterInfo filter = new FilterInfo();
		if (this.getContextMap().get("bizCommonQueryFilter") != null) {
			String filterStr = this.getContextMap().get("bizCommonQueryFilter").toString();
			// Dollar signs become single quotes before parsing, so $A$ is parsed as 'A'.
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);

			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		
		// Query导出的时候走的是filter，存在时覆盖bizCommonQueryFilter
		if(this.getContextMap().get("filter") != null){
			String filterStr = this.getContextMap().get("filter").toString();
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		
		return filter;

	}

}
