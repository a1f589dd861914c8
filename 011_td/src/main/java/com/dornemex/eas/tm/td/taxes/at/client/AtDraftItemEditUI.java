/*
 * Edit form for a draft item under the at tax type. After the inherited field load it calls
 * loadRelationInfo, sending any failure to handleException. It overrides two hooks to supply a
 * cached tax item type and a non-tree permission key.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * output class name
 */
public  class AtDraftItemEditUI extends AbstractAtDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtDraftItemEditUI.class);
    private TaxItemTypeInfo taxType = null;
    /**
     * output class constructor
     */
    public AtDraftItemEditUI() throws Exception
    {
        super();
    }
    
    public void loadFields() {
		super.loadFields();
		try{
			loadRelationInfo();
		}catch (Exception e) {
			handleException(e);
		}
	}
    
    /**
     * Fetches the tax item type by a fixed primary key on the first call and caches it in taxType.
     * If the remote call throws, it returns null and leaves the cache empty, so the next call
     * tries again.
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

	/**
	 * Passes false as the third argument, while the org-tree edit and list forms pass true.
	 */
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType,"at",false);
	}

}
