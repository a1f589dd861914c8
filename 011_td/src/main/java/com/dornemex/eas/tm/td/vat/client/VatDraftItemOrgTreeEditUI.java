/*
 * Edit form for a VAT draft item in the org-tree variant. After the inherited fields load, it
 * loads related data. The tax item type is fetched lazily from TaxItemTypeFactory and kept.
 * Permission items use getDraftItemPermissionItem with "vat" and the true flag.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatDraftItemOrgTreeEditUI extends AbstractVatDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatDraftItemOrgTreeEditUI.class);
    
    //税目类型
    private TaxItemTypeInfo taxType = null;
    
    public VatDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

	public void loadFields() {
		super.loadFields();
    	//关联表数据加载
    	try {
    		// Errors from loading related data go to handleException, so loadFields itself never
    		// throws a checked exception.
    		loadRelationInfo();
		} catch (Exception e) {
			this.handleException(e);
		}
	}
	
	protected TaxItemTypeInfo getTaxItemTypeInfo(){
		// The type is cached after the first successful fetch. A failed fetch returns null and is
		// retried on the next call.
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
    }
	
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "vat", true);
	}

}
