/*
 * Draft item editor layer that adds relation loading and a remotely fetched tax type to
 * AbstractOtDraftItemEditUI. loadFields lets the base class fill the controls before
 * loadRelationInfo runs. getTaxItemTypeInfo keeps the first fetched TaxItemTypeInfo in taxType, so
 * later calls make no remote lookup.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * Draft item editor of the other taxes, opened from OtDraftItemTreeListUI.
 */
public class OtDraftItemEditUI extends AbstractOtDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtDraftItemEditUI.class);
    private TaxItemTypeInfo taxType = null;

    public OtDraftItemEditUI() throws Exception
    {
        super();
    }

    /** Relation info is loaded after the fields; its failures go to handleException. */
    public void loadFields()
    {
        super.loadFields();
        try
        {
            // Runs after super.loadFields, so the relation info is loaded once the controls are
            // filled; an exception here does not undo the field loading.
            loadRelationInfo();
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /** Cached after the first successful lookup; a failure returns null and the next call retries. */
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (taxType == null)
        {
            try
            {
                taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6pAnPgU0ETqMCc49uK96Y="));
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return taxType;
    }

    protected String getPermissionItem(String actionType)
    {
        // Hands the action type on with the area code "ot" and the flag false.
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ot", false);
    }
}
