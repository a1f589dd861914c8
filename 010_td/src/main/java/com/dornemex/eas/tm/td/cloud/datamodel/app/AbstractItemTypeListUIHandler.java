/*
 * Abstract list UI handler base that adds nothing to ListUIHandler beyond a no-argument
 * constructor.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractItemTypeListUIHandler extends ListUIHandler {
    public AbstractItemTypeListUIHandler() {
        super();
    }

}
