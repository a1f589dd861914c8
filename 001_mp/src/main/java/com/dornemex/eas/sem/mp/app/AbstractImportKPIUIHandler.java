package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Abstract handler that adds no members to CoreUIHandler.
 */
public abstract class AbstractImportKPIUIHandler extends CoreUIHandler {

}
