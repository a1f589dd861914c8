/*
 * Plain tree list of eit draft items. It opens EitDraftItemEditUI, builds permission keys with the
 * org-tree flag false to match that form, and lazily caches the fixed tax item type.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitDraftItemTreeListUI extends AbstractEitDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitDraftItemTreeListUI.class);
    private TaxItemTypeInfo taxType = null;

    public EitDraftItemTreeListUI() throws Exception
    {
        super();
    }

    /**
     * Names the non-org-tree edit form, which passes the same false flag to
     * getDraftItemPermissionItem as this list.
     */
    protected String getEditUIName() {
        return com.dornemex.eas.tm.td.taxes.eit.client.EitDraftItemEditUI.class.getName();
    }

    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getDraftItemPermissionItem(actionType, "eit", false);
    }
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// One server lookup per list instance once a lookup succeeds. An exception yields null,
		// and the next call tries again.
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
