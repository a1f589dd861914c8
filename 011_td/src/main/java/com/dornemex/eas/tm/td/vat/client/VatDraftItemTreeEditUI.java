/*
 * Edit form for a VAT draft item in the tree variant. Loading fills the inherited fields, then
 * loads related data. The tax item type is fetched lazily and reused. A copy action resets the
 * draft status of the new record. Permission items use "vat" with the false flag.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class VatDraftItemTreeEditUI extends AbstractVatDraftItemTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatDraftItemTreeEditUI.class);
    
    //税目类型
    private TaxItemTypeInfo taxType = null;
    
    public VatDraftItemTreeEditUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    public void loadFields() {
		super.loadFields();
		//关联表数据加载
		try {
			// Exceptions from this step are passed to handleException, so the form still shows the
			// fields already loaded.
			loadRelationInfo();
		} catch (Exception e) {
			this.handleException(e);
		}
	}
	
	/**
	 * 获取税目类型分类
	 */
	protected TaxItemTypeInfo getTaxItemTypeInfo(){
		// The first successful lookup is stored. A failure returns null without storing, so the
		// next call repeats the remote lookup.
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
    }

    public void actionCopy_actionPerformed(ActionEvent e) throws Exception 
    {
        super.actionCopy_actionPerformed(e);
        // This runs after the superclass copy has finished, so SAVING replaces whatever isAwaken
        // value the copy left on editData.
        editData.setIsAwaken(DraftItemStatus.SAVING);
    }

	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getDraftItemPermissionItem(actionType, "vat", false);
	}

}
