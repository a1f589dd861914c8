/*
 * Org-tree variant of the draft item edit form. It loads fields the same way as AtDraftItemEditUI,
 * running loadRelationInfo after the inherited load and reporting failures through
 * handleException. It builds its permission key with true as the third argument.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AtDraftItemOrgTreeEditUI extends AbstractAtDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtDraftItemOrgTreeEditUI.class);
    private TaxItemTypeInfo taxType = null;
    /**
     * output class constructor
     */
    public AtDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        // Adds nothing to the inherited store.
        super.storeFields();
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
     * Lazy lookup by a fixed primary key: a success is cached for this instance, while a failure
     * returns null without caching, so later calls retry the remote call.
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

	protected String getPermissionItem(String actionType) {
		// AtDraftItemOrgTreeListUI passes the same three arguments, so the list and this edit form
		// resolve matching permission items.
		return TDPermissionUtil.getDraftItemPermissionItem(actionType,"at",true);
	}
}
