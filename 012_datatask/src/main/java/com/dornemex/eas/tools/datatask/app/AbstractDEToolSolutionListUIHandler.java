/*
 * Empty base for a solution list screen on top of TreeListUIHandler.
 */
package com.dornemex.eas.tools.datatask.app;

public abstract class AbstractDEToolSolutionListUIHandler extends com.dornemex.eas.framework.app.TreeListUIHandler
{
}
