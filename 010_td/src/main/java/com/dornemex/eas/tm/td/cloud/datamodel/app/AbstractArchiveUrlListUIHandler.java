/*
 * Declares an abstract list handler that adds nothing to ListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractArchiveUrlListUIHandler extends ListUIHandler{

}
