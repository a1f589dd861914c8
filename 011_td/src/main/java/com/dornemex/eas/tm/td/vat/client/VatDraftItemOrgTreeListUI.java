/*
 * List view for org-tree VAT draft items, which opens VatDraftItemOrgTreeEditUI for editing. It
 * uses the same "vat"/true draft-item permission and the same lazily fetched tax item type as that
 * form.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatDraftItemOrgTreeListUI extends AbstractVatDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatDraftItemOrgTreeListUI.class);
    
    //税目类型
    private TaxItemTypeInfo taxType = null;
    
    public VatDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    protected String getEditUIName() {
		return VatDraftItemOrgTreeEditUI.class.getName();
	}

	/**
	 * Kept identical to the edit form's call so that the list and the form check the same
	 * permission item.
	 */
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "vat", true);
	}

	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Only a successful remote fetch fills the field. On an exception, null is returned and
		// the fetch runs again on the next call.
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
}
