/*
 * Entry controller bean that takes all its behaviour from AbstractDataFetchEntryControllerBean and
 * only declares a class logger.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class DataFetchEntryControllerBean extends AbstractDataFetchEntryControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchEntryControllerBean");
	
}
