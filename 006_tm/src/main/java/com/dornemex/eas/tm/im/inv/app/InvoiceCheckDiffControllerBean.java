/*
 * Saves a batch of invoice check differences and deletes others, all driven by one parameter map.
 * The map carries an "update" list of differences, an optional "delete" set of ids and an
 * "isDiffHandle" flag. When the flag equals "check", each difference is checked against its check
 * form's number ranges and for duplicates before it is saved. Otherwise the difference is stamped
 * with the current user and time. Deletes run after all saves, through one id filter.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvoiceCheckDiffControllerBean extends
		AbstractInvoiceCheckDiffControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceCheckDiffControllerBean");

	/**
	 * The "update" list must be present, because size() is called on it without a null test. A
	 * failed check throws before _save, so that difference is not saved and the delete step is
	 * never reached.
	 */
	protected void _updateDiff(Context ctx, Map params) throws BOSException,
			EASBizException {
		List<InvoiceCheckDiffInfo> updateList = (List<InvoiceCheckDiffInfo>) params
				.get("update");
		Set deleteSet = (Set) params.get("delete");

		for (int i = 0; i < updateList.size(); i++) {
			InvoiceCheckDiffInfo diff = updateList.get(i);
			// The constant is on the left of equals, so a missing "isDiffHandle" key selects the
			// handling branch instead of throwing.
			if ("check".equals(params.get("isDiffHandle"))) {
				checkIsEntryRange(diff, ctx);
				checkInvoiceNoIsExist(diff, ctx);
			} else {
				diff.setHandleUser(ContextUtil.getCurrentUserInfo(ctx));
				diff.setHandleTime(new Timestamp(System.currentTimeMillis()));
			}

			_save(ctx, diff);
		}
		// A null or empty delete set skips deletion, so _delete never gets an empty INCLUDE
		// filter.
		if ((deleteSet != null) && (deleteSet.size() > 0)) {
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", deleteSet, CompareType.INCLUDE));

			_delete(ctx, filter);
		}
	}

	/**
	 * Looks for another difference row on the same check form with the same tax plate, invoice
	 * type, invoice code and number. The FID != ? clause excludes the row being saved, so
	 * re-saving one difference is not a duplicate. Any match throws ERR_DIFF_EXIST with the code
	 * and number. The difference's id must already be set, since toString() is called on it.
	 */
	private void checkInvoiceNoIsExist(InvoiceCheckDiffInfo diff, Context ctx)
			throws BOSException, IMException {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT *");
		sql.append(" from T_IM_InvoiceCheckDiff ");
		sql.append(" where FTAXPLATEID=? and FINVOICETYPE=? and FINVOICECODE=? and FINVOICENO=? and FINVOICECHECKFORMID=? and FID !=?");
		IRowSet rs = DbUtil.executeQueryNoTx(ctx, sql.toString(), new Object[] {
				diff.getTaxPlate().getId().toString(),
				diff.getInvoiceType().getValue(), diff.getInvoiceCode(),
				diff.getInvoiceNo(), diff.getInvoiceCheckForm().getId().toString(),diff.getId().toString() });
		try {
			if (rs.next()) {
				String errMsg = IMUtils.getString(
						"com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
						"ERR_DIFF_EXIST", ctx.getLocale(), new Object[] {
								diff.getInvoiceCode(), diff.getInvoiceNo() });
				throw new IMException(IMException.ERRORMSG,
						new Object[] { errMsg });
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	}

	/**
	 * Loads every entry of the difference's check form and stops at the first entry with the same
	 * tax plate and invoice type whose number range holds the invoice number. Invoice types are
	 * compared with ==, and numbers are parsed as BigDecimal, so the comparison is numeric. For
	 * example, with first "00000100" and last "00000199", "00000150" fits and "00000200" does not.
	 * A non-numeric number makes the BigDecimal constructor throw.
	 */
	private void checkIsEntryRange(InvoiceCheckDiffInfo diff, Context ctx)
			throws IMException, BOSException {
		InvoiceCheckFormInfo form = diff.getInvoiceCheckForm();

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter
				.getFilterItems()
				.add(
						new FilterItemInfo("invoiceCheckForm",
								new ObjectUuidPK(form.getId())));
		view.setFilter(filter);

		InvoiceCheckFormEntryCollection entryColl = InvoiceCheckFormEntryFactory
				.getLocalInstance(ctx).getInvoiceCheckFormEntryCollection(view);
		boolean isRange = false;
		for (int i = 0; i < entryColl.size(); i++){
			InvoiceCheckFormEntryInfo entry = entryColl.get(i);
			// compareTo(last) < 1 means the number is at most last, and compareTo(first) > -1
			// means it is at least first, so both range ends count as inside.
			isRange = diff.getTaxPlate().getId().equals(entry.getTaxPlate().getId())
					&& diff.getInvoiceType() == entry.getInvoiceType()
					&& new BigDecimal(diff.getInvoiceNo()).compareTo(new BigDecimal(entry.getLastNumber())) < 1 && new BigDecimal(diff.getInvoiceNo()).compareTo(new BigDecimal(entry.getFirstNumber())) > -1;
			// Without the break, a later entry that does not match would reset isRange to false.
			if(isRange){
				break;
			}
		}

		if (!isRange) {
			String errMsg = IMUtils.getString(
					"com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
					"ERR_CHECK_DIFF", ctx.getLocale(), new Object[] {
							diff.getInvoiceCode(), diff.getInvoiceNo() });
			// The form number is put before the message so the user can see which check form
			// failed.
			throw new IMException(IMException.ERRORMSG,
					new Object[] { form.getNumber() + ":" + errMsg });
		}
	}
}
