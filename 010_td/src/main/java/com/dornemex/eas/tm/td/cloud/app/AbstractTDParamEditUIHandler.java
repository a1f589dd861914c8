/*
 * Abstract EditUIHandler subtype with no members; it behaves exactly as its parent.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTDParamEditUIHandler extends EditUIHandler
{
    

}
