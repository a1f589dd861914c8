/*
 * Tree list screen for draft items. It opens AtDraftItemEditUI to edit an item, checks actions
 * against the draft-item permission items, and supplies the tax item type that the inherited tree
 * list uses.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AtDraftItemTreeListUI extends AbstractAtDraftItemTreeListUI
{
	private static final Logger logger = CoreUIObject.getLogger(AtDraftItemTreeListUI.class);
    private TaxItemTypeInfo taxType = null;
    
    public AtDraftItemTreeListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName() {
		return AtDraftItemEditUI.class.getName();
	}
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "at", false);
	}

	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo(){
		
		if(this.taxType == null){
			try {
				this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return this.taxType;
	}
}
