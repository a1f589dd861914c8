/*
 * Handles full electronic special invoices. It exports through its own query, loads every check
 * field for each head, and sets the special invoice type on each imported head. Export starts from
 * the parent's row mapping and adds the check fields on top, including the non-deductible type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Hashtable;
import java.util.Map;

public class FullElecSpecInvoiceDataImport extends FullElecInvoiceDataImport {
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.common.invoicePool.app.FullElecSpecInvManageQuery";
	}

	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = super.getSelector();
		// checkAbs.* widens the parent's list from selected check fields to all check fields. The
		// parent's other fields stay in the list.
		sic.add(new SelectorItemInfo("checkAbs.*"));
		return sic;
	}

	public FullElectricInvoiceInfo parseHead(Map hsData, Context ctx,
			FullElectricInvoiceInfo head) throws TaskExternalException {
		FullElectricInvoiceInfo info = super
				.parseHead(hsData, ctx, head);
		info.setInvoiceType(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);// 录入的数据默认为专用发票
		return info;
	}

	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		// The cast holds because the parent builds a Hashtable. The check fields the parent
		// already wrote are written again from the same columns, and notDeductibleType is added,
		// which the parent does not export.
		Hashtable result = (Hashtable) super.exportTransmit(rs, ctx);
		
		try {
			DataImportTools.putToHashtable(result, "FCheckAbs_effectiveTaxAmt",
					rs.getString("checkAbs.effectiveTaxAmt"));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkState",
					CheckStateEnum.getEnum(rs
							.getString("checkAbs.checkState")));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkTime", rs
					.getString("checkAbs.checkTime"));
			DataImportTools.putToHashtable(result,
					"FCheckAbs$checkUser_number", rs
							.getString("checkUser.number"));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose",
					CheckPurposeEnum.getEnum(rs
							.getString("checkAbs.checkPurpose")));
			DataImportTools.putToHashtable(result,
					"FCheckAbs_notDeductibleType", NotDeductibleTypeEnum
							.getEnum(rs.getString("checkAbs.notDeductibleType")));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkWay",
					CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay")));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose", rs
					.getString("checkAbs.checkPurpose"));
			DataImportTools.putToHashtable(result,
					"FCheckAbs$taxPeriod_number", rs
							.getString("taxPeriod.number"));
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmState",
					ConfirmStateEnum.getEnum(rs
							.getString("checkAbs.confirmState")));
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmTime", rs
					.getString("checkAbs.confirmTime"));
			DataImportTools.putToHashtable(result,
					"FCheckAbs$confirmUser_number", rs
							.getString("confirmUser.number"));
			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}

}
