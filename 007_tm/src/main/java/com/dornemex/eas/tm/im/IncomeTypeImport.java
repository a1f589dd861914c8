/*
 * Turns imported rows into income-type heads carrying typed entries and saves them, and maps
 * exported query rows back to the same column keys. Each row goes through transmit, which checks
 * number and name, takes the head for that number from the map cache or from getHeadInfo,
 * refreshes its header fields with parseHead, then builds an entry with getEntryInfoAndparseEntry
 * and merges it into the head's entries by seq. Rows sharing a number therefore build up on one
 * head object, which submit later updates when its id is already stored, or adds otherwise. The
 * DATATASKMODE context parameter steers both the head lookup and the entry lookup.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.IIncomeType;
import com.dornemex.eas.tm.im.basedata.IIncomeTypeEntry;
import com.dornemex.eas.tm.im.basedata.IncomeTypeCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class IncomeTypeImport extends IMBillImportBase {
	/**
	 * Heads already built in this import, keyed by number, so later rows with the same number add
	 * entries to the same object instead of creating a second head. It lives as long as this
	 * instance.
	 */
	Map<String, IncomeTypeInfo> map = new HashMap<String, IncomeTypeInfo>();
	/**
	 * Number of the row being parsed, used as the cache key in transmit.
	 */
	String curKey = null;

	/**
	 * Head and entry of the last parsed row; getEntryInfoAndparseEntry reads this.head, which
	 * transmit has set to the same head it passes in.
	 */
	IncomeTypeInfo head = null;
	IncomeTypeEntryInfo entry = null;

	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return IncomeTypeFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			Logger.error(bex);
			throw new TaskExternalException("", bex);
		}
	}

	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		ICoreBase iIncomeType = getController(ctx);
		// A null info is ignored, but getController has already run and may have thrown.
		if (coreBaseInfo == null) {
			return;
		}
		try {
			// A head taken from storage in getHeadInfo carries an id that exists, so it is updated
			// through submit; a freshly built head has no id and goes through addnew.
			if ((coreBaseInfo.getId() != null)
					&& (iIncomeType.exists(new ObjectUuidPK(coreBaseInfo
							.getId())))) {
				iIncomeType.submit(coreBaseInfo);
			} else {
				iIncomeType.addnew(coreBaseInfo);
			}
		} catch (Exception ex) {
			// Any failure, including one from exists, is rethrown as a TaskExternalException
			// carrying only the message.
			throw new TaskExternalException(ex.getMessage());
		}
	}

	// 解析每一行
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
		// A missing column key makes the DataToken lookup throw a NullPointerException, which the
		// catch at the end turns into a TaskExternalException.
		try {
			String number = ((DataToken) hsData.get("FNumber")).data.toString();
			if (null == number || number.length() <= 0) {
				throw new TaskExternalException(
						IMUtils.getString(
								"com.dornemex.eas.tm.im.app.IMImportResource",
								"NUMBER_IS_ISNULL", ctx.getLocale()));
			}

			String name = ((DataToken) hsData.get("FName")).data.toString();
			if (null == name || name.length() <= 0) {
				throw new TaskExternalException(IMUtils.getString(
						"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
						"NAME_NOT_NULL", ctx.getLocale()));
			}
			curKey = number;
			// DATATASKMODE must be present; a null value fails when unboxed and becomes an import
			// error.
			Integer datataskMode = (Integer) getContextParameter().get(
					"DATATASKMODE");
			int mode = datataskMode.intValue();
			if (this.map.containsKey(this.curKey)) {
				this.head = this.map.get(this.curKey);
			} else {
				this.head = getHeadInfo(ctx, mode, number);
				this.map.put(this.curKey, this.head);
			}
			// parseHead runs for every row, so for a number spread over several rows the last
			// row's name, type and status win.
			this.head = parseHead(mode, hsData, ctx, this.head);

			String FEntrySeq = ((DataToken) hsData.get("FEntries_seq")).data
					.toString();
			this.entry = getEntryInfoAndparseEntry(hsData, mode, ctx,
					this.head, FEntrySeq);

			// A row with no row-type or expense-type number leaves typeId null; that entry is
			// taken out of the head's entries and not merged, so the row only refreshes the
			// header.
			if (this.entry.getTypeId() == null) {
				this.head.getEntries().remove(this.entry);
				return this.head;
			}
			IncomeTypeEntryCollection coll = this.head.getEntries();
			int collSize = coll.size();
			// Merges by seq. A matching seq replaces that entry. A seq with no matching entry is
			// appended. With 3 entries, seq 2 replaces the entry whose seq is 2, and seq 5
			// is appended. An empty collection always takes the entry.
			if ((coll != null) && (coll.size() > 0)) {
				boolean found = false;
				for (int i = 0; i < collSize; i++) {
					IncomeTypeEntryInfo entryInfo = coll.get(i);
					if (entryInfo.getSeq() == this.entry.getSeq()) {
						coll.set(i, this.entry);
						found = true;
						break;
					}
				}
				// Checked after the whole scan, so only a seq with no match is appended.
				if (!found) {
					coll.add(entry);
				}
			}
			else
				coll.add(entry);
		} catch (Exception e) {
			// Every exception, including the TaskExternalExceptions thrown above, is wrapped again
			// with just its message.
			throw new TaskExternalException(e.getMessage());
		}
		return this.head;
	}

	/**
	 * Fills the same keys that transmit reads, so an exported row can be imported again; status
	 * and type are turned into enum objects through getEnum.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			DataImportTools.putToHashtable(result, "FNumber", rs
					.getString("number"));
			DataImportTools.putToHashtable(result, "FName", rs
					.getString("name"));
			DataImportTools
					.putToHashtable(result, "FStatus", IncomeTypeStatusEnum
							.getEnum(rs.getString("status")));
			DataImportTools.putToHashtable(result, "FType", TypeEnum.getEnum(rs
					.getString("type")));
			DataImportTools.putToHashtable(result, "FCU_number", rs
					.getString("CU.number"));
			DataImportTools.putToHashtable(result, "FEntries_seq", rs
					.getString("entries.seq"));
			DataImportTools.putToHashtable(result, "FRowType.number", rs
					.getString("rowType.number"));
			DataImportTools.putToHashtable(result, "FRowType.name", rs
					.getString("rowType.name"));
			DataImportTools.putToHashtable(result, "FExpenseType.number", rs
					.getString("expenseType.number"));
			DataImportTools.putToHashtable(result, "FExpenseType.name", rs
					.getString("expenseType.name"));

			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

	/**
	 * Names the query whose rows exportTransmit reads; its column names must match the getString
	 * calls there.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.basedata.IncomeTypeQuery";
	}

	/**
	 * Builds a new head stamped with the current control unit, user and time. In modes 16 and 128
	 * it returns the stored head for the number instead, which has none of those stamps, and it
	 * rejects a stored head that is Active. In mode 8 it fails if the number already exists. Any
	 * other mode gets the new head.
	 */
	private IncomeTypeInfo getHeadInfo(Context ctx, int mode, String number)
			throws BOSException, EASBizException, TaskExternalException {
		IncomeTypeInfo incomeTypeInfo = new IncomeTypeInfo();
		incomeTypeInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		incomeTypeInfo.setCreator(SysContext.getSysContext()
				.getCurrentUserInfo());
		Date date = new Date();
		incomeTypeInfo.setCreateTime(new Timestamp(date.getTime()));

		if ((mode == 16) || (mode == 128)) {
			if (number == null) {
				return incomeTypeInfo;
			}
			try {
				IncomeTypeCollection coll = IncomeTypeFactory.getLocalInstance(
						ctx).getIncomeTypeCollection(
						"where number ='" + number.replace("'", "''") + "'");
				if ((coll == null) || (coll.size() <= 0))
					return incomeTypeInfo;
				incomeTypeInfo = coll.get(0);
				// A stored head with a null status throws here, and the catch below turns that
				// into an import error.
				if (incomeTypeInfo.getStatus().equals(
						IncomeTypeStatusEnum.Active)) {
					throw new TaskExternalException(IMUtils.getString(
							"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
							"ActiveNotAllowImport", ctx.getLocale(),
							new Object[] { incomeTypeInfo.getNumber() }));
				}

				return incomeTypeInfo;
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage());
			}
		}

		// Mode 8 filters through FilterInfo, so no manual quote escaping is needed here.
		if (mode == 8) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("number", number, CompareType.EQUALS));
			view.setFilter(filter);
			IncomeTypeCollection coll = IncomeTypeFactory.getLocalInstance(ctx)
					.getIncomeTypeCollection(view);
			if (coll.size() > 0) {
				throw new TaskExternalException(IMUtils.getString(
						"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
						"IncomeTypeHasExists", ctx.getLocale(),
						new String[] { number }));
			}
			return incomeTypeInfo;
		}

		return incomeTypeInfo;
	}

	private IncomeTypeInfo parseHead(int mode, Hashtable hsData, Context ctx,
			IncomeTypeInfo head) throws TaskExternalException, IMException,
			BOSException, SQLException {
		String number = ((DataToken) hsData.get("FNumber")).data.toString();
		if (null != number && number.length() > 0) {
			head.setNumber(number);
		} else {
			throw new TaskExternalException(IMUtils.getString(
					"com.dornemex.eas.tm.im.app.IMImportResource",
					"NUMBER_IS_ISNULL", ctx.getLocale()));
		}

		String name = ((DataToken) hsData.get("FName")).data.toString();
		if (null != name && name.length() > 0) {
			head.setName(name);
		} else {
			throw new TaskExternalException(IMUtils.getString(
					"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
					"NAME_NOT_NULL", ctx.getLocale()));
		}

		// Looks up the stored record again to check for a type change. A different type is
		// rejected only when the stored record has more than one entry: stored RowType with 2
		// entries and a row saying ExpenseType fails with TypeNotEqual, while with 1 entry the new
		// type is accepted.
		IncomeTypeCollection coll = IncomeTypeFactory.getLocalInstance(ctx)
				.getIncomeTypeCollection("where number ='" + number.replace("'", "''") + "'");
		IncomeTypeInfo info = null;
		String type = ((DataToken) hsData.get("FType")).data.toString();
		TypeEnum typeEnum = getTypeEnum(type);
		if ((coll != null) && (coll.size() > 0)) {
			info = coll.get(0);
			if ((!typeEnum.equals(info.getType()))
					&& (info.getEntries().size() > 1))
				throw new TaskExternalException(IMUtils
						.getString(
								"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
								"TypeNotEqual", ctx.getLocale(),
								new Object[] { info.getNumber() }));
			head.setType(typeEnum);
		} else {
			head.setType(typeEnum);
		}

		// Only "1" or the UnActive constant's toString text give UnActive; any other text, and an
		// empty status, give Active.
		String status = ((DataToken) hsData.get("FStatus")).data.toString();
		IncomeTypeStatusEnum incomeStatus = null;
		if (null != status && status.length() > 0) {
			if ((status.equals(IncomeTypeStatusEnum.UnActive.toString()))
					|| (status.equals("1"))) {
				incomeStatus = IncomeTypeStatusEnum.UnActive;
			} else {
				incomeStatus = IncomeTypeStatusEnum.Active;
			}
		} else
			incomeStatus = IncomeTypeStatusEnum.Active;
		head.setStatus(incomeStatus);

		return head;
	}

	/**
	 * Matches either the value or the alias of RowType or ExpenseType; empty or unknown text gives
	 * TypeEnum.NULL, so the result is never null.
	 */
	private TypeEnum getTypeEnum(String type) {
		TypeEnum typeEnum = null;
		if (null != type && type.length() > 0) {
			if ((type.equals(TypeEnum.RowType.getValue()))
					|| (type.equals(TypeEnum.RowType.getAlias()))) {
				typeEnum = TypeEnum.RowType;
			} else if ((type.equals(TypeEnum.ExpenseType.getValue()))
					|| (type.equals(TypeEnum.ExpenseType.getAlias()))) {
				typeEnum = TypeEnum.ExpenseType;
			} else
				typeEnum = TypeEnum.NULL;
		} else {
			typeEnum = TypeEnum.NULL;
		}
		return typeEnum;
	}

	/**
	 * In modes 16 and 128 a stored head first looks for its stored entry with the same seq. Mode 8
	 * always numbers by arrival, and any other mode returns a blank entry with no seq.
	 */
	private IncomeTypeEntryInfo getEntryInfo(Context ctx, int mode,
			IncomeTypeInfo head, String FSeq) throws TaskExternalException {
		IncomeTypeEntryInfo info = new IncomeTypeEntryInfo();
		if ((mode == 16) || (mode == 128)) {
			String headId = head.getId() == null ? null : head.getId()
					.toString();
			// A head not yet stored has no id, so it gets a new entry numbered from the row's seq,
			// or by arrival when the seq is empty.
			if ((headId != null) && (FSeq != null))
				try {
					IIncomeTypeEntry iIncomeTypeEntry = IncomeTypeEntryFactory
							.getLocalInstance(ctx);
					IncomeTypeEntryCollection coll = iIncomeTypeEntry
							.getIncomeTypeEntryCollection("where parent.id = '"
									+ headId.replace("'", "''") + "' and seq = '"
									+ FSeq.replace("'", "''") + "'");
					// Returns the stored entry as read, so transmit replaces the head's entry that
					// has this seq with it.
					if ((coll != null) && (coll.size() > 0)) {
						return coll.get(0);
					}

					// An empty seq is skipped because Integer.valueOf("") throws; a non-numeric
					// seq still throws NumberFormatException, which is wrapped below.
					if (!"".equals(FSeq)) {
						info.setSeq(Integer.valueOf(FSeq).intValue());
					}
					return info;
				} catch (Exception ex) {
					throw new TaskExternalException(ex.getMessage());
				}
			else {
				if ((FSeq != null) && !"".equals(FSeq)) {
					info.setSeq(Integer.valueOf(FSeq).intValue());
				} else {
					// With an empty seq the entry is numbered after the existing entries: a head
					// holding 2 entries gives seq 3.
					info.setSeq(head.getEntries().size() + 1);
				}
				return info;
			}
		} else if (mode == 8) {
			// Mode 8 ignores the row's seq, so a head with no entries yet gets seq 1.
			info.setSeq(head.getEntries().size() + 1);
			return info;
		} else {
			return new IncomeTypeEntryInfo();
		}
	}

	private IncomeTypeEntryInfo getEntryInfoAndparseEntry(Hashtable hsData,
			int mode, Context ctx, IncomeTypeInfo headInfo, String fEntrySeq)
			throws TaskExternalException {
		IncomeTypeEntryInfo entry = new IncomeTypeEntryInfo();

		String type = ((DataToken) hsData.get("FType")).data.toString();
		TypeEnum typeEnum = getTypeEnum(type);

		if (!typeEnum.equals(headInfo.getType()))
			throw new TaskExternalException(IMUtils.getString(
					"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
					"TypeNotEqual", ctx.getLocale(),
					new Object[] { headInfo.getNumber() }));

		// A RowType row may not carry an expense-type number, an ExpenseType row may not carry a
		// row-type number, and a NULL-type row may carry neither.
		String rownumber = ((DataToken) hsData.get("FRowType.number")).data
				.toString();
		String expensenumber = ((DataToken) hsData.get("FExpenseType.number")).data
				.toString();
		if ((typeEnum.equals(TypeEnum.RowType))
				&& (!StringUtils.isEmpty(expensenumber)))
			throw new TaskExternalException(IMUtils
					.getString(
							"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
							"RowTypeDataImportError", ctx.getLocale(),
							new Object[] { headInfo.getNumber() }));
		if ((typeEnum.equals(TypeEnum.ExpenseType))
				&& (!StringUtils.isEmpty(rownumber)))
			throw new TaskExternalException(
					IMUtils.getString(
							"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
							"ExpenseTypeDataImportError", ctx.getLocale(),
							new Object[] { headInfo.getNumber() }));
		if ((typeEnum.equals(TypeEnum.NULL))
				&& ((!StringUtils.isEmpty(expensenumber)) || (!StringUtils
						.isEmpty(rownumber))))
			throw new TaskExternalException(IMUtils
					.getString(
							"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
							"TypeEntryNotEqual", ctx.getLocale(),
							new Object[] { headInfo.getNumber() }));

		// Overwrites the blank entry made above with the one that matches the mode and seq.
		entry = getEntryInfo(ctx, mode, this.head, fEntrySeq);

		String typeId = null;
		if (null != typeEnum)
			if (typeEnum.getAlias().equals(TypeEnum.RowType.getAlias())) {
				// An empty row-type number skips the lookup and leaves typeId null, so transmit
				// drops the entry.
				if ((null != rownumber) && (rownumber.length() > 0)) {
					try {
						// The type's value is parsed to an int to choose what kind of number to
						// look up. A failed lookup only shows a warning and leaves typeId empty,
						// which then raises RowTypeNotFound.
						typeId = ((IIncomeType) getController(ctx))
								.getTypeIdbyNumber(rownumber, Integer
										.parseInt(typeEnum.getValue()));
					} catch (Exception e) {
						MsgBox.showWarning(e.getMessage());
					}
					if (StringUtils.isEmpty(typeId))
						throw new TaskExternalException(IMUtils
								.getString(
										"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
										"RowTypeNotFound", ctx.getLocale(),
										new Object[] { headInfo.getNumber() }));
				}
			} else if ((typeEnum.getAlias().equals(
					TypeEnum.ExpenseType.getAlias()))
					&& (null != expensenumber) && (expensenumber.length() > 0)) {
				try {
					typeId = ((IIncomeType) getController(ctx))
							.getTypeIdbyNumber(expensenumber, Integer
									.parseInt(typeEnum.getValue()));
				} catch (Exception e) {
					MsgBox.showWarning(e.getMessage());
				}
				if (StringUtils.isEmpty(typeId))
					throw new TaskExternalException(IMUtils
							.getString(
									"com.dornemex.eas.tm.im.basedata.IncomeTypeResource",
									"ExpenseTypeNotFound", ctx.getLocale(),
									new Object[] { headInfo.getNumber() }));
			}

		// Stays null for NULL-type rows and for rows whose number column is empty.
		entry.setTypeId(typeId);
		return entry;
	}
}
