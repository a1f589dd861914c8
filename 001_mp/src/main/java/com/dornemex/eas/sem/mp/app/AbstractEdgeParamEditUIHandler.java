/*
 * Abstract handler that adds no members to EditUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractEdgeParamEditUIHandler extends EditUIHandler {

}
