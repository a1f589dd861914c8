/*
 * List of eit draft items in the org-tree layout. It opens EitDraftItemOrgTreeEditUI for editing,
 * builds permission keys with the org-tree flag true, and caches the fixed tax item type the same
 * way the edit forms do.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitDraftItemOrgTreeListUI extends AbstractEitDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitDraftItemOrgTreeListUI.class);
    private TaxItemTypeInfo taxType = null;
    
    public EitDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }

    /**
     * Pairs this list with the org-tree edit form, so the flag in getPermissionItem (true) matches
     * that form's flag.
     */
    protected String getEditUIName() {
        return com.dornemex.eas.tm.td.taxes.eit.client.EitDraftItemOrgTreeEditUI.class.getName();
    }
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getDraftItemPermissionItem(actionType, "eit", true);
    }
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Null means either not yet fetched or the last fetch failed. A failure returns null
		// without caching anything.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(
										new ObjectUuidPK(
												"Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
    }
}
