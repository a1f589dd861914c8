/*
 * List of draft items that opens CtDraftItemEditUI and uses the same "ct" permission item with
 * flag false as that edit form. The tax item type is read once from the remote factory by a fixed
 * key and kept in a field. A failed lookup returns null and leaves the field empty, so a later
 * call retries.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtDraftItemTreeListUI extends AbstractCtDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemTreeListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public CtDraftItemTreeListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName()
    {
        return CtDraftItemEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ct", false);
    }

    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (this.taxType == null)
        {
            try
            {
                this.taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3dA6rgU0ETqMAGKduK96Y="));

            }
            catch (Exception e)
            {
                return null;
            }
        }       
        return this.taxType;
    }
    
}
