/*
 * Abstract ListUIHandler subtype with no members; it behaves exactly as its parent.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTDParamListUIHandler extends ListUIHandler
{
    

}
