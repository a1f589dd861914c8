/*
 * Abstract bill list UI handler base that adds nothing to CoreBillListUIHandler beyond a
 * no-argument constructor.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractItemDimensionListUIHandler extends CoreBillListUIHandler {
    public AbstractItemDimensionListUIHandler() {
        super();
    }

}
