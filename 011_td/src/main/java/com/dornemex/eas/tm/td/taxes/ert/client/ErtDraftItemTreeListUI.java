/*
 * List UI for ert draft items whose edit screen is ErtDraftItemEditUI, with permissions taken from
 * TDPermissionUtil for the "ert" module and the tax item type loaded remotely by a fixed key and
 * cached.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtDraftItemTreeListUI extends AbstractErtDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtDraftItemTreeListUI.class);
    private TaxItemTypeInfo taxType = null;
    public ErtDraftItemTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

	protected String getEditUIName() {
		return ErtDraftItemEditUI.class.getName();
	}
	
	protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ert", false);
    }
	
    /**
     * Fetches the tax item type on the first call and keeps it in taxType; a failed lookup returns
     * null without caching anything, so the next call tries the remote fetch again.
     */
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
    	if(taxType == null)
    	{
    		try
    		{
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(
    					new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch (Exception e) 
    		{
    			return null;
    		}
    	}
    	return taxType;
    }
}
