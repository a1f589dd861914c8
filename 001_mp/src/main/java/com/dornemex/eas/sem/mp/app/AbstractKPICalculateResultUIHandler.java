/*
 * Abstract handler with no members; behaviour comes entirely from CoreUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractKPICalculateResultUIHandler extends CoreUIHandler
{
}
