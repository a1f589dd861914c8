/*
 * List of free-marker records that opens IMFreeMarkerEditUI for editing, uses the remote
 * IMFreeMarker interface, skips control-unit filtering and does not force ordering by ID.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerFactory;

import org.apache.log4j.Logger;

public class IMFreeMarkerListUI extends AbstractIMFreeMarkerListUI
{
    private static final Logger logger = CoreUIObject.getLogger(IMFreeMarkerListUI.class);
    
    /**
     * output class constructor
     */
    public IMFreeMarkerListUI() throws Exception
    {
        super();
    }
    
    protected String getEditUIName() {
        return IMFreeMarkerEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return IMFreeMarkerFactory.getRemoteInstance();
    }
    protected boolean isIgnoreCUFilter() {
        return true;
    }
    
    protected boolean isOrderByIDForBill() {
        return false;
    }
}
