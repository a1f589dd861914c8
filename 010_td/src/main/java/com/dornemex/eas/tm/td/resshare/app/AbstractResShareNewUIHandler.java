/*
 * Edit UI handler base that adds nothing to its inherited behaviour.
 */
package com.dornemex.eas.tm.td.resshare.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractResShareNewUIHandler extends EditUIHandler
{
    public AbstractResShareNewUIHandler()
    {
    }

}
