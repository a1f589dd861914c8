/*
 * Abstract edit handler with no members, so subclasses get EditUIHandler behaviour as is.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractLandDataEditUIHandler extends com.dornemex.eas.framework.app.EditUIHandler
{
}
