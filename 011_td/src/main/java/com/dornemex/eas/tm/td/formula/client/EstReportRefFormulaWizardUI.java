/*
 * Drives the formula wizard panel for a report reference formula, pairing each parameter's editing
 * control with its text field from the base wizard. On open, it first collects those components
 * and turns stored numbers into loaded company, tax item type and account config objects. It then
 * marks required inputs and installs lookup filters. Listeners on the tax item type and company
 * prompts rebuild the account config filter. A record type listener enables or disables account
 * config. Finishing with "okey" checks the required inputs and lets the user confirm or go back.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EstReportRefFormulaWizardUI extends FormulaWizardUI
{
	private DataChangeListener prmtTaxItemTypeListener = null;
	private ItemListener recordTypeListener = null;
	private DataChangeListener prmtCompanyListener = null; 
	
    private KDBizPromptBox prmtCompany = null;
    private KDBizPromptBox prmtTaxItemType = null;
    private KDComboBox cbRecordType = null;
    private KDBizPromptBox prmtAccountConfig = null;
    private KDBizPromptBox prmtBuildingTaxesGroup = null;
    private KDTextField sheetName = null;
    private KDTextField cellName = null;
    
    private KDTextField txtCompany = null;
    private KDTextField txtTaxItemType = null;
    private KDTextField txtRecordType = null;
    private KDTextField txtAccountConfig = null;
    private KDTextField txtBuildingTaxesGroup = null;
    private KDTextField txtSheetName = null;
    private KDTextField txtCellName = null;

    public EstReportRefFormulaWizardUI() throws Exception
    {
        super();
    }
    
    protected void onOpen() {
    	// initControl must run first, because the listener, filter and account config steps below
    	// all read the component fields that it assigns.
    	this.initControl();
    	this.initListeners();
    	this.initFilter();
    	try {
    		// Building the account config filter here restricts that prompt from the start, before
    		// any company or tax item type change fires a listener.
    		this.initAccountConfigFilter();		
		} catch (EASBizException e) {
			handUIException(e);
		} catch (BOSException e) {
			handUIException(e);
		}
    }

    private void initFilter() {
    	this.initTaxItemTypeFilter();
	}

	private void initTaxItemTypeFilter() {
		// 增加过滤条件：只有税种是净额税种才能增加报表取数公式。
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("sign","1"));
		view.setFilter(filter);
		this.prmtTaxItemType.setEntityViewInfo(view);
	}

	private void initControl() {
		// Each parameter key yields two components: the editing control from getParamComponent and
		// a text field from getBaseParamComponent. Both are kept so that values can be moved
		// between them.
		this.prmtCompany = (KDBizPromptBox)this.getParamComponent("companyOrgUnit");
		this.txtCompany = (KDTextField)this.getBaseParamComponent("companyOrgUnit");
		// 防止修改并保存。
        CompanyOrgUnitInfo companyInfo = null;
        // Only a non-empty String value is looked up as a company number. Any other value leaves
        // companyInfo null, so the box ends up empty after the reset below.
        if (this.prmtCompany.getValue() instanceof String && !"".equals(this.prmtCompany.getValue())) {
        	try {
				// Single quotes are doubled before the number goes into the where clause; for
				// example, a number O'B is queried as 'O''B'.
				companyInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where number ='" + String.valueOf(this.prmtCompany.getValue()).replace("'", "''") + "'");
			} catch (EASBizException e) {
				this.handUIException(e);
			} catch (BOSException e) {
				this.handUIException(e);
			}
        }
        // The raw number string is cleared, and the box only gets a value again as the loaded info
        // object. If the lookup failed or found nothing, the company box stays empty.
        this.prmtCompany.setValue(null);
        this.prmtCompany.setEnabledMultiSelection(false);
        this.prmtCompany.setHistoryRecordEnabled(false);
        this.prmtCompany.setEditable(false);
        if (companyInfo != null) {
        	this.prmtCompany.setValue(companyInfo);
        	if (!"".equals(companyInfo.getName())) {
        		this.txtCompany.setText(companyInfo.getName());
        	}
        }
        
        prmtTaxItemType = (KDBizPromptBox)this.getParamComponent("taxItemType");
        prmtAccountConfig = (KDBizPromptBox)this.getParamComponent("accountConfig");
        cbRecordType = (KDComboBox)this.getParamComponent("recordType");
        prmtBuildingTaxesGroup = (KDBizPromptBox)this.getParamComponent("buildingTaxesGroup");
        sheetName = (KDTextField)this.getParamComponent("sheetName");
        cellName = (KDTextField)this.getParamComponent("cellName");
        
        txtTaxItemType = (KDTextField)this.getBaseParamComponent("taxItemType");
        txtAccountConfig = (KDTextField)this.getBaseParamComponent("accountConfig");
        txtRecordType = (KDTextField)this.getBaseParamComponent("recordType");
        txtBuildingTaxesGroup = (KDTextField)this.getBaseParamComponent("buildingTaxesGroup");
        txtSheetName = (KDTextField)this.getBaseParamComponent("sheetName");
        txtCellName = (KDTextField)this.getBaseParamComponent("cellName");
        
        // loadData reads the text fields assigned just above. A lookup failure is reported, and
        // the required flags and the record type state are still set.
        try {
			this.loadData();
		} catch (Exception e) {
			handUIException(e);
		}
		// This order matters, because initDataStatus overrides the account config required flags
		// that are set here. Reversed, account config would stay required for every record type.
		this.initControlsRequired();
		this.initDataStatus();
	}

	protected void initControlsRequired() {		
		cbRecordType.setRequired(true);
		txtRecordType.setRequired(true);
		prmtAccountConfig.setRequired(true);
		txtAccountConfig.setRequired(true);
		sheetName.setRequired(true);
		txtSheetName.setRequired(true);
		cellName.setRequired(true);
		txtCellName.setRequired(true);
	}
	
    private void initDataStatus() {
		// 如果记录类型选择了 记录帐户取值，则账户设置可用且是必录项
		RptFormulaEnumEntry recordType = (RptFormulaEnumEntry)cbRecordType.getSelectedItem();
		
		// Only the record type entry named "Account" enables account config. For any other entry
		// it is disabled and not required, so checkRequired skips it.
		boolean isAccount = "Account".equals(recordType.getName());
		prmtAccountConfig.setEnabled(isAccount);
		prmtAccountConfig.setRequired(isAccount);
		txtAccountConfig.setEnabled(isAccount);
		txtAccountConfig.setRequired(isAccount);
	}

	private void loadData() throws EASBizException, BOSException{
    	String taxItemTypeNumber = txtTaxItemType.getText();
    	// An empty tax item type number clears the prompt, but an empty account config number
    	// below leaves that prompt untouched.
    	if (!StringUtils.isEmpty(taxItemTypeNumber)) {
    		TaxItemTypeInfo taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(" where number = '" + taxItemTypeNumber.replace("'", "''") + "'");
        	prmtTaxItemType.setValue(taxType);
    	} else {
    		prmtTaxItemType.setValue(null);
    	}
    	
    	String accountConfigNumber = txtAccountConfig.getText();
    	if (!StringUtils.isEmpty(accountConfigNumber)) {
    		AccountConfigInfo accountConfig = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(" where number = '" + accountConfigNumber.replace("'", "''") + "'");
        	prmtAccountConfig.setValue(accountConfig);
    	}
    	
	}
	
	private void initListeners() {
		// Each listener object is created once and then reused. Listeners are added after
		// initControl has set the prompt values, so those initial values do not trigger the
		// handlers.
		if (this.prmtTaxItemTypeListener == null) {
			this.prmtTaxItemTypeListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					prmtTaxItemType_dataChanged(eventObj);
				}
			};			
		}
		this.prmtTaxItemType.addDataChangeListener(this.prmtTaxItemTypeListener);
		
		if (this.recordTypeListener == null) {
			this.recordTypeListener = new ItemListener() {
				public void itemStateChanged(ItemEvent eventObj) {
					recordType_dataChanged(eventObj);
				}
			};			
		}
		this.cbRecordType.addItemListener(this.recordTypeListener);
		
		if (this.prmtCompanyListener == null) {
			this.prmtCompanyListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					prmtCompany_dataChanged(eventObj);
				}
			};	
		}
		this.prmtCompany.addDataChangeListener(this.prmtCompanyListener);
	}

	protected void prmtTaxItemType_dataChanged(DataChangeEvent e) {
		// isEqual treats null and "" as the same value, so a change from null to "" returns here
		// without refiltering.
		if (FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}

		try {
			initAccountConfigFilter();
		} catch (Exception ex) {
			handUIException(ex);
		}
		// The record type state is refreshed after refiltering. The account config choice and its
		// text are then cleared, because an earlier choice may belong to the account type of the
		// previous tax item type.
		initDataStatus();
		
		prmtAccountConfig.setValue(null);
		txtAccountConfig.setText("");
	}	
	
	protected void prmtCompany_dataChanged(DataChangeEvent e) {
		if (FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}

		// A company change only rebuilds the filter and leaves the current account config choice
		// in place.
		try {
			initAccountConfigFilter();
		} catch (Exception ex) {
			handUIException(ex);
		}		
	}
	
	/**
	 * Builds the account config view from several conditions: the fixed state and sign conditions,
	 * an account type id from the chosen tax item type or the report's editData, and a company id
	 * or number from the company prompt or editData. The result replaces the prompt's view on each
	 * call.
	 */
	private void initAccountConfigFilter() throws EASBizException, BOSException {
		// 过滤条件：生效的，税种是税种条目的
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// 只显示所有状态为生效的将实体纳入NCT下实体管理
		filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));
		
		// 只能选择所属税种是净额税的账户设置
		filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.sign", "1"));
		// 只能选择对应税种的账户类型下的账户参数设置
		if (!FormulaWizardUIHelper.isEmpty(prmtTaxItemType.getValue())) {
		    TaxItemTypeInfo taxType;
		    // The tax item type prompt may hold a raw number String or a loaded info object. Only
		    // the String form needs a remote lookup by number.
		    if (prmtTaxItemType.getValue() instanceof String) {
                taxType = TaxItemTypeFactory.getRemoteInstance()
                .getTaxItemTypeInfo(" where number ='" + String.valueOf(prmtTaxItemType.getValue()).replace("'", "''") + "'");
            }
            else {
                taxType = (TaxItemTypeInfo)prmtTaxItemType.getValue();
            }
		    
		    try {
                // If this lookup throws, the error is reported and the filter is still applied,
                // just without the account type condition.
                AccountTypeInfo accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo("where taxTypeItem.id = '" + taxType.getId().toString() + "'");
                filter.getFilterItems().add(
                        new FilterItemInfo("accountType.id", accountType.getId()
                                .toString(), CompareType.EQUALS));
            }
            catch (EASBizException e1) {
                this.handUIException(e1);
            }
            catch (BOSException e1) {
                this.handUIException(e1);
            }
		}else {
            // 打开公式编辑器默认的过滤条件
            IObjectValue info = null;
            // These conditions come from editData only when the report context exists and returns
            // a non-null editData.
            if (getRptContext() != null) {
                info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
                if (info != null) {
                    // With no tax item type chosen, the report's editData supplies the tax type.
                    // Without a "taxType" entry no account type clause is added.
                    TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo)info.get("taxType");
                    if (taxTypeInfo != null) {
                        //取账户类型
                        AccountTypeInfo accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo("where taxTypeItem.id = '" + taxTypeInfo.getId().toString() + "'");
                        filter.getFilterItems().add(
                                new FilterItemInfo("accountType.id", String.valueOf(accountType.getId()), CompareType.EQUALS));
                    }
                }
            }
        }
		
		if ((!FormulaWizardUIHelper.isEmpty(prmtCompany.getValue()))) {
			// A company given as an info object is filtered by id, and one given as a String is
			// filtered by number. A value of any other type adds no company condition.
			if (prmtCompany.getValue() instanceof CompanyOrgUnitInfo) {
				CompanyOrgUnitInfo companyOrgUnitInfo = (CompanyOrgUnitInfo)prmtCompany.getValue();
			    filter.getFilterItems().add(new FilterItemInfo("company.id", String.valueOf(companyOrgUnitInfo.getId()), CompareType.EQUALS));
			} else if (prmtCompany.getValue() instanceof String) {
				String numberString = String.valueOf(prmtCompany.getValue());
				filter.getFilterItems().add(new FilterItemInfo("company.number", numberString, CompareType.EQUALS));
			}
		} else {
			// 打开公式编辑器默认的过滤条件
			IObjectValue info = null;
			if (getRptContext() != null) {
				info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
				if (info != null) {
					// As with the tax type fallback, a missing "companyOrgUnit" entry in editData
					// adds no company condition.
					CompanyOrgUnitInfo companyOrgUnitInfo = (CompanyOrgUnitInfo)info.get("companyOrgUnit");
					if (companyOrgUnitInfo != null) {
						filter.getFilterItems().add(new FilterItemInfo("company.id", String.valueOf(companyOrgUnitInfo.getId()), CompareType.EQUALS));
					}
				}
			}
		}
		view.setFilter(filter);
		
		this.prmtAccountConfig.setEntityViewInfo(view);
	}

	protected void recordType_dataChanged(ItemEvent e) {
		// A combo selection change fires one DESELECTED event for the old item and one SELECTED
		// event for the new item, so handling only SELECTED updates the state once per change.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			this.initDataStatus();
		}		
	}

	@Override
	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
      // "okey" finishes only when checkRequired returns true, and "cancel" finishes at once. Any
      // other command does nothing.
      if ("okey".equals(e.getActionCommand())) {
    	  if (this.checkRequired()) {
    		  super.actionFinish_actionPerformed(e);
    	  }       
      } else if ("cancel".equals(e.getActionCommand())) {
    	  super.actionFinish_actionPerformed(e);
      }
    }
    
    /**
     * Collects the localized label of each missing input and builds a prompt from them. It returns
     * true when nothing is missing. When something is missing, it returns the user's answer to a
     * yes/no confirmation, so a user can still finish with empty fields. It also returns false if
     * the prompt text comes out empty.
     */
    protected boolean checkRequired() {
    	String msg = "";
    	StringBuffer buildMsg = new StringBuffer();
    	// Account config counts as missing only while it is required, meaning record type is
    	// "Account". Both null and "" count as empty.
    	if (prmtAccountConfig.isRequired() &&  (prmtAccountConfig.getValue() == null || "".equals(prmtAccountConfig.getValue()))) {
    		// 账户设置
	      	buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "AccountConfig", TDUtils.getLocale()));
	    }
    	// The text is trimmed, so a sheet name or cell name made only of spaces counts as missing.
    	if ("".equals(sheetName.getText().trim())) {
    		// 工作表名
	      	buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "SheetName", TDUtils.getLocale()));
	    }
	    if ("".equals(cellName.getText().trim())) {
	    	// 单元格地址
	      	buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "CellName", TDUtils.getLocale()));
	    }
	    if (buildMsg.length() > 0) {
	    	msg = TDUtils.getString("com.dornemex.eas.fi.gr.cslrpt.cslcommon.CSLCOMMONAutoGenerateResource", 
		    		"0_FormulaWizardUI", TDUtils.getLocale(), 
	  		     new Object[] { buildMsg.toString().substring(1) });
	    }
	    // For example, with sheet name and cell name both blank, both labels are collected and the
	    // confirm dialog is shown. Answering yes returns true and the wizard finishes.
	    if (buildMsg.length() > 0 && msg.length() > 0) {
	        if(MsgBox.isYes(MsgBox.showConfirm2(msg))){
	        	return true;
	        }else {
	        	return false;        	
	        }
        }
        else if(buildMsg.length()==0){
            return true;
        }
        // This line is reached only when labels were collected but the resource lookup gave an
        // empty message.
        return false;
    }
}
