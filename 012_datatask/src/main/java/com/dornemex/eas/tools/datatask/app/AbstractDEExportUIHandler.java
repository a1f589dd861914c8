/*
 * Empty base for an export screen, adding nothing to CoreUIHandler.
 */
package com.dornemex.eas.tools.datatask.app;

public abstract class AbstractDEExportUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}
