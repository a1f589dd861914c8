/*
 * Abstract list handler with no members, inheriting ListUIHandler behaviour without change.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractLandDataListUIHandler extends com.dornemex.eas.framework.app.ListUIHandler
{
}
