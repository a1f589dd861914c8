/*
 * List window for draft-item tax templates that opens DraftItemTemplateEditUI for editing and
 * DraftItemTemplateRptUI for processing. It supplies the IPermSupport4ListUI permission hooks by
 * passing to its own business interface and main-org context.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import org.apache.log4j.Logger;

public class DraftItemTemplateListUI extends AbstractDraftItemTemplateListUI implements IPermSupport4ListUI
{
	private static final Logger logger = CoreUIObject.getLogger(DraftItemTemplateListUI.class);
	private ListUIHelper uiHelper = null;
	private String currentCUID;
	
	public DraftItemTemplateListUI() throws Exception {
		super();
	}
	
	public void onLoad() throws Exception {
		super.onLoad();
		// The helper is built only after super.onLoad has run, and the current control unit's id
		// is read from the system context on each load.
		this.uiHelper = new ListUIHelper(this);
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	protected String getEditUIName() {
		return "com.dornemex.eas.tm.td.structure.template.draftitem.client.DraftItemTemplateEditUI";
	}
	
	protected String getProcessUIName() throws Exception {
		return "com.dornemex.eas.tm.td.structure.template.draftitem.client.DraftItemTemplateRptUI";
	}

	/**
	 * 模板类型
	 */
	protected TaxTemplateTypeEnum getTemplateType() {
		return TaxTemplateTypeEnum.DRAFTITEM;
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Returns the property name CU for every org type passed in.
		return "CU";
	}

	@Override
	public void initPermActions() throws BOSException, EASBizException {
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		this.initUIMainOrgContext(orgID);
	}
	
	public String getTemplateTypeName(){
		// Matches the middle part of the td_draftitemtemplate_ permission codes that
		// DraftItemTemplateEditUI checks.
		return "draftitemtemplate";
	}
}
