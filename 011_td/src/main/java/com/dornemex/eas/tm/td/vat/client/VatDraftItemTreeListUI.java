/*
 * List view for VAT draft items in the tree variant, which opens VatDraftItemTreeEditUI to edit an
 * entry. Permission items use getDraftItemPermissionItem with "vat" and the false flag. The tax
 * item type is fetched once through TaxItemTypeFactory and kept.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatDraftItemTreeListUI extends AbstractVatDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatDraftItemTreeListUI.class);
    
    //税目类型
    private TaxItemTypeInfo taxType = null;
    
    public VatDraftItemTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    protected String getEditUIName() {
    	return  VatDraftItemTreeEditUI.class.getName();
    }

    /**
     * The flag is false here, as in VatDraftItemTreeEditUI, while the org-tree draft-item views
     * pass true.
     */
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getDraftItemPermissionItem(actionType, "vat", false);
    }
    
    /**
	 * 获取税目类型分类
	 */
	protected TaxItemTypeInfo getTaxItemTypeInfo(){
		// The remote fetch runs only while nothing is cached. On failure the method returns null
		// and leaves the field empty, so the next call fetches again.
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
