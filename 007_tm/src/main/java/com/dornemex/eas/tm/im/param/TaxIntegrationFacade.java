/*
 * Two logging hooks called around the save of an imported price-tax separation bill. Each one
 * records only the bill's id at debug level.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;

import org.apache.log4j.Logger;

/**
 * Points where an integrated system is told about a price-tax separation bill brought in by a data
 * import: before it is saved and after the save succeeded. Without an integration they are logged.
 */
public class TaxIntegrationFacade {

	private static final Logger logger = Logger.getLogger(TaxIntegrationFacade.class);

	public void notifyDataImportSaveReady(Context ctx, IObjectValue info) {
		// A null info is logged as null rather than causing a NullPointerException.
		logger.debug("import save ready: " + (info == null ? null : info.get("id")));
	}

	public void notifyDataImportSaveSuccessed(Context ctx, IObjectValue info) {
		logger.debug("import save done: " + (info == null ? null : info.get("id")));
	}
}
