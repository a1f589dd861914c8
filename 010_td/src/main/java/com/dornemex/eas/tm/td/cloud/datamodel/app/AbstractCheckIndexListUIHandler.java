/*
 * Declares an abstract list handler that adds nothing to CheckBaseListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

public abstract class AbstractCheckIndexListUIHandler extends CheckBaseListUIHandler{

}
