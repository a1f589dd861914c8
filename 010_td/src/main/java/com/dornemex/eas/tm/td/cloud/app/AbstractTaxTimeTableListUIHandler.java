/*
 * Abstract handler that adds no members to ListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxTimeTableListUIHandler extends ListUIHandler
{
}
