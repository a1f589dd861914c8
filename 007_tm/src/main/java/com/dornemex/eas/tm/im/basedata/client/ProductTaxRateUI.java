/*
 * Lets the user enter pairs of old and new tax rates in a table, together with a suffix, and
 * submits them through ProductCodeFactory's addByTaxRate remote call. onLoad must run first. It
 * installs a shared decimal editor on both rate columns, adds an empty row and registers the edit
 * listener that rolls back out-of-range rates. The add-line, insert-line and remove-line actions
 * reshape the table and switch the remove button on or off. The submit action checks every row
 * before building one map that holds the suffix together with the old-to-new rate entries.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class ProductTaxRateUI extends AbstractProductTaxRateUI {
	private static final Logger logger = CoreUIObject
			.getLogger(ProductTaxRateUI.class);

	private static final String TB_OLDTAXRATE = "oldTaxRate"; // 原税率值
	private static final String TB_NEWTAXRATE = "newTaxRate"; // 新税率值

	/**
	 * Created only once, so the same listener instance is registered; it forwards each finished
	 * edit to kdtEntries_ChangedStopped and routes any exception to handUIException.
	 */
	private KDTEditAdapter entryTableChange = null;

	public ProductTaxRateUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		this.kDTable.checkParsed();
		KDFormattedTextField f7ConsigneeName = new KDFormattedTextField();
		f7ConsigneeName.setDataType(1);
		// Bounds input to the range 0 to 1 with four decimal places and no negatives; empty input
		// is allowed, so a rate cell may stay null.
		f7ConsigneeName.setMaximumValue(BigDecimal.ONE);
		f7ConsigneeName.setMinimumValue(BigDecimal.ZERO);
		f7ConsigneeName.setPrecision(4);
		f7ConsigneeName.setSupportedEmpty(true);
		f7ConsigneeName.setNegatived(false);
		f7ConsigneeName.setRemoveingZeroInEdit(false);
		f7ConsigneeName.setRemoveingZeroInDispaly(false);
		f7ConsigneeName.setHorizontalAlignment(0);
		// One editor instance serves both rate columns.
		KDTDefaultCellEditor f7ConsigneeNameCE = new KDTDefaultCellEditor(
				f7ConsigneeName);
		this.kDTable.getColumn(TB_OLDTAXRATE).setEditor(f7ConsigneeNameCE);
		this.kDTable.getColumn(TB_NEWTAXRATE).setEditor(f7ConsigneeNameCE);

		this.kDTable.addRow();
		if (entryTableChange == null) {
			entryTableChange = new KDTEditAdapter() {
				public void editStopped(KDTEditEvent e) {
					try {
						ProductTaxRateUI.this.kdtEntries_ChangedStopped(e);
					} catch (Exception exc) {
						ProductTaxRateUI.this.handUIException(exc);
					}
				}
			};
		}
		this.kDTable.addKDTEditListener(entryTableChange);

	}

	// 编辑结束后校验税率，超出范围则恢复原值
	protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		IRow row = this.kDTable.getRow(rowIndex);
		String fieldName = this.kDTable.getColumnKey(colIndex);
		// Only the two rate columns are checked, and other columns pass untouched; a null value
		// from a cleared cell is accepted.
		if (TB_OLDTAXRATE.equals(fieldName) || TB_NEWTAXRATE.equals(fieldName)) {// 校检税率
			Object value = e.getValue();
			if (value != null) {
				BigDecimal taxRate = (BigDecimal) value;
				// The accepted range is 0 inclusive to 1 exclusive: 0.13 stays, while 1 or -0.01
				// makes the cell revert to the value it held before the edit.
				if ((taxRate.compareTo(BigDecimal.ZERO)) < 0
						|| (taxRate.compareTo(BigDecimal.ONE) >= 0)) {
					row.getCell(fieldName).setValue(e.getOldValue());
					return;
				}
			}
		}

	}

	// 添加并提交
	public void actionAddByTaxRate_actionPerformed(ActionEvent e)
			throws Exception {
		// taxRateMap carries the suffix under the key "suffix" plus each accepted old rate mapped
		// to its new rate; checkMap maps each accepted old rate to its one-based row number for
		// duplicate reports.
		Map taxRateMap = new HashMap();
		Map checkMap = new HashMap();
		String suffix = txtSuffix.getText(); // 后缀
		// Problems from all rows are collected here and shown together in one message box.
		StringBuffer errmsg = new StringBuffer(); // 存放异常结果
		boolean noEntryData = true; // 没有分录数据
		if (suffix != null && !suffix.trim().isEmpty()) {
			taxRateMap.put("suffix", suffix.trim());
		} else {
			errmsg.append(EASResource.getString(
					"com.dornemex.eas.tm.im.ProductCodeResource", "SuffixNull"));
			errmsg.append("\r\n");
		}

		for (int i = 0; i < kDTable.getRowCount3(); i++) {// 判断分录
			IRow row = kDTable.getRow(i);
			BigDecimal oldrate = (BigDecimal) row.getCell(TB_OLDTAXRATE)
					.getValue();// 旧
			BigDecimal newrate = (BigDecimal) row.getCell(TB_NEWTAXRATE)
					.getValue();// 新
			// Rows with both rates empty are skipped silently and do not count as entry data.
			if (oldrate == null && newrate == null) {
				continue;
			}
			if (oldrate == null || newrate == null) {
				errmsg.append(EASResource.getString(
						"com.dornemex.eas.tm.im.ProductCodeResource", "RateNull",
						new Object[] { i + 1 }));
				errmsg.append("\r\n");
				continue;
			}

			if (oldrate.compareTo(newrate) == 0) {
				errmsg.append(EASResource.getString(
						"com.dornemex.eas.tm.im.ProductCodeResource",
						"RateEquals", new Object[] { i + 1 }));
				errmsg.append("\r\n");
				continue;
			}

			// A repeated old rate is rejected: if rows 1 and 3 both hold 0.13, row 3 reports
			// OldRateEquals with 3 and 1, and only row 1's pair is sent.
			if (checkMap.containsKey(oldrate)) {
				errmsg.append(EASResource.getString(
						"com.dornemex.eas.tm.im.ProductCodeResource",
						"OldRateEquals", new Object[] { i + 1,
								checkMap.get(oldrate) }));
				errmsg.append("\r\n");
				continue;
			}
			checkMap.put(oldrate, i + 1);// 用于比较重复数据
			taxRateMap.put(oldrate, newrate);
			noEntryData = false;
		}
		// Still true when no row passed every check, including when every row was blank or
		// rejected.
		if (noEntryData) {
			errmsg.append(EASResource.getString(
					"com.dornemex.eas.tm.im.ProductCodeResource", "EntryNull"));
			errmsg.append("\r\n");
		}
		if (errmsg.length() > 0) {
			MsgBox.showInfo(errmsg.toString());
		} else if (taxRateMap.size() > 1) {// 大于1 是含有suffix数据
			Map result = ProductCodeFactory.getRemoteInstance().addByTaxRate(
					taxRateMap);
			// The result map is read for errorMsg, success and error; a non-empty errorMsg shows
			// the counts with the detail text, and otherwise success chooses between the
			// NotEligibleData notice and the success count.
			String errorMsg = result.get("errorMsg").toString();
			if (errorMsg.length() > 0) {
				MsgBox.showDetailAndOK(this, EASResource.getString(
						"com.dornemex.eas.tm.im.ProductCodeResource",
						"AddByTaxRateError", new Object[] {
								result.get("success"), result.get("error") }),
						errorMsg,
						1);
			} else {
				int success = Integer
						.parseInt(String.valueOf(result.get("success")));
				if (success == 0) {
					MsgBox.showInfo(EASResource.getString(
							"com.dornemex.eas.tm.im.ProductCodeResource",
							"NotEligibleData"));
				} else {
					MsgBox.showInfo(EASResource.getString(
							"com.dornemex.eas.tm.im.ProductCodeResource",
							"AddByTaxRateSuccess",
							new Object[] { result.get("success") }));
				}
			}
		}
	}

	// 增行
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
		kDTable.addRow();
		btnRemoveLine.setEnabled(true);
	}

	// 删除
	public void actionRemoveLine_actionPerformed(ActionEvent e)
			throws Exception {
		int[] selectRows = KDTableUtil.getSelectedRows(kDTable);
		if (selectRows == null || selectRows.length == 0) {
			return;
		}

		// 从后往前删除，避免删行后行号前移
		int[] sortedRows = selectRows.clone();
		// Example: with rows 1 and 4 selected, deleting row 1 first would shift old row 4 to index
		// 3, so the sorted indexes are removed from the highest down.
		Arrays.sort(sortedRows);
		for (int i = sortedRows.length - 1; i >= 0; i--) {
			this.kDTable.removeRow(sortedRows[i]);
		}

		// The button is disabled once the table is empty; the add and insert actions enable it
		// again.
		if (this.kDTable.getRowCount() == 0) {
			this.btnRemoveLine.setEnabled(false);
		}
	}

	// 插入
	public void actionInsertLine_actionPerformed(ActionEvent e)
			throws Exception {
		if (this.kDTable == null) {
			return;
		}
		// Inserts above the top row of the current selection block, but appends at the end when
		// nothing is selected or isTableColumnSelected is true.
		if (this.kDTable.getSelectManager().size() > 0) {
			int top = this.kDTable.getSelectManager().get().getTop();
			if (this.isTableColumnSelected(this.kDTable)) {
				this.kDTable.addRow();
			} else {
				this.kDTable.addRow(top);
			}
		} else {
			this.kDTable.addRow();
		}
		this.btnRemoveLine.setEnabled(true);
	}

	/**
	 * Returns true only when a selection exists and its block mode is 4 or 8, which makes
	 * actionInsertLine append instead of inserting.
	 */
	protected boolean isTableColumnSelected(KDTable table) {
		if (table.getSelectManager().size() > 0) {
			KDTSelectBlock kdtSelectBlock = table.getSelectManager().get();
			if (kdtSelectBlock.getMode() == 4
					|| kdtSelectBlock.getMode() == 8) {
				return true;
			}
		}
		return false;
	}

}
