/*
 * Server bean for the DataSourceToDataFetch entity. It inherits all behaviour from its abstract
 * parent and adds only a logger.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class DataSourceToDataFetchControllerBean extends AbstractDataSourceToDataFetchControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.DataSourceToDataFetchControllerBean");
}
