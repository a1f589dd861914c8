/*
 * List view for tax-declaration templates. It gives its base list the edit and process UI names
 * and the template type, and implements the permission-support contract by passing calls on to the
 * business interface and the main-org context. onLoad creates the ListUIHelper and records the
 * current control unit id, so both are null until it runs.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.client;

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

public class TaxDeclareTemplateListUI extends AbstractTaxDeclareTemplateListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxDeclareTemplateListUI.class);
    private ListUIHelper uiHelper = null;
    private String currentCUID;
    public TaxDeclareTemplateListUI() throws Exception
    {
        super();
    }
	public void onLoad() throws Exception {
		super.onLoad();
		this.uiHelper = new ListUIHelper(this);
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}
  protected String getEditUIName() {
    return "com.dornemex.eas.tm.td.structure.template.taxdeclare.client.TaxDeclareTemplateEditUI";
  }

  protected String getProcessUIName() throws Exception {
    return "com.dornemex.eas.tm.td.structure.template.taxdeclare.client.TaxDeclareTemplateRptUI";
  }

  protected TaxTemplateTypeEnum getTemplateType() {
    return TaxTemplateTypeEnum.TAXDECLARE;
  }

  /**
   * 返回系统角色指定的业务组织属性
   * @throws EASBizException 
   * @throws BOSException 
   */
  public String getBizOrgProperty(OrgType orgType) throws BOSException,
      EASBizException {
    return "CU";
  }
	public void initPermActions() throws BOSException, EASBizException {
	}

	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
		this.initUIMainOrgContext(orgID);
	}
	/**
	 * The same text appears in the td_taxdeclaretemplate_* function codes that
	 * TaxDeclareTemplateEditUI checks.
	 */
	public String getTemplateTypeName() {
		return "taxdeclaretemplate";
	}
}
