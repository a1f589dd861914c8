/*
 * Edits a customer mailing record: a header with mail type, company, customer and status, plus an
 * entries table of addresses, contacts and a default flag. Loading fields detaches the change
 * listeners, fills the form, applies numbering, button and mail-type layout, then reattaches the
 * listeners. While editing, company and customer changes refill each entry's company name, and the
 * default checkbox acts as a single choice. Saving rejects a table with no filled row, drops blank
 * rows and settles the default flag. Each record action runs a permission check through the helper
 * before the inherited action, then resets the operation state, buttons or fields.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingStatusEnum;
import com.dornemex.eas.tm.im.basedata.MailTypeEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 收件寄件
 */
public class CustomerMailingEditUI extends AbstractCustomerMailingEditUI implements IPermSupport4EditUI {

	/**
	 * Used only by removeLine, to log a table that has no entry collection bound to it.
	 */
	private static final Logger logger = CoreUIObject.getLogger(CustomerMailingEditUI.class);

	/**
	 * Set to true by initNumber when there is no coding rule or the rule allows changes;
	 * initComponents applies it to the number field.
	 */
	protected boolean isNumberEditable = false;

	/**
	 * The button map is keyed by action name and passed with a status flag to the helper, which
	 * enables or disables these actions together.
	 */
	public CustomerMailingEditUI() throws Exception {
		super();
		this.uiHelper = new EditUIHelper(this);
		this.btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSave);
		btnMap.put("actionCopy", actionCopy);
		btnMap.put("actionAddLine", actionAddLine);
		btnMap.put("actionInsertLine", actionInsertLine);
		btnMap.put("actionRemoveLine", actionRemoveLine);
	}

	/**
	 * The entry editor is set up before the button state is computed, so the table exists before
	 * initBtnStatus enables or disables it.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		initEntry();
		btnAuditResult.setVisible(false);
		menuItemCancelCancel.setVisible(true);
		menuItemCancel.setVisible(true);
		this.uiHelper.setMainBizCUFilter();
		initBtnStatus();
	}

	/**
	 * Asks the coding rule service for a rule for the current control unit. With no rule the
	 * number is typed by hand. If the rule shows numbers on add and the field is blank, the next
	 * number is fetched at once, so a number already loaded from the record is kept. Any failure
	 * goes to handleException instead of stopping the load.
	 */
	private void initNumber() {

		try {
			String companyID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule((IObjectValue) this.editData, companyID);
			if (codingRule == null) {
				this.isNumberEditable = true;
			} else {
				if (codingRule.isIsModifiable()) {
					this.isNumberEditable = true;
				}
				if (codingRule.isIsAddView()) {
					if (this.txtNumber.getText().trim().isEmpty()) {
						String number = iCodingRuleManager.getNumber((IObjectValue) this.editData, companyID);
						this.txtNumber.setText(number);
					}
				}
			}
		} catch (Exception e) {
			handleException(e);
		}

	}

	private void initComponents() {
		txtNumber.setEditable(this.isNumberEditable);
	}

	/**
	 * The light flag is true only for the InActive status. The entries table is disabled in VIEW
	 * and enabled in every other state.
	 */
	private void initBtnStatus() {
		initComponents();
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		CustomerMailingStatusEnum status = editData.getStatus();
		boolean isLight = false;
		if (CustomerMailingStatusEnum.InActive.equals(status)) {
			isLight = true;
		}
		uiHelper.initBtnStatus(btnMap, isLight);

		if (getOprtState().equals(OprtState.VIEW)) {
			kdtEntries.setEnabled(false);
		} else
			kdtEntries.setEnabled(true);
	}

	/**
	 * Runs when editing starts on a cell. Starting on the default column checks that row and
	 * clears every other row. For example, clicking row 2 of 4 leaves only row 2 as default.
	 */
	protected void kdtEntries_ChangedStarting(KDTEditEvent e) throws Exception {
		final int rowIndex = e.getRowIndex();
		final int colIndex = e.getColIndex();
		String fieldName = kdtEntries.getColumnKey(colIndex);
		if ("isDefault".equalsIgnoreCase(fieldName)) {
			int rowCount = getDetailTable().getRowCount();
			for (int i = 0; i < rowCount; i++) {
				if (i != rowIndex)
					getDetailTable().getRow(i).getCell(fieldName).setValue(false);
				else {
					getDetailTable().getRow(i).getCell(fieldName).setValue(true);
				}
			}
		}
	}

	/**
	 * Copies the picked user's name into the contacts column. Clearing the user leaves the typed
	 * contact unchanged.
	 */
	protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception {
		final int rowIndex = e.getRowIndex();
		final int colIndex = e.getColIndex();
		String fieldName = kdtEntries.getColumnKey(colIndex);
		if ("contactsUser".equalsIgnoreCase(fieldName)) {
			UserInfo user = (UserInfo) this.kdtEntries.getCell(rowIndex, colIndex).getValue();
			if (user != null) {
				this.kdtEntries.getCell(rowIndex, "contacts").setValue(user.getName());
			}
		}
	}

	/**
	 * The user prompt allows one pick only. It shows the name, edits and commits by number, and
	 * the renderer shows the name in the cell after editing ends.
	 */
	private void initEntry() {

		KDBizPromptBox kDBizPromptBoxUnit = new KDBizPromptBox();
		kDBizPromptBoxUnit.setEditable(true);
		kDBizPromptBoxUnit.setQueryInfo("com.dornemex.eas.base.permission.app.UserSimpleQuery");
		kDBizPromptBoxUnit.setEnabledMultiSelection(false);
		kDBizPromptBoxUnit.setDisplayFormat("$name$");
		kDBizPromptBoxUnit.setEditFormat("$number$");
		kDBizPromptBoxUnit.setCommitFormat("$number$");
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$name$"));
		this.kdtEntries.getColumn("contactsUser").setRenderer(avr);
		this.getDetailTable().getColumn("contactsUser").setEditor(new KDTDefaultCellEditor(kDBizPromptBoxUnit));

	}

	/**
	 * Listeners are removed first so that values written into the prompt boxes while loading do
	 * not run the change handlers, which clear the customer and rewrite entry company names. The
	 * null event applies the mail-type layout without clearing those names.
	 */
	public void loadFields() {
		removeEventLisener();
		super.loadFields();
		//初始化编码
		initNumber();
		initComponents();
		initBtnStatus();
		addEventLisener();
		try {
			comboMailType_itemStateChanged(null);
		} catch (Exception e) {
			this.handUIException(e);
		}
		this.initCustomerFilter();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

	}

	/**
	 * Each listener is created once and reused, so removeEventLisener can detach the same
	 * instance. The remove and add calls in loadFields keep one registration per control.
	 */
	private void addEventLisener() {
		if (this.entryTableChange == null) {
			this.entryTableChange = new KDTEditAdapter() {

				@Override
				public void editStarting(KDTEditEvent e) {
					try {
						kdtEntries_ChangedStarting(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}

				public void editStopped(KDTEditEvent e) {
					try {
						kdtEntries_editStopped(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}

			};
		}
		getDetailTable().addKDTEditListener(this.entryTableChange);

		if (this.prmtCompanyChange == null) {
			this.prmtCompanyChange = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					prmtCompanyChange_dataChanged(eventObj);
				}

			};
		}
		this.prmtCompany.addDataChangeListener(this.prmtCompanyChange);

		if (this.prmtCustomerChange == null) {
			this.prmtCustomerChange = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					prmtCustomerChange_dataChanged(eventObj);
				}

			};
		}
		this.prmtCustomer.addDataChangeListener(this.prmtCustomerChange);

	}

	/**
	 * Equal old and new values are ignored. A new company refilters the customer list to that
	 * company and clears the customer, since it may belong to the previous company.
	 */
	protected void prmtCompanyChange_dataChanged(DataChangeEvent e) {
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		initCustomerFilter();
		this.prmtCustomer.setValue(null);

		updateRowsCompanyName();
	}

	/**
	 * Equal old and new values are ignored; a real change refreshes every entry's company name for
	 * receive mail.
	 */
	protected void prmtCustomerChange_dataChanged(DataChangeEvent e) {
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		updateRowsCompanyName();
	}

	/**
	 * An empty name leaves existing values in place. For example, receive mail with no customer
	 * yet keeps whatever the rows already hold.
	 */
	protected void updateRowsCompanyName() {
		String companyName = getCompanyNameByPrmt();
		if (StringUtils.isEmpty(companyName)) {
			return;
		}
		int rowCount = getDetailTable().getRowCount();
		for (int i = 0; i < rowCount; i++) {
			this.getDetailTable().getRow(i).getCell(this.TB_COMPANYNAME).setValue(companyName);
		}
	}

	/**
	 * Called when the mail type changes, because the name came from the other party.
	 */
	protected void clearRowsCompanyName() {
		int rowCount = getDetailTable().getRowCount();
		for (int i = 0; i < rowCount; i++) {
			this.getDetailTable().getRow(i).getCell(this.TB_COMPANYNAME).setValue(null);
		}
	}

	/**
	 * Send mail takes the company's name and receive mail takes the customer's. Any other type, or
	 * any error such as a failed cast, gives null.
	 */
	protected String getCompanyNameByPrmt() {
		try {
			MailTypeEnum mailType = (MailTypeEnum) comboMailType.getSelectedItem();

			if (MailTypeEnum.SendMail.equals(mailType)) {// 邮寄类型为寄件，新增分录，寄件单位=企业
				if (prmtCompany.getValue() != null) {
					return ((CompanyOrgUnitInfo) prmtCompany.getValue()).getName();
				} else {
					return null;
				}
			} else if (MailTypeEnum.ReceiveMail.equals(mailType)) {// 邮寄类型为收件，新增分录，寄件单位=客户
				if (prmtCustomer.getValue() != null) {
					return ((CustomerInfo) prmtCustomer.getValue()).getName();
				} else {
					return null;
				}
			}
			return null;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Without a company only the used-status filter applies. With one, customers must also belong
	 * to that company.
	 */
	private void initCustomerFilter() {
		String companyId = prmtCompany.getValue() == null ? ""
				: ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();

		// The view replaces the prompt's filter every time, so a filter for an earlier company
		// does not remain.
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		//根据所属企业，只能选择所属企业相关的客户
		if (!StringUtils.isEmpty(companyId)) {
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
		}
		// Filters the customer list to used status 1.
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));//只能选择有效的客户

		ev.setFilter(filter);
		prmtCustomer.setEntityViewInfo(ev);
		prmtCustomer.setHasCUDefaultFilter(false);

	}

	private void removeEventLisener() {
		getDetailTable().removeKDTEditListener(this.entryTableChange);

		if (this.prmtCompanyChange != null)
			this.prmtCompany.removeDataChangeListener(this.prmtCompanyChange);

		if (this.prmtCustomerChange != null)
			this.prmtCustomer.removeDataChangeListener(this.prmtCustomerChange);
	}

	/**
	 * Runs only for the save button or save menu item; a null event or source skips the checks.
	 */
	protected void beforeStoreFields(ActionEvent e) throws Exception {
		super.beforeStoreFields(e);

		if ((e == null) || (e.getSource() == null)) {
			return;
		}

		if ((e.getSource() == this.btnSave) || (e.getSource() == this.menuItemSave)) {
			String message = null;
			// First pass: find at least one row with a value in a checked column, or show
			// Entry_NOT_NULL and abort the save.
			int rowCount = getDetailTable().getRowCount();
			boolean hasVolidEntry = false;
			for (int i = 0; i < rowCount; i++) {
				if (!isRowBlankOnTable(getDetailTable(), i, ENTRY_CHECK_COLUMN)) {
					hasVolidEntry = true;
					break;
				}
			}
			if (!hasVolidEntry) {
				message = getResource("Entry_NOT_NULL");
				MsgBox.showInfo(this, message);
				SysUtil.abort();
			}

			// Second pass removes blank rows in place. For rows [blank, filled, blank]: row 0 is
			// removed, so i goes back to 0 and the count to 2; the filled row is kept; then the
			// new row 1 is removed and the count becomes 1.
			for (int i = 0; i < rowCount; i++) {
				if (isRowBlankOnTable(getDetailTable(), i, ENTRY_CHECK_COLUMN)) {
					removeLine(getDetailTable(), i);
					i--;
					rowCount--;
				}
			}

			// 分录行“是否默认”默认规则
			setEntryDefaultRow();

		}

	}

	/**
	 * A row is blank when every listed column has no cell or a null value; a null column list
	 * counts as blank. An empty string or a false checkbox counts as a value.
	 */
	private boolean isRowBlankOnTable(KDTable detailTable, int row, String[] cols) throws Exception {
		if (detailTable == null) {
			throw new Exception("table is null!");
		}
		if (cols == null) {
			return true;
		}
		for (int i = 0; i < cols.length; i++) {
			if ((detailTable.getCell(row, cols[i]) != null) && (detailTable.getCell(row, cols[i]).getValue() != null)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes the row from the table and its entry object from the collection bound as the table's
	 * user object, so the saved entries match the table. afterRemoveLine then gets the removed
	 * object, which may be null.
	 */
	protected void removeLine(KDTable table, int rowIndex) {
		if (table == null) {
			return;
		}
		if (table.getRow(rowIndex) != null) {
			table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
			IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
			table.removeRow(rowIndex);
			IObjectCollection collection = (IObjectCollection) table.getUserObject();
			if (collection == null) {
				logger.error("collection not be binded to table");
			} else if (detailData != null) {
				collection.removeObject(detailData);
			}

			afterRemoveLine(table, detailData);
		}
	}

	/**
	 * For send mail every row's default flag is cleared, since the column is hidden. For receive
	 * mail the flag is required: if no row is checked, the first row becomes the default.
	 */
	private void setEntryDefaultRow() {
		int defaultRowIndex = 0;
		boolean hasDefaultRow = false;
		if (((MailTypeEnum) comboMailType.getSelectedItem()).equals(MailTypeEnum.SendMail)) {
			int rowCount = this.getDetailTable().getRowCount();
			for (int i = 0; i < rowCount; i++) {
				this.getDetailTable().getRow(i).getCell(this.TB_ISDEFAULT).setValue(false);
			}
		} else {// 邮寄类型=收件，“是否默认”必填

			int rowCount = this.getDetailTable().getRowCount();
			boolean rowValue = false;
			for (int i = 0; i < rowCount; i++) {
				rowValue = ((Boolean) this.getDetailTable().getRow(i).getCell(this.TB_ISDEFAULT).getValue())
						.booleanValue();
				if (rowValue) {
					defaultRowIndex = i;
					hasDefaultRow = true;
				}

				if ((hasDefaultRow) && (defaultRowIndex != i)) {// 多个分录行“是否默认”=是
					this.getDetailTable().getRow(i).getCell(this.TB_ISDEFAULT).setValue(false);
				}
			}

			if (!hasDefaultRow)
				this.getDetailTable().getRow(defaultRowIndex).getCell(this.TB_ISDEFAULT).setValue(true);
		}
	}

	/**
	 * New entries start unchecked, with the company name taken from the company or customer,
	 * depending on the mail type.
	 */
	protected IObjectValue createNewDetailData(KDTable table) {
		CustomerMailingEntryInfo entryInfo = new CustomerMailingEntryInfo();

		entryInfo.setIsDefault(false);

		String companyName = getCompanyNameByPrmt();
		if (!StringUtils.isEmpty(companyName))
			entryInfo.setCompanyName(companyName);

		return entryInfo;
	}

	/**
	 * The permission check runs before the inherited add-new, so a refused check stops it.
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		this.uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * Permission and status are checked before the inherited edit, then buttons are recomputed for
	 * the new state.
	 */
	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		this.uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		this.checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
		initBtnStatus();
	}

	/**
	 * After the inherited save, an existing record goes to VIEW if Active and otherwise to EDIT;
	 * an ADDNEW state is left as is. The data object is reset and all fields reloaded.
	 */
	@Override
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		super.actionSave_actionPerformed(e);
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getStatus() != null && CustomerMailingStatusEnum.Active.equals(editData.getStatus())) {// 已启用
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		setDataObject(editData);
		this.loadFields();
	}

	protected void checkStateEnableEdit() throws Exception {
		if (editData.getStatus().getValue() == "2") {
			MsgBox.showInfo(getResource("ActiveNotEdit"));
			SysUtil.abort();
		}
	}

	/**
	 * The permission check gets a one-element id list holding the current record.
	 */
	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		this.uiHelper.checkCanRemove(currentCUID, ids);
		super.actionRemove_actionPerformed(e);
		initBtnStatus();
	}

	/**
	 * The DESELECTED event is skipped, so a change is handled once, on its SELECTED event.
	 */
	protected void comboMailType_itemStateChanged(ItemEvent e) throws Exception {
		if (e != null && e.getStateChange() == ItemEvent.DESELECTED) {
			return;
		}
		MailTypeEnum mailType = (MailTypeEnum) comboMailType.getSelectedItem();

		// Send mail hides and clears the customer and requires the company. The default column is
		// hidden, which matches setEntryDefaultRow clearing it on save.
		if (MailTypeEnum.SendMail.equals(mailType)) {// 邮寄类型=寄件，，隐藏“所属客户”字段
			this.prmtCustomer.setValue(null);
			this.contCustomer.setVisible(false);
			this.prmtCompany.setRequired(true);
			this.prmtCustomer.setRequired(false);
			getDetailTable().getColumn(TB_ISDEFAULT).getStyleAttributes().setWeight(-1.0F);
			getDetailTable().getColumn(TB_ISDEFAULT).getStyleAttributes().setHided(true);
		} else if (MailTypeEnum.ReceiveMail.equals(mailType)) {// 邮寄类型=收件
			this.contCustomer.setVisible(true);
			this.prmtCustomer.setRequired(true);
			this.prmtCompany.setRequired(false);
			getDetailTable().getColumn(TB_ISDEFAULT).getStyleAttributes().setWeight(-1.0F);
			getDetailTable().getColumn(TB_ISDEFAULT).getStyleAttributes().setHided(false);
		}

		// Only a real user change clears entry company names; the null call from loadFields keeps
		// the names already loaded.
		if (e != null)
			clearRowsCompanyName();
	}

	/**
	 * Adds the add, insert and remove line actions to the table container as icon-only 22 by 19
	 * buttons.
	 */
	public void initUIContentLayout() {
		super.initUIContentLayout();

		this.actionAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
		this.actionInsertLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_insert"));
		this.actionRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));

		List btnList = new ArrayList();

		btnList.add(this.tableContainer.add(this.actionAddLine));
		btnList.add(this.tableContainer.add(this.actionInsertLine));
		btnList.add(this.tableContainer.add(this.actionRemoveLine));

		for (int i = 0; i < btnList.size(); i++) {
			KDWorkButton btn = (KDWorkButton) btnList.get(i);

			btn.setText(null);
			btn.setSize(new Dimension(22, 19));
			btn.setEnabled(true);
		}
	}

	/**
	 * New records default to receive mail, Active status and the current control unit, with one
	 * starting entry whose company name is read from the prompts at creation time.
	 */
	protected IObjectValue createNewData() {
		CustomerMailingInfo info = new CustomerMailingInfo();
		info.setMailType(MailTypeEnum.ReceiveMail);// 默认收件
		info.setStatus(CustomerMailingStatusEnum.Active);
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.getEntries().add((CustomerMailingEntryInfo) createNewDetailData(getDetailTable()));

		return info;
	}

	/**
	 * Lists the fields loaded for the form. The contacts user id, name and number match the
	 * prompt's display and commit formats.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("mailType"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("customer.number"));
		sic.add(new SelectorItemInfo("customer.name"));
		sic.add(new SelectorItemInfo("CU.id"));
		sic.add(new SelectorItemInfo("CU.number"));
		sic.add(new SelectorItemInfo("CU.name"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("status"));
		sic.add(new SelectorItemInfo("entries.companyName"));
		sic.add(new SelectorItemInfo("entries.address"));
		sic.add(new SelectorItemInfo("entries.postalcode"));
		sic.add(new SelectorItemInfo("entries.mailbox"));
		sic.add(new SelectorItemInfo("entries.express"));
		sic.add(new SelectorItemInfo("entries.contacts"));
		sic.add(new SelectorItemInfo("entries.telephone"));
		sic.add(new SelectorItemInfo("entries.isDefault"));
		sic.add(new SelectorItemInfo("entries.contactsUser.id"));
		sic.add(new SelectorItemInfo("entries.contactsUser.name"));
		sic.add(new SelectorItemInfo("entries.contactsUser.number"));
		return sic;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return CustomerMailingFactory.getRemoteInstance();
	}

	/**
	 * Prepares a copied record: clears the number, resets status and control unit, then stores a
	 * fresh number when the coding rule shows numbers on add, or an empty one otherwise.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		CustomerMailingInfo info = (CustomerMailingInfo) newData;
		info.setNumber(null);
		info.setStatus(CustomerMailingStatusEnum.Active);
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		String cuID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		try {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule((IObjectValue) this.editData, cuID);
			String number = "";
			if ((codingRule != null) && codingRule.isIsAddView()) {
				number = iCodingRuleManager.getNumber((IObjectValue) this.editData, cuID);
			}
			this.editData.setNumber(number);

		} catch (Exception e) {
			handleException(e);
		}

	}

	/**
	 * Checks permission, then lets the helper handle unsaved changes; a false result stops the
	 * action. Afterwards the state follows the status, Active to VIEW and otherwise EDIT, and the
	 * fields are reloaded.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		this.uiHelper.checkBaseDataPermission(currentCUID, ids);

		if (!this.uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave,
				this.isModifySave())) {
			return;
		}
		super.actionCancelCancel_actionPerformed(e);

		if (editData.getStatus() != null && CustomerMailingStatusEnum.Active.equals(editData.getStatus())) {// 已启用
			this.setOprtState("VIEW");
		} else {
			this.setOprtState("EDIT");
		}
		setDataObject(editData);
		this.loadFields();
	}

	/**
	 * After the inherited cancel the form always switches to VIEW and the buttons are recomputed.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		this.uiHelper.checkBaseDataPermission(currentCUID, ids);

		super.actionCancel_actionPerformed(e);
		this.setOprtState("VIEW");
		initBtnStatus();
	}

	protected KDTable getDetailTable() {
		return this.kdtEntries;
	}

	private String getResource(String key) {
		return EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key);
	}

	private String getResource(String key, Object[] params) {
		return EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key, params);
	}

	/**
	 * The control unit is the main organization type, matching the CU property returned by
	 * getBizOrgProperty and set in createNewData.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	/**
	 * Prefers the helper's organization key unless the action is an add-new. Next it uses the
	 * control unit from the main organization context, and last the inherited lookup. A helper
	 * failure is reported and the fallbacks still run.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		try {
			pk = this.uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}

		if ((pk != null) && (!this.uiHelper.isAddNew(action))) {
			return pk;
		}
		if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	/**
	 * Column keys of the entries table, shared by the handlers and the blank-row check.
	 */
	public static final String TB_CONTACTS = "contacts";
	public static final String TB_CONTACTSUSER = "contactsUser";
	public static final String TB_ISDEFAULT = "isDefault";
	public static final String TB_ADDRESS = "address";
	public static final String TB_TELEPHONE = "telephone";
	public static final String TB_COMPANYNAME = "companyName";
	/**
	 * Columns that make a row non-blank. The default flag is left out, so an unchecked box alone
	 * does not keep an empty row.
	 */
	private static final String[] ENTRY_CHECK_COLUMN = { TB_COMPANYNAME, TB_ADDRESS, "postalcode", "mailbox", "express",
			TB_CONTACTS, TB_CONTACTSUSER, TB_TELEPHONE };
	/**
	 * Kept so that the exact listener instances can be removed before each reload.
	 */
	private KDTEditAdapter entryTableChange = null;
	private DataChangeListener prmtCompanyChange = null;
	private DataChangeListener prmtCustomerChange = null;
	private EditUIHelper uiHelper = null;
	private Map btnMap;
	/**
	 * Set in loadFields from the current control unit and passed to every permission check.
	 */
	private String currentCUID;

	/**
	 * Returns the same permission item whatever the operation status.
	 */
	@Override
	public String getPermItem(String oprtStatus) {
		return "bd_customerMailing_new";
	}

	/**
	 * The company prompt serves as the main business organization for permission support.
	 */
	public KDBizPromptBox getPermMainBizOrg() {
		return this.prmtCompany;
	}

	@Override
	public IObjectValue getValueObject() {
		return this.editData;
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * Also returns the company prompt as the main business organization.
	 */
	protected KDBizPromptBox getMainBizOrg() {
		return prmtCompany;
	}
}
