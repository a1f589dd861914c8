/*
 * Provides the org-tree edit screen for an "ert" draft item. It has the same load sequence as the
 * plain draft item edit screen: inherited field load, then loadRelationInfo with any exception
 * passed to handleException. Its tax item type is loaded lazily by a fixed key, and its permission
 * item is requested with the org-tree flag true.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtDraftItemOrgTreeEditUI extends AbstractErtDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtDraftItemOrgTreeEditUI.class);
    private TaxItemTypeInfo taxType = null;
    
    public ErtDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
        super.storeFields();
    }

    public void loadFields() {
		super.loadFields();
		try {
			// Runs after the inherited load so relation data is built from loaded fields; a
			// failure is handled here and loading does not abort.
			loadRelationInfo();	
		} catch (Exception e) {
			this.handleException(e);
		}
	}
    
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
    		try
    		{
    			// A failed lookup returns null and leaves the cache empty, so each later call
    			// repeats the remote fetch.
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch(Exception e)
    		{
    			return null;
    		}
    	}
    	return taxType;
	}
	
	@Override
	protected String getPermissionItem(String actionType) {
		// Uses flag true, the same arguments as ErtDraftItemOrgTreeListUI, so list and edit check
		// the same permission item.
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ert", true);
	}
}
