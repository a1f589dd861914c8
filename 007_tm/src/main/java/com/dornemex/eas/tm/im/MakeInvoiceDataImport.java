/*
 * Imports invoice-issuing bills from spreadsheet rows and exports stored bills back into the same
 * row layout. transmit receives all the rows of one bill. It builds the header from the first row
 * through transmitHead, adds one entry per row through transmitEntry and handleEntry, and then
 * checks entry-count limits, the red/blue state, the difference-tax rules and the pairing of
 * discount rows. The header lives in the makeInvoiceInfo field, which the helpers read and
 * replace, so transmitHead must run before any entry is built. submit deletes any stored bill with
 * the same number before saving, and isSameBlock decides whether consecutive rows share a bill
 * number.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonCollection;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Relies on the base class for getString, isSltImportUpdate (update versus add-new import),
 * getMainField and getContextParameter. The import flow in transmit and the export flow in
 * exportTransmit share the same field keys.
 */
public class MakeInvoiceDataImport extends IMBillImportBase {

	/**
	 * Bill under construction for the current block. transmit resets it, transmitHead creates it,
	 * and doNumber may swap in a stored bill. Every entry helper reads it, so one handler instance
	 * can build only one bill at a time.
	 */
	private MakeInvoiceInfo makeInvoiceInfo = null;
	/**
	 * Upper bound for FAddress, measured with IMUtils.getStringlength rather than String.length.
	 */
	private int addressMaxLength = 100;
	/**
	 * Upper bound for FRemark, measured with IMUtils.getStringlength. It is checked only on the
	 * raw cell in transmitHead; text that checkRemark prepends later is not measured again.
	 */
	private int remarkMaxLength = 230;
	
	/**
	 * Scale for no-tax, tax and price-tax amounts. Each is rounded half-up to this many places
	 * before it is compared or stored.
	 */
	private static final int AMT_PRECISION = 2;
	/**
	 * Scale of the intermediate quotient when tax is derived from a tax-inclusive amount. It is
	 * kept well above AMT_PRECISION so the final rounding to two places decides the result.
	 */
	private static final int PRICE_PRECISION = 10;

	/**
	 * Resource bundle that supplies most of the error texts and the localized yes/no and
	 * invoice-type names used in matching.
	 */
	private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";

	@Override
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		// Every controller call in this class goes through the local MakeInvoice instance. A
		// BOSException is rewrapped so callers only see TaskExternalException.
		try {
			return MakeInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			throw new TaskExternalException(bex.getMessage(), bex);
		}
	}

	/**
	 * Parses a numeric cell into a BigDecimal. It trims the text, strips ASCII and full-width
	 * commas used as thousands separators, and then requires an optional minus sign, digits and an
	 * optional fraction. For example, "1,234.50" gives 1234.50, while "+5", "1e3", ".5" and "5."
	 * are rejected with the message stored under key. Text that is empty after stripping returns
	 * null, which is why callers test the cell for emptiness before calling.
	 */
	protected BigDecimal getValue(Context ctx, String key, Object data) throws TaskExternalException {

		String valStr = data.toString().trim();
		// Removes both comma forms, so "１２,000" style separators do not make the pattern fail;
		// only the commas are touched.
		valStr = valStr.replaceAll("[，,]", "");
		String reg = "(^-?\\d+(\\.\\d+)?$)";
		if (data != null && valStr.length() > 0) {
			if (valStr.matches(reg)) {
				return new BigDecimal(valStr);
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName, key, ctx));
			}
		}
		return null;
	}
	
	private void putTable(Hashtable htable, Object key, Object value) {
		// Used only by exportTransmit to fill the row table.
		DataImportTools.putToHashtable(htable, key, value);
	}
	
	/**
	 * Builds one bill from the rows of a block. hsData maps Integer row indexes 0..size-1 to row
	 * tables. Returns null if the header cannot be built; otherwise returns the validated bill.
	 * Checked BOS and business exceptions become TaskExternalException with the cause of the
	 * original exception attached.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException{
		makeInvoiceInfo = null;	
		// k counts rows already handled, so the header branch runs only for index 0. Later rows
		// contribute only entries, and their header cells are ignored.
		for (int i = 0, k = 0; i < hsData.size(); i++) {
			Hashtable lineData = (Hashtable) hsData.get(new Integer(i));
			if (k == 0) {
				try {
					makeInvoiceInfo = this.transmitHead(lineData, ctx);
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
				// A null header stops the block before any entry is built, because entry building
				// dereferences makeInvoiceInfo.
				if (makeInvoiceInfo == null) {
					return null;
				}
			}
			
			MakeInvoiceEntryInfo entryInfo = null; 
			try {
				entryInfo = this.transmitEntry(lineData, ctx);
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}
			// Attaches the entry to the header right away, so later rows in update mode can find
			// it when handleEntry removes entries with the same seq.
			afterBuildEntry(entryInfo);
			k++;
		}
		// Limits the entry count. Non-list bills use getEntrySize, keyed by the invoice type
		// value; list bills use getListMaxLineNo. For example, with a limit of 8, a block of 9
		// rows fails here before any amount is checked across entries.
		if(!makeInvoiceInfo.isIsList()) {
			int entrySize = 0;
			try {
				entrySize = getEntrySize(ctx, makeInvoiceInfo.getInvoiceType().getValue(), makeInvoiceInfo.getCompany().getId().toString());
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}	
			// Size counts every entry, discount rows included.
			if(makeInvoiceInfo.getEntries().size() > entrySize) {
				String msg = IMUtils.getResource(resClassName, "MAX_LISTSIZE", ctx);
				throw new TaskExternalException(MessageFormat.format(msg, entrySize));
			}
		}
		else
		{
			int entrySize = 0;
			try {
				entrySize = getListMaxLineNo(ctx, makeInvoiceInfo, makeInvoiceInfo.getCompany().getId().toString());
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}	
			if(makeInvoiceInfo.getEntries().size() > entrySize) {
				String msg = IMUtils.getIMResource(ctx, "LISTLINENOOVERAGE", 
						makeInvoiceInfo.getInvoiceType().getAlias(), String.valueOf(entrySize));
				throw new TaskExternalException(MessageFormat.format(msg, entrySize));
			}
		}

		
		
		// The pairing checks below look only at adjacent positions, so they depend on the order
		// that sort() leaves in the collection.
		MakeInvoiceEntryInfo mkEntryInfoCurr=null,mkEntryInfoMatch=null;
		MakeInvoiceEntryCollection entryColl = makeInvoiceInfo.getEntries();
		entryColl.sort();
		
		// Sums price-tax over all entries; handleEntry guarantees each one is set. A negative
		// total marks the bill red and copies its invoice type into blueInvoiceType. For example,
		// 100.00 and -150.00 sum to -50.00, so the bill is red. A total of zero counts as blue.
		BigDecimal totalTaxAmt = BigDecimal.ZERO;
		for(int j = 0; j<entryColl.size(); j++){
			mkEntryInfoCurr=entryColl.get(j);
			totalTaxAmt = totalTaxAmt.add(mkEntryInfoCurr.getPriceTax());
		}
		if(totalTaxAmt.compareTo(BigDecimal.ZERO)<0){
			makeInvoiceInfo.setIsRedVoice(true);
			makeInvoiceInfo.setBlueInvoiceType(makeInvoiceInfo.getInvoiceType());
		}else{
			// Only red bills keep a rush-red reason, so the value read from the row is cleared on
			// blue bills.
			makeInvoiceInfo.setString("rushRedReason", null);
		}
		
		// isDiffTax is set by handleEntry when any entry carries a deduction. Such a bill may have
		// exactly one entry, or two where the second is not a normal row. Zero entries, three or
		// more, or a normal second row are all rejected. The remark is then normalised.
		if (makeInvoiceInfo.isIsDiffTax()){
			// A difference-tax invoice allows one line, optionally followed by its discount line
			boolean isOneLine = true;
			if(entryColl.size() > 2 || entryColl.size() == 0){
				isOneLine = false;
			}else{
				if(entryColl.size() == 1){
					isOneLine = true;
				}else{
					// A non-normal second row passes here; whether it correctly pairs with the
					// first is checked in the loop below.
					if(entryColl.size() == 2 &&  RowType.NORMAL_ROW.equals(entryColl.get(1).getBillRowType())){
						isOneLine = false;
					}
				}
			}
			if(!isOneLine){
				throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
						"DiffTaxOnlyOneLine", ctx.getOriginLocale()));
			}
			checkRemark(ctx);
		}

		// Validates every non-normal row. Red bills may contain none. A discounted row must be
		// immediately followed by a discount row. A discount row must immediately follow a
		// discounted row, must mirror it, and is stripped of quantity and price data.
		for(int i = 0; i<entryColl.size(); i++){
			mkEntryInfoCurr=entryColl.get(i);
			if(!RowType.NORMAL_ROW.equals(mkEntryInfoCurr.getBillRowType())){
				if(makeInvoiceInfo.isIsRedVoice()){
					throw new TaskExternalException(IMUtils.getString(resClassName, 
						"BILLROWTYPEERROR_NOT_REDVOICE", ctx.getOriginLocale(),
						new Object[]{makeInvoiceInfo.getNumber(), Integer.valueOf(mkEntryInfoCurr.getSeq())}));
				}
				if(RowType.DISCOUNTED_ROW.equals(mkEntryInfoCurr.getBillRowType())){
					// True when the discounted row is the last one, leaving no room for its
					// discount row.
					if(i+1>entryColl.size()-1){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"BILLROWTYPE_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					mkEntryInfoMatch=entryColl.get(i+1);
					if(!RowType.DISCOUNT_ROW.equals(mkEntryInfoMatch.getBillRowType())){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"BILLROWTYPE_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
				}else if(RowType.DISCOUNT_ROW.equals(mkEntryInfoCurr.getBillRowType())){
					// A discount row in first position has no row before it to pair with.
					if(i==0){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"BILLROWTYPE_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					mkEntryInfoMatch=entryColl.get(i-1);
					if(!RowType.DISCOUNTED_ROW.equals(mkEntryInfoMatch.getBillRowType())){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"BILLROWTYPE_ERROR", ctx.getOriginLocale(),new 
								Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// Links the discount row to its partner's id. transmitEntry always assigns an
					// id, so this id is never null here.
					mkEntryInfoCurr.setSourceBillEntryId(mkEntryInfoMatch.getId().toString());
					// A discount row carries only amounts, tax rate, names and code, so the
					// per-unit fields are cleared.
					mkEntryInfoCurr.setSpecs(null);
					mkEntryInfoCurr.setMeasureUnit(null);
					mkEntryInfoCurr.setMakeInvoiceUnit(null);
					mkEntryInfoCurr.setQuantity(null);
					mkEntryInfoCurr.setNoTaxPrice(null);
					mkEntryInfoCurr.setPrice(null);
					
					// Sign rule for discount rows: no-tax and price-tax must be strictly negative,
					// and tax must not be positive. For example, -10.00/0.00/-10.00 and
					// -10.00/-1.30/-11.30 both pass; -10.00/0.50/-9.50 fails.
					if(mkEntryInfoCurr.getNoTaxAmt().signum()!=-1||
						mkEntryInfoCurr.getTaxAmt().signum()==1||
						mkEntryInfoCurr.getPriceTax().signum()!=-1) {
						throw new TaskExternalException(IMUtils.getString(resClassName, "AMT_NOT_NEGATIVE", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(), Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// Each magnitude must not exceed the partner's value. For example, partner
					// no-tax 100.00 against discount -120.00 gives 120 > 100, so it is an error.
					if(mkEntryInfoCurr.getNoTaxAmt().abs().compareTo(mkEntryInfoMatch.getNoTaxAmt())>0||
							mkEntryInfoCurr.getTaxAmt().abs().compareTo(mkEntryInfoMatch.getTaxAmt())>0||
							mkEntryInfoCurr.getPriceTax().abs().compareTo(mkEntryInfoMatch.getPriceTax())>0){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"DISCOUNTROWAMT_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// The display names must be identical, compared with String.equals.
					if(!mkEntryInfoCurr.getProduceName().equals(mkEntryInfoMatch.getProduceName())){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"DISCOUNTROWPRODUCENAME_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// The linked product-code records must be the same record by id, or both
					// absent.
					if(!checkEntryProductName(mkEntryInfoCurr,mkEntryInfoMatch)){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"DISCOUNTROWENTRYNAME_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// compareTo ignores scale, so 0.13 and 0.130 count as the same rate.
					if(mkEntryInfoCurr.getTaxRate().compareTo(mkEntryInfoMatch.getTaxRate())!=0){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"DISCOUNTROWTAXRATE_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
					// The tax classification codes are compared as exact strings.
					if(!mkEntryInfoCurr.getTaxClassificationCode().equals(mkEntryInfoMatch.getTaxClassificationCode())){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"DISCOUNTROWTCC_ERROR", ctx.getOriginLocale(),
								new Object[]{makeInvoiceInfo.getNumber(),Integer.valueOf(mkEntryInfoCurr.getSeq())}));
					}
				}
			}
		}
		return makeInvoiceInfo;
	}
	
	/**
	 * True when both entries have no product-code record, or both point to the same record id.
	 * False when only one has a record.
	 */
	private boolean checkEntryProductName(MakeInvoiceEntryInfo mkEntryInfoCurr,
			MakeInvoiceEntryInfo mkEntryInfoMatch) {
		if(mkEntryInfoCurr.getEntryName()==null&&mkEntryInfoMatch.getEntryName()==null){
			return true;
		}
		if(mkEntryInfoCurr.getEntryName()==null&&mkEntryInfoMatch.getEntryName()!=null){
			return false;
		}
		if(mkEntryInfoCurr.getEntryName()!=null&&mkEntryInfoMatch.getEntryName()==null){
			return false;
		}
		if(!mkEntryInfoCurr.getEntryName().getId().toString().equals(mkEntryInfoMatch.getEntryName().getId().toString())){
			return false;
		}
		return true;
	}

	/**
	 * Remark pattern, compiled on first use in checkRemark and kept for the life of this instance.
	 */
	private Pattern p = null;
	/**
	 * Normalises the remark of a difference-tax bill around entry 0's deduction. For a deduction
	 * of zero or more, it makes sure the remark starts with the DiffTaxRemark text formatted with
	 * the deduction. An existing leading prefix must state the same amount with at most two
	 * decimals and is replaced by the resource text. For a negative deduction, the
	 * RedDiffTaxRemark text is prepended unless the remark already starts with it.
	 */
	protected void checkRemark(Context ctx) throws TaskExternalException {
		if (makeInvoiceInfo.isIsDiffTax()){
			String remark = makeInvoiceInfo.getRemark();
			// Reads the deduction from entry 0 only. handleEntry never stores a deduction on a
			// discount row.
			BigDecimal deductAmt = makeInvoiceInfo.getEntries().get(0).getDeductAmt();
			// Zero takes this branch, so a zero deduction still gets the "0.00" remark form.
			if(BigDecimal.ZERO.compareTo(deductAmt)<=0){
				// Matches the leading difference-tax remark that carries the deduction amount
				if(p==null){
					// Anchored at the start: the fixed prefix ending in a full-width colon, then
					// digits, an optional dot and more digits, closed by a full-width full stop.
					// For example, prefix + "12.5。rest" matches up to and including "。".
					p=Pattern.compile("^(差额征税：)[0-9]+(\\.)?([0-9])*。");
				}
				String matchedString=null;
				if(!StringUtils.isEmpty(remark)){
					Matcher m=p.matcher(remark);
					if(m.find()){
						matchedString=m.group();
					}
				}
				// When no prefix was found, the generated text is prepended to the unchanged
				// remark, so user text is kept after it.
				if(StringUtils.isEmpty(matchedString)){
					deductAmt=deductAmt.setScale(2, RoundingMode.HALF_UP);
					String lockRemarkString=EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark",new Object[] { deductAmt.toString()});
					makeInvoiceInfo.setRemark(lockRemarkString+remark);
				}else{
					// Splitting on the full-width colon leaves the number plus the closing full
					// stop in strArr[1]; the substring then removes that last character.
					String[] strArr=matchedString.split("：");
					String deductAmtString=strArr[1];
					deductAmtString=deductAmtString.substring(0,deductAmtString.length()-1);
					String[] deductArr=deductAmtString.split("\\.");
					// Rejects more than two decimals. "12.345" fails, while "12.3" passes and
					// becomes 12.30 for the comparison.
					if(deductArr.length>1&&deductArr[1]!=null&&deductArr[1].length()>2){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"ImportRemarkDeductAmtError2", ctx.getOriginLocale()));
					}
					BigDecimal remarkDeductAmt=new BigDecimal(deductAmtString);
					remarkDeductAmt=remarkDeductAmt.setScale(2, RoundingMode.HALF_UP);
					// The deduction was already rounded to two places in handleEntry. For example,
					// a remark of 12.35 against a deduction of 12.35 passes; 12.30 against 12.35
					// fails.
					if(deductAmt.compareTo(remarkDeductAmt)!=0){
						throw new TaskExternalException(IMUtils.getString(resClassName,
								"ImportRemarkDeductAmtError1", ctx.getOriginLocale(),
								new Object[]{remarkDeductAmt.toString(),deductAmt.toString()}));
					}
					else{
						// Drops the matched prefix and prepends the resource-formatted text, so
						// the wording is always the bundle's while the rest of the remark stays.
						remark=remark.substring(matchedString.length(),remark.length());
						String lockRemarkString=EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark",new Object[] { deductAmt.toString()});
						makeInvoiceInfo.setRemark(lockRemarkString+remark);
					}
				}
			}else{
				String lockRemarkString=EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedDiffTaxRemark");
				if(!remark.startsWith(lockRemarkString)){
					makeInvoiceInfo.setRemark(lockRemarkString+remark);
				}
			}
		}
	}

	/**
	 * Builds the bill header from the first row of a block. It sets import defaults and the
	 * company, resolves the number and the update target, and then reads type, counterparty, tax
	 * details, people, dates, flags and status in turn. Several steps depend on earlier ones:
	 * numbering needs the company, the purchase check needs the invoice type, and the counterparty
	 * lookup needs the account type. Returns the field, which doNumber may have replaced with a
	 * stored bill.
	 */
	private MakeInvoiceInfo transmitHead(Hashtable lineData, Context ctx) throws TaskExternalException, BOSException, EASBizException {
		
		// A fresh header with import defaults: not vouchered, not red, source EXCEL, business type
		// EAS.
		makeInvoiceInfo = new MakeInvoiceInfo();
		makeInvoiceInfo.setFiVouchered(false);
		makeInvoiceInfo.setIsRedVoice(false);
		makeInvoiceInfo.setSrcSystem(InvoiceSrcSystem.EXCEL);
		makeInvoiceInfo.setBizType(IMKBizTypeEnum.EAS);
		
		makeInvoiceInfo.setCompany(this.getCompany(ctx, lineData));
		
		makeInvoiceInfo.setIsContainTax(false);
		makeInvoiceInfo.setIsRedVoicedBill(false);
		
		// In update mode doNumber replaces makeInvoiceInfo with the stored bill. The defaults and
		// company set above stay on the discarded object, and every setter below applies to the
		// loaded bill.
		this.doNumber(ctx, lineData);

		makeInvoiceInfo.setInvoiceType(this.getInvoiceType(ctx, lineData));

		// Runs only when the bill already has a specific service, as a loaded bill may, and the
		// row names a different one. The linked specific-information record is then deleted, but
		// only if some bill references it, and the link is cleared.
		if(makeInvoiceInfo.getSpecificService() != null && !makeInvoiceInfo.getSpecificService().equals(this.getSpecificService(ctx, lineData))){
			SpecificInformationInfo specInfo = makeInvoiceInfo.getSpecificInformation();
			if(specInfo != null && specInfo.getId() != null){
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("specificInformation.id", specInfo.getId().toString(), CompareType.EQUALS));
				boolean isExist = MakeInvoiceFactory.getLocalInstance(ctx).exists(filter);
				if(isExist){
					filter = new FilterInfo();
					filter.getFilterItems().add(new FilterItemInfo("id", specInfo.getId().toString(), CompareType.EQUALS));
					SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
				}
			}
			makeInvoiceInfo.setSpecificInformation(null);
		}
		
		makeInvoiceInfo.setSpecificService(this.getSpecificService(ctx, lineData));
		
		
		// A purchase invoice is allowed only with the common or electronic invoice type; any other
		// type is rejected.
		boolean isPurchaseInvoice = this.getBoolean(ctx, "ISPurchaseInvoice_ERROR", this.getString(lineData, "FIsPurchaseInvoice"));
		makeInvoiceInfo.setIsPurchaseInvoice(isPurchaseInvoice);
		if(isPurchaseInvoice && !PayInvoiceTypeEnum.COMMONINVOICE.equals(makeInvoiceInfo.getInvoiceType())
				 && !PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(makeInvoiceInfo.getInvoiceType()))
			throw new TaskExternalException(IMUtils.getIMResource(ctx, "INVOICETYPE_ERROR"));
		
		makeInvoiceInfo.setIsVehicle(this.getBoolean(ctx, "ISVehicle_ERROR", this.getString(lineData, "FIsVehicle")));
		// A bill cannot be both a purchase invoice and a vehicle invoice.
		if(makeInvoiceInfo.isIsPurchaseInvoice() && makeInvoiceInfo.isIsVehicle())
		{
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT",ctx.getLocale()));
		}
			
		// Must precede the counterparty lookup, which branches on the account type it sets.
		this.doCurrentAccountType(lineData, ctx);		

		// hasCustomer and hasSupplier are true only when a counterparty number was given. At most
		// one can be true, because the account type is either customer or supplier. setCustTax and
		// setSuppler mean "fill tax details from master data". Any tax detail typed in the row
		// below clears both.
		boolean hasCustomer = false;
		boolean hasSupplier = false;
		if (CurrentAccountType.CUSTOMER.equals(makeInvoiceInfo.getCurrentAccountType())) {
			hasCustomer = this.setCustomer(lineData, ctx, makeInvoiceInfo);
		} else if (CurrentAccountType.SUPPLIER.equals(makeInvoiceInfo.getCurrentAccountType())) {
			hasSupplier = this.setSupplier(lineData, ctx, makeInvoiceInfo);
		}
		boolean setCustTax = hasCustomer;
		boolean setSuppler = hasSupplier;
		
		
		boolean isValueAddedTaxinv = makeInvoiceInfo.getInvoiceType().getValue().equals("1") || makeInvoiceInfo.getInvoiceType().getValue().equals("3");
		// A typed tax number overrides master data, so master-data filling is switched off.
		String TaxNumber = this.getTaxNumber(ctx, lineData, isValueAddedTaxinv);
		if(!TaxNumber.isEmpty())
		{
			makeInvoiceInfo.setTaxNumber(TaxNumber);
			setCustTax = setSuppler = false;
		}
			
		// A typed receive company also switches off master-data filling.
		String receiveCompany = this.getReceiveCompany(lineData);
		if (!receiveCompany.isEmpty()) {
			makeInvoiceInfo.setReceiveCompany(receiveCompany);
			setCustTax = setSuppler = false;
		}
		
		// Applicate date is mandatory; an empty or unparsable cell is rejected here or in getDate.
		makeInvoiceInfo.setApplicateDate(this.getDate(ctx, lineData, "FApplicateDate"));
		if(makeInvoiceInfo.getApplicateDate() == null)
		{
			throw new TaskExternalException(IMUtils.getResource(resClassName, "APPLICATEDATE_NOT_NULL", ctx));
		}

		makeInvoiceInfo.setInvoiceDate(this.getDate(ctx, lineData, "FInvoiceDate"));
		
		// When the cell matches a user number, the user's name is stored; otherwise the raw cell
		// text is kept. The checker and payee fields below follow the same rule, the payee
		// matching against persons instead.
		UserInfo drawerInfo = this.getUserFromNumber(ctx, getString(lineData, "FDrawertxt"));
		if(drawerInfo == null)
			makeInvoiceInfo.setDrawertxt(getString(lineData, "FDrawertxt"));
		else
			makeInvoiceInfo.setDrawertxt(drawerInfo.getName());
		
		UserInfo checkerInfo = this.getUserFromNumber(ctx, getString(lineData, "FChecktxt"));
		if(checkerInfo == null)
			makeInvoiceInfo.setChecktxt(getString(lineData, "FChecktxt"));
		else
			makeInvoiceInfo.setChecktxt(checkerInfo.getName());
		
		// The auditor is set only when a user with that number exists; unknown numbers are ignored
		// without error.
		UserInfo auditInfo = this.getUserFromNumber(ctx, getString(lineData, "FAuditor_number"));
		if(auditInfo != null)
			makeInvoiceInfo.setAuditor(auditInfo);
				
		PersonInfo payPerson = this.getPersonFromNumber(ctx, getString(lineData, "FPayeetxt"));
		if(payPerson == null)
			makeInvoiceInfo.setPayeetxt(getString(lineData, "FPayeetxt"));
		else
			makeInvoiceInfo.setPayeetxt(payPerson.getName());


		String address = getString(lineData, "FAddress");
		// A non-empty address is length-checked and disables master-data filling. For example, a
		// value measuring 101 fails against the limit of 100.
		if(address != null && !address.isEmpty())
		{
			if(IMUtils.getStringlength(address) > addressMaxLength)
			{
				throw new TaskExternalException(IMUtils.getResource(resClassName, "ADDRESS_OVERLENGTH", ctx));
			}
			makeInvoiceInfo.setAddress(address);
			setCustTax = setSuppler = false;
		}
		
		String bankAccount = getString(lineData, "FBankAccount");
		// A typed bank account disables master-data filling just as the other typed tax details
		// do.
		if(bankAccount != null && !bankAccount.isEmpty())
		{
			makeInvoiceInfo.setBankAccount(bankAccount);
			setCustTax = setSuppler = false;
		}

		String remark = getString(lineData, "FRemark");
		// A remark measuring exactly 230 passes; 231 fails.
		if(IMUtils.getStringlength(remark)>remarkMaxLength)
			throw new TaskExternalException(IMUtils.getResource(resClassName, "REMARK_OVERLENGTH", ctx));
		makeInvoiceInfo.setRemark(getString(lineData, "FRemark"));


		// An empty cell yields null and the field is cleared through setString; any non-empty
		// value must resolve to a reason, or getRushRedReason throws.
		if(this.getRushRedReason(ctx, lineData) == null)
			makeInvoiceInfo.setString("rushRedReason", null);
		else
			makeInvoiceInfo.setRushRedReason(this.getRushRedReason(ctx, lineData));

		// Digital electricity types never use list mode whatever the cell says; handleEntry also
		// forces list mode off when an entry has a deduction.
		makeInvoiceInfo.setIsList(this.getBoolean(ctx, "ISLIST_ERROR", getString(lineData, "FIsList")));
		if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(makeInvoiceInfo.getInvoiceType()) 
		|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(makeInvoiceInfo.getInvoiceType())){
			makeInvoiceInfo.setIsList(false);
		}

		boolean isDelete = this.getBoolean(ctx, "ISDELETE_ERROR", getString(lineData, "FIsDelete"));
		makeInvoiceInfo.setIsDelete(isDelete);
		// Delete date and delete user are read only when the delete flag is set; otherwise they
		// keep whatever the bill already had.
		if(isDelete){
			makeInvoiceInfo.setDeleteDate(this.getDate(ctx, lineData, "FDeleteDate"));
			makeInvoiceInfo.setDeleteUser(this.getUserFromNumber(ctx, getString(lineData, "FDeleteUser_number")));
		}
		
		makeInvoiceInfo.setPlateNo(getString(lineData, "FPlateNo"));
		
		makeInvoiceInfo.setExtensionNo(getString(lineData, "FExtensionNo"));

		// Status accepts either an enum value, through getEnum, or the enum alias; an alias match
		// overrides the getEnum result. Only TEMPSTROE, MAKED and DELETED may be imported, and the
		// latter two need an invoice date.
		String status = getString(lineData, "FStatus");
		if(StringUtils.isEmpty(status))
			throw new TaskExternalException(IMUtils.getResource(resClassName, "STATUS_ERROR", ctx));
		makeInvoiceInfo.setStatus(InvoiceBillStatus.getEnum(status));
		Iterator ite = InvoiceBillStatus.iterator();
		while (ite.hasNext()) {
			InvoiceBillStatus val = (InvoiceBillStatus) ite.next();
			if (val.getAlias().equals(getString(lineData, "FStatus"))) {
				makeInvoiceInfo.setStatus(val);
				break;
			}
		}
		if(makeInvoiceInfo.getStatus() == null)
			throw new TaskExternalException(IMUtils.getResource(resClassName, "STATUS_ERROR", ctx));
		if(makeInvoiceInfo.getStatus() != InvoiceBillStatus.TEMPSTROE && makeInvoiceInfo.getStatus() != InvoiceBillStatus.MAKED 
				&& makeInvoiceInfo.getStatus() != InvoiceBillStatus.DELETED)
		{
			throw new TaskExternalException(IMUtils.getResource(resClassName, "IMPORT_STATUS_ERROR", ctx));
		}
		if((makeInvoiceInfo.getStatus() == InvoiceBillStatus.MAKED || makeInvoiceInfo.getStatus() == InvoiceBillStatus.DELETED) && makeInvoiceInfo.getInvoiceDate() == null)
			throw new TaskExternalException(IMUtils.getResource(resClassName, "INVOICEDATE_ERROR", ctx));
		
		String invoiceNumber = getString(lineData, "FInvoiceNumber");
		// Digital electricity types always get invoice number "0", whatever the cell holds.
		if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(makeInvoiceInfo.getInvoiceType())
				 || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(makeInvoiceInfo.getInvoiceType())){
			invoiceNumber = "0";
		}
		makeInvoiceInfo.setInvoiceNumber(invoiceNumber);
		
		makeInvoiceInfo.setInvoiceNo(getString(lineData, "FInvoiceNo"));
		
		// Issued or deleted bills must carry both invoice no and invoice number. Any other status
		// clears every invoice-issuing field, including the auditor.
		if(makeInvoiceInfo.getStatus() == InvoiceBillStatus.MAKED || makeInvoiceInfo.getStatus() == InvoiceBillStatus.DELETED)
		{
			if(StringUtils.isEmpty(makeInvoiceInfo.getInvoiceNo()) || StringUtils.isEmpty(makeInvoiceInfo.getInvoiceNumber()))
				throw new TaskExternalException(IMUtils.getResource(resClassName, "INVOICENO_NOTNULL", ctx));
		}
		else
		{
			// Bills not yet invoiced carry no invoice data
			makeInvoiceInfo.setInvoiceNumber(null);
			makeInvoiceInfo.setInvoiceNo(null);
			makeInvoiceInfo.setInvoiceDate(null);
			makeInvoiceInfo.setPlateNo(null);
			makeInvoiceInfo.setExtensionNo(null);
			makeInvoiceInfo.setAuditor(null);
		}
		
		// Length checks apply only to non-digital types. This also exempts the "0" set above,
		// which has length 1. Invoice number must be 10 or 12 characters and invoice no 8, for
		// example "12345678".
		if(!PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(makeInvoiceInfo.getInvoiceType())
				&& !PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(makeInvoiceInfo.getInvoiceType())){
			if(makeInvoiceInfo.getInvoiceNumber() != null && !(makeInvoiceInfo.getInvoiceNumber().length() == 10 || makeInvoiceInfo.getInvoiceNumber().length() == 12))
				throw new TaskExternalException(IMUtils.getResource(resClassName, "INVOICENUMBER_LENGTHERROR", ctx));
			if(makeInvoiceInfo.getInvoiceNo() != null && !(makeInvoiceInfo.getInvoiceNo().length() == 8))
				throw new TaskExternalException(IMUtils.getResource(resClassName, "INVOICENO_LENGTHERROR", ctx));
		}
		
		// The delete flag and the DELETED status must agree. For example, status DELETED with flag
		// "no" fails, and status MAKED with flag "yes" fails as well.
		if((makeInvoiceInfo.getStatus() != InvoiceBillStatus.DELETED && makeInvoiceInfo.isIsDelete()) || 
				(makeInvoiceInfo.getStatus() == InvoiceBillStatus.DELETED && !makeInvoiceInfo.isIsDelete()))
			throw new TaskExternalException(IMUtils.getResource(resClassName, "ISDELETE_ERROR", ctx));
		
		// With no typed tax details, CustomerTaxFactory is asked for a tax record matching the
		// counterparty, account type, invoice type and company. A found record overwrites receive
		// company, tax number, address and bank account. Without one, suppliers fall back to the
		// supplier's tax register number and name; customers get nothing filled.
		if(setCustTax || setSuppler)
		{
			Map params = new HashMap();
			if(setSuppler)
				params.put("customerId", makeInvoiceInfo.getCurrAcctSupplier().getId().toString());
			else
				params.put("customerId", makeInvoiceInfo.getCurrAcctCustomer().getId().toString());
			params.put("currentAccountType", makeInvoiceInfo.getCurrentAccountType().getValue());
			params.put("invoiceType", makeInvoiceInfo.getInvoiceType().getValue());
			if(makeInvoiceInfo.getCompany() != null)
				params.put("companyId", makeInvoiceInfo.getCompany().getId().toString());
			Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
			IObjectValue customerTaxInfo = (IObjectValue)ret.get("value");
			if(customerTaxInfo != null)
			{
				makeInvoiceInfo.setReceiveCompany((String)customerTaxInfo.get("recCompanyName"));
				makeInvoiceInfo.setTaxNumber((String)customerTaxInfo.get("taxNumber"));
				makeInvoiceInfo.setAddress((String)customerTaxInfo.get("addressTel"));
				makeInvoiceInfo.setBankAccount((String)customerTaxInfo.get("bankAccount"));
			}
			else
			{
				if(setSuppler){
					SupplierInfo supplierInfo = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(makeInvoiceInfo.getCurrAcctSupplier().getId()));
					makeInvoiceInfo.setTaxNumber(supplierInfo.getTaxRegisterNo());
					makeInvoiceInfo.setReceiveCompany(makeInvoiceInfo.getCurrAcctSupplier().getName());
				}
			}
		}
		else
		{
			// When the row supplied any tax detail itself, it must also name a non-blank receive
			// company. For example, a tax number with an empty receive company fails here.
			if(makeInvoiceInfo.getReceiveCompany() == null || makeInvoiceInfo.getReceiveCompany().trim().isEmpty())
			{
				IMException ex = new IMException(IMException.RECEIVECOMPANYISNULL);
				throw new TaskExternalException(ex.getMessage(), ex);
			}
		}

		// handleRecInfo returns false as soon as any recipient field is typed. The customer's
		// default mailing entry is therefore used only when a customer was given and all six
		// recipient cells are empty.
		hasCustomer = this.handleRecInfo(lineData, ctx, hasCustomer);
		
		if (hasCustomer) {
			HashMap param = new HashMap();
			param.put("comOrgUnitId", makeInvoiceInfo.getCompany() == null ? null : makeInvoiceInfo.getCompany().getId().toString());
			param.put("customerId", makeInvoiceInfo.getCurrAcctCustomer().getId().toString());
			ICustomerMailing iCustomerMailing = CustomerMailingFactory.getLocalInstance(ctx);
			// The default mailing entry comes back under the "defaultEntry" key; a null entry
			// leaves the recipient fields empty.
			Map entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
			CustomerMailingEntryInfo cmEntryInfo = (CustomerMailingEntryInfo) entryMap.get("defaultEntry");
			if (cmEntryInfo != null) {
				makeInvoiceInfo.setDisInvoicer(cmEntryInfo.getContacts());
				makeInvoiceInfo.setCellphone(cmEntryInfo.getTelephone());
				makeInvoiceInfo.setMailNumber(cmEntryInfo.getPostalcode());
				makeInvoiceInfo.setRecBillComName(cmEntryInfo.getCompanyName());
				makeInvoiceInfo.setRecBillAdress(cmEntryInfo.getAddress());
				makeInvoiceInfo.setRecBillEmail(cmEntryInfo.getMailbox());
			}
		}
		return makeInvoiceInfo;
	}

	/**
	 * Reads and length-checks the six recipient cells and always writes them to the header, empty
	 * values included. The limits by String.length are 128, 16, 44, 255, 255 and 60. The parameter
	 * receives hasCustomer, and it comes back false when any cell is non-empty.
	 */
	private boolean handleRecInfo(Hashtable lineData, Context ctx, boolean setCustTax) throws TaskExternalException {
		String disInvoicer = getString(lineData, "FDisInvoicer");
		String cellphone = getString(lineData, "FCellphone");
		String mailNumber = getString(lineData, "FMailNumber");
		String recBillComName = getString(lineData, "FRecBillComName");
		String recBillAdress = getString(lineData, "FRecBillAdress");
		String recBillEmail = getString(lineData, "FRecBillEmail");
		
		if(!StringUtils.isEmpty(disInvoicer)){
			setCustTax=false;
			if (disInvoicer.length() > 128) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FDisInvoicer_Error", ctx));
			}
		}
		if(!StringUtils.isEmpty(cellphone)){
			setCustTax=false;
			if (cellphone.length() > 16) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FCellphone_Error", ctx));
			}
		}
		if(!StringUtils.isEmpty(mailNumber)){
			setCustTax=false;
			if (mailNumber.length() > 44) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FMailNumber_Error", ctx));
			}
		}
		if(!StringUtils.isEmpty(recBillComName)){
			setCustTax=false;
			if (recBillComName.length() > 255) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FRecBillComName_Error", ctx));
			}
		}
		if(!StringUtils.isEmpty(recBillAdress)){
			setCustTax=false;
			if (recBillAdress.length() > 255) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FRecBillAdress_Error", ctx));
			}
		}
		if(!StringUtils.isEmpty(recBillEmail)){
			setCustTax=false;
			if (recBillEmail.length() > 60) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "FRecBillEmail_Error", ctx));
			}
		}
		makeInvoiceInfo.setDisInvoicer(disInvoicer);
		makeInvoiceInfo.setCellphone(cellphone);
		makeInvoiceInfo.setMailNumber(mailNumber);
		makeInvoiceInfo.setRecBillComName(recBillComName);
		makeInvoiceInfo.setRecBillAdress(recBillAdress);
		makeInvoiceInfo.setRecBillEmail(recBillEmail);
		return setCustTax;
	}

	/**
	 * Accepts "1" or the customer alias, and "2" or the supplier alias; anything else, including
	 * an empty cell, is rejected.
	 */
	private void doCurrentAccountType(Hashtable lineData, Context ctx) throws TaskExternalException {
		String currentAccountType = this.getString(lineData, "FCurrentAccountType");
		if("1".equals(currentAccountType) || CurrentAccountType.CUSTOMER.getAlias().equals(currentAccountType)) {
			currentAccountType = "1";
		} else if ("2".equals(currentAccountType) || CurrentAccountType.SUPPLIER.getAlias().equals(currentAccountType)) {
			currentAccountType = "2";
		} else {
			throw new TaskExternalException(IMUtils.getResource(resClassName, "CurrentAccountType_Error", ctx));
		}
			
		makeInvoiceInfo.setCurrentAccountType(CurrentAccountType.getEnum(currentAccountType));
	}

	/**
	 * Fills a new entry from the row and gives it an id when it has none. Discount rows need their
	 * partner's id in transmit.
	 */
	private MakeInvoiceEntryInfo transmitEntry(Hashtable lineData, Context ctx) throws TaskExternalException, EASBizException, BOSException {
		MakeInvoiceEntryInfo entryInfo = new MakeInvoiceEntryInfo();
		this.handleEntry(entryInfo, lineData, ctx);
		if (entryInfo.getId() == null) {
			entryInfo.setId(BOSUuid.create(entryInfo.getBOSType()));
		}
		return entryInfo;
	}
	
	/**
	 * Links both directions, entry to header and header to entry.
	 */
	private void afterBuildEntry(MakeInvoiceEntryInfo entryInfo) {
		entryInfo.setMakeInvoice(makeInvoiceInfo);
		makeInvoiceInfo.getEntries().add(entryInfo);
	}
	
	
	/**
	 * Fixes the bill number and the update target. With a number: in update mode an existing bill
	 * must have stored status "1" or "2" and source EXCEL, and it is loaded into makeInvoiceInfo;
	 * in add mode an existing bill is a duplicate. Without a number in add mode, the coding rule
	 * supplies one when the import parameter allows it. A number still empty at the end is
	 * rejected.
	 */
	private void doNumber(Context ctx, Hashtable lineData) throws TaskExternalException, EASBizException, BOSException {
		Object number = ((DataToken)lineData.get("FNumber")).data;

		Map<String, String> billMap = new HashMap<String, String>();
		// Import parameter that lets an empty number be filled by the company's coding rule.
		boolean isSupporNumberRule = IMUtils.getImportParam(ctx);

		boolean isAddNewImp = !this.isSltImportUpdate();
		boolean numberIsNull = false;
		if(number != null && number.toString().trim().length() > 0) {
			billMap = this.isNumberExist(ctx, number.toString().trim());
			if(this.isSltImportUpdate() && billMap.size() > 0) {
				String status = billMap.get("status");
				if(!"1".equals(status) && !"2".equals(status)) {
					String str = IMUtils.getResource(resClassName, "BILLSTATUS_ERROR", ctx);
					throw new TaskExternalException(number.toString().trim() + "  " + str);
				}
				String id = billMap.get("id");
				// Replaces the header with the stored bill, loaded through
				// MakeInvoiceInfo.getMakeSelector. All later header and entry steps modify this
				// loaded bill.
				makeInvoiceInfo = (MakeInvoiceInfo) this.getController(ctx).getValue(new ObjectUuidPK(id), MakeInvoiceInfo.getMakeSelector());
				if(!InvoiceSrcSystem.EXCEL.equals(makeInvoiceInfo.getSrcSystem()))
					throw new TaskExternalException(IMUtils.getResource(resClassName, "IMPORTUPDATE_ERROR", ctx));
			}
			else if(isAddNewImp && billMap.size() > 0) {
				String str = IMUtils.getResource(resClassName, "EXIST_SAME_NUMBER", ctx);
				throw new TaskExternalException(number.toString().trim() + "  " + str);
			}
		}
		else {
			numberIsNull = true;
		}

		// Coding-rule numbering applies only to add-new imports with an empty cell, and only when
		// a rule exists for the bill and company.
		if(isAddNewImp && isSupporNumberRule && numberIsNull) {
			String mainOrgId = null;
			IObjectValue mainOrg = (IObjectValue) makeInvoiceInfo.getCompany();
			if(mainOrg == null) {
				return;
			}
			mainOrgId = mainOrg.getString("id");
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			if(iCodingRuleManager.isExist(makeInvoiceInfo, mainOrgId)) {
				number = iCodingRuleManager.getNumber(makeInvoiceInfo, mainOrgId, "");
			}
		}

		if(number == null || "".equals(number)) {
			String str = IMUtils.getResource(resClassName, "NUMBER_IS_ISNULL", ctx);
			throw new TaskExternalException(str);
		} else if(isAddNewImp && number.equals(billMap.get("number"))) { 
			String str = IMUtils.getResource(resClassName, "EXIST_SAME_NUMBER", ctx);
			throw new TaskExternalException(number.toString().trim() + "  " + str);
		}

		makeInvoiceInfo.setNumber(number.toString().trim());
	}
	
	/**
	 * Looks up bills by number with a bound parameter. Returns the keys id, status and srcsystem,
	 * or an empty map when none exists. With several matches, the last row read wins.
	 */
	private Map isNumberExist(Context ctx, String number)
			throws EASBizException, BOSException {
		Map<String, String> billMap = new HashMap<String, String>();
		StringBuffer sb = new StringBuffer();
		sb
				.append(" select fid, fnumber, fstatus,fsrcsystem from t_im_makeinvoice where fnumber = ?");

		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { number });
		try {
			while (rs.next()) {
				billMap.put("id", rs.getString("fid"));
				billMap.put("status", rs.getString("fstatus"));
				billMap.put("srcsystem", rs.getString("fsrcsystem"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return billMap;
	}

 
	/**
	 * Resolves the invoice type cell. It first matches the localized names from the resource
	 * bundle, where two names both map to the electronic type. Failing that, it tries the enum
	 * value through getEnum. A null result or DEFAULTTYPE is rejected.
	 */
	private PayInvoiceTypeEnum getInvoiceType(Context ctx, Hashtable hsData) throws TaskExternalException {
		String invoiceType = ((DataToken) hsData.get("FInvoiceType")).data.toString();
		
		String commonInv = IMUtils.getResource(resClassName, "COMMONINVOICE", ctx);
		String valueInv = IMUtils.getResource(resClassName, "VALUEADDEDTAXINV",
				ctx);
		String electInv = IMUtils.getResource(resClassName, "ELECTRONICINVOICE", 
				ctx);
		String eleInv = IMUtils.getResource(resClassName, "ELEINVOICE", 
				ctx);
		String eleSpeInv = IMUtils.getResource(resClassName, "ELECTRONICSPECIALINVOICE",
				ctx);
		String digElec = IMUtils.getResource(resClassName, "DIGITALELECTRICITYINVOICE",
				ctx);
		String digElecSpe = IMUtils.getResource(resClassName, "DIGITALELECTRICITYSPECIALINVOICE",
				ctx);
		
		PayInvoiceTypeEnum invoiceTypeEnum = null;

		if(commonInv.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.COMMONINVOICE;
		else if (valueInv.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		else if (electInv.equals(invoiceType) || eleInv.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.ELECTRONICINVOICE;
		else if (eleSpeInv.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		else if (digElec.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
		else if (digElecSpe.equals(invoiceType))
			invoiceTypeEnum =  PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
		else{
			try {
				invoiceTypeEnum = PayInvoiceTypeEnum.getEnum(invoiceType);
				if(invoiceTypeEnum == null || invoiceTypeEnum.equals(PayInvoiceTypeEnum.DEFAULTTYPE))
					throw new IMException(IMException.INVOICETYPEERROR);
			} catch (IMException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}
		}
		return invoiceTypeEnum;
	}

	/**
	 * Resolves the specific service: alias match first, then getEnum on the raw text. When neither
	 * yields a value the result is Normal, so this never returns null.
	 */
	private SpecificServiceEnum getSpecificService(Context ctx, Hashtable hsData) throws TaskExternalException {
		String specificService = getString(hsData, "FSpecificService");
		SpecificServiceEnum specServiceEnum = null;
		List<SpecificServiceEnum> enums = SpecificServiceEnum.getEnumList();
		for(SpecificServiceEnum enumItem : enums)
		{
			if(enumItem.getAlias().equals(specificService))
			{
				specServiceEnum = enumItem;
				break;
			}
		}
		if(specServiceEnum == null && (specServiceEnum = SpecificServiceEnum.getEnum(specificService)) == null)
			specServiceEnum = SpecificServiceEnum.Normal;
		return specServiceEnum;
	}


	/**
	 * An empty cell yields null. Otherwise it matches one of four aliases, then tries getEnum;
	 * text that resolves to nothing is rejected.
	 */
	private RushRedReasonEnum getRushRedReason(Context ctx, Hashtable hsData) throws TaskExternalException {

		String rushRedReason = ((DataToken) hsData.get("FRushRedReason")).data.toString();

		RushRedReasonEnum rushRedReasonEnum = null;

		if(!IMUtils.isEmpty(rushRedReason)){
			if(RushRedReasonEnum.SalesReturn.getAlias().equals(rushRedReason)){
				rushRedReasonEnum = RushRedReasonEnum.SalesReturn;
			}else if(RushRedReasonEnum.MakeInvWrong.getAlias().equals(rushRedReason)){
				rushRedReasonEnum = RushRedReasonEnum.MakeInvWrong;
			}else if(RushRedReasonEnum.ServiceTermination.getAlias().equals(rushRedReason)){
				rushRedReasonEnum = RushRedReasonEnum.ServiceTermination;
			}else if(RushRedReasonEnum.SalesDiscount.getAlias().equals(rushRedReason)){
				rushRedReasonEnum = RushRedReasonEnum.SalesDiscount;
			}
			else{
				try {
					rushRedReasonEnum = RushRedReasonEnum.getEnum(rushRedReason);
					if(rushRedReasonEnum == null)
						throw new IMException(IMException.RUSHREDREASONERROR);
				} catch (IMException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
			}
		}
		return rushRedReasonEnum;
	}

	/**
	 * Sets the customer only when a counterparty number is present. An unknown number throws from
	 * getCustomer instead of returning false.
	 */
	private boolean setCustomer(Hashtable hsData, Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws TaskExternalException {
		String FCustomerNumber = getString(hsData, "FCurrAcctCompany_number");
		if (null != FCustomerNumber && FCustomerNumber.length() > 0) {
			makeInvoiceInfo.setCurrAcctCustomer(getCustomer(ctx, hsData));
			return true;
		}
		return false;
	}
	/**
	 * Same rule as setCustomer, but resolves the counterparty number against suppliers.
	 */
	private boolean setSupplier(Hashtable hsData, Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws TaskExternalException {
		String FSupplierNumber = getString(hsData, "FCurrAcctCompany_number");
		if (null != FSupplierNumber && FSupplierNumber.length() > 0) {
			makeInvoiceInfo.setCurrAcctSupplier(getSupplier(ctx, hsData));	
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the cell text as is, without trimming; transmitHead treats an empty string as "not
	 * given".
	 */
	private String getReceiveCompany(Hashtable hsData) throws TaskExternalException {
		return ((DataToken) hsData.get("FReceiveCompany")).data.toString();
	}

	/**
	 * Parses a date cell with pattern yyyy-MM-dd. SimpleDateFormat parsing is lenient by default
	 * and ignores trailing text, so a value with a time part after the date still parses. An empty
	 * cell returns null.
	 */
	private Date getDate(Context ctx, Hashtable hsData, String fieldName)
			throws TaskExternalException {
		Date date = null;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Object o = ((DataToken) hsData.get(fieldName)).data;
		if (o != null && o.toString().length() > 0) {
			try {
				o = df.parse(o.toString());
			} catch(ParseException pex) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "DATE_ERROR", ctx));
			}
		}

		// After an empty cell o is still the raw non-Date value, so the instanceof test yields
		// null.
		if (o != null && o instanceof Date)
			date = (Date) o;
		return date;
	}
	
	/**
	 * Returns the tax number cell untrimmed; the boolean argument does not affect the result.
	 */
	private String getTaxNumber(Context ctx, Hashtable hsData, boolean isValueAddedTaxinv) throws TaskExternalException {
		return ((DataToken) hsData.get("FTaxNumber")).data.toString();
	}	
	
	/**
	 * Reads a yes/no cell. Empty gives false. The localized yes and no texts, TRUE/T and FALSE/F
	 * in any case are accepted. Anything else throws the message stored under key.
	 */
	private boolean getBoolean(Context ctx, String key, String booleanVal) throws TaskExternalException {
		
		String yes = IMUtils.getResource(resClassName, "YES", ctx);
		String no = IMUtils.getResource(resClassName, "NO", ctx);
		
		boolean retVal = false; 
		if(!IMUtils.isEmpty(booleanVal)){
			if(yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal) || "T".equalsIgnoreCase(booleanVal))
				retVal = true;
			else if(no.equals(booleanVal) || "FALSE".equalsIgnoreCase(booleanVal) || "F".equalsIgnoreCase(booleanVal))
				retVal = false;
			else
				throw new TaskExternalException(IMUtils.getResource(resClassName, key, ctx));
		}
		return retVal;
	}
	
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.MakeInvoiceImportQuery";
	}
	
	/**
	 * Finds a company by number with a bound query and keeps only the first row. The company must
	 * have fisbizunit "1"; an unknown number or a non-business unit both throw. Every exception,
	 * including these, is rewrapped with its message.
	 */
	private CompanyOrgUnitInfo getCompany(Context ctx, Hashtable hsData) throws TaskExternalException {
		CompanyOrgUnitInfo comOrgUnitInfo = null;
		String FCompanyNumber = ((DataToken) hsData.get("FCompanyNumber")).data.toString();
		String sql = "select top 1 fid, fnumber, fname_l2, fisbizunit from T_ORG_COMPANY where fnumber = ?";
				
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] {FCompanyNumber});
			if(rs != null && rs.next()){
		    	if(!rs.getString("fisbizunit").equals("1")){
					throw new IMException(IMException.NOTBIZCOMPANY);
				}
	    		
				comOrgUnitInfo = new CompanyOrgUnitInfo();
				comOrgUnitInfo.setId(BOSUuid.read(rs.getString("fid")));
				comOrgUnitInfo.setName(rs.getString("fname_l2"));
	    		return comOrgUnitInfo;
	    	}
	   		else{
	   			throw new IMException(IMException.COMPANYERROR);
	    	}
		} catch(Exception e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
	}
	
	/**
	 * Finds the customer by number, keeping the first row. The not-found exception is caught by
	 * the general handler and rethrown with only its message.
	 */
	private CustomerInfo getCustomer(Context ctx, Hashtable hsData) throws TaskExternalException {
		CustomerInfo customerInfo  = null;
		String FCustomerNumber = ((DataToken) hsData.get("FCurrAcctCompany_number")).data.toString();
		String sql = "select top 1 fid, fnumber, fname_l2 from T_BD_Customer where fnumber = ?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] {FCustomerNumber});
			if (rs != null && rs.next()) {
				customerInfo = new CustomerInfo();
				customerInfo.setId(BOSUuid.read(rs.getString("fid")));
				customerInfo.setName(rs.getString("fname_l2"));
				return customerInfo;
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "CUSTOMER_ERROR", ctx));
			}
		} catch(Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors getCustomer against the supplier table and raises SUPPLIER_ERROR when no row is
	 * found.
	 */
	private SupplierInfo getSupplier(Context ctx, Hashtable hsData) throws TaskExternalException {
		SupplierInfo supplierInfo = null;
		String FSupplierNumber = ((DataToken) hsData.get("FCurrAcctCompany_number")).data.toString();
		String sql = "select top 1 fid, fnumber, fname_l2 from T_BD_Supplier where fnumber = ?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] {FSupplierNumber});
			if (rs != null && rs.next()) {
				supplierInfo = new SupplierInfo();
				supplierInfo.setId(BOSUuid.read(rs.getString("fid")));
				supplierInfo.setName(rs.getString("fname_l2"));
				return supplierInfo;
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "SUPPLIER_ERROR", ctx));
			}
		} catch(Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	/**
	 * Saves a built bill. A stored bill with the same number, including the one loaded in update
	 * mode, is deleted first and the imported bill is then submitted through impSubmit. Anything
	 * that is not a MakeInvoiceInfo is ignored.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		if (coreBaseInfo != null && coreBaseInfo instanceof MakeInvoiceInfo) {
			try {
				MakeInvoiceInfo bill = (MakeInvoiceInfo) coreBaseInfo;
				String id = getIdFromNumber(ctx, bill.getNumber());
				IMakeInvoice iMakeInvoice = (IMakeInvoice) getController(ctx);
				if (StringUtil.isEmptyString(id)) {
					iMakeInvoice.impSubmit(coreBaseInfo);
				} else {
					iMakeInvoice.delete(new ObjectUuidPK(id));
					iMakeInvoice.impSubmit(coreBaseInfo);
				}
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage(), ex
						.getCause());
			}
		}
	}
	/**
	 * Returns the id of the first bill with this number, or null when none exists or the lookup
	 * fails. A null result makes submit treat the bill as new.
	 */
	private String getIdFromNumber(Context ctx, String number)
			throws TaskExternalException {
		MakeInvoiceCollection collection;
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
			view.setFilter(filter);
			collection = MakeInvoiceFactory.getLocalInstance(ctx)
					.getMakeInvoiceCollection(view);
		} catch (BOSException e) {
			return null;
		}
		if (collection != null && collection.size() > 0) {
			return collection.get(0).getId().toString();
		}
		return null;
	}
	
	/**
	 * Resolves the entry's product. At least one of product name, product number or produce name
	 * must be given. The name cell is used first. A product number is looked up with status 0; a
	 * match supplies the product record, its tax classification merge code and, if the name cell
	 * is empty, the product's name. A non-empty produce-name cell overrides the name in every
	 * case.
	 */
	private void doEntryMaterial(MakeInvoiceEntryInfo makeInvoiceEntryInfo, Hashtable hsData, Context ctx) throws TaskExternalException {
		String productName = ((DataToken) hsData.get("FEntries$entryName_name_l2")).data.toString();
		String productNum = ((DataToken) hsData.get("FEntries$entryName_number")).data.toString();
		String entryProductName = ((DataToken) hsData.get("FEntries_produceName")).data.toString();
		try {
			if(IMUtils.isEmpty(entryProductName) && IMUtils.isEmpty(productName) && IMUtils.isEmpty(productNum)) {
				throw new IMException(IMException.PRODUCT_MUST_UNIQUE);
			}
			makeInvoiceEntryInfo.setProduceName(productName);
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();	
			if(!IMUtils.isEmpty(productNum)){
				filter.getFilterItems().add(new FilterItemInfo("number", productNum, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
				view.setFilter(filter);
				SelectorItemCollection sic = new SelectorItemCollection();
				sic.add(new SelectorItemInfo("*"));
				sic.add(new SelectorItemInfo("taxClassificationCode.*"));
				view.setSelector(sic);
				ProductCodeCollection collection = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
				
				ProductCodeInfo productInfo = collection.size() > 0 ? collection.get(0) : null;
				// A product number that matches nothing is accepted only if a name was typed; the
				// entry then has no product record.
				if(productInfo == null && IMUtils.isEmpty(productName))
					throw new IMException(IMException.PRODUCT_MUST_UNIQUE);
				makeInvoiceEntryInfo.setEntryName(productInfo);
				if(productInfo != null)
					makeInvoiceEntryInfo.setTaxClassificationCode(productInfo.getTaxClassificationCode().getMergeCode());
				if(IMUtils.isEmpty(productName) && productInfo != null){
					makeInvoiceEntryInfo.setProduceName(productInfo.getName());
				}
			}
			if(!IMUtils.isEmpty(entryProductName)){
				makeInvoiceEntryInfo.setProduceName(entryProductName);
			}
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (IMException e) {
			throw new TaskExternalException(e.getMessage());
		}
		
	}
	
	/**
	 * Fills one entry from a row: seq, product, specs, units, quantity and price, the three
	 * amounts with their consistency checks, tax rate, tax classification, row type and an
	 * optional deduction. The deduction is validated against the tax formulas and marks the bill
	 * as difference-tax. The no-tax amount decides everything: without it the row is rejected as a
	 * whole.
	 */
	private void handleEntry(MakeInvoiceEntryInfo makeInvoiceEntryInfo, Hashtable hsData, Context ctx) throws TaskExternalException, BOSException, EASBizException {			
		MakeInvoiceEntryCollection entries = makeInvoiceInfo.getEntries();
		String FEntrySeq = ((DataToken) hsData.get("FEntrySeq")).data.toString();
		if(FEntrySeq != null && !FEntrySeq.equals("")){
			try {
				makeInvoiceEntryInfo.setSeq(Integer.valueOf(FEntrySeq));
				// In update mode, entries with the same seq are removed from the header before
				// this entry is added, so a re-imported row replaces the old line.
				if (this.isSltImportUpdate()) {
					for (int i = 0; i < entries.size(); i++) {
						if (entries.get(i).getSeq() == Integer.valueOf(FEntrySeq))
							entries.remove(entries.get(i));
					}
				}
			} catch (Exception e) {
				// Any failure here, such as a non-integer seq, is reported as SEQ_ERROR.
				throw new TaskExternalException(IMUtils.getResource(resClassName, "SEQ_ERROR", ctx));
			}
		} else {
			throw new TaskExternalException(IMUtils.getResource(resClassName, "SEQ_ERROR", ctx));
		}
		
		doEntryMaterial(makeInvoiceEntryInfo, hsData, ctx);

		String FEntrySpecs = ((DataToken) hsData.get("FEntrySpecs")).data.toString();
		if(FEntrySpecs != null && !FEntrySpecs.equals(""))
			makeInvoiceEntryInfo.setSpecs(FEntrySpecs);

		// An unknown unit number is rejected in getUnit; an empty cell leaves the unit unset.
		MeasureUnitInfo unit = this.getUnit(ctx, hsData);
		if(unit != null)
			makeInvoiceEntryInfo.setMeasureUnit(unit);
		
		String FEntries_makeInvoiceUnit = ((DataToken) hsData.get("FEntries_makeInvoiceUnit")).data.toString();
		// The typed invoice unit wins; otherwise the measure unit's name is used.
		if(!StringUtils.isEmpty(FEntries_makeInvoiceUnit)){
			makeInvoiceEntryInfo.setMakeInvoiceUnit(FEntries_makeInvoiceUnit);
		}else if (unit != null){
			makeInvoiceEntryInfo.setMakeInvoiceUnit(unit.getName());
		}
		
		// Quantity and no-tax price are optional and stored unscaled; checkVehicleVolid later
		// requires both for vehicle bills.
		BigDecimal quantity = BigDecimal.ZERO;
		String FEntryQuantity = ((DataToken) hsData.get("FEntryQuantity")).data.toString();
		if(FEntryQuantity != null && !FEntryQuantity.equals("")){
			quantity = getValue(ctx, "QUANTITY_ERROR", hsData.get("FEntryQuantity"));
			makeInvoiceEntryInfo.setQuantity(quantity);
		}
		
			BigDecimal noTaxPrice = BigDecimal.ZERO;
			String FEntryNoTaxPrice = ((DataToken) hsData.get("FEntryNoTaxPrice")).data.toString();
			if(FEntryNoTaxPrice != null && !FEntryNoTaxPrice.equals("")){
				noTaxPrice = getValue(ctx, "NOTAXPRICE_ERROR",hsData.get("FEntryNoTaxPrice"));
				makeInvoiceEntryInfo.setNoTaxPrice(noTaxPrice);
			}
		
		BigDecimal noTaxAmt = BigDecimal.ZERO;
		String FEntryNoTaxAmt = ((DataToken) hsData.get("FEntryNoTaxAmt")).data.toString();
		// Amounts are rounded to two places before any check. A no-tax amount that rounds to zero,
		// such as 0.004, is rejected.
		if(FEntryNoTaxAmt != null && !FEntryNoTaxAmt.equals("")){
			noTaxAmt = getValue(ctx, "NOTAXAMT_ERROR", hsData.get("FEntryNoTaxAmt")).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
			if(noTaxAmt.compareTo(BigDecimal.ZERO)==0)
				throw new TaskExternalException(IMUtils.getResource(resClassName, "AMOUNT_NOT_ZERO",ctx));
			makeInvoiceEntryInfo.setNoTaxAmt(noTaxAmt);

			BigDecimal taxAmt = BigDecimal.ZERO;
			String FEntryTaxAmt = ((DataToken) hsData.get("FEntryTaxAmt")).data.toString();
			if(FEntryTaxAmt != null && !FEntryTaxAmt.equals("")) {
				taxAmt = getValue(ctx, "TAXAMT_ERROR", hsData.get("FEntryTaxAmt")).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
				makeInvoiceEntryInfo.setTaxAmt(taxAmt);
			}
			else{
				throw new TaskExternalException(IMUtils.getResource(resClassName, "TAXAMT_NOT_NULL",ctx));
			}

			BigDecimal priceTax = BigDecimal.ZERO;
			String FEntryPriceTax = ((DataToken) hsData.get("FEntryPriceTax")).data.toString();
			if(FEntryPriceTax != null && !FEntryPriceTax.equals("")){
				priceTax = getValue(ctx, "PRICETAX_ERROR", hsData.get("FEntryPriceTax")).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
				if(priceTax.compareTo(BigDecimal.ZERO)==0)
					throw new TaskExternalException(IMUtils.getResource(resClassName, "PRICETAX_NOT_ZERO",ctx));
				makeInvoiceEntryInfo.setPriceTax(priceTax);
			}
			else{
				throw new TaskExternalException(IMUtils.getResource(resClassName, "PRICETAX_NOT_NULL",ctx));
			}
			
			// The rounded amounts must add up exactly. For example, 100.00 + 13.00 = 113.00
			// passes, but a price-tax of 113.01 fails.
			if(noTaxAmt.add(taxAmt).compareTo(priceTax) != 0) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "PRICETAX_NOTEQUALS",ctx));
			}
			
			// All three amounts must carry the same sign
			if((noTaxAmt.compareTo(BigDecimal.ZERO)<=0 && taxAmt.compareTo(BigDecimal.ZERO)<=0 && priceTax.compareTo(BigDecimal.ZERO)<0)
					||
				(noTaxAmt.compareTo(BigDecimal.ZERO)>=0 && taxAmt.compareTo(BigDecimal.ZERO)>=0 && priceTax.compareTo(BigDecimal.ZERO)>0)
			){
			}else{
				// Reached when the signs mix, for example no-tax 100.00, tax -1.00 and price-tax
				// 99.00. A zero tax fits either sign, and price-tax is never zero here.
				throw new TaskExternalException(IMUtils.getResource(resClassName,"AMT_NOTEQUALS",ctx));
			}
			
			BigDecimal taxRate = BigDecimal.ZERO;
			String ftax = ((DataToken) hsData.get("FEntries_taxRate")).data.toString();
			if(ftax != null && !ftax.equals("")){
				// The rate is a fraction between 0 and 1 inclusive. 0.13 passes and 13 fails.
				taxRate = getValue(ctx, "TAXRATE_ERROR", hsData.get("FEntries_taxRate"));
				if(taxRate == null || !(taxRate.compareTo(BigDecimal.ZERO) >= 0 &&  taxRate.compareTo(BigDecimal.ONE)<=0)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "TAXRATERANGE_ERROR", ctx));
				}
				makeInvoiceEntryInfo.setTaxRate(taxRate);
					
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "TAXRATE_NOT_NULL",ctx));
			}
	
			// Looks up the code first as a merge code, then as a number, in both cases among
			// entries with sumItem N. A match by number is stored as its merge code. When the cell
			// is filled, the result overrides the code taken from the product.
			String taxTypeNum = ((DataToken) hsData.get("FEntryTaxTypeNum")).data.toString();
	
			if(taxTypeNum != null && !taxTypeNum.equals("")){  
			     EntityViewInfo ev = new EntityViewInfo();
			     FilterInfo filter = new FilterInfo();
			     filter.getFilterItems().add(new FilterItemInfo("mergeCode",taxTypeNum,CompareType.EQUALS));
			     filter.getFilterItems().add(new FilterItemInfo("sumItem","N",CompareType.EQUALS));
			     ev.setFilter(filter);
			
			     TaxClassificationCodeCollection taxClassCode;
				try {
					taxClassCode = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(ev);
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage());
				}
			     
			     if (taxClassCode == null || taxClassCode.size() == 0) {
	
					filter = new FilterInfo();
					filter.getFilterItems().add(new FilterItemInfo("number",taxTypeNum,CompareType.EQUALS));
					filter.getFilterItems().add(new FilterItemInfo("sumItem","N",CompareType.EQUALS));
					ev.setFilter(filter);
					try {
						taxClassCode = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(ev);
					} catch (BOSException e) {
						throw new TaskExternalException(e.getMessage());
					}
					if(taxClassCode == null || taxClassCode.size() == 0) {
						throw new TaskExternalException(IMUtils.getResource(resClassName, "TAXCLASS_ERROR",ctx));
			          }
				   TaxClassificationCodeInfo taxclassInfo = taxClassCode.get(0);
					taxTypeNum = taxclassInfo.getMergeCode();
			    }
				makeInvoiceEntryInfo.setTaxClassificationCode(taxTypeNum); 
		    }
			
			String billRowType = ((DataToken)hsData.get("FEntries_billRowType")).data.toString();
			if(IMUtils.isEmpty(billRowType)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"BILLROWTYPE_NOT_NULL",ctx));
			}
			// A row type matches either its alias or, when the cell is all digits, its integer
			// value.
			List<RowType> rowTypeEnums = RowType.getEnumList();
			RowType rowTypeEnum = null;
			for(int i=0;i<rowTypeEnums.size();i++){
				 rowTypeEnum = rowTypeEnums.get(i);
				 if(rowTypeEnum.getAlias().equals(billRowType)){
					 break;
				 }else if(billRowType.toString().matches("\\d+")){
					if(rowTypeEnum.getValue()==Integer.parseInt(billRowType))break;
				} 
				// Resets the candidate so that a full pass without a match leaves null.
				rowTypeEnum=null;
			}
			if(rowTypeEnum == null) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"BILLROWTYPEERROR",ctx));
			}
			makeInvoiceEntryInfo.setBillRowType(rowTypeEnum);
			
			BigDecimal deductAmt =null;
			String fdeductAmt = ((DataToken) hsData.get("FEntries_deductAmt")).data.toString();
			// Discount rows may not carry a deduction. The value is rounded to 2 places half-up.
			// Any entry with a deduction marks the whole bill as difference-tax and non-list.
			if(!StringUtils.isEmpty(fdeductAmt)){
				if(RowType.DISCOUNT_ROW==makeInvoiceEntryInfo.getBillRowType()){
					throw new TaskExternalException(IMUtils.getResource(resClassName,"DiscountRow_NotDeductAmt",ctx));
				}
				deductAmt = getValue(ctx, "DEDUCTAMT_ERROR", hsData.get("FEntries_deductAmt"));
				deductAmt =deductAmt.setScale(2, RoundingMode.HALF_UP); 
				if(deductAmt!=null){
					// The deduction must have the same sign as price-tax unless it is zero. For
					// example, price-tax -113.00 with deduction 13.00 fails.
					if(makeInvoiceEntryInfo.getPriceTax().signum()!=deductAmt.signum()&&BigDecimal.ZERO.compareTo(deductAmt)!=0){
						throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmt_SignError",ctx));
					}
					boolean isInTax=false;
					// Update imports use the stored bill's tax-inclusive flag to choose one
					// formula. Tax-inclusive: tax = (price-tax - deduction) / (1 + rate) × rate.
					// For example, 113.00 and 13.00 at 0.13 give 100 / 1.13 = 88.4955752212, times
					// 0.13 is 11.50. Tax-exclusive: tax = (no-tax - deduction) × rate. For
					// example, (100.00 - 20.00) × 0.06 = 4.80. A deduction larger than the base is
					// allowed only when tax is zero.
					if(this.isSltImportUpdate()) {
						MakeInvoiceCollection collection = null;
						EntityViewInfo numberView = new EntityViewInfo();
						FilterInfo numberFilter = new FilterInfo();
						numberFilter.getFilterItems().add(new FilterItemInfo("number", makeInvoiceInfo.getNumber(), CompareType.EQUALS));
						numberView.setFilter(numberFilter);
						collection = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(numberView);
						if(collection != null && collection.size()>0){
							MakeInvoiceInfo oldInfo = collection.get(0);
							isInTax = oldInfo.isIsContainTax();
						}
						if(isInTax){
							if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getPriceTax().abs()) > 0 && BigDecimal.ZERO.compareTo(taxAmt) != 0) {
								throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError1",ctx));
							}
							if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getPriceTax().abs()) <= 0){
								BigDecimal calTaxAmt=makeInvoiceEntryInfo.getPriceTax().subtract(deductAmt).divide(BigDecimal.ONE.add(taxRate), PRICE_PRECISION, BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
								if(taxAmt.compareTo(calTaxAmt)!=0){
									throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError2",ctx));
								}
							}
						}else {
							if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getNoTaxAmt().abs()) > 0 && BigDecimal.ZERO.compareTo(taxAmt) != 0) {
								throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError3",ctx));
							}
							if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getNoTaxAmt().abs()) <= 0){
								BigDecimal calTaxAmt=makeInvoiceEntryInfo.getNoTaxAmt().subtract(deductAmt).multiply(taxRate).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
								if(taxAmt.compareTo(calTaxAmt)!=0){
									throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError4",ctx));
								}
							}
						}
					}
					else {
						// Add-new imports first try the tax-inclusive formula. If that does not
						// reproduce the typed tax, a deduction below the no-tax amount must
						// satisfy the tax-exclusive formula instead. A deduction between the
						// no-tax and price-tax amounts with non-zero tax is rejected.
						boolean isInTaxPassed=true;
						if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getPriceTax().abs()) > 0 && BigDecimal.ZERO.compareTo(taxAmt) != 0) {
							throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError5",ctx));
						}
						BigDecimal calTaxAmt=makeInvoiceEntryInfo.getPriceTax().subtract(deductAmt).divide(BigDecimal.ONE.add(taxRate), PRICE_PRECISION, BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
						if(taxAmt.compareTo(calTaxAmt)!=0){
							isInTaxPassed=false;
						}
						if(!isInTaxPassed){
							if((deductAmt.abs().compareTo(makeInvoiceEntryInfo.getPriceTax().abs()) < 0) 
									&& (deductAmt.abs().compareTo(makeInvoiceEntryInfo.getNoTaxAmt().abs()) >= 0)
									&& (BigDecimal.ZERO.compareTo(taxAmt) != 0)) {
										throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError6",ctx));
								}
							if(deductAmt.abs().compareTo(makeInvoiceEntryInfo.getNoTaxAmt().abs()) < 0){	
								calTaxAmt=makeInvoiceEntryInfo.getNoTaxAmt().subtract(deductAmt).multiply(taxRate).setScale(AMT_PRECISION, RoundingMode.HALF_UP);
								if(taxAmt.compareTo(calTaxAmt)!=0){
									throw new TaskExternalException(IMUtils.getResource(resClassName,"DeductAmtImport_CalError7",ctx));
								}
							}
						}
						
						
					}

					// A stored deduction makes the whole bill difference-tax and forces list mode
					// off, which transmit then checks with its one-line rule.
					makeInvoiceEntryInfo.setDeductAmt(deductAmt);
					makeInvoiceInfo.setIsDiffTax(true);
					makeInvoiceInfo.setIsList(false);
				}
			}
			// isPurchaseInvoice was set in transmitHead, so a purchase bill fails as soon as any
			// entry brings a deduction.
			if(makeInvoiceInfo.isIsPurchaseInvoice() && makeInvoiceInfo.isIsDiffTax()){
				throw new TaskExternalException(IMUtils.getResource(resClassName,"PurchaseImport_DiffTaxError",ctx));
			}
			checkVehicleVolid(ctx,makeInvoiceEntryInfo);
		} else {
			throw new TaskExternalException(IMUtils.getResource(resClassName, "AMOUNT_NOT_NULL", ctx));
		}
		
	}
	
	/**
	 * Applies only to vehicle bills. Each entry needs a non-zero no-tax price and quantity. If its
	 * tax classification code is found by merge code, the code's simple name must equal the fixed
	 * literal; a code that is not found passes.
	 */
	private void checkVehicleVolid(Context ctx,MakeInvoiceEntryInfo entry) throws BOSException, EASBizException, TaskExternalException{
		if(makeInvoiceInfo.isIsVehicle())
		{
			String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL", ctx.getLocale());
			if(entry.getNoTaxPrice() == null || 
			  entry.getQuantity() == null || 
			  BigDecimal.ZERO.compareTo(entry.getNoTaxPrice())==0 ||
			  BigDecimal.ZERO.compareTo(entry.getQuantity())==0
			)
			{
				throw new TaskExternalException(
						billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL",ctx.getLocale())
				);
			}
			if(!StringUtils.isEmpty(entry.getTaxClassificationCode()))
			{
				EntityViewInfo tccView = new EntityViewInfo();
				FilterInfo tccFilter = new FilterInfo();
				tccFilter.getFilterItems().add(new FilterItemInfo("mergeCode", entry.getTaxClassificationCode(), CompareType.EQUALS));
				tccView.setFilter(tccFilter);
				TaxClassificationCodeCollection tccColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(tccView);
				TaxClassificationCodeInfo tccInfo = (tccColl != null && tccColl.size() > 0) ? tccColl.get(0) : null;
				if(tccInfo != null && !"机动车".equals(tccInfo.getSimpleName()))
				{
					throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID",ctx.getLocale()));
				}
			}			
		}
	}
	
	/**
	 * Returns the first user with this number, or null for a blank or unknown number; only lookup
	 * failures throw.
	 */
	private UserInfo getUserFromNumber(Context ctx, String number) throws TaskExternalException {
		UserInfo userInfo = null;
		if(number != null && number.trim().length() > 0)
		{
			try {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
				view.setFilter(filter);
				UserCollection users = UserFactory.getLocalInstance(ctx).getUserCollection(view);
				if(users != null && users.size() > 0)
					userInfo = users.get(0);
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage());
			}
		}
		return userInfo;
	}

	/**
	 * Same lookup as getUserFromNumber, but against persons.
	 */
	private PersonInfo getPersonFromNumber(Context ctx, String number) throws TaskExternalException {
		PersonInfo personInfo = null;
		if(number != null && number.trim().length() > 0)
		{
			try {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
				view.setFilter(filter);
				PersonCollection users = PersonFactory.getLocalInstance(ctx).getPersonCollection(view);
				if(users != null && users.size() > 0)
					personInfo = users.get(0);
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage());
			}
		}
		return personInfo;
	}

	
	/**
	 * Finds the measure unit by number, keeping the first row. An unknown number throws
	 * UNIT_ERROR. Any other exception is only logged, and the method returns whatever unitInfo
	 * held at that point. An empty cell returns null.
	 */
	private MeasureUnitInfo getUnit(Context ctx, Hashtable hsData) throws TaskExternalException{
		MeasureUnitInfo unitInfo = null;
		String FUnitNumber = ((DataToken) hsData.get("FEntryMeasureUnitNumber")).data.toString();
		String sqlToGetUnit="select top 1 fid, fname_l2, fnumber from T_BD_MEASUREUNIT where fnumber = ?";

		if (null != FUnitNumber && FUnitNumber.length() > 0){
			try{
				IRowSet rsToGetUnit = DbUtil.executeQuery(ctx, sqlToGetUnit, new Object[] {FUnitNumber});
				if(rsToGetUnit != null && rsToGetUnit.next()){
					unitInfo = new MeasureUnitInfo();
					unitInfo.setId(BOSUuid.read(rsToGetUnit.getString("fid")));
					unitInfo.setName(rsToGetUnit.getString("fname_l2"));
					unitInfo.setNumber(FUnitNumber);
				}else{
					throw new TaskExternalException(
							IMUtils.getResource(resClassName, "UNIT_ERROR", ctx));
				}
			} catch(TaskExternalException e){
				throw e;
			} catch(Exception e){
				Logger.error(e);
			}
		}	 
		return unitInfo;
	}
	
	/**
	 * Picks the company parameter that limits list line counts from the invoice type value; it
	 * defaults to VATM012 for values not listed.
	 */
	private int getListMaxLineNo(Context ctx, MakeInvoiceInfo mkInvoice, String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM012";
		if("0".equals(mkInvoice.getInvoiceType().getValue()))
			paramNumber = "VATM013";
		else if("2".equals(mkInvoice.getInvoiceType().getValue()))
			paramNumber = "VATM014";
		else if("3".equals(mkInvoice.getInvoiceType().getValue()))
			paramNumber = "VATM017";
		return IMUtils.getDecimalParam(ctx, companyId, new String[]{paramNumber}).intValue(); 
	}
	
	/**
	 * Picks the company parameter that limits entry counts: VATM024 for type values "4" and "5",
	 * VATM005 otherwise. For "4" and "5", a parameter value of zero falls back to
	 * IMConstant.DIGELECLIMIT; for other types, zero stays zero.
	 */
	private int getEntrySize(Context ctx, String invoiceType, String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM005";
		if("4".equals(invoiceType) || "5".equals(invoiceType))
		{
			paramNumber = "VATM024"; 
		}
		int limit =  IMUtils.getDecimalParam(ctx, companyId, new String[]{paramNumber}).intValue();  
		if(("4".equals(invoiceType) || "5".equals(invoiceType)) && limit == 0)
		{
			limit = IMConstant.DIGELECLIMIT; 
		}
		return limit; 
	}
	
	/**
	 * Maps one query row onto the same keys the import reads, so an exported sheet can be imported
	 * again. Boolean flags become the localized yes/no texts that getBoolean accepts; SQL errors
	 * are rewrapped.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		String yes = IMUtils.getResource(resClassName, "YES", ctx);
		String no = IMUtils.getResource(resClassName, "NO", ctx);
		Hashtable result = new Hashtable();
		try {
			this.putTable(result, "FNumber", rs.getString("number"));
			this.putTable(result, "FInvoiceType", PayInvoiceTypeEnum.getEnum(rs.getString("invoiceType")));
			this.putTable(result, "FSpecificService", SpecificServiceEnum.getEnum(rs.getString("specificService")));
			this.putTable(result, "FCurrentAccountType", CurrentAccountType.getEnum(rs.getString("currentAccountType")));
			this.putTable(result, "FCurrAcctCompany_number", rs.getString("currentAccount.number"));
			this.putTable(result, "FReceiveCompany", rs.getString("receiveCompany"));
			this.putTable(result, "FTaxNumber", rs.getString("taxNumber"));
			this.putTable(result, "FAddress", rs.getString("address"));
			this.putTable(result, "FEntries_produceName", rs.getString("entry.produceName"));
			this.putTable(result, "FBankAccount", rs.getString("bankAccount"));
			this.putTable(result, "FEntrySeq", rs.getString("entry.seq"));
			this.putTable(result, "FEntrySpecs", rs.getString("entry.specs"));
			this.putTable(result, "FEntryMeasureUnitNumber", rs.getString("entry.measureUnit.number"));
			this.putTable(result, "FEntries_makeInvoiceUnit", rs.getString("entry.makeInvoiceUnit"));
			this.putTable(result, "FEntries_taxRate", rs.getBigDecimal("entry.taxRate"));
			this.putTable(result, "FEntryQuantity", rs.getBigDecimal("entry.quantity"));
			this.putTable(result, "FEntryNoTaxPrice", rs.getBigDecimal("entry.noTaxPrice"));
			this.putTable(result, "FEntryNoTaxAmt", rs.getBigDecimal("entry.noTaxAmt"));
			this.putTable(result, "FEntryTaxAmt", rs.getBigDecimal("entry.taxAmt"));
			this.putTable(result, "FEntries_deductAmt", rs.getBigDecimal("entry.deductAmt"));
			this.putTable(result, "FEntryPriceTax", rs.getBigDecimal("entry.priceTax"));
			this.putTable(result, "FRemark", rs.getString("remark"));
			this.putTable(result, "FRushRedReason", RushRedReasonEnum.getEnum(rs.getString("rushRedReason")));
			this.putTable(result, "FApplicateDate", rs.getString("applicateDate"));
			this.putTable(result, "FDrawertxt", rs.getString("drawertxt"));
			this.putTable(result, "FPayeetxt", rs.getString("payeetxt"));
			this.putTable(result, "FChecktxt", rs.getString("checktxt"));
			this.putTable(result, "FIsList", Boolean.parseBoolean(rs.getString("isList")) ? yes : no);
			this.putTable(result, "FIsPurchaseInvoice", Boolean.parseBoolean(rs.getString("isPurchaseInvoice")) ? yes : no);
			this.putTable(result, "FIsVehicle", Boolean.parseBoolean(rs.getString("isVehicle")) ? yes : no);
			this.putTable(result, "FCompanyNumber", rs.getString("company.number"));
			this.putTable(result, "FIsDelete", Boolean.parseBoolean(rs.getString("isDelete")) ? yes : no);
			this.putTable(result, "FDeleteDate", rs.getString("deleteDate"));
			this.putTable(result, "FDeleteUser_number", rs.getString("deleteUser.number"));
			this.putTable(result, "FStatus", InvoiceBillStatus.getEnum(rs.getString("status")));
			this.putTable(result, "FEntries$entryName_number", rs.getString("entry.entryName.number"));
			this.putTable(result, "FEntries$entryName_name_l2", rs.getString("entry.entryName.name"));
			this.putTable(result, "FInvoiceNumber", rs.getString("invoiceNumber"));
			this.putTable(result, "FInvoiceNo", rs.getString("invoiceNo"));
			this.putTable(result, "FInvoiceDate", rs.getString("invoiceDate"));
			this.putTable(result, "FAuditor_number", rs.getString("auditor.number"));
			this.putTable(result, "FAuditor_name_l2", rs.getString("auditor.name"));
			this.putTable(result, "FCompany_name_l2", rs.getString("company.name"));
			this.putTable(result, "FEntryTaxTypeNum", rs.getString("entry.taxClassificationCode"));
			this.putTable(result, "FEntries_taxClassName", rs.getString("entry.taxClassName"));
			// A null or non-numeric billRowType column throws NumberFormatException, which the
			// SQLException handler does not catch.
			this.putTable(result, "FEntries_billRowType", RowType.getEnum(Integer.parseInt(rs.getString("entry.billRowType"))));
			this.putTable(result, "FPlateNo", rs.getString("plateNo"));
			this.putTable(result, "FExtensionNo", rs.getString("extensionNo"));
			this.putTable(result, "FDisInvoicer", rs.getString("disInvoicer"));
			this.putTable(result, "FCellphone", rs.getString("cellphone"));
			this.putTable(result, "FMailNumber", rs.getString("mailNumber"));
			this.putTable(result, "FRecBillComName", rs.getString("recBillComName"));
			this.putTable(result, "FRecBillAdress", rs.getString("recBillAdress"));
			this.putTable(result, "FRecBillEmail", rs.getString("recBillEmail"));
		} catch (SQLException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		return result;
	}
	
	public int getSubmitType() {
		return 1;
	}
	
	/**
	 * The row last passed as currentData to isSameBlock; from the second call on it replaces the
	 * caller's firstData as the reference.
	 */
	private Hashtable firstData = null;

	/**
	 * Returns true when two rows carry the same non-empty main field, compared with
	 * DataToken.equals. When the isConverParams context parameter is "true", the two rows are
	 * swapped first. Each call stores currentData for the next comparison, so the answer depends
	 * on the previous call and not only on the arguments.
	 */
	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		if (firstData != null && currentData != null) {
			// Rows may arrive in reverse order when parameters are converted
			if(getContextParameter().get("isConverParams") != null && "true".equals(getContextParameter().get("isConverParams"))){
				Hashtable temp = firstData;
				firstData = currentData;
				currentData = temp;
			}
			DataToken firstNumber = (DataToken) firstData.get(getMainField());
			if(this.firstData != null){
				firstNumber = (DataToken) this.firstData.get(getMainField());
			}
			DataToken currentNumber = (DataToken) currentData.get(getMainField());
			this.firstData = currentData;
			if (firstNumber == null || currentNumber == null	|| firstNumber.data == null || "".equals(firstNumber.data)
							|| currentNumber.data == null || "".equals(currentNumber.data) || !firstNumber.equals(currentNumber)) {
				return false;
			}
			return true;
		}
		return false;
	}
}
