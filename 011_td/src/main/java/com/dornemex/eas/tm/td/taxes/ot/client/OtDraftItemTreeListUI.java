/*
 * Tree list screen for draft items. It gives its base class the edit screen, the permission item
 * and the tax item type; the type is fetched once by a fixed key and kept in a field.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class OtDraftItemTreeListUI extends AbstractOtDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtDraftItemTreeListUI.class);
    private TaxItemTypeInfo taxType=null;
    
    /**
     * output class constructor
     */
    public OtDraftItemTreeListUI() throws Exception
    {
        super();
    }
	
	protected String getEditUIName() {
		return OtDraftItemEditUI.class.getName();
	}
	
	/**
	 * The permission item comes from the draft-item helper with the flag false, not from the tax
	 * draft helper that the tax draft screens call.
	 */
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "ot", false);
	}
	
	/**
	 * A failed fetch returns null without caching, so later calls try again.
	 */
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6pAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e){
				return null;
			}
		}
		return taxType;
	}
}
