/*
 * Empty base for a solution edit screen on top of EditUIHandler.
 */
package com.dornemex.eas.tools.datatask.app;

public abstract class AbstractDEToolSolutionEditUIHandler extends com.dornemex.eas.framework.app.EditUIHandler
{
}
