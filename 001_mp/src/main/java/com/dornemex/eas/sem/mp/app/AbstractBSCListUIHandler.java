/*
 * Empty abstract list-UI handler that adds nothing to its superclass.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractBSCListUIHandler extends ListUIHandler
{
}
