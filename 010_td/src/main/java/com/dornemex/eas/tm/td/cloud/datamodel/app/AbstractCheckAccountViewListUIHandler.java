package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Declares no actions; behaviour is entirely ListUIHandler's.
 */
public abstract class AbstractCheckAccountViewListUIHandler extends ListUIHandler{

}
