/*
 * Empty abstract base; all list-screen request handling comes from ListUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractWarnGroupListUIHandler extends ListUIHandler
{
}
