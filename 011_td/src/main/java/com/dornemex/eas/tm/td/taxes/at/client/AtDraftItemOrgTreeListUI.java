/*
 * List view of draft items in the org tree. It names AtDraftItemOrgTreeEditUI as its edit UI, uses
 * the same org-tree permission key as that form, and looks up the tax item type once by a fixed
 * key.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AtDraftItemOrgTreeListUI extends AbstractAtDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtDraftItemOrgTreeListUI.class);
    private TaxItemTypeInfo taxType = null;
    /**
     * output class constructor
     */
    public AtDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }

	protected String getEditUIName() {
		return AtDraftItemOrgTreeEditUI.class.getName();
	}


	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType,"at",true);
	}
	
	/**
	 * Same lazy cache as the edit forms: each list instance keeps its own copy, and a failed
	 * remote call yields null with nothing stored.
	 */
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
    	if(taxType == null){
    		try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
			
				return null;
			}
    	}
		return taxType;
	}
}
