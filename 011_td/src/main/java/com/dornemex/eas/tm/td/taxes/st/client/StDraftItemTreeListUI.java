/*
 * Tree list of st draft items. It opens StDraftItemEditUI as its edit form and builds permission
 * keys with the flag false, like that form. It fetches the tax item type once by a fixed key and
 * caches it. A failed fetch returns null, leaves the cache empty and is tried again next time.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StDraftItemTreeListUI extends AbstractStDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemTreeListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public StDraftItemTreeListUI() throws Exception
    {
        super();
    }
   
	protected String getEditUIName() {
		return StDraftItemEditUI.class.getName();
	};
	

	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType,"st",false);
	};
	
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	};
}
