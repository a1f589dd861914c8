/*
 * Edit form for st draft items. After the superclass loads the fields it calls loadRelationInfo,
 * and any exception from that goes to handleException instead of leaving loadFields. It also
 * supplies the tax item type, fetched once by a fixed key and cached, and a permission key built
 * with the flag false.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StDraftItemEditUI extends AbstractStDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemEditUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public StDraftItemEditUI() throws Exception
    {
        super();
    }

    @Override
    public void loadFields() {
        super.loadFields();
        try {
        	loadRelationInfo();
        } catch (Exception e) {
            this.handleException(e);
        }
    }
    
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Returns null on failure and caches nothing, so the fetch is tried again next time.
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
        return TDPermissionUtil.getDraftItemPermissionItem(actionType,"st",false);
    }

}
