package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Abstract handler that adds no members to ListUIHandler.
 */
public abstract class AbstractEdgeParamListUIHandler extends ListUIHandler {

}
