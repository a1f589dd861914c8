/*
 * Edit form for a draft item that loads fields through the base class and then calls
 * loadRelationInfo, sending any exception to handleException. storeFields only delegates to the
 * base. The tax item type is fetched once from the remote factory by a fixed key and kept in a
 * field. A failed lookup returns null and leaves the field empty for a retry. Its permission item
 * passes flag true, unlike CtDraftItemEditUI.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtDraftItemOrgTreeEditUI extends AbstractCtDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemOrgTreeEditUI.class);
    
    private TaxItemTypeInfo taxType = null;

    public CtDraftItemOrgTreeEditUI() throws Exception
    {
        super();       
    }
    
    public void loadFields()
    {    
        super.loadFields();
        try
        {
            this.loadRelationInfo();
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }    
    
    public void storeFields()
    {
        super.storeFields();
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

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ct", true);
    }
}
