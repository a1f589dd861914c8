/*
 * List of draft items that opens CtDraftItemOrgTreeEditUI and uses the same "ct" permission item
 * with flag true as that edit form. The tax item type is fetched once by a fixed key through the
 * remote factory and then cached. If the lookup throws, null is returned and the field stays null,
 * so the next call tries again.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtDraftItemOrgTreeListUI extends AbstractCtDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemOrgTreeListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public CtDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }
    
    protected String getEditUIName()
    {
        return CtDraftItemOrgTreeEditUI.class.getName();
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ct", true);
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
