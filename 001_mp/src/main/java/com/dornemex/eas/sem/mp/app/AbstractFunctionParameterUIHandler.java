package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIObjectHandler;

/**
 * Abstract handler that adds no members to CoreUIObjectHandler.
 */
public abstract class AbstractFunctionParameterUIHandler extends CoreUIObjectHandler {

}
