/*
 * Edit form for st draft items opened from the organisation tree list. It works like the plain
 * draft item edit form, except that its permission key is built with the flag true. After the
 * superclass loads the fields, loadRelationInfo runs and its exceptions go to handleException. The
 * tax item type is fetched by a fixed key on first use and kept in a field, and a failed fetch
 * returns null.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StDraftItemOrgTreeEditUI extends AbstractStDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemOrgTreeEditUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public StDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
        super.loadFields();
        try {
        	loadRelationInfo();
        } catch (Exception e) {
            this.handleException(e);
        }
    }
    
    public void storeFields()
    {
        super.storeFields();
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
    
    protected String getPermissionItem(String actionType) {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType,"st",true);
    }
}
