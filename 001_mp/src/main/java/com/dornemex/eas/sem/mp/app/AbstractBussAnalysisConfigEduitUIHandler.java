/*
 * Empty abstract edit-UI handler that adds nothing to its superclass.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractBussAnalysisConfigEduitUIHandler extends EditUIHandler
{
}
