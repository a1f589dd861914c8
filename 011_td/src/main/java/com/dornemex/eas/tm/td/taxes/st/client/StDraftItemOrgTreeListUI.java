/*
 * Organisation tree list of st draft items. It opens StDraftItemOrgTreeEditUI as its edit form and
 * builds permission keys with the flag true, like that form. It fetches the tax item type once by
 * a fixed key and caches it in a field. A failed fetch returns null and is tried again on the next
 * call.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StDraftItemOrgTreeListUI extends AbstractStDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemOrgTreeListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public StDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }
   
	protected String getEditUIName() {
		return StDraftItemOrgTreeEditUI.class.getName();
	};
	

	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType,"st",true);
	}
	
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
}
