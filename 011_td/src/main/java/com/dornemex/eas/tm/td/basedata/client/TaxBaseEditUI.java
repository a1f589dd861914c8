/*
 * Drives the edit form for a company's tax base record: header fields about the company plus an
 * entry table of tax items with rates, periods and income ratios. Rates are kept as fractions in
 * the data object but shown as percentages. loadFields multiplies them by 100 in place before
 * display, and verifyInput divides them back before saving. The submit, enable and disable actions
 * each reload the record and run loadFields again. Data-change listeners cascade country to
 * province to city and company to cost center and people; they are detached while fields load and
 * reattached afterwards, so loading values does not trigger the clearing cascades.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.SQLExecutor;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CountryInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCostCenterF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Also supplies the permission-support callbacks (interface, permission item, main org prompt,
 * value object) used by the tax module's shared permission handling.
 */
public class TaxBaseEditUI extends AbstractTaxBaseEditUI implements IPermSupport4EditUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxBaseEditUI.class);
	/**
	 * Decimal places for the entry tax-rate column, both in its editor and when a stored fraction
	 * is scaled to a percentage.
	 */
	private static final int RAET_PRECISION = 6;
	private static final int INCOMERATIO_PRECISION = 2;// 表体：收入比例显示精度
	private static final int MAINRATE_PRECISION = 6;// 表头：适用税率显示精度
	private static final BigDecimal ONE_HUNDRED = new BigDecimal(100);
	private static final String TB_TAXITEMTYPE = "taxItemType";
	private static final String TB_TAXPERIOD = "taxPeriod";
	private static final String TB_TAXRATE = "taxRate";
	private static final String TB_INCOMERATIONONE = "incomeRatioOne";
	private static final String TB_INCOMERATIONTWO = "incomeRatioTwo";
	/**
	 * Both income-ratio columns share one two-decimal editor built by addNumberEditor.
	 */
	private static final String[] RATE_FIELD = { "incomeRatioOne", "incomeRatioTwo" };
	private static final String TAXITEMTYPE_QUERY = "com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery";
	/**
	 * Listener instances are kept in fields so removeListeners can detach exactly the objects
	 * initListeners attached.
	 */
	private DataChangeListener prmtCompanyListener = null;
	private DataChangeListener prmtRegistCountryListener = null;
	private DataChangeListener prmtOperateCountryListener = null;
	private DataChangeListener prmtRegistProvinceListener = null;
	private DataChangeListener prmtOperateProvinceListener = null;
	private DataChangeListener txtMainRateListener = null;
	private SelectorListener prmtSelectorCompanyListener = null;
	private EditUIHelper uiHelper = null;
	/**
	 * Maps logical action keys to this form's actions; uiHelper.initBtnStatus receives it to
	 * enable or disable them by record state.
	 */
	private Map btnMap;

	public TaxBaseEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);// 撤销
		btnMap.put("actionCancel", actionCancel);// 禁用
		btnMap.put("actionCancelCancel", actionCancelCancel);// 启用
		btnMap.put("actionEdit", actionEdit);// 修改
		// The "actionSave" key is deliberately bound to actionSubmit, so whatever uiHelper does
		// for saving applies to the submit action.
		btnMap.put("actionSave", actionSubmit);// 保存
		btnMap.put("actionCopy", actionCopy);// 复制
		btnMap.put("actionAddLine", actionAddRow);// 增加行
		btnMap.put("actionInsertLine", actionInstertRow);// 插入行
		btnMap.put("actionRemoveLine", actionDelRow);// 删除行
	}

	/**
	 * Parses the entry table before the inherited load so its columns can be fetched by name when
	 * the cell editors below are installed.
	 */
	@Override
	public void onLoad() throws Exception {
		kdtTaxBaseEntry.checkParsed();
		super.onLoad();
		// Restricts the company prompt before any value is read, then seeds the cost-center
		// selector from the company already on the record, or from the current control unit when
		// there is none.
		setCompanyFilter();
		CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) prmtCompany.getValue();
		if (company != null)
			initCostCenterFilter(company.getId().toString());// 成本中心过滤
		else
			initCostCenterFilter(null);// 成本中心过滤

		// 默认去掉保存新增工具按钮
		chkMenuItemSubmitAndAddNew.setSelected(false);
		// 基本字段设置 增加显示、取值精度，录入形态，录入控制设置
		addDateEditor("taxTypeCheckDate");
		addTaxRateEditor(TB_TAXRATE);
		addNumberEditor(RATE_FIELD);
		addEnumEditor(TB_TAXPERIOD);
		addF7Editor(TB_TAXITEMTYPE);
		setPrecision();

		// 人员选择器过滤
		TDUtils.setPersonAllCU(this, kDBizPromptBoxfinancer, false, true);
		TDUtils.setPersonAllCU(this, kDBizPromptBoxTaxer, false, true);
		TDUtils.setPersonAllCU(this, kDBizPromptBoxlegaler, false, true);
	}

	/**
	 * Registered capital and total investment both show four decimal places.
	 */
	private void setPrecision() {
		txtRegistCapital.setPrecision(4);// 注册资本
		txtTotalInvest.setPrecision(4);// 总投资额
	}

	/**
	 * description 选择成本中心过滤
	 * 
	 * @param companyID
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void initCostCenterFilter(String companyID) throws EASBizException, BOSException {
		// Builds a single-select cost-center selector that hides sealed-up units and filters by
		// control unit. Passing a company id costs one remote lookup to find that company's
		// control unit.
		NewCostCenterF7 costCenterF7 = new NewCostCenterF7();
		costCenterF7.setNeedAddOrgRange(false);
		costCenterF7.setIsCUFilter(true);
		costCenterF7.setMultiSelect(false);
		costCenterF7.setContainSealUp(false);
		costCenterF7.setNeedConsiderFaultTree(false);

		// 判断成本中心是否选择需要带出控制单元
		CompanyOrgUnitInfo company = null;
		// With a null id no lookup happens, so the branch below falls back to the session's
		// current control unit.
		if (companyID != null) {
			company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyID));
		}
		// 判断是否需要控制单元过滤
		if (company != null && company.getCU() != null) {
			costCenterF7.setCurrentCUID(company.getCU().getId().toString());
		} else {
			// Also used when the company exists but has no control unit.
			costCenterF7.setCurrentCUID(SysContext.getSysContext().getCurrentCtrlUnit().getId().toString());
		}
		costCenterF7.showCheckBoxOfShowingAllOUs();
		prmtCostCenterUnit.setSelector(costCenterF7);
	}

	private void setMenuVisble() {
		// 工具栏：只保留撤销、禁用、启用按钮
		btnSave.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		// 菜单
		btnCancelCancel.setEnabled(true);
		btnCancel.setEnabled(true);
		menuItemCancelCancel.setEnabled(true);
		menuItemCancel.setEnabled(true);
		// 表体按钮
		btnDelRow.setEnabled(true);
		btnInsertRow.setEnabled(true);

	}

	/**
	 * Keeps save and print hidden every time the inherited status setup runs.
	 */
	protected void initDataStatus() {
		super.initDataStatus();
		// 工具栏按钮控制
		btnSave.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
	}

	/**
	 * Installs a prompt-box editor for the tax item type column backed by the tax item type query,
	 * editing and committing by the name attribute.
	 */
	private void addF7Editor(String tbTaxitemtype) {
		KDTable table = kdtTaxBaseEntry;

		KDBizPromptBox taxItemType = new KDBizPromptBox();
		taxItemType.setQueryInfo(TAXITEMTYPE_QUERY);
		taxItemType.setEditFormat("$name$");
		taxItemType.setDisplayFormat("$name$");
		taxItemType.setCommitFormat("$name$");

		// The renderer shows the same name attribute in non-editing cells, so display matches what
		// the editor commits.
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$name$"));
		table.getColumn(tbTaxitemtype).setRenderer(avr);
		table.getColumn(tbTaxitemtype).setEditor(new KDTDefaultCellEditor(taxItemType));
	}

	/**
	 * Date-picker editor; cells display as year-month-day.
	 */
	private void addDateEditor(String colName) {
		KDTable table = kdtTaxBaseEntry;
		table.getColumn(colName).setEditor(new KDTDefaultCellEditor(new KDDatePicker()));
		String strDateFormat = "%{yyyy-MM-dd}t";
		table.getColumn(colName).getStyleAttributes().setNumberFormat(strDateFormat);
	}

	private void addIntEditor(String tbTaxrate) {
		KDTable table = kdtTaxBaseEntry;
		KDFormattedTextField ftf = new KDFormattedTextField();
		ftf.setDataType(0);
		ftf.setSupportedEmpty(true);
		ftf.setNegatived(false);
		ftf.setMaximumValue(new Integer(100));
		ftf.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		table.getColumn(tbTaxrate).setEditor(new KDTDefaultCellEditor(ftf));
	}

	/**
	 * A single KDFormattedTextField instance backs the editors of every column passed in, so the
	 * columns share one non-negative, two-decimal configuration that keeps trailing zeros.
	 */
	private void addNumberEditor(String[] colNames) {
		KDTable table = kdtTaxBaseEntry;
		KDFormattedTextField ftf = new KDFormattedTextField();
		ftf.setDataType(1);
		ftf.setSupportedEmpty(true);
		ftf.setPrecision(INCOMERATIO_PRECISION);// 两位小数
		ftf.setNegatived(false);
		ftf.setRemoveingZeroInDispaly(false);// 不去0
		ftf.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		for (int i = 0; i < colNames.length; i++) {
			table.getColumn(colNames[i]).setEditor(new KDTDefaultCellEditor(ftf));
		}
	}

	/**
	 * Same configuration as the income-ratio editor but with six decimals, matching the scale
	 * formateRateFields gives the entry tax rate.
	 */
	private void addTaxRateEditor(String tbTaxrate) {
		KDTable table = kdtTaxBaseEntry;
		KDFormattedTextField ftf = new KDFormattedTextField();
		ftf.setDataType(1);
		ftf.setSupportedEmpty(true);
		ftf.setPrecision(RAET_PRECISION);// 六位小数
		ftf.setNegatived(false);
		ftf.setRemoveingZeroInDispaly(false);// 不去0
		ftf.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		table.getColumn(tbTaxrate).setEditor(new KDTDefaultCellEditor(ftf));
	}

	/**
	 * The combo box offers every PeriodTypeEnum value for the period column.
	 */
	private void addEnumEditor(String colName) {
		KDComboBox comboBox = new KDComboBox();
		comboBox.addItems(PeriodTypeEnum.getEnumList().toArray());
		kdtTaxBaseEntry.getColumn(colName).setEditor(new KDTDefaultCellEditor(comboBox));
	}

	public void storeFields() {
		super.storeFields();
	}

	/**
	 * A null record closes the window instead of loading. The steps below must stay in this order.
	 */
	public void loadFields() {
		if (editData == null) {
			getUIWindow().close();// 窗口关闭
			return;
		}
		// Detach first: the handlers clear dependent fields (province, city, people, cost center),
		// so firing them while values are loaded would wipe the loaded data.
		removeListeners();
		// Converts fractions to percentages in place on editData. A second call on the same object
		// scales again: 0.13 becomes 13.000000 and then 1300.000000, so every call must follow a
		// fresh or unformatted object.
		formateRateFields();
		setTitle();
		if (editData != null) {
			// Sorting by seq makes the table show entries in their saved order.
			editData.getTaxBaseEntry().sort("seq");
		}
		super.loadFields();
		initBtnStatus();
		initListeners();
		// Snapshot taken only after percentages, sorting and listeners are in place, so it
		// reflects the on-screen form.
		initOldData(editData);
	}

	/**
	 * A new record gets only the base title. Others append the company number and name, each only
	 * when present and non-empty.
	 */
	private void setTitle() {
		if (editData == null)
			return;
		String title = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "TaxBaseTitle", TDUtils.getLocale());
		if (!getOprtState().equals("ADDNEW")) {
			if (editData.getCompany() == null)
				return;
			if (editData.getCompany().getNumber() != null && !"".equals(editData.getCompany().getNumber())) {
				title += " " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CompanyNumber", TDUtils.getLocale()) + "：" + editData.getCompany().getNumber();
			}
			if (editData.getCompany().getName() != null && !"".equals(editData.getCompany().getName())) {
				title += " " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CompanyName", TDUtils.getLocale()) + "：" + editData.getCompany().getName();
			}
		}
		setUITitle(title);
	}

	/**
	 * 将保存的数据还原为计算字段
	 */
	private void unFormateRateFields() {
		// Turns on-screen percentages back into stored fractions in place. Dividing by 100 always
		// terminates, so the plain divide is exact before rescaling.
		if (editData.getMainRate() != null) {
			// Example: a main rate of 13.000000 becomes 0.13, then 0.13000000 at eight decimals.
			BigDecimal mainRate = editData.getMainRate().divide(ONE_HUNDRED).setScale(8, BigDecimal.ROUND_HALF_UP);
			editData.setMainRate(mainRate);
		}
		// Entries get the same treatment: tax rate to eight decimals, both income ratios to four,
		// and null values are left null.
		TaxBaseEntryCollection entrys = editData.getTaxBaseEntry();
		for (int i = 0; i < entrys.size(); i++) {
			TaxBaseEntryInfo entry = entrys.get(i);
			if (entry.getTaxRate() != null) {
				entry.setTaxRate(entry.getTaxRate().divide(ONE_HUNDRED).setScale(8, BigDecimal.ROUND_HALF_UP));
			}
			if (entry.getIncomeRatioOne() != null) {
				// Example: 25.00 becomes 0.25, stored as 0.2500.
				entry.setIncomeRatioOne(entry.getIncomeRatioOne().divide(ONE_HUNDRED).setScale(4, BigDecimal.ROUND_HALF_UP));
			}
			if (entry.getIncomeRatioTwo() != null) {
				entry.setIncomeRatioTwo(entry.getIncomeRatioTwo().divide(ONE_HUNDRED).setScale(4, BigDecimal.ROUND_HALF_UP));
			}
		}
	}

	/**
	 * 分转换为%
	 */
	private void formateRateFields() {
		// Inverse of unFormateRateFields, called from loadFields.
		if (editData == null)
			return;
		if (editData.getMainRate() != null) {
			// setScale without a rounding mode only widens or keeps the scale. Example: 0.13 × 100
			// = 13.00, shown as 13.000000.
			BigDecimal mainRate = editData.getMainRate().multiply(ONE_HUNDRED).setScale(MAINRATE_PRECISION);
			editData.setMainRate(mainRate);
		}
		TaxBaseEntryCollection entrys = editData.getTaxBaseEntry();
		for (int i = 0; i < entrys.size(); i++) {
			TaxBaseEntryInfo entry = entrys.get(i);
			if (entry.getTaxRate() != null) {
				entry.setTaxRate(entry.getTaxRate().multiply(ONE_HUNDRED).setScale(RAET_PRECISION));
			}
			if (entry.getIncomeRatioOne() != null) {
				// Example: 0.2500 × 100 = 25.0000, reduced to 25.00.
				entry.setIncomeRatioOne(entry.getIncomeRatioOne().multiply(ONE_HUNDRED).setScale(INCOMERATIO_PRECISION));
			}
			if (entry.getIncomeRatioTwo() != null) {
				entry.setIncomeRatioTwo(entry.getIncomeRatioTwo().multiply(ONE_HUNDRED).setScale(INCOMERATIO_PRECISION));
			}
		}
	}

	// 状态控制
	private void initBtnStatus() {
		// A record without an id is new: row reordering is enabled and the state-based helper
		// setup is skipped entirely.
		if (editData == null || editData.getId() == null) {
			// 新增数据：允许调整行顺序
			upLineAction.setEnabled(true);
			downLineAction.setEnabled(true);
			topLineAction.setEnabled(true);
			bottomLineAction.setEnabled(true);
			return;
		}
		TaxInfoState state = editData.getState();
		// Only the DISABLE state passes true to the helper.
		boolean isLight = false;
		if (TaxInfoState.DISABLE.equals(state))
			isLight = true;

		uiHelper.initBtnStatus(btnMap, isLight);
		// An ABLE record never allows row reordering, whatever the operation state. Otherwise EDIT
		// enables it and VIEW disables it, and any other state leaves the actions as they were.
		if (state.equals(TaxInfoState.ABLE)) {
			upLineAction.setEnabled(false);
			downLineAction.setEnabled(false);
			topLineAction.setEnabled(false);
			bottomLineAction.setEnabled(false);
		} else if ("EDIT".equals(getOprtState())) {
			upLineAction.setEnabled(true);
			downLineAction.setEnabled(true);
			topLineAction.setEnabled(true);
			bottomLineAction.setEnabled(true);
		} else if ("VIEW".equals(getOprtState())) {
			upLineAction.setEnabled(false);
			downLineAction.setEnabled(false);
			topLineAction.setEnabled(false);
			bottomLineAction.setEnabled(false);
		}
	}

	/**
	 * Pairs with initListeners: each listener is removed before being re-added, so repeated
	 * loadFields calls leave exactly one registration of each.
	 */
	private void removeListeners() {
		prmtCompany.removeSelectorListener(prmtSelectorCompanyListener);
		prmtCompany.removeDataChangeListener(prmtCompanyListener);
		prmtRegistCountry.removeDataChangeListener(prmtRegistCountryListener);
		prmtOperateCountry.removeDataChangeListener(prmtOperateCountryListener);
		prmtRegistProvince.removeDataChangeListener(prmtRegistProvinceListener);
		prmtOperateProvince.removeDataChangeListener(prmtOperateProvinceListener);
		txtMainRate.removeDataChangeListener(txtMainRateListener);
	}

	/**
	 * Each listener is created once, the first time it is needed, and the same instance is
	 * reattached on every later call. Exceptions from the handlers are shown through
	 * handUIException rather than propagated.
	 */
	private void initListeners() {
		// not for auto_generation
		// do not delete the code
		if (prmtSelectorCompanyListener == null) {
			// Rebuilds the company filter each time the selector is about to open, so companies
			// that gained an active tax base since the form opened are excluded.
			prmtSelectorCompanyListener = new SelectorListener() {
				public void willShow(SelectorEvent e) {
					try {
						setCompanyFilter();
					} catch (EASBizException e1) {
						handUIException(e1);
					} catch (BOSException e1) {
						handUIException(e1);
					}
				}
			};
		}
		prmtCompany.addSelectorListener(prmtSelectorCompanyListener);
		if (prmtCompanyListener == null) {
			// Company changes clear dependent people and cost center and rebuild the cost-center
			// selector.
			prmtCompanyListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						prmtCompanyOrgUnit_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtCompany.addDataChangeListener(prmtCompanyListener);
		if (prmtRegistCountryListener == null) {
			prmtRegistCountryListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						prmtRegistCountry_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtRegistCountry.addDataChangeListener(prmtRegistCountryListener);
		if (prmtOperateCountryListener == null) {
			prmtOperateCountryListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						prmtOperateCountry_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtOperateCountry.addDataChangeListener(prmtOperateCountryListener);
		if (prmtRegistProvinceListener == null) {
			prmtRegistProvinceListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						prmtRegistProvince_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtRegistProvince.addDataChangeListener(prmtRegistProvinceListener);
		if (prmtOperateProvinceListener == null) {
			prmtOperateProvinceListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						prmtOperateProvince_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtOperateProvince.addDataChangeListener(prmtOperateProvinceListener);
		if (txtMainRateListener == null) {
			txtMainRateListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					try {
						txtMainRate_dataChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		txtMainRate.addDataChangeListener(txtMainRateListener);
	}

	// 根据组织的控制单元过滤
	protected void setCompanyFilter() throws EASBizException, BOSException {
		// Starts from the helper's main-organization filter on the company prompt, then narrows
		// it.
		uiHelper.setMainBizOrgFilter();
		FilterInfo orgFilter = this.prmtCompany.getEntityViewInfo().getFilter();
		FilterInfo filter = new FilterInfo();
		// 已有启用状态纳税主体的公司不能再选择
		SQLExecutor sqlExeutor = new SQLExecutor("select FCompanyId as id from T_TM_TaxBase where FSTATE = '1' ");
		// Collects the company ids of tax base rows whose state column is '1'. A read failure is
		// reported, and whatever ids were read before it still apply.
		IRowSet rs = sqlExeutor.executeSQL();
		Set<String> orgIDs = new HashSet<String>();
		try {
			while (rs.next()) {
				orgIDs.add(rs.getString("id"));
			}
		} catch (SQLException e) {
			handUIException(e);
		}
		// With no such rows the organization filter is used unchanged. Otherwise an id-not-in
		// clause is ANDed onto it.
		if (orgIDs.size() > 0) {
			filter.getFilterItems().add(new FilterItemInfo("id", orgIDs, CompareType.NOTINCLUDE));
			orgFilter.mergeFilter(filter, "and");
		}

		// Installs the filter in a new view and resets the runtime view so the next query uses it
		// instead of a cached one.
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(orgFilter);
		this.prmtCompany.setEntityViewInfo(view);
		this.prmtCompany.getQueryAgent().resetRuntimeEntityView();
	}

	/**
	 * Rejects main-rate values outside 0 to 100 inclusive by showing a message and restoring the
	 * previous value. Null is allowed.
	 */
	protected void txtMainRate_dataChanged(DataChangeEvent e) {
		// 输入值须在0到100之间
		BigDecimal newMainRate = (BigDecimal) e.getNewValue();
		if (newMainRate == null) {
			return;
		}
		// Example: 120 triggers the too-large message and -5 the too-small one. Exactly 100 or 0
		// passes.
		if (newMainRate.compareTo(new BigDecimal(100)) > 0) {
			MsgBox.showConfirm2(txtMainRate.getBoundLabelText() + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Rate_tooLarger", TDUtils.getLocale()));
			txtMainRate.setValue(e.getOldValue(), false);
		} else if (newMainRate.compareTo(new BigDecimal(0)) < 0) {
			MsgBox.showConfirm2(txtMainRate.getBoundLabelText() + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Rate_tooSmall", TDUtils.getLocale()));
			txtMainRate.setValue(e.getOldValue(), false);
		}
	}

	protected void prmtOperateProvince_dataChanged(DataChangeEvent e) {
		initCityFilter(2);
	}

	protected void prmtRegistProvince_dataChanged(DataChangeEvent e) {
		initCityFilter(1);
	}

	/**
	 * A province flag of 1 means the registration address; any other value means the operating
	 * address. The matching city is cleared in every case.
	 */
	private void initCityFilter(int province) {
		ProvinceInfo provinceInfo = null;
		if (province == 1) {
			if (prmtRegistProvince.getValue() == null) {
				prmtRegistCity.setValue(null);
				return;
			} else {
				// Clears the city before re-filtering, so a city from another province cannot
				// remain selected.
				prmtRegistCity.setValue(null);
				provinceInfo = (ProvinceInfo) prmtRegistProvince.getValue();
				EntityViewInfo entityViewInfo = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				// Matches cities by province number. Example: a province numbered 44 limits the
				// city prompt to cities whose PROVINCE.NUMBER is 44.
				filter.getFilterItems().add(new FilterItemInfo("PROVINCE.NUMBER", provinceInfo.getNumber(), CompareType.EQUALS));
				entityViewInfo.setFilter(filter);
				prmtRegistCity.setEntityViewInfo(entityViewInfo);
			}
		} else {
			if (prmtOperateProvince.getValue() == null) {
				prmtOperateCity.setValue(null);
				return;
			} else {
				prmtOperateCity.setValue(null);
				provinceInfo = (ProvinceInfo) prmtOperateProvince.getValue();
				EntityViewInfo entityViewInfo = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("PROVINCE.NUMBER", provinceInfo.getNumber(), CompareType.EQUALS));
				entityViewInfo.setFilter(filter);
				prmtOperateCity.setEntityViewInfo(entityViewInfo);
			}
		}

	}

	protected void prmtOperateCountry_dataChanged(DataChangeEvent e) {
		initProvinceFilter(2);
	}

	protected void prmtRegistCountry_dataChanged(DataChangeEvent e) {
		initProvinceFilter(1);
	}

	/**
	 * Same pattern one level up: flag 1 is the registration address, anything else the operating
	 * address. Both the province and the city of that address are cleared, and the province prompt
	 * is limited to the chosen country's number.
	 */
	private void initProvinceFilter(int country) {
		CountryInfo countryInfo = null;
		if (country == 1) {
			if (prmtRegistCountry.getValue() == null) {
				prmtRegistProvince.setValue(null);
				prmtRegistCity.setValue(null);
				return;
			} else {
				// Clearing both levels keeps a province or city from a previously chosen country
				// off the form.
				prmtRegistProvince.setValue(null);
				prmtRegistCity.setValue(null);
				countryInfo = (CountryInfo) prmtRegistCountry.getValue();
				EntityViewInfo entityViewInfo = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("COUNTRY.NUMBER", countryInfo.getNumber(), CompareType.EQUALS));
				entityViewInfo.setFilter(filter);
				prmtRegistProvince.setEntityViewInfo(entityViewInfo);
			}
		} else {
			if (prmtOperateCountry.getValue() == null) {
				prmtOperateProvince.setValue(null);
				prmtOperateCity.setValue(null);
				return;
			} else {
				prmtOperateProvince.setValue(null);
				prmtOperateCity.setValue(null);
				countryInfo = (CountryInfo) prmtOperateCountry.getValue();
				EntityViewInfo entityViewInfo = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("COUNTRY.NUMBER", countryInfo.getNumber(), CompareType.EQUALS));
				entityViewInfo.setFilter(filter);
				prmtOperateProvince.setEntityViewInfo(entityViewInfo);
			}
		}
	}

	/**
	 * The three people prompts and the cost center are cleared on every company change, including
	 * a change to empty.
	 */
	protected void prmtCompanyOrgUnit_dataChanged(DataChangeEvent e) throws EASBizException, BOSException {
		kDBizPromptBoxfinancer.setValue(null);
		kDBizPromptBoxTaxer.setValue(null);
		kDBizPromptBoxlegaler.setValue(null);
		prmtCostCenterUnit.setValue(null);
		// No company means the cost-center selector falls back to the session's current control
		// unit.
		if (prmtCompany.getValue() == null) {
			initCostCenterFilter(null);
			return;
		}
		CompanyOrgUnitInfo tempOrgUnit = (CompanyOrgUnitInfo) prmtCompany.getValue();
		initCostCenterFilter(tempOrgUnit.getId().toString());
	}

	/**
	 * Prepares a copied record: identity and company are cleared, last-update info removed, and
	 * creation stamped with now and the current user.
	 */
	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		// 基本字段设置null
		TaxBaseInfo editData = (TaxBaseInfo) newData;
		editData.setNumber(null);
		editData.setName(null);
		editData.setCompany(null);
		editData.setLastUpdateTime(null);
		editData.setLastUpdateUser(null);
		// 创建时间和创建人
		Timestamp time = new Timestamp(new Date().getTime());
		editData.setCreateTime(time);
		editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		// 百分号恢复
		TaxBaseInfo oldData = this.editData;
		// unFormateRateFields works on this.editData, so the copy is swapped in temporarily. The
		// finally block restores the form's own record even if conversion throws.
		this.editData = editData;
		// The copy carries the on-screen percentages. Dividing them back returns them to the
		// fraction form that formateRateFields expects.
		try {
			unFormateRateFields();
		} finally {
			this.editData = oldData;
		}
	}

	// action方法处理
	public void upLineAction_actionPerformed(ActionEvent e) throws Exception {
		// Aborts with a warning when the table is empty or nothing is selected. The move then uses
		// the top row and left column of the first selection block.
		checkSelected();
		int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
		int colIndex = this.getDetailTable().getSelectManager().get(0).getLeft();
		// Row 0 cannot move up. Example: the selection on row 3 moves the row to 2, and the
		// selection follows to row 2 in the same column.
		if (rowIndex == 0) {
			return;
		}
		int toRowIndex = rowIndex - 1;
		this.getDetailTable().moveRow(rowIndex, toRowIndex);
		this.getDetailTable().getSelectManager().set(toRowIndex, colIndex);
	}

	/**
	 * Mirror of the up move: the last row is left alone.
	 */
	public void downLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
		int colIndex = this.getDetailTable().getSelectManager().get(0).getLeft();
		if (rowIndex == this.getDetailTable().getRowCount() - 1) {
			return;
		}
		int toRowIndex = rowIndex + 1;
		this.getDetailTable().moveRow(rowIndex, toRowIndex);
		this.getDetailTable().getSelectManager().set(toRowIndex, colIndex);
	}

	/**
	 * Moves the selected row to index 0 and keeps the cursor on it. A row already at the top is a
	 * no-op.
	 */
	public void topLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
		int colIndex = this.getDetailTable().getSelectManager().get(0).getLeft();
		if (rowIndex == 0) {
			return;
		}
		int toRowIndex = 0;
		this.getDetailTable().moveRow(rowIndex, toRowIndex);
		this.getDetailTable().getSelectManager().set(toRowIndex, colIndex);
	}

	public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
		int colIndex = this.getDetailTable().getSelectManager().get(0).getLeft();
		if (rowIndex == this.getDetailTable().getRowCount() - 1) {
			return;
		}
		// Example: with 5 rows, selected row 1 is moved to index 4 and the selection follows.
		int toRowIndex = this.getDetailTable().getRowCount() - 1;
		this.getDetailTable().moveRow(rowIndex, toRowIndex);
		this.getDetailTable().getSelectManager().set(toRowIndex, colIndex);
	}

	/**
	 * SysUtil.abort stops the calling action after the warning, so callers can assume a non-empty
	 * table with a selection.
	 */
	public void checkSelected() {
		if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0) {
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
	}

	/**
	 * Appends an empty entry row and re-enables row deletion.
	 */
	public void actionAddRow_actionPerformed(ActionEvent e) throws Exception {
		kdtTaxBaseEntry.addRow();
		if (kdtTaxBaseEntry.getRowCount() > 0)
			btnDelRow.setEnabled(true);
	}

	/**
	 * After switching to edit, button and row-reorder states are recomputed for the new operation
	 * state.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		super.actionEdit_actionPerformed(e);
		initBtnStatus();
	}

	/**
	 * Inserts at the top row of the current selection, pushing that row down, or appends when
	 * nothing is selected.
	 */
	public void actionInstertRow_actionPerformed(ActionEvent e) throws Exception {
		if (kdtTaxBaseEntry.getSelectManager().size() > 0) {
			int top = kdtTaxBaseEntry.getSelectManager().get().getTop();
			kdtTaxBaseEntry.addRow(top);
		} else
			kdtTaxBaseEntry.addRow();
		if (kdtTaxBaseEntry.getRowCount() > 0)
			btnDelRow.setEnabled(true);
	}

	/**
	 * Does nothing when no rows are selected.
	 */
	public void actionDelRow_actionPerformed(ActionEvent e) throws Exception {
		int[] selectRows = KDTableUtil.getSelectedRows(kdtTaxBaseEntry);
		if (selectRows == null || selectRows.length == 0)
			return;
		// 从后往前删除，避免行号偏移
		for (int i = selectRows.length - 1; i >= 0; i--) {
			// Example: with rows 1 and 3 selected, row 3 goes first, then row 1. Removing row 1
			// first would shift the old row 3 to index 2.
			kdtTaxBaseEntry.removeRow(selectRows[i]);
		}
		// Deletion is disabled once the table is empty and re-enabled by add or insert.
		if (kdtTaxBaseEntry.getRowCount() == 0)
			btnDelRow.setEnabled(false);
	}

	protected KDTable getDetailTable() {
		return kdtTaxBaseEntry;
	}

	/**
	 * New records start in the ABLE state, stamped with the current time and user, with one blank
	 * entry row ready for input.
	 */
	protected IObjectValue createNewData() {
		TaxBaseInfo info = new TaxBaseInfo();
		// 基本信息
		info.setState(TaxInfoState.ABLE); // 状态
		// 单据生成人和时间
		Date date = new Date();
		info.setCreateTime(new Timestamp(date.getTime()));
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.getTaxBaseEntry().add(createNewDetailData());
		return info;
	}

	/**
	 * Entry rows start with every field unset.
	 */
	protected TaxBaseEntryInfo createNewDetailData() {
		return new TaxBaseEntryInfo();
	}

	/**
	 * 重新从后台获取数据
	 * 
	 * @param pk
	 * @throws Exception
	 */
	private void refresh(IObjectPK pk) throws Exception {
		// Replaces the form's data with a fresh server copy and redisplays it through loadFields,
		// which also re-applies percentage formatting.
		setDataObject(getValue(pk));
		loadFields();
		initOldData(this.editData);
	}

	/**
	 * Submit flow: clean entry rows, check the required header fields, save through the inherited
	 * save, then pick the operation state and redisplay.
	 */
	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// The tax item type column is passed to TDUtils.removeNullRow before validation, so its
		// row cleanup runs ahead of the required-field check and the save.
		TDUtils.removeNullRow(kdtTaxBaseEntry, new String[] { TB_TAXITEMTYPE }, true);
		inputCheck();
		super.actionSave_actionPerformed(e);
		// After saving an existing record, ABLE records switch to read-only VIEW and all others
		// stay in EDIT. New records keep their operation state.
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getState() != null && TaxInfoState.ABLE.equals(editData.getState())) {
				setOprtState("VIEW");
			} else {
				setOprtState("EDIT");
			}
		}
		// The rates are already fractions after verifyInput, and loadFields multiplies them by 100 again.
		setDataObject(editData);
		loadFields();
	}

	protected void verifyInput(ActionEvent e) throws Exception {
		// After the inherited checks, editData is converted to fractions in place; this call is
		// the only point where submitted data is unformatted.
		super.verifyInput(e);
		// 还原
		unFormateRateFields();
	}

	/**
	 * Collects the labels of empty required fields (number, name, company), each prefixed with the
	 * separator "、".
	 */
	private void inputCheck() {
		StringBuffer sb = new StringBuffer();
		if (txtNumber.getText().isEmpty())
			sb.append("、" + txtNumber.getBoundLabelText());
		if (txtName.getText().isEmpty())
			sb.append("、" + contName.getBoundLabelText());
		if (prmtCompany.getValue() == null)
			sb.append("、" + contCompany.getBoundLabelText());
		// Example: a missing number and company give "、Number、Company". The leading separator is
		// dropped by substring(1), the not-null text is appended, and the action is aborted.
		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	/**
	 * Re-enables the current record. Pending edits go through the helper's save-or-exit prompt
	 * first, and a false result stops the action.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);

		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())) {
			return;
		}
		// The server call takes a set of ids, here just one, and returns error messages. Only the
		// first error is shown.
		ArrayList<String> errors = TaxBaseFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			setDataObject(getValue(pk));
			// After a successful enable the record is reloaded, and its state chooses VIEW for
			// ABLE and EDIT otherwise before redisplay.
			if (editData.getState() != null && TaxInfoState.ABLE.equals(editData.getState())) {
				setOprtState("VIEW");
			} else {
				setOprtState("EDIT");
			}
			setDataObject(editData);
			loadFields();
		}
	}

	/**
	 * Disables the current record without the save prompt used by enabling, and shows the first
	 * server error if any. On success the record is reloaded through refresh.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		ArrayList<String> errors = TaxBaseFactory.getRemoteInstance().cancel(new HashSet(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}

	}

	// 重载，处理组织
	protected IObjectPK getOrgPK(ItemAction action) {
		// The organization key is looked up in order: helper, main organization context entry for
		// the company type, inherited lookup.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			this.handUIException(e);
		}
		// A helper failure is reported and the lookup falls through to the next source.
		if (pk != null)
			return pk;
		// Uses the Company entry of the main organization context only when both the context and
		// that entry exist.
		if (this.getMainOrgContext() != null && this.getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	// ========================= 权限处理方法

	/**
	 * 取业务实体的组织类型
	 */
	public String getBizOrgProperty(OrgType type) throws BOSException, EASBizException {
		// Every organization type maps to the record's company property.
		return "company";
	}

	/**
	 * 主业务组织对应的OrgType
	 */
	protected OrgType getMainBizOrgType() {
		// The main business organization is always the company, consistent with getBizOrgProperty.
		return OrgType.Company;
	}

	/**
	 * 取业务实体的远程接口
	 * 
	 * @return
	 * @throws Exception
	 */
	protected ICoreBase getBizInterface() throws Exception {
		// The permission interface returns this same remote interface.
		return TaxBaseFactory.getRemoteInstance();
	}

	/**
	 * 只有新增时控制权限，其他状态则不做任何判断
	 */
	protected String getPermissionItem(String status) {
		// Only the ADDNEW state returns a permission item. Every other state returns null, meaning
		// no check.
		if (OprtState.ADDNEW.equals(status)) {
			return "taxbase_new";
		} else
			return null;
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * Unlike getPermissionItem, returns the new-record item for every status.
	 */
	@Override
	public String getPermItem(String status) {
		// 纳税主体的权限按钮
		return "taxbase_new";
	}

	/**
	 * The company prompt is the organization control that permission checks read.
	 */
	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return this.prmtCompany;
	}

	/**
	 * Hands the permission support the live record, including any in-place percentage formatting
	 * currently applied.
	 */
	@Override
	public IObjectValue getValueObject() {
		return this.editData;
	}
	// ========================= 权限处理方法 end

}
