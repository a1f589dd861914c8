/*
 * Configures a formula wizard whose parameters choose a company, real estate group, real estate,
 * rental estate, tax type, tax method, contract number, data field and a period range. onOpen
 * looks up the parameter controls and fills empty selections from the report's "editData" object.
 * It sets query filters so that each picker lists only records under its parent choice, and then
 * attaches change listeners. The listeners keep that chain consistent: changing a parent refilters
 * the child picker and clears the child value, and the tax type decides whether the tax method
 * combo is enabled and which entries it holds. On finish, the entered period range is checked
 * against the report's own period bounds before the base class completes.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

public class EstCalculateRecordFormulaWizardUI extends FormulaWizardUI {
	/**
	 * Entity metadata loaded in initDataFieldControl; dataField_preChange keeps a chosen property
	 * only while this is non-null.
	 */
	private EntityObjectInfo                             entity                       = null;

	/*
	 * 控件事件监听器
	 */
	private DataChangeListener                           companyOrgUnitListener       = null;
	/**
	 * Listener fields are created once in initListeners and kept across opens, so removeListener
	 * can detach the exact instances added earlier.
	 */
	private DataChangeListener                           realEstateListener           = null;
	private DataChangeListener                           realEstateGroupListener      = null;
	private DataChangeListener                           taxTypeListener              = null;
	private DataChangeListener                           rentalEstateListener         = null;
	private PreChangeListener							 dataFieldPreChangeListener   = null;

	/*
	 * 控件声明
	 */
	private KDBizPromptBox	companyOrgUnitF7		  	 = null;
	private KDBizPromptBox	realEstateGroupF7		  	 = null;
	private KDBizPromptBox	realEstateF7			  	 = null;
	private KDBizPromptBox	taxTypeF7				  	 = null;
	private KDBizPromptBox	rentalEstateF7				 = null;
	private KDBizPromptBox	dataFieldF7					 = null;
	private KDComboBox	   	taxMethodComboBox			 = null;
	/**
	 * Text fields fetched with getBaseParamComponent under the same keys as the pickers above; the
	 * clean methods blank each one together with its picker.
	 */
	private KDTextField		companyOrgUnit		  		 = null;
	private KDTextField		contractNumberTxt	  		 = null;
	private KDTextField		realEstateGroup		  		 = null;
	private KDTextField		realEstate			 		 = null;
	private KDTextField		rentalEstate				 = null;
	private KDTextField		contractNumber				 = null;
	private KDTextField		taxMethod					 = null;
	private KDTextField		dataField					 = null;
	/**
	 * Period text fields read only by checkPeriodValue; they have no picker counterpart.
	 */
	private KDTextField		txtPeriodFromValue			 = null;
	private KDTextField 	txtPeriodToValue 			 = null;
	
	public EstCalculateRecordFormulaWizardUI() throws Exception {
		super();
	}

	/**
	 * initControls must run first because every later step reads the fields it assigns; listeners
	 * are detached before setup and attached last, so repeated opens do not register the same
	 * listener twice.
	 */
	protected void onOpen() {
		initControls();
		removeListener();
		initRealEstateFilter();
		initTaxMethodEnumEnabled();
		initRentalEstateFilter();
		initListeners();
	}
	
	/**
	 * Each control is fetched by its parameter key and cast to the type the wizard built for it;
	 * the data field selector is set up last, after dataFieldF7 has been assigned.
	 */
	private void initControls() {
		initCompanyF7();
		realEstateGroupF7 = (KDBizPromptBox)getParamComponent("realEstateGroup");
		realEstateGroup = (KDTextField) getBaseParamComponent("realEstateGroup");
		realEstateF7 = (KDBizPromptBox)getParamComponent("realEstate");
		realEstate = (KDTextField) getBaseParamComponent("realEstate");
		taxTypeF7 = (KDBizPromptBox)getParamComponent("taxType");
		rentalEstateF7 = (KDBizPromptBox)getParamComponent("rentalEstate");
		rentalEstate = (KDTextField) getBaseParamComponent("rentalEstate");
		contractNumberTxt = (KDTextField)getParamComponent("contractNumber");
		contractNumber = (KDTextField) getBaseParamComponent("contractNumber");
		taxMethodComboBox = (KDComboBox)getParamComponent("taxMethod");
		taxMethod = (KDTextField) getBaseParamComponent("taxMethod");
		dataFieldF7 = (KDBizPromptBox)getParamComponent("dataField");
		dataField = (KDTextField) getBaseParamComponent("dataField");
		txtPeriodFromValue = (KDTextField) getBaseParamComponent("periodFrom");
		txtPeriodToValue = (KDTextField) getBaseParamComponent("periodTo");
		initDataFieldControl();
	}
	
	/**
	 * 初始化公司控件
	 */
	private void initCompanyF7() {
		companyOrgUnitF7 = (KDBizPromptBox)getParamComponent("companyOrgUnit");
		companyOrgUnit = (KDTextField) getBaseParamComponent("companyOrgUnit");

		// The stored value becomes a company in one of three ways: an empty string becomes null,
		// any other string is treated as a company number and looked up remotely, and any other
		// value is cast directly.
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		if (companyOrgUnitF7.getValue() instanceof String) {
			if ("".equals((String)companyOrgUnitF7.getValue())) {
				companyOrgUnitF7.setValue(null);
			} else {
				try {
					// escapeQuote doubles single quotes so the number stays inside the quoted
					// literal; a failed lookup goes to handUIException and leaves
					// companyOrgUnitInfo null.
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where Number ='" + escapeQuote(companyOrgUnitF7.getValue()) + "'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo)companyOrgUnitF7.getValue();
		}
		// The picker is emptied and set to single, non-editable selection without history, and
		// only then given the resolved company; if no company was resolved it stays empty.
		companyOrgUnitF7.setValue(null);
		companyOrgUnitF7.setEditable(false);
		companyOrgUnitF7.setEnabledMultiSelection(false);
		companyOrgUnitF7.setHistoryRecordEnabled(false);
		if (companyOrgUnitInfo != null) {
			companyOrgUnitF7.setValue(companyOrgUnitInfo);
			// The text field is filled only for a non-empty name; otherwise it keeps whatever text
			// it had.
			if (!"".equals(companyOrgUnitInfo.getName()))
				companyOrgUnit.setText(companyOrgUnitInfo.getName());
		}
	}
	
	/**
	 * 初始化数据源字段选择控件
	 */
	private void initDataFieldControl() {
		// Loads entity metadata under a fixed key and builds a selector listing its properties,
		// restricted by "isSearchable", under the localized "SelectFields" title.
		entity = FormulaWizardUIHelper.getEntity("9E3F8034");
		KDPromptSelector selector = new EntitySelector(
				this.getUIWindow(), 
				TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "SelectFields", TDUtils.getLocale()), 
				EntitySelectorType.Property, 
				entity, 
				"isSearchable"
		);
		dataFieldF7.setSelector(selector);
	}

	/**
	 * Detaches the listener instances left from a previous open; fields that are still null on the
	 * first open are skipped.
	 */
	private void removeListener() {
		if (companyOrgUnitListener != null)
			companyOrgUnitF7.removeDataChangeListener(companyOrgUnitListener);
		if (realEstateGroupListener != null)
			realEstateGroupF7.removeDataChangeListener(realEstateGroupListener);
		if (realEstateListener != null)
			realEstateF7.removeDataChangeListener(realEstateListener);
		if (taxTypeListener != null)
			taxTypeF7.removeDataChangeListener(taxTypeListener);
		if (rentalEstateListener != null)
			rentalEstateF7.removeDataChangeListener(rentalEstateListener);
		if (dataFieldPreChangeListener != null)
			dataFieldF7.removePreChangeListener(dataFieldPreChangeListener);
	}
	
	/**
     * 添加监听器
     */
    private void initListeners() {
    	// Each listener object is built only while its field is null, so repeat opens reuse the
    	// instance that removeListener detached.
    	if (companyOrgUnitListener == null) {
			companyOrgUnitListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					EstCalculateRecordFormulaWizardUI.this.companyOrgUnit_dataChanged(eventObj);
				}
			};
		}
		companyOrgUnitF7.addDataChangeListener(companyOrgUnitListener);
    	if (realEstateGroupListener == null) {
			realEstateGroupListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					EstCalculateRecordFormulaWizardUI.this.realEstateGroup_dataChanged(eventObj);
				}
			};
		}
		realEstateGroupF7.addDataChangeListener(realEstateGroupListener);
    	if (realEstateListener == null) {
			realEstateListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					EstCalculateRecordFormulaWizardUI.this.realEstate_dataChanged(eventObj);
				}
			};
		}
		realEstateF7.addDataChangeListener(realEstateListener);
    	if (taxTypeListener == null) {
			taxTypeListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					EstCalculateRecordFormulaWizardUI.this.taxType_dataChanged(eventObj);
				}
			};
		}
		taxTypeF7.addDataChangeListener(taxTypeListener);
    	if (rentalEstateListener == null) {
			rentalEstateListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					EstCalculateRecordFormulaWizardUI.this.rentalEstate_dataChanged(eventObj);
				}
			};
		}
		rentalEstateF7.addDataChangeListener(rentalEstateListener);
    	// The pre-change listener rewrites the chosen data before it is stored; setResult(1) runs
    	// only when dataField_preChange returns normally, and an exception goes to
    	// ExceptionHandler instead.
    	if (dataFieldPreChangeListener == null) {
			dataFieldPreChangeListener = new PreChangeListener() {
				public void preChange(PreChangeEvent e) {
					try {
						dataField_preChange(e);
						e.setResult(1);
					} catch (Exception err) {
						ExceptionHandler.handle(err);
					}
				}
			};
		}
		dataFieldF7.addPreChangeListener(dataFieldPreChangeListener);
    }

    /**
	 * 数据字段 PreChangeListener 事件
	 */
	private void dataField_preChange(PreChangeEvent e) {
		// Example: choosing an OwnPropertyInfo whose "fullName" is "a.b" shows "a.b" in the box
		// and keeps the property itself as the box's user object; any other data, or a null
		// entity, clears both.
		KDPromptBox f7Box = (KDPromptBox)e.getSource();
		if (e.getData() != null && e.getData() instanceof OwnPropertyInfo) {
			OwnPropertyInfo prop = (OwnPropertyInfo)e.getData();
			if (entity != null) {
				e.setData(prop.get("fullName"));
				f7Box.setUserObject(prop);
			} else {
				e.setData(null);
				f7Box.setUserObject(null);
			}
		} else {
			e.setData(null);
			f7Box.setUserObject(null);
		}
	}
	
	/*
	 * =============================================
	 * 	控件事件处理方法
	 * =============================================
	 */
	
	protected void companyOrgUnit_dataChanged(DataChangeEvent eventObj) {
		// A company change only refilters real estates; the selected real estate is left as it is.
		initRealEstateFilter();
	}
	
	protected void realEstateGroup_dataChanged(DataChangeEvent eventObj) {
		// The real estate filter is rebuilt for the new group and the current real estate is
		// cleared, since it may not belong to that group.
		initRealEstateFilter();
		cleanRealEstate();
	}
	
	protected void realEstate_dataChanged(DataChangeEvent eventObj) {
		// Rental estates are refiltered to the new real estate, and the current rental estate is
		// cleared.
		initRentalEstateFilter();
		cleanRentalEstate();
	}
	
	protected void taxType_dataChanged(DataChangeEvent eventObj) {
		// The cast expects a TaxItemTypeInfo or null; with null, setTaxMethodEnumEnabled falls
		// back to the report's tax type.
		TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) taxTypeF7.getValue();
		setTaxMethodEnumEnabled(taxTypeInfo);
	}
	
	protected void rentalEstate_dataChanged(DataChangeEvent eventObj) {
		// A new rental estate clears the contract number in both its fields.
		cleanContractNumber();
	}
	
	private void cleanRealEstate() {
		realEstateF7.setValue(null);
    	realEstate.setText("");
	}
	
	private void cleanRentalEstate() {
		rentalEstateF7.setValue(null);
		rentalEstate.setText("");
	}
	
	private void cleanContractNumber() {
		contractNumberTxt.setText("");
		contractNumber.setText("");
	}
	
	/*
	 * =============================================
	 * 	控件过滤值设置方法
	 * =============================================
	 */
	
	private void initRealEstateFilter() {
		// Builds the real estate picker's query from the selected group and company.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		RealEstateGroupInfo realEstateGroupInfo = null;
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		IObjectValue info = null;
		// An empty group picker falls back to "buildingTaxesGroup" of the report's "editData"; a
		// picked group is used as is, and a string is looked up by number.
		if ("".equals(realEstateGroupF7.getValue()) || realEstateGroupF7.getValue() == null) {
			if (getRptContext() != null) {
				info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
			}
			if(info != null) {
				realEstateGroupInfo = (RealEstateGroupInfo)info.get("buildingTaxesGroup");
			}
		} else {
			if (realEstateGroupF7.getValue() instanceof RealEstateGroupInfo) {
				realEstateGroupInfo = (RealEstateGroupInfo) realEstateGroupF7.getValue();
			} else if (realEstateGroupF7.getValue() instanceof String) {
				try {
					realEstateGroupInfo = RealEstateGroupFactory.getRemoteInstance().getRealEstateGroupInfo(" where number = '" + escapeQuote(realEstateGroupF7.getValue()) + "'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		}
		// An empty company picker falls back to "companyOrgUnit" from the same "editData", reusing
		// info if it was already loaded above, and filters on that single number.
		if ("".equals(companyOrgUnitF7.getValue()) || companyOrgUnitF7.getValue() == null) {
			if (info == null) {
				if (getRptContext() != null) {
					info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
				}
			}
			if(info != null) {
				companyOrgUnitInfo = (CompanyOrgUnitInfo)info.get("companyOrgUnit");
			}
			if (companyOrgUnitInfo != null) {
				filter.getFilterItems().add(new FilterItemInfo("company.number", companyOrgUnitInfo.getNumber(), CompareType.INCLUDE));
			}
		} else {
			if (companyOrgUnitF7.getValue() instanceof Object[]){
				// An empty array adds no company condition, so real estates of every company stay
				// listed.
				if (((Object[])companyOrgUnitF7.getValue()).length != 0) {
					filter.getFilterItems().add(new FilterItemInfo("company.number", getNumberSet(companyOrgUnitF7.getValue()), CompareType.INCLUDE));
				}
			} else if (companyOrgUnitF7.getValue() instanceof CompanyOrgUnitInfo) {
				filter.getFilterItems().add(new FilterItemInfo("company.number", getNumberSet(companyOrgUnitF7.getValue()), CompareType.INCLUDE));
			} else if (companyOrgUnitF7.getValue() instanceof String) {
				String companyNumberString = (String)companyOrgUnitF7.getValue();
				// A string holds numbers joined by "; ": for example "01; 02" becomes {"01",
				// "02"}.
				String[] companyNumberList = companyNumberString.split("; ");
				filter.getFilterItems().add(new FilterItemInfo("company.number", getNumberSet(companyNumberList), CompareType.INCLUDE));
			}
		}
		// The group condition is always added; with no group resolved it compares against a fixed
		// id value, so the query never lacks a group condition.
		if (realEstateGroupInfo != null) {
			filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", realEstateGroupInfo.getId()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", "111111111111111111111111111="));
		}
		view.setFilter(filter);
		realEstateF7.setEntityViewInfo(view);
	}
	
	/**
	 * 初始化税额计算方式控件
	 */
	private void initTaxMethodEnumEnabled() {
		// The index is saved first because setTaxMethodEnumEnabled may rebuild the items and
		// change the selection; restoring it afterwards keeps the earlier choice.
		int taxMethodSelectedIndex = taxMethodComboBox.getSelectedIndex();
		TaxItemTypeInfo taxTypeInfo = null;
		// An empty tax type falls back to the report's "taxType"; a picked tax type is used as is,
		// and any other value is looked up by number.
		if ("".equals(taxTypeF7.getValue()) || taxTypeF7.getValue() == null) {
			IObjectValue info = null;
			if (getRptContext() != null) {
				info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
			}
			if(info != null) {
				taxTypeInfo = (TaxItemTypeInfo)info.get("taxType");
			}
		} else if (taxTypeF7.getValue() instanceof TaxItemTypeInfo) {
			taxTypeInfo = (TaxItemTypeInfo) taxTypeF7.getValue();
		} else {
			try {
				taxTypeInfo = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(" where number = '" + escapeQuote(taxTypeF7.getValue()) + "'");
			} catch (EASBizException e) {
				this.handUIException(e);
			} catch (BOSException e) {
				this.handUIException(e);
			}
		}
		this.setTaxMethodEnumEnabled(taxTypeInfo);
		taxMethodComboBox.setSelectedIndex(taxMethodSelectedIndex);
		// Expects an RptFormulaEnumEntry to be selected after the restore; its local name is
		// copied into the text field.
		RptFormulaEnumEntry rptFormulaEnumEntry = (RptFormulaEnumEntry)taxMethodComboBox.getSelectedItem();
		taxMethod.setText(rptFormulaEnumEntry.getLocalName());
	}
	
	protected RptFormulaEnumEntry getRptFormulaEnumEntry(com.dornemex.util.enums.Enum enumValue) {
		// The entry is keyed by the enum's name, and the enum's alias serves as both local name
		// and description in each of the three listed locales.
		RptFormulaEnumEntry entry = new RptFormulaEnumEntry(enumValue.getName(), null);
		String[] local = {"zh_CN","zh_TW","en_US"};
		for (int i=0; i < local.length; i++) {
			entry.setLocalName(local[i], enumValue.getAlias());
			entry.setDescription(local[i], enumValue.getAlias());
		}
		return  entry;
	}
	
	/**
	 * 设置税额计算方式控件是否可编辑
	 * @param taxTypeInfo
	 */
	private void setTaxMethodEnumEnabled(TaxItemTypeInfo taxTypeInfo) {
		// With no tax type given, the report's "taxType" is used; without a report context this
		// block changes nothing, and the id test below still runs.
		if (taxTypeInfo == null) {
			IObjectValue info = null;
			if (getRptContext() != null) {
				info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
				if(info != null) {
					taxTypeInfo = (TaxItemTypeInfo)info.get("taxType");
				}
				// Only a tax type whose id equals this fixed id value enables the combo and makes
				// it required.
				if(taxTypeInfo != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxTypeInfo.getId().toString())) {
					taxMethodComboBox.setEnabled(true);
					taxMethodComboBox.setRequired(true);
				} else {
					taxMethodComboBox.setEnabled(false);
					taxMethodComboBox.setRequired(false);
				}
			}
		} else {
			if(taxTypeInfo != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxTypeInfo.getId().toString())) {
				taxMethodComboBox.setEnabled(true);
				taxMethodComboBox.setRequired(true);
			} else {
				taxMethodComboBox.setEnabled(false);
				taxMethodComboBox.setRequired(false);
			}
		}
		
		// The same id test decides the items: for the matching type the NULL entry is removed, the
		// first remaining item is selected and its description copied into the text field.
		if (taxTypeInfo != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxTypeInfo.getId().toString())) {
			taxMethodComboBox.setEnabled(true);
        	taxMethodComboBox.removeItem(getRptFormulaEnumEntry(FilterCommonStatusEnum.NULL));
        	taxMethodComboBox.setSelectedIndex(0);
        	taxMethod.setText(((RptFormulaEnumEntry)taxMethodComboBox.getSelectedItem()).getDescription());
        } else {
        	// Any other tax type disables the combo and refills it with NULL, PRICE and RENT, with
        	// NULL selected and the text cleared.
        	taxMethodComboBox.setEnabled(false);
        	taxMethodComboBox.removeAllItems();
        	taxMethodComboBox.addItem(getRptFormulaEnumEntry(FilterCommonStatusEnum.NULL));
        	taxMethodComboBox.addItem(getRptFormulaEnumEntry(TaxMethodEnum.PRICE));
        	taxMethodComboBox.addItem(getRptFormulaEnumEntry(TaxMethodEnum.RENT));
        	taxMethodComboBox.setSelectedItem(getRptFormulaEnumEntry(FilterCommonStatusEnum.NULL));
        	taxMethod.setText("");
        }
	}
	
	/**
	 * Rental estates are filtered by the selected real estate: an instance is used as is, a string
	 * is looked up by number, and when nothing resolves the query compares against the fixed id
	 * value.
	 */
	private void initRentalEstateFilter() {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		RealEstateInfo realEstateInfo = null;
		if (!"".equals(realEstateF7.getValue()) && realEstateF7.getValue() != null) {
			if (realEstateF7.getValue() instanceof RealEstateInfo) {
				realEstateInfo = (RealEstateInfo) realEstateF7.getValue();
			} else if (realEstateF7.getValue() instanceof String) {
				try {
					realEstateInfo = RealEstateFactory.getRemoteInstance().getRealEstateInfo(" where number = '" + escapeQuote(realEstateF7.getValue()) + "'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		}
		if (realEstateInfo != null) {
			filter.getFilterItems().add(new FilterItemInfo("realEstate.id", realEstateInfo.getId()));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("realEstate.id", "111111111111111111111111111="));
		}
		view.setFilter(filter);
		rentalEstateF7.setEntityViewInfo(view);
	}
	
    /*
	 * =============================================
	 * 	私有方法
	 * =============================================
	 */
	
    /**
	 * 根据选中的公司，返回公司编码集合
	 */
	private Set getNumberSet(Object object) {
		// Returns null for null input or for an array with a null element; array companies give
		// their number and other elements their toString; a single company gives one number; any
		// other type gives an empty set. Example: {company numbered "01", "02"} gives {"01",
		// "02"}.
		if (object == null) return null;
		Set ids = new HashSet();
		if (object instanceof Object[]) {
			Object[] infos = (Object[]) object;
			for (Object info : infos) {
				if (info == null) return null;
				if (info instanceof CompanyOrgUnitInfo)
					ids.add(((CompanyOrgUnitInfo) info).getNumber().toString());
				else
					ids.add(info.toString());
			}
		} else if (object instanceof CompanyOrgUnitInfo) {
			ids.add(((CompanyOrgUnitInfo) object).getNumber().toString());
		}
		return ids;
	}

	/**
	 * 转义单引号，用于拼接到查询条件中的值
	 */
	private String escapeQuote(Object value) {
		// Example: a'b becomes a''b; a null value becomes the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
		// "okey" finishes only when checkPeriodValue passes, "cancel" finishes at once, and any
		// other command does nothing here.
		if("okey".equals(e.getActionCommand()))
		{
			if (checkPeriodValue())
				super.actionFinish_actionPerformed(e);
		}
		else if("cancel".equals(e.getActionCommand()))
		{
			super.actionFinish_actionPerformed(e);
		}
	}
	
	private boolean checkPeriodValue() {
		String periodFromValueString = txtPeriodFromValue.getText();
		String periodToValueString = txtPeriodToValue.getText();
		
		// When both period fields are empty there is nothing to check.
		if ("".equals(periodFromValueString) && "".equals(periodToValueString))
			return true;
		
		IObjectValue info = null;
		int rptPeriodFromNumber = 0;
		// The defaults 0 and 999999 apply when "editData" is not a TaxDraftRecordInfo or its
		// report period ends are unset.
		int rptPeriodToNumber = 999999;
		int periodFromValue = 0;
		int periodToValue = 999999;  
		if (getRptContext() != null) {
			info = (IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
		}
		if(info instanceof TaxDraftRecordInfo) {
			TaxDraftRecordInfo value = (TaxDraftRecordInfo)info;
			if (value.getRptPeriodFrom() != null)
				rptPeriodFromNumber = value.getRptPeriodFrom().getNumber();
			if (value.getRptPeriodTo() != null)
				rptPeriodToNumber = value.getRptPeriodTo().getNumber();
		}
		
		if (!"".equals(periodFromValueString)) {
			try {
				// An entered value must be exactly six digits; a field left empty takes the
				// report's matching bound instead.
				if (!periodFromValueString.matches("[0-9]{6}")) {
					MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodFromValue_Error", TDUtils.getLocale()));
					return false;
				} else
					periodFromValue = Integer.valueOf(periodFromValueString);
			} catch (Exception e) {
				MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodFromValue_Error", TDUtils.getLocale()));
				return false;
			}
		} else
			periodFromValue = rptPeriodFromNumber;
		
		if (!"".equals(periodToValueString)) {
			try {
				if (!periodToValueString.matches("[0-9]{6}")) {
					MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodToValue_Error", TDUtils.getLocale()));
					return false;
				} else
					periodToValue = Integer.valueOf(periodToValueString);
			} catch (Exception e) {
				MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodToValue_Error", TDUtils.getLocale()));
				return false;
			}
		} else
			periodToValue = rptPeriodToNumber;
		
		// Example: from "000120", to left empty, report period-to number 100; since 120 > 100,
		// Period_Error is shown and false is returned.
		if (periodFromValue > periodToValue) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "Period_Error", TDUtils.getLocale()));
			return false;
		}
		
		return true;
	}

}
