/*
 * Org-tree variant of the eit draft item edit form. It does the same relation load after
 * loadFields and caches the same fixed tax item type, but builds permission keys with the org-tree
 * flag set to true.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitDraftItemOrgTreeEditUI extends AbstractEitDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitDraftItemOrgTreeEditUI.class);
    private TaxItemTypeInfo taxType = null;

    public EitDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }

	/**
	 * An exception from loadRelationInfo is handed to handleException, so a failed relation load
	 * does not abort loadFields.
	 */
	public void loadFields() {
		super.loadFields();
		try {
			loadRelationInfo();
		} catch (Exception e) {
			this.handleException(e);
		}
	}

	/**
	 * Only delegates to the inherited store and adds no steps of its own.
	 */
	public void storeFields() {
		super.storeFields();
	}
    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Fetched once and kept. On failure null is returned and the field stays null, so a later
		// call queries the server again.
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
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getDraftItemPermissionItem(actionType, "eit", true);
    }
}
