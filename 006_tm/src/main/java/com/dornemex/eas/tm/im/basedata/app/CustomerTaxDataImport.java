/*
 * Converts spreadsheet rows into customer or supplier tax records, and converts query rows back
 * into spreadsheet cells. The import framework first groups consecutive rows with isSameBlock,
 * which compares each row's main field with the row before it. transmit then builds one
 * CustomerTaxInfo from a group: header fields come from the first row, and every row adds one
 * entry for its invoice type. After that, submit clears conflicting defaults through
 * checkIsDefault and saves the record through the controller. exportTransmit writes cells under
 * the same column keys that the import reads, and the customerTaxInfo and firstData fields carry
 * state between calls.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.cssp.UsedStatusEnum;
import com.dornemex.eas.basedata.master.cssp.app.DataImportUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.CustomerTaxCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
import com.dornemex.eas.tm.im.basedata.DiscountTypeEnum;
import com.dornemex.eas.tm.im.basedata.ICustomerTax;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class CustomerTaxDataImport extends IMBillImportBase {

	/**
	 * Resource bundle for most error messages and for the localized labels that cells may contain
	 * instead of numeric codes, such as the NO and YES labels, party names and invoice-type names.
	 */
	private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";

	/**
	 * Record that transmit is building. It is reset to null at the start of each transmit call and
	 * shared with the do* helpers through their parameter.
	 */
	private CustomerTaxInfo customerTaxInfo = null;
	/**
	 * Used only by checkIsDefault, to log a record that is not a CustomerTaxInfo.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.CustomerTaxDataImport");

	public int getSubmitType() {
		return 1;
	}

	/**
	 * Wraps the factory's BOSException in a TaskExternalException so that callers only handle the
	 * import framework's exception type. submit casts the result to ICustomerTax.
	 */
	protected ICoreBase getController(Context ctx)
			throws TaskExternalException {
		try {
			return CustomerTaxFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			throw new TaskExternalException(bex.getMessage(), bex);
		}
	}

	/**
	 * hsData maps Integer row indexes 0..size-1 to each row's cell table. k counts the entries
	 * added so far, and the header is parsed while k is 0. On the first row the entry list is
	 * empty, so that row always yields an entry and every header field is read from it alone. The
	 * helpers run in a fixed order for a reason. doCurrentAccountType must run before
	 * doCustomerOrSuppiler, which branches on it. doCustomerOrSuppiler must run before
	 * doTaxNumber, which falls back to the customer's tax number. doIsValueAdded must run before
	 * the tax number, address and bank checks, which depend on it.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
		customerTaxInfo = null;
		int k = 0;
		for (int i = 0; i < hsData.size(); i++) {
			Hashtable lineData = (Hashtable) hsData.get(new Integer(i));
			if (k == 0) {
				try {
					customerTaxInfo = new CustomerTaxInfo();
					// doNumber may copy the id and source type of an existing record when
					// importing in update mode. That is why the EXCEL default further down is
					// applied only when the source type is still null.
					customerTaxInfo = this.doNumber(lineData, ctx,
							customerTaxInfo);
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
				this.doCompany(lineData, ctx, customerTaxInfo);
				this.doCurrentAccountType(lineData, ctx, customerTaxInfo);
				this.doCustomerOrSuppiler(lineData, ctx, customerTaxInfo);
				this.doRecCompany(lineData, ctx, customerTaxInfo);
				this.doIsValueAdded(lineData, ctx, customerTaxInfo);
				this.doTaxNumber(lineData, ctx, customerTaxInfo);
				this.doAddressTel(lineData, ctx, customerTaxInfo);
				this.doBankAccount(lineData, ctx, customerTaxInfo);
				this.doIsDefault(lineData, ctx, customerTaxInfo);
				this.doStatus(lineData, ctx, customerTaxInfo);
				// The record is stamped with the control unit of the current context. doNumber
				// compares against this same unit when deciding whether an existing record may be
				// updated.
				CtrlUnitInfo cu = ContextUtil.getCurrentCtrlUnit(ctx);
				customerTaxInfo.setCU(cu);
				if (customerTaxInfo.getSourceType() == null) {
					customerTaxInfo
							.setSourceType(CustomerTaxSourceTypeEnum.EXCEL);
				}

			}
			CustomerTaxEntryInfo  entryInfo=null;
			// doInvoiceType returns null when the row repeats an invoice type already present and
			// the import is not in update mode. Such a row is skipped without error and k does not
			// grow. doPrintList must run after this call because it reads the entry's invoice
			// type.
			entryInfo   = this.doInvoiceType(lineData, ctx, customerTaxInfo);
          if(entryInfo!=null){
			this.doDiscountType(lineData, ctx, entryInfo);
			this.doPrintList(lineData, ctx, entryInfo);
			this.doLimitAmt(lineData, ctx, entryInfo);
			this.doEntryIsDefault(lineData, ctx, entryInfo);
			customerTaxInfo.getEntries().add(entryInfo);
			k++;
          }
		}
		// reorder the entries by invoice type
		CustomerTaxEntryCollection entrycol=customerTaxInfo.getEntries();
		// Rebuilds the entry list in a fixed invoice-type order: VAT, common, electronic,
		// electronic special, digital, then digital special. Pass i collects entries of the i-th
		// type. Example: entries [COMMON, VAT]. Pass 0 moves VAT into col and pass 1 moves COMMON,
		// giving [VAT, COMMON]. Matched entries are also removed from entrycol so that later
		// passes do not look at them again.
		CustomerTaxEntryCollection col=new CustomerTaxEntryCollection();
		for(int i=0;i<6;i++){
			for(int j=0;j<entrycol.size();j++){
				CustomerTaxEntryInfo entryinfo=entrycol.get(j);
				if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)&&i==0){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}else if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.COMMONINVOICE)&&i==1){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}else if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.ELECTRONICINVOICE)&&i==2){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}else if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE)&&i==3){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}else if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)&&i==4){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}else if(entryinfo.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)&&i==5){
					col.add(entryinfo);
					entrycol.remove(entryinfo);
				}
			}
		}
		// The original list is cleared and refilled from col, so the record ends up holding only
		// the entries that were collected into col.
		customerTaxInfo.getEntries().clear();
		customerTaxInfo.getEntries().addCollection(col);
		return customerTaxInfo;
	}

	/**
	 * Parses the entry's default flag. The trimmed cell may be "0", "false" (any case) or the
	 * localized NO label to mean false, or "1", "true" or the localized YES label to mean true.
	 * Any other value, including an empty cell (which getCellStr turns into ""), is rejected.
	 */
	private void doEntryIsDefault(Hashtable hsData, Context ctx,
			CustomerTaxEntryInfo entryInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FEntries_isDefault");
		if ("0".equals(str.trim())
				|| "false".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "NO",
						ctx.getLocale()).equals(str.trim())) {
			entryInfo.setIsDefault(false);
		} else if ("1".equals(str.trim())
				|| "true".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "YES",
						ctx.getLocale()).equals(str.trim())) {
			entryInfo.setIsDefault(true);
		} else {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"EntryIsDefaultPutInError", ctx));
		}
	}

	/**
	 * The company is optional: a blank cell leaves the record's company unset. A number that is
	 * not blank must resolve to an existing company, or the row fails with CUNOTEXISTS.
	 */
	private void doCompany(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		CompanyOrgUnitInfo companyInfo = null;
		Object numberdata = ((DataToken) hsData.get("FCompany_number")).data;
		String str = null;
		if (numberdata == null || numberdata.toString().trim().length() == 0) {
			return;
		}
		str = numberdata.toString();
		try {
			companyInfo = DataImportUtils.getCompanyOrgUnitInfoFromNumber(
					ctx, str);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		if (companyInfo == null) {
			throw new TaskExternalException(DataImportUtils.getResource(
					"com.dornemex.eas.basedata.master.cssp.CSSPResource",
					"CUNOTEXISTS", ctx));
		}
		customerTaxInfo.setCompany(companyInfo);
	}

	/**
	 * The number is required and is stored trimmed. When the import is not in update mode, any
	 * existing record with the same number fails the row. In update mode an existing record is
	 * accepted only if it belongs to the current control unit and its status value is "1". Its id
	 * and source type are then copied, so that submit overwrites that record instead of creating a
	 * new one. A number with no existing record is imported as new in either mode.
	 */
	private CustomerTaxInfo doNumber(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException,
			EASBizException, BOSException {
		Object number = ((DataToken) hsData.get("FNumber")).data;
		if (number == null || number.toString().trim().length() <= 0) {
			String str = IMUtils.getResource(resClassName,
					"NUMBER_IS_ISNULL", ctx);
			throw new TaskExternalException(str);
		}
		customerTaxInfo.setNumber(number.toString().trim());

		CustomerTaxCollection customerTaxCollection = getCustomerTaxCollection(
				ctx, number.toString().trim());

		if (!isSltImportUpdate()) {
			if (customerTaxCollection.size() > 0) {
				String str = IMUtils.getResource(resClassName,
						"EXIST_SAME_NUMBER", ctx);
				throw new TaskExternalException(number.toString().trim()
						+ "  " + str);
			}
		} else {
			if (customerTaxCollection.size() != 0) {
				CtrlUnitInfo cu = ContextUtil.getCurrentCtrlUnit(ctx);
				// A stored record with no control unit is compared as "", so it never matches the
				// current unit's id and cannot be updated.
				if (!cu.getId().toString().equals(
						customerTaxCollection.get(0).getCU() == null ? ""
								: customerTaxCollection.get(0).getCU()
										.getId().toString())) {
					String str = IMUtils.getResource(resClassName,
							"cannotUpdateOtherCUBill", ctx);
					throw new TaskExternalException(number.toString()
							.trim()
							+ "  " + str);
				}
				String status = customerTaxCollection.get(0).getStatus() == null ? ""
						: customerTaxCollection.get(0).getStatus()
								.getValue();
				if (!"1".equals(status)) {
					String str = IMUtils.getResource(resClassName,
							"BILLSTATUS_ERROR1", ctx);
					throw new TaskExternalException(number.toString()
							.trim()
							+ "  " + str);
				}
				customerTaxInfo.setSourceType(customerTaxCollection.get(0)
						.getSourceType());
				customerTaxInfo.setId(customerTaxCollection.get(0).getId());
			}
		}
		return customerTaxInfo;
	}

	/**
	 * Looks up records whose number equals the given value exactly. doNumber uses only the size of
	 * the result and its first element.
	 */
	private CustomerTaxCollection getCustomerTaxCollection(Context ctx,
			String number) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		return CustomerTaxFactory
				.getLocalInstance(ctx).getCustomerTaxCollection(view);
	}

	/**
	 * checkIsDefault runs before the save, so other default records are demoted first. Any failure
	 * during the save is rethrown with the original exception's message and cause.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		ICustomerTax iCustomerTax = (ICustomerTax) getController(ctx);
		checkIsDefault(ctx, coreBaseInfo);
		try {
			iCustomerTax.submit(coreBaseInfo);
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage(), ex.getCause());
		}
	}

	/**
	 * Asks the factory whether another default already exists for the same party, company and
	 * account type, passing "1" for a customer, "2" for a supplier, and the record's own id. The
	 * returned map must hold a Boolean under "result" and, for updateDefaultStatus, a List under
	 * "ids". Those ids are demoted only when this record is itself the default and has USING
	 * status. A record that is not a CustomerTaxInfo is logged and skipped here, and submit still
	 * saves it.
	 */
	private void checkIsDefault(Context ctx, CoreBaseInfo coreBaseInfo)
			throws TaskExternalException {
		Map map = null;
		CustomerTaxInfo customerTaxInfo = null;
		if (coreBaseInfo instanceof CustomerTaxInfo) {
			customerTaxInfo = (CustomerTaxInfo) coreBaseInfo;
		}
		if (customerTaxInfo == null) {
			logger.error("customerTaxInfo is null");
			return;
		}
		try {
			String cusOrSupId = null;
			String customerTaxId = null;
			customerTaxId = customerTaxInfo.getId() != null ? customerTaxInfo
					.getId().toString() : null;

			String companyId = null;
			companyId = customerTaxInfo.getCompany() != null ? customerTaxInfo
					.getCompany().getId().toString()
					: null;
			String currentAccountType = null;
			// When the account type is neither customer nor supplier, both cusOrSupId and
			// currentAccountType stay null and are passed to isHasDefault as null.
			if (CurrentAccountType.CUSTOMER.equals(customerTaxInfo
					.getCurrentAccountType())) {
				cusOrSupId = customerTaxInfo.getCustomer() != null ? customerTaxInfo
						.getCustomer().getId().toString()
						: null;
				currentAccountType = "1";
			} else if (CurrentAccountType.SUPPLIER.equals(customerTaxInfo
					.getCurrentAccountType())) {
				cusOrSupId = customerTaxInfo.getSupplier() != null ? customerTaxInfo
						.getSupplier().getId().toString()
						: null;
				currentAccountType = "2";
			}
			map = CustomerTaxFactory.getLocalInstance(ctx)
					.isHasDefault(cusOrSupId, customerTaxId, companyId,
							currentAccountType);
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		}
		// The lookup runs before the default and status checks below, so a failing lookup stops
		// the import even for a record that is not marked default.
		boolean hasDefault = (Boolean) map.get("result");

		if (!customerTaxInfo.isIsDefault()) {
			return;
		}
		if (!CustomerTaxStatusEnum.USING.equals(customerTaxInfo.getStatus())) {
			return;
		}

		if (customerTaxInfo.isIsDefault()
				&& CustomerTaxStatusEnum.USING.equals(customerTaxInfo
						.getStatus()) && hasDefault) {
			try {
				CustomerTaxFactory.getLocalInstance(ctx)
						.updateDefaultStatus((List)map.get("ids"));
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage());
			}
		}

	}

	/**
	 * Dispatches on the account type that doCurrentAccountType has already set. Customers and
	 * suppliers are both read from the FCustomer_number column.
	 */
	private void doCustomerOrSuppiler(Hashtable lineData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		if (CurrentAccountType.CUSTOMER.equals(customerTaxInfo
				.getCurrentAccountType())) {
			this.doCustomer(lineData, ctx, customerTaxInfo);
		} else if (CurrentAccountType.SUPPLIER.equals(customerTaxInfo
				.getCurrentAccountType())) {
			this.doSupplier(lineData, ctx, customerTaxInfo);
		}

	}

	/**
	 * A blank number leaves the supplier unset. Otherwise the supplier must exist and have
	 * APPROVED used status. The error for an unapproved supplier names the supplier's number and
	 * the localized "Supplier" label.
	 */
	private void doSupplier(Hashtable lineData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		SupplierInfo supplierInfo = null;
		Object numberdata = ((DataToken) lineData.get("FCustomer_number")).data;
		String str = null;
		if (numberdata == null || numberdata.toString().trim().length() == 0) {
			return;
		}
		str = numberdata.toString();
		try {
			supplierInfo = DataImportUtils.getSupplierInfoFromNumber(ctx,
					str);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		if (supplierInfo == null) {
			throw new TaskExternalException(DataImportUtils.getResource(
					"com.dornemex.eas.basedata.master.cssp.CSSPResource",
					"supplierNotExist", ctx));
		}
		if (!UsedStatusEnum.APPROVED.equals(supplierInfo.getUsedStatus())) {
			String supplier = IMUtils
					.getResource(resClassName, "Supplier", ctx);

			throw new TaskExternalException(IMUtils.getString(resClassName,
					"CusOrSupNotApproved", ctx.getLocale(), new Object[] {
							supplierInfo.getNumber(), supplier }));
		}
		customerTaxInfo.setSupplier(supplierInfo);
	}

	/**
	 * Same rules as doSupplier, applied to customers. A customer set here also supplies the
	 * fallback tax number that doTaxNumber uses.
	 */
	private void doCustomer(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		CustomerInfo customerInfo = null;
		Object numberdata = ((DataToken) hsData.get("FCustomer_number")).data;
		String str = null;
		if (numberdata == null || numberdata.toString().trim().length() == 0) {
			return;
		}
		str = numberdata.toString();
		try {
			customerInfo = DataImportUtils.getCustomerInfoFromNumber(ctx,
					str);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		if (customerInfo == null) {
			throw new TaskExternalException(DataImportUtils.getResource(
					"com.dornemex.eas.basedata.master.cssp.CSSPResource",
					"customerNotExist", ctx));
		}
		if (!UsedStatusEnum.APPROVED.equals(customerInfo.getUsedStatus())) {
			String customer = IMUtils
					.getResource(resClassName, "Customer", ctx);

			throw new TaskExternalException(IMUtils.getString(resClassName,
					"CusOrSupNotApproved", ctx.getLocale(), new Object[] {
							customerInfo.getNumber(), customer }));
		}
		customerTaxInfo.setCustomer(customerInfo);

	}

	/**
	 * The receiving company name is required, is trimmed, and may be at most 200 characters after
	 * trimming. Example: 201 characters fail with BILLTOCOMPANYNAMELENERR.
	 */
	private void doRecCompany(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String billToCompanyNameStr=null;
		 Object o = null;
         o= ((DataToken)hsData.get("FRecCompanyName")).data;
         if(o==null || o.toString().trim().length()==0){
        	 throw new TaskExternalException(IMUtils.getResource(resClassName,"BILLTOCOMPANY_NOT_NULL", ctx));
         }
         billToCompanyNameStr=o.toString().trim(); 
        
         if(billToCompanyNameStr.length()>200){
             throw new   TaskExternalException(IMUtils.getResource(resClassName,"BILLTOCOMPANYNAMELENERR", ctx));
         }
		 customerTaxInfo.setRecCompanyName(o.toString().trim());
	}

	/**
	 * Accepts the localized customer or supplier label, matched exactly without trimming, or the
	 * trimmed codes "1" for customer and "2" for supplier. Any other value fails with
	 * ACCOUNTTYPEERROR.
	 */
	private void doCurrentAccountType(Hashtable lineData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String currentAcountType = ((DataToken) lineData
				.get("FCurrentAccountType")).data.toString();
		String customer = IMUtils.getResource(resClassName, "Customer",
				ctx);
		String supplier = IMUtils.getResource(resClassName, "Supplier",
				ctx);
		CurrentAccountType currentAccountTypeEnum = null;
		if (customer.equals(currentAcountType)
				|| "1".equals(currentAcountType.trim())) {
			currentAccountTypeEnum = CurrentAccountType.CUSTOMER;
		} else if (supplier.equals(currentAcountType)
				|| "2".equals(currentAcountType.trim())) {
			currentAccountTypeEnum = CurrentAccountType.SUPPLIER;
		} else {
			throw new TaskExternalException(new IMException(
					IMException.ACCOUNTTYPEERROR).getMessage());
		}
		customerTaxInfo.setCurrentAccountType(currentAccountTypeEnum);

	}

	/**
	 * Maps the cell to an invoice type. Localized labels are matched exactly without trimming, and
	 * the codes "0" to "5" are matched after trimming: 0 common, 1 VAT, 2 electronic (which also
	 * accepts a second label), 3 electronic special, 4 digital, 5 digital special. If no entry of
	 * that type exists yet, a new entry is returned. In update mode an existing entry of that type
	 * is removed and replaced, so the last row for a type wins. Without update mode a repeated
	 * type returns null.
	 */
	private CustomerTaxEntryInfo doInvoiceType(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String invoiceType = ((DataToken) hsData.get("FEntries_invoiceType")).data
				.toString();
		String commonInv = IMUtils.getResource(resClassName,
				"COMMONINVOICE", ctx);
		String valueInv = IMUtils.getResource(resClassName,
				"VALUEADDEDTAXINV", ctx);
		String electInv = IMUtils.getResource(resClassName,
				"ELECTRONICINVOICE", ctx);
		String eleInv = IMUtils.getResource(resClassName,
				"ELEINVOICE", ctx);
		String electSpeInv = IMUtils.getResource(resClassName,
				"ELECTRONICSPECIALINVOICE", ctx);
		String digElec = IMUtils.getResource(resClassName,
				"DIGITALELECTRICITYINVOICE", ctx);
		String digElecSpe = IMUtils.getResource(resClassName,
				"DIGITALELECTRICITYSPECIALINVOICE", ctx);
		PayInvoiceTypeEnum invoiceTypeEnum = null;
		if (commonInv.equals(invoiceType)
				|| "0".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.COMMONINVOICE;
		} else if (valueInv.equals(invoiceType)
				|| "1".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		} else if (electInv.equals(invoiceType)|| eleInv.equals(invoiceType)
				|| "2".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICINVOICE;
		} else if (electSpeInv.equals(invoiceType)
				|| "3".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		} else if (digElec.equals(invoiceType)
				|| "4".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
		} else if (digElecSpe.equals(invoiceType)
				|| "5".equals(invoiceType.toString().trim())) {
			invoiceTypeEnum = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
		} else {
			throw new TaskExternalException(new IMException(
					IMException.INVOICETYPEERROR).getMessage());
		}
		CustomerTaxEntryCollection entries = customerTaxInfo.getEntries();
		boolean hasEntry = false;
		CustomerTaxEntryInfo entryInfo = null;
		for (int i = 0; i < entries.size(); i++) {
			entryInfo = entries.get(i);
			if (entryInfo.getInvoiceType().equals(invoiceTypeEnum)) {
				hasEntry = true;
				break;
			}
		}
		CustomerTaxEntryInfo info=null;
		if (isSltImportUpdate() || !hasEntry) {
			
				
			if(isSltImportUpdate()&&hasEntry){
				entries.remove(entryInfo);
				info = new CustomerTaxEntryInfo();
				info.setInvoiceType(invoiceTypeEnum);
								
			}else{
				info = new CustomerTaxEntryInfo();
				info.setInvoiceType(invoiceTypeEnum);
			}
		}
		return info;
	}

	/**
	 * The customer's tax register number is the fallback. It is only available when a customer,
	 * not a supplier, was set. A value-added record with a blank cell and no fallback fails. A
	 * blank cell otherwise takes the fallback when there is one, or leaves the tax number unset. A
	 * non-blank value must consist of letters and digits only and be at most 100 characters.
	 * Example: "91AB-2" fails the letters-and-digits check.
	 */
	private void doTaxNumber(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String baseTaxNumber = "";
		CustomerInfo customer = customerTaxInfo.getCustomer();
		if (customer != null
				&& !StringUtils.isEmpty(customer.getTaxRegisterNo())) {
			baseTaxNumber = customer.getTaxRegisterNo();
		}
		Object o = ((DataToken) hsData.get("FTaxNumber")).data;
		if ((o == null || o.toString().trim().length() == 0)
				&& StringUtils.isEmpty(baseTaxNumber)
				&& customerTaxInfo.isIsValueAdded()) {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"TAXNUMBER_NOTNULL", ctx));
		}
		if (o == null || o.toString().trim().length() == 0) {
			
			if(!StringUtils.isEmpty(baseTaxNumber))
				customerTaxInfo.setTaxNumber(baseTaxNumber);
			
			return;
		}
		Pattern pattern = Pattern.compile("[0-9a-zA-Z]+");
		String compantTFNStr = o.toString().trim();
		Matcher matcher = pattern.matcher(compantTFNStr);
		boolean b = matcher.matches();
		if (!b) {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.basedata.master.cssp.CSSPResource",
									"CompantTFNComposeWithLetterNumber", ctx));
		}
		if(o.toString().trim().length() > 100){
			throw new TaskExternalException(IMUtils.getString(resClassName,
					"TaxNumber_tooLong", ctx.getLocale()));
		}
		customerTaxInfo.setTaxNumber(o.toString());
	}

	/**
	 * The address and telephone cell is required only for value-added records. A blank cell is
	 * stored as "". The trimmed value must not exceed 100 as measured by IMUtils.getStringlength.
	 */
	private void doAddressTel(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		Object o = ((DataToken) hsData.get("FAddressTel")).data;
		if ((o == null || o.toString().trim().length() == 0)
				&& customerTaxInfo.isIsValueAdded()) {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"ADDRESSTEL_NOTNULL", ctx));
		}
		String addressTel = o == null ? "" : o.toString().trim();
		if(IMUtils.getStringlength(addressTel)>100){
			throw new TaskExternalException(
					ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "AddressTel_OverLength", ctx.getOriginLocale()));
		}
		customerTaxInfo.setAddressTel(addressTel);
	}

	/**
	 * Same rule as the address and telephone cell: required for value-added records, stored
	 * trimmed, and limited to 100 as measured by IMUtils.getStringlength. The over-length message
	 * comes from a different resource bundle.
	 */
	private void doBankAccount(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		Object o = ((DataToken) hsData.get("FBankAccount")).data;
		if ((o == null || o.toString().trim().length() == 0)
				&& customerTaxInfo.isIsValueAdded()) {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"BANKACCOUNT_NOTNULL", ctx));
		}
		String bankAccount = o == null ? "" : o.toString().trim();
		if(IMUtils.getStringlength(bankAccount)>100){
			throw new TaskExternalException(
					ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "BANKACCOUNT_OVER_LENGTH", ctx.getOriginLocale()));
		}
		customerTaxInfo.setBankAccount(bankAccount);
	}

	/**
	 * Header default flag. It uses the same accepted values as doEntryIsDefault, so a blank cell
	 * is rejected with IsDefaultError.
	 */
	private void doIsDefault(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FIsDefault");
		if ("0".equals(str.trim())
				|| "false".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "NO",
						ctx.getLocale()).equals(str.trim())) {
			customerTaxInfo.setIsDefault(false);
		} else if ("1".equals(str.trim())
				|| "true".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "YES",
						ctx.getLocale()).equals(str.trim())) {
			customerTaxInfo.setIsDefault(true);
		} else {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"IsDefaultError", ctx));
		}
	}

	/**
	 * Value-added flag. It uses the same accepted values as doIsDefault and must be parsed before
	 * the tax number, address and bank account, whose required-field checks read it.
	 */
	private void doIsValueAdded(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FIsValueAdded");
		if ("0".equals(str.trim())
				|| "false".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "NO",
						ctx.getLocale()).equals(str.trim())) {
			customerTaxInfo.setIsValueAdded(false);
		} else if ("1".equals(str.trim())
				|| "true".equalsIgnoreCase(str.trim())
				|| IMUtils.getString(resClassName, "YES",
						ctx.getLocale()).equals(str.trim())) {
			customerTaxInfo.setIsValueAdded(true);
		} else {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"IsValueAddedError", ctx));
		}
	}

	/**
	 * Returns "" for a null or empty cell, and otherwise the cell text untrimmed. The key must be
	 * present in the row, because the looked-up token is dereferenced directly.
	 */
	private String getCellStr(Hashtable hsData, String cellName) {
		String retval = "";
		Object o = ((DataToken) hsData.get(cellName)).data;
		if (o == null || "".equals(o.toString())) {
			return retval;
		}
		retval = o.toString();
		return retval;
	}

	/**
	 * Matches the raw, untrimmed text against "1" or the SPLIT alias, "2" or the NOTSPLIT alias,
	 * and "0" or the NULL alias. Anything else fails with DiscountTypeError.
	 */
	private void doDiscountType(Hashtable hsData, Context ctx,
			CustomerTaxEntryInfo entryInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FEntries_discountType");
		if ("1".equals(str)
				|| str.equals(DiscountTypeEnum.SPLIT
						.getAlias())) {
			entryInfo.setDiscountType(DiscountTypeEnum.SPLIT);
		} else if ("2".equals(str)
				|| str
						.equals(DiscountTypeEnum.NOTSPLIT
								.getAlias())) {
			entryInfo.setDiscountType(DiscountTypeEnum.NOTSPLIT);
		} else if ("0".equals(str)
				|| str.equals(DiscountTypeEnum.NULL
						.getAlias())) {
			entryInfo.setDiscountType(DiscountTypeEnum.NULL);
		}  else {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"DiscountTypeError", ctx));

		}
	}

	/**
	 * Uses the same code and alias scheme as doDiscountType, with the PRINTLIST, NOPRINTLIST and
	 * NULL values.
	 */
	private void doPrintList(Hashtable hsData, Context ctx,
			CustomerTaxEntryInfo entryInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FEntries_isPrintList");
		if ("1".equals(str)
				|| str.equals(IsPrintListEnum.PRINTLIST
						.getAlias())) {
			entryInfo.setIsPrintList(IsPrintListEnum.PRINTLIST);
		} else if ("2".equals(str)
				|| str
						.equals(IsPrintListEnum.NOPRINTLIST
								.getAlias())) {
			entryInfo.setIsPrintList(IsPrintListEnum.NOPRINTLIST);
		} else if ("0".equals(str)
				|| str.equals(IsPrintListEnum.NULL
						.getAlias())) {
			entryInfo.setIsPrintList(IsPrintListEnum.NULL);
		} else {
			throw new TaskExternalException(
					DataImportUtils
							.getResource(
									"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
									"PrintListError", ctx));
		}
		// Digital invoice types always end with the NULL print-list value, whatever the cell held,
		// although the cell must still pass the checks above.
		if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(entryInfo.getInvoiceType())
		||PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(entryInfo.getInvoiceType())){
			entryInfo.setIsPrintList(IsPrintListEnum.NULL);
		}
	}

	/**
	 * Parses the limit with a default DecimalFormat, so grouping separators are accepted. Example:
	 * "1,234.5" becomes 1234.5. A blank cell leaves the limit unset. Values above 100000000 fail,
	 * and exactly 100000000 is allowed. The too-big exception is caught by the first handler and
	 * rethrown with the same message. Any other failure, such as text that cannot be parsed,
	 * becomes LimitAmt_Error.
	 */
	private void doLimitAmt(Hashtable hsData, Context ctx,
			CustomerTaxEntryInfo entryInfo) throws TaskExternalException {
		String fLimitAmt = ((DataToken) hsData.get("FEntries_limitAmt"))
				.data.toString().trim();

		DecimalFormat format = new DecimalFormat();
		try{
			Number val = null;
			if (fLimitAmt != null && !fLimitAmt.trim().isEmpty()) {
					// DecimalFormat.parse reads only a leading number, so "12abc" yields 12 rather
					// than an error. It throws only when the text does not start with a number.
					val = format.parse(fLimitAmt);
			}
			if (val != null && new BigDecimal(val.toString()).compareTo(new BigDecimal("100000000")) > 0) {
				throw new TaskExternalException(IMUtils.getString(
						resClassName, "LimitAmt_tooBig", ctx.getLocale()));
			}
			if (val != null)
				entryInfo.setLimitAmt(new BigDecimal(val.toString()));
		}catch (TaskExternalException e) {
			throw new TaskExternalException(IMUtils.getString(
					resClassName, "LimitAmt_tooBig", ctx.getLocale()));
		}catch (Exception e) {
			throw new TaskExternalException(IMUtils.getString(
					resClassName, "LimitAmt_Error", ctx.getLocale()));
		}
	}

	/**
	 * Status is required. USING is selected by its alias or the trimmed code "0", and FORBIDDEN by
	 * its alias or "1". Any other value fails with STATUS_ERROR.
	 */
	private void doStatus(Hashtable hsData, Context ctx,
			CustomerTaxInfo customerTaxInfo) throws TaskExternalException {
		String str = getCellStr(hsData, "FStatus");
		if (null == str || "".equals(str)) {
			throw new TaskExternalException(IMUtils.getString(
					resClassName, "STATUS_ERROR", ctx.getLocale()));
		}
		if (CustomerTaxStatusEnum.USING.getAlias().equals(str)
				|| "0".equals(str.toString().trim())
				) {
			customerTaxInfo.setStatus(CustomerTaxStatusEnum.USING);
		} else if (CustomerTaxStatusEnum.FORBIDDEN.getAlias().equals(str) ||
				"1".equals(str.toString().trim())
				) {
			customerTaxInfo.setStatus(CustomerTaxStatusEnum.FORBIDDEN);
		} else {
			throw new TaskExternalException(IMUtils.getString(
					resClassName, "STATUS_ERROR", ctx.getLocale()));
		}
	}
	
	/**
	 * Produces one row from the query, with the header fields next to one entry's fields, under
	 * the same column keys that the import reads. Rows for one record therefore repeat the header
	 * and can be grouped again by number. Boolean columns are written as the TRUE or FALSE labels
	 * from CustomerTaxResource.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
        Hashtable result = new Hashtable();
        try {
            result.put("FNumber", DataImportUtils.transformValue(rs.getString("number")));
            result.put("FCompany_number", DataImportUtils.transformValue(rs.getString("company.number")));
            result.put("FCurrentAccountType", DataImportUtils.transformValue(CurrentAccountType.getEnum(rs.getString("currentAccountType"))));
            // Account type "2" writes the supplier's number into FCustomer_number, because the
            // import reads both customers and suppliers from that single column.
            if("2".equals(rs.getString("currentAccountType"))){
            	result.put("FCustomer_number", DataImportUtils.transformValue(rs.getString("supplier.number")));
            }else{
            	result.put("FCustomer_number", DataImportUtils.transformValue(rs.getString("customer.number")));
            }
            result.put("FRecCompanyName", DataImportUtils.transformValue(rs.getString("recCompanyName")));
            result.put("FTaxNumber", DataImportUtils.transformValue(rs.getString("TaxNumber")));
            result.put("FAddressTel", DataImportUtils.transformValue(rs.getString("addressTel")));
            result.put("FBankAccount", DataImportUtils.transformValue(rs.getString("bankAccount")));
            result.put("FStatus", DataImportUtils.transformValue(CustomerTaxStatusEnum.getEnum(rs.getString("status"))));
            result.put("FIsValueAdded", DataImportUtils.transformValue(Boolean.parseBoolean(rs.getString("isValueAdded"))?IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","TRUE",ctx.getLocale()):IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","FALSE",ctx.getLocale())));
            result.put("FIsDefault", DataImportUtils.transformValue(Boolean.parseBoolean(rs.getString("isDefault"))?IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","TRUE",ctx.getLocale()):IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","FALSE",ctx.getLocale())));
            result.put("FSourceType", DataImportUtils.transformValue(CustomerTaxSourceTypeEnum.getEnum(rs.getString("sourceType"))));
            
            result.put("FEntries_invoiceType", DataImportUtils.transformValue(PayInvoiceTypeEnum.getEnum(rs.getString("entries.invoiceType"))));
            result.put("FEntries_limitAmt", DataImportUtils.transformValue(rs.getBigDecimal("entries.limitAmt")));
            result.put("FEntries_discountType", DataImportUtils.transformValue(DiscountTypeEnum.getEnum(rs.getString("entries.discountType"))));
            result.put("FEntries_isPrintList", DataImportUtils.transformValue(IsPrintListEnum.getEnum(rs.getString("entries.isPrintList"))));
            result.put("FEntries_isDefault", DataImportUtils.transformValue(Boolean.parseBoolean(rs.getString("entries.isDefault"))?IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","TRUE",ctx.getLocale()):IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource","FALSE",ctx.getLocale())));
            
        } catch(Exception e){
            throw new TaskExternalException(e.getMessage(), e);
        }
        return result;
    }
	
	 /**
	  * Names the query whose rows exportTransmit reads.
	  */
	 public String getExportQueryInfo(Context ctx) {
	        return "com.dornemex.eas.tm.im.basedata.CustomerTaxQuery";
	        
	 }
	 /**
	  * Compares the current row's main field with the previous row's, which is held in the
	  * firstData field, falling back to the parameter on the first call. The field is then
	  * replaced with the current row, so each call compares adjacent rows rather than each row
	  * with the first. A missing or empty main field on either side starts a new block. Equality
	  * is decided by DataToken.equals.
	  */
	 public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
	        if (firstData == null || currentData == null) {
	            return false;
	        }
	        DataToken firstNumber = (DataToken) firstData.get(this.getMainField());
	        if(this.firstData != null){
	        	firstNumber = (DataToken) this.firstData.get(this.getMainField());
	        }
	        DataToken currentNumber = (DataToken) currentData.get(this.getMainField());
	        //记录上次数据
	        this.firstData = currentData;
	        if (firstNumber == null || currentNumber == null || firstNumber.data == null || "".equals(firstNumber.data) || currentNumber.data == null || "".equals(currentNumber.data) ) {
	            return false;
	        }
	        if (!firstNumber.equals(currentNumber)) {
	            return false;
	        }
	        return true;
	    }
	 /**
	  * Last row passed to isSameBlock. It is null until the first call and is shared across calls
	  * on this instance.
	  */
	 private Hashtable firstData = null;
}
