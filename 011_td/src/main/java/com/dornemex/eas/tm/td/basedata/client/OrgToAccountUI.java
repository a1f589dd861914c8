/*
 * Edits the set of org units linked to one account configuration and saves that set. onLoad reads
 * dsType and accountId from the UI context, loads the account config when dsType is Account, sets
 * up the cell editors, and then fills the table through innerLoadFields. A multi-select org picker
 * in the number column spreads the picked orgs over consecutive rows starting at the selected row,
 * skipping orgs already listed. Each filled row carries a new OrgToAccountInfo as its user object,
 * built by createNewData. Saving batch-writes those user objects and then deletes every other
 * mapping for the account.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.OrgToAccountCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class OrgToAccountUI extends AbstractOrgToAccountUI {
	private static final Logger logger = CoreUIObject.getLogger(OrgToAccountUI.class);

	/**
	 * Taken from the UI context. Only the Account value causes accountConfigInfo to be fetched.
	 */
	private DSTypeEnum dsType;
	/**
	 * Key for the load filter, the save and delete filter, and the accountConfig id of each new
	 * row. innerLoadFields does nothing while it is null.
	 */
	private String accountId;
	private AccountConfigInfo accountConfigInfo;

	private static final String COL_ID = "id";
	private static final String COL_ORGNUMBER = "orgNumber";
	private static final String COL_ORGNAME = "orgName";

	/**
	 * Registered in the constructor, so every finished cell edit runs tblMain_Changed. Exceptions
	 * are passed to handUIException.
	 */
	private KDTEditAdapter tblMainKDTEditAdapter = null;

	public OrgToAccountUI() throws Exception {
		super();
		this.tblMainKDTEditAdapter = new KDTEditAdapter() {

			@Override
			public void editStopped(KDTEditEvent e) {
				try {
					tblMain_Changed(e.getRowIndex(), e.getColIndex());
				} catch (Exception exc) {
					handUIException(exc);
				}
			}
		};
		this.tblMain.addKDTEditListener(this.tblMainKDTEditAdapter);
	}

	public void onLoad() throws Exception {
		// Both values must be set before innerLoadFields runs, because its query filters by
		// accountId.
		this.dsType = (DSTypeEnum) this.getUIContext().get("dsType");
		this.accountId = (String) this.getUIContext().get("accountId");
		if (DSTypeEnum.Account.equals(dsType)) {
			this.accountConfigInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(accountId));
		}
		super.onLoad();
		this.initControl();
		this.innerLoadFields();
	}

	protected void initControl() {
		this.initOrgF7();
	}

	/**
	 * The number column gets a multi-select org prompt that shows and commits the org number. The
	 * name column gets a read-only text field, so the org name reaches that column only through
	 * tblMain_Changed.
	 */
	private void initOrgF7() {
		this.tblMain.checkParsed();
		final KDBizPromptBox orgF7 = new KDBizPromptBox();
		orgF7.setEditable(true);
		orgF7.setQueryInfo("com.dornemex.eas.basedata.org.app.FullOrgUnitQuery");
		orgF7.setDisplayFormat("$number$");
		orgF7.setEditFormat("$number$");
		orgF7.setCommitFormat("$number$");
		KDTDefaultCellEditor orgF7Editor = new KDTDefaultCellEditor(orgF7);
		this.tblMain.getColumn(COL_ORGNUMBER).setEditor(orgF7Editor);
		ObjectValueRender orgRender = new ObjectValueRender();
		this.tblMain.getColumn(COL_ORGNUMBER).setRenderer(orgRender);

		KDTextField orgName = new KDTextField();
		orgName.setEditable(false);
		KDTDefaultCellEditor cellEditor = new KDTDefaultCellEditor(orgName);

		this.tblMain.getColumn(COL_ORGNAME).setEditor(cellEditor);

		orgF7.setEnabledMultiSelection(true);
		orgF7.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Object o = orgF7.getValue();
				// The picker value may arrive as a typed array or as a plain Object[]. The plain
				// array is copied element by element into a FullOrgUnitInfo array.
				if (o instanceof FullOrgUnitInfo[] || (o instanceof Object[])) {
					KDTSelectBlock ksb = tblMain.getSelectManager().get();
					// The first row of the current selection block. Picked orgs are written from
					// this row downward.
					int beginRow = ksb.getBeginRow();

					FullOrgUnitInfo[] orgInfos = null;
					if (o instanceof FullOrgUnitInfo[]) {
						orgInfos = (FullOrgUnitInfo[]) o;
					} else if (o instanceof Object[]) {
						Object[] objects = (Object[]) o;
						if (objects.length == 0) {
							return;
						}
						orgInfos = new FullOrgUnitInfo[objects.length];
						System.arraycopy(objects, 0, orgInfos, 0, objects.length);
					} else {
						return;
					}
					// Maps the ids of orgs already in column 0 so that selected orgs already
					// listed are skipped. Empty cells and cells still holding a raw selection
					// array are ignored. The edited row's previous org is read before any row
					// changes.
					Map orgMap = new HashMap();
					Object prevOrg = tblMain.getCell(beginRow, 0).getUserObject();
					FullOrgUnitInfo selectData = prevOrg instanceof FullOrgUnitInfo ? (FullOrgUnitInfo) prevOrg : null;
					for (int i = 0; i < tblMain.getRowCount(); i++) {
						ICell cell = tblMain.getCell(i, 0);
						Object data = cell.getValue();
						if (data != null && !(data instanceof Object[])) {
							orgMap.put(((FullOrgUnitInfo) data).getId().toString(), data);
						}
					}
					// detach while filling rows so the updates do not re-trigger this listener
					orgF7.removeChangeListener(this);
					int length = orgInfos.length;
					List orgs = new ArrayList();
					// Example: the table holds A and B, and the user picks B, C and D. orgMap
					// already has B, so orgs becomes [C, D].
					for (int i = 0; i < length; i++) {
						Object value = orgMap.get((orgInfos[i]).getId().toString());
						if (value == null) {
							orgs.add(orgInfos[i]);
						}
					}
					IRow curRow = null;
					if (orgs != null && orgs.size() > 0) {
						// Trace with orgs [C, D] and beginRow 2. Row 2 gets C, then insertLine
						// adds a row at index 3. Next, row 3 is overwritten with D, and no row is
						// inserted after the last org. Each insert only makes room for the next
						// org, so no extra row is left behind.
						for (int i = 0; i < orgs.size(); i++) {
							if (orgs.get(i) == null) {
								continue;
							}
							curRow = tblMain.getRow(beginRow + i);
							int curCol = 0;
							curRow.getCell(curCol).setValue(null);
							curRow.getCell(curCol).setValue(orgs.get(i));
							curRow.getCell(curCol).setUserObject(orgs.get(i));
							// The row's user object is the new mapping that actionSave will write;
							// the cell holds the org itself.
							curRow.setUserObject(createNewData((FullOrgUnitInfo) orgs.get(i)));
							// Fills the name column for the row just written.
							tblMain_Changed(beginRow + i, 0);
							if (i < orgs.size() - 1) {
								insertLine((FullOrgUnitInfo) orgs.get(i), beginRow + i + 1);
							}
						}
					} else {
						// When every picked org is already listed, the row at beginRow is set back
						// to its previous org.
						try {
							curRow = tblMain.getRow(beginRow);
							curRow.getCell(0).setValue(null);
							curRow.getCell(0).setValue(selectData);
							curRow.getCell(0).setUserObject(selectData);
							tblMain_Changed(beginRow, 0);
						} catch (Exception e1) {
						}
					}
					orgF7.addChangeListener(this);
				}
			}
		});
	}

	/**
	 * Adds a row at the given index, shifting later rows down. The row gets its own new mapping,
	 * so it would still be saved if it were not overwritten.
	 */
	protected void insertLine(FullOrgUnitInfo unitInfo, int row) {
		IObjectValue editData = this.createNewData(unitInfo);

		IRow irow = null;
		irow = this.tblMain.addRow(row);
		this.tblMain.getCell(row, COL_ORGNUMBER).setValue(unitInfo.getName());
		irow.getCell(0).setValue(unitInfo.getName());
		irow.getCell(0).setUserObject(unitInfo);
		irow.setUserObject(editData);
	}

	/**
	 * Each call creates a fresh id, so an org picked again gets a new mapping id. The
	 * accountConfig reference carries only the id parsed from accountId, so accountId must be set
	 * before this is called.
	 */
	protected IObjectValue createNewData(FullOrgUnitInfo unitInfo) {
		OrgToAccountInfo orgToAccountInfo = new OrgToAccountInfo();
		orgToAccountInfo.setId(BOSUuid.create(orgToAccountInfo.getBOSType()));
		orgToAccountInfo.setOrgUnit(unitInfo);
		AccountConfigInfo accountConfig = new AccountConfigInfo();
		accountConfig.setId(BOSUuid.read(accountId));
		orgToAccountInfo.put("accountConfig", accountConfig);
		return orgToAccountInfo;
	}

	/**
	 * Works from the column key. For the org number column, a FullOrgUnitInfo value copies its
	 * name into the name column. Any other value, whether null, text or a leftover array, clears
	 * both cells. Edits in other columns are ignored.
	 */
	protected void tblMain_Changed(int rowIndex, int colIndex) {
		String fieldName = tblMain.getColumnKey(colIndex);
		if (COL_ORGNUMBER.equalsIgnoreCase(fieldName)) {
			Object value = tblMain.getCell(rowIndex, fieldName).getValue();
			if (value != null && (value instanceof FullOrgUnitInfo)) {
				tblMain.getCell(rowIndex, COL_ORGNAME).setValue(((FullOrgUnitInfo) value).getName());
			} else {
				tblMain.getCell(rowIndex, COL_ORGNUMBER).setValue(null);
				tblMain.getCell(rowIndex, COL_ORGNAME).setValue(null);
			}
		}
	}

	public void loadFields() {
		super.loadFields();
		this.innerLoadFields();
	}

	/**
	 * Removes all rows first, so running this from both onLoad and loadFields does not duplicate
	 * rows. A failed query is handled by handUIExceptionAndAbort.
	 */
	protected void innerLoadFields() {
		if (accountId != null) {
			tblMain.removeRows();
			tblMain.checkParsed();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("accountConfig.id", accountId, CompareType.EQUALS));
			view.setFilter(filter);
			view.setSelector(getSelectors());

			OrgToAccountCollection coll = null;
			try {
				coll = OrgToAccountFactory.getRemoteInstance().getOrgToAccountCollection(view);
			} catch (BOSException e) {
				this.handUIExceptionAndAbort(e);
			}
			if (coll != null && coll.size() > 0) {
				int size = coll.size();
				for (int i = 0; i < size; i++) {
					addRow(coll.get(i));
				}
			}
		}
	}

	/**
	 * Reads all fields plus the accountConfig and orgUnit fields, so addRow can read the org
	 * unit's name.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));

		sic.add(new SelectorItemInfo("accountConfig.*"));
		sic.add(new SelectorItemInfo("orgUnit.*"));
		return sic;
	}

	/**
	 * The mapping must have an org unit, because its name is read without a null check. The
	 * mapping itself becomes the row's user object and is written again on save.
	 */
	protected void addRow(OrgToAccountInfo accountInfo) {
		if (accountInfo == null) {
			return;
		}
		IRow row = this.tblMain.addRow();
		row.getCell(COL_ID).setValue(accountInfo.getId());
		row.getCell(COL_ORGNUMBER).setValue(accountInfo.getOrgUnit());
		row.getCell(COL_ORGNUMBER).setUserObject(accountInfo.getOrgUnit());
		row.getCell(COL_ORGNAME).setValue(accountInfo.getOrgUnit().getName());
		row.setUserObject(accountInfo);
	}

	/**
	 * Adds an empty row with no user object. The row is saved only after an org is picked into it.
	 */
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
		this.tblMain.addRow();
	}

	/**
	 * Only the single row returned by getSelectedRow is removed, and only after the user confirms.
	 * The stored mapping goes away on the next save.
	 */
	public void actionDeleteLine_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		IRow row = KDTableUtil.getSelectedRow(this.getDetailTable());
		if (confirmRemove()) {
			this.getDetailTable().removeRow(row.getRowIndex());
		}
	}

	/**
	 * Shows a warning and stops the action when the table is empty or nothing is selected.
	 */
	public void checkSelected() {
		if (this.getDetailTable().getRowCount() == 0 || this.getDetailTable().getSelectManager().size() == 0) {
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
	}

	protected KDTable getDetailTable() {
		return tblMain;
	}

	/**
	 * Returns true only when the user answers yes to the delete prompt.
	 */
	protected boolean confirmRemove() {
		if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete")))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does nothing here. It runs at the start of actionSave.
	 */
	protected void beforeSave() {

	}

	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		this.beforeSave();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("accountConfig.id", accountId, CompareType.EQUALS));
		// Saving replaces everything: only rows that carry a user object are written, then every
		// other mapping for this account is deleted. A row removed from the table therefore
		// disappears from storage on the next save, and a failed save deletes nothing.
		IRow row = null;
		CoreBaseCollection coll = new CoreBaseCollection();
		List ids = new ArrayList();
		int count = this.tblMain.getRowCount();
		for (int i = 0; i < count; i++) {
			row = this.tblMain.getRow(i);
			// Rows without a user object are not written. actionAddLine creates such rows until an
			// org is picked into them.
			if (row.getUserObject() != null) {
				coll.add((CoreBaseInfo) row.getUserObject());
				ids.add(((CoreBaseInfo) row.getUserObject()).getId().toString());
			}
		}
		// When no row carries a user object, the NOTINCLUDE item is not added. The delete then
		// matches on the account alone and removes every mapping for it.
		if (coll.size() > 0) {
			OrgToAccountFactory.getRemoteInstance().saveBatchData(coll);
			filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.NOTINCLUDE));
		}
		OrgToAccountFactory.getRemoteInstance().delete(filter);
	}
}
