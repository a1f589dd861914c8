/*
 * Server implementation of the product relation calls, adding only a logger.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class ProductRelationControllerBean extends AbstractProductRelationControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.ProductRelationControllerBean");
}
