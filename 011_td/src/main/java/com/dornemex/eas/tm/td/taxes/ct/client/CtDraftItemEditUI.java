/*
 * Edit form for a draft item. After the base class loads its fields, it calls loadRelationInfo,
 * and any exception goes to handleException instead of leaving loadFields. It gives the base class
 * a tax item type that is fetched once by a fixed key and then kept. Its permission item is built
 * for "ct" with flag false, where the org-tree forms pass true.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtDraftItemEditUI extends AbstractCtDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemEditUI.class);
    
    private TaxItemTypeInfo taxType = null;
        
    public CtDraftItemEditUI() throws Exception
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

    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (this.taxType == null)
        {
            try
            {
                // If the remote call throws, null is returned and the field stays empty, so the
                // lookup is retried on the next call.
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
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ct", false);
    }
}
