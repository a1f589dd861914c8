/*
 * Edit screen for the VAT account header configuration. After the parent loads the fields, it sets
 * field visibility and then loads related information, showing any failure through the UI's
 * exception handler. Selectors fetch the record's own fields, its account type and its entries,
 * and the permission item comes from the account-config helper for "vat".
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * 增值税台账抬头编辑
 */
public class VatAccountConfigEditUI extends AbstractVatAccountConfigEditUI {
	private static final Logger logger = CoreUIObject
			.getLogger(VatAccountConfigEditUI.class);

	private CtrlUnitInfo baseCtrlUnit = null;
	public VatAccountConfigEditUI() throws Exception
    {
        super();
        
    }

	public void loadFields() {
		super.loadFields();
		// Visibility is set before loadRelationInfo; an exception from loadRelationInfo is passed
		// to handUIException instead of propagating out of loadFields.
		initFieldsVisible();

		try {
			loadRelationInfo();
		} catch (Exception e) {
			this.handUIException(e);
		}

	}

	public void storeFields() {
		super.storeFields();
	}


	public SelectorItemCollection getSelectors() {

		SelectorItemCollection sic = new SelectorItemCollection();
		// "*" selects the record's own fields, while "accountType.*" and "entry.*" also pull in
		// the linked account type and entry rows.
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountType.*"));
		sic.add(new SelectorItemInfo("entry.*"));
		return sic;
    }
    
	protected AccountTypeInfo getAccountTypeInfo() {
		// Returns null, so no account type is supplied from this screen.
		return null;
	}

	protected String getPermissionItem(String actionType) {
		// Permission item for module "vat" with the boolean argument false.
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,
				"vat", false);
	}

}
