/*
 * Edit form for an "eit" draft item. After the inherited field load it loads relation data, and it
 * fetches one fixed tax item type from the server once per form instance. Permission keys are
 * built with the non-org-tree flag (false).
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitDraftItemEditUI extends AbstractEitDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitDraftItemEditUI.class);
    private TaxItemTypeInfo taxType = null;

    public EitDraftItemEditUI() throws Exception
    {
        super();
    }

    /**
     * Runs after the inherited field load. An exception from loadRelationInfo goes to
     * handleException instead of escaping loadFields.
     */
    public void loadFields() {
        super.loadFields();
        try
        {
            loadRelationInfo();
        }
        catch (Exception e)
        {
            this.handleException(e);
        }
    }

    protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// Lazy cache: the server is asked only while taxType is null. A failed lookup returns null
		// and leaves the field null, so the next call tries again.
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
    	return TDPermissionUtil.getDraftItemPermissionItem(actionType, "eit", false);
    }
}
