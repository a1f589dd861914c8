/*
 * Empty abstract list handler for EdgeGroup, inheriting everything from ListUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractEdgeGroupListUIHandler extends ListUIHandler
{
}
