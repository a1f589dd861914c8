/*
 * Abstract handler with no members; all behaviour comes from BireportBaseMainUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.bireport.app.BireportBaseMainUIHandler;

public abstract class AbstractKPIBaseMainUIHandler extends BireportBaseMainUIHandler
{

}
