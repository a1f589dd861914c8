/*
 * Provides the org-tree list screen for "ert" draft items. It opens ErtDraftItemOrgTreeEditUI for
 * editing and checks the draft item permission with the org-tree flag true. Its tax item type is
 * fetched remotely once and cached, and failures return null.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtDraftItemOrgTreeListUI extends AbstractErtDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtDraftItemOrgTreeListUI.class);
    private TaxItemTypeInfo taxType = null;
    
    public ErtDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }
    protected String getEditUIName()
    {
        // Records opened from this list go to the org-tree edit screen, not the plain draft item
        // edit screen.
        return ErtDraftItemOrgTreeEditUI.class.getName();
    }
    
    @Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ert", true);
	}
   
    @Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
    		try
    		{
    			// Same fixed key as the other "ert" screens; after a failure taxType stays null,
    			// so the next call fetches again.
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch(Exception e)
    		{
    			return null;
    		}
    	}
    	return taxType;
	}
}
