/*
 * Declares an abstract edit handler that adds nothing to EditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractArchiveUrlEditUIHandler extends EditUIHandler{

}
