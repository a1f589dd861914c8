/*
 * Saves income invoices parsed from JSON payloads and gates an expense voucher update behind a
 * stored switch. Each save parses the payload into an invoice, assigns company and source markers,
 * and saves it through the invoice factory with permission flags set on the context only for that
 * call. Only the generic save holds a database mutex named by the parser and returns a key string;
 * the download saves return the invoice itself. All three log exceptions instead of throwing them.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMDBMutexHelper;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.app.service.PoolSync4ExpenseService;
import com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDiskParser;
import com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceParser;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.util.StringUtils;

import java.util.Map;

public class PoolServerService
{
  private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("PoolServerService");

  /**
   * Returns the saved key as a string, or null when the mutex is busy, parsing yields no invoice,
   * or saving fails; the invoice object itself goes back to the caller in params under "model".
   */
  public static String saveIncomeInvoice(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) throws BOSException
  {
    String id = null;
    String mutex = null;
    boolean lock = false;
    try
    {
      logger.debug("saveIncomeInvoice params : " + params.toString());
      IncomeInvoiceParser parser = new IncomeInvoiceParser(ctx, jsonObject);

      mutex = parser.getMutex();
      // When the lock is not granted the method returns null at once; lock stays false, so the
      // finally block skips the release but still clears the context flags.
      lock = TMDBMutexHelper.requestDBMutex(ctx, mutex);
      if (!lock) {
        return null;
      }

      IncomeInvoiceInfo invoice = parser.getIncomeInvoiceInfo();
      if (invoice == null) {
        logger.error("saveIncomeInvoice invoice is null.");
        return null;
      }

      String serialNo = invoice.getSerialNo();

      CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
      // Batch callers supply two maps keyed by invoice serial number, one of entry IDs and one of
      // company IDs; with entryIDs {S1: E9} and companyIDs {S1: C4}, an invoice with serial S1
      // gets entry E9 and company C4. Without them the single company ID in params applies.
      if (params.containsKey("entryIDs"))
      {
        String entryID = (String)((Map)params.get("entryIDs")).get(serialNo);
        String companyID = (String)((Map)params.get("companyIDs")).get(serialNo);
        invoice.setBizBillEntryID(entryID);
        company.setId(BOSUuid.read(companyID));
      } else {
        company.setId(BOSUuid.read(params.getCompanyID()));
      }

      parser.handleCompany(invoice, company);

      invoice.setBizBillID(params.getBizBillID());
      invoice.setBizBillNumber(params.getBillNumber());
      if ((params.getBizBillTypeID() != null) && (!params.getBizBillTypeID().isEmpty())) {
        BizBillTypeInfo bizBill = new BizBillTypeInfo();
        bizBill.setId(BOSUuid.read(params.getBizBillTypeID()));
        invoice.setBizBillType(bizBill);
      }

      // Only the download source type marks the invoice as downloaded; every other source, null
      // included, is recorded as OCR.
      if (TMSourceType.PWYDOWNLOAD.equals(params.getSourceType())) {
        invoice.setResourceType(InvResourceType.INV_DOWNLOAD);
      } else {
        invoice.setResourceType(InvResourceType.INV_OCR);
      }

      // These flags sit on the shared context only around the save; the finally block removes them
      // on every path, so later work on the same context does not inherit them.
      ctx.put("disablePermissionForKScript", Boolean.valueOf(true));
      ctx.put("isFromCPBC", Boolean.valueOf(true));
      IObjectPK pk = IncomeInvoiceFactory.getLocalInstance(ctx).save(invoice);
      if (pk != null) {
        id = pk.toString();
      }

      params.put("model", invoice);
    }
    catch (Exception e)
    {
      // Exceptions are logged and swallowed; the returned id stays null unless the save had
      // already produced a key.
      logger.error(e.getMessage(), e);
    }
    finally {
      if (lock) {
        TMDBMutexHelper.releaseDBMutex(ctx, mutex);
        lock = false;
      }
      ctx.remove("disablePermissionForKScript");
      ctx.remove("isFromCPBC");
    }
    return id;
  }

  /**
   * Saves a downloaded invoice without a mutex. Returns the saved invoice, or null when parsing
   * yields nothing or anything throws; exceptions are logged only.
   */
  public static IObjectValue saveWebDownloadInvoice(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject)
  {
    IncomeInvoiceInfo invoiceInfo = null;
    try
    {
      IncomeInvoiceParser parser = new IncomeInvoiceParser(ctx, jsonObject);
      invoiceInfo = parser.getIncomeInvoiceInfo();
      if (invoiceInfo == null) {
        logger.error("saveIncomeInvoice invoice is null.");
        return null;
      }

      if (params.getSrcType() == DownloadInvoiceType.ADD) {
        invoiceInfo.setBatchNo((String)params.get("batchNo"));
      }
      String operation = (String)params.get("operation");
      // For operations other than the two download operations the company comes from the params
      // company map; for those two, a non-empty company ID is applied, and an empty one leaves
      // company handling undone.
      if ((!InvoiceHelperParam.OPR_DOWNLOAD.equals(operation)) && (!"apDownload".equals(operation)))
      {
        IncomeInvoicePwyHelper.handleCompany(ctx, invoiceInfo, params.getCompanyMap());
      } else if (!StringUtils.isEmpty(params.getCompanyId())) {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read(params.getCompanyId()));
        parser.handleCompany(invoiceInfo, company);
      }
      IncomeInvoicePwyHelper.handleSupplier(ctx, invoiceInfo);

      invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
      invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);

      ctx.put("disablePermissionForKScript", Boolean.valueOf(true));
      IncomeInvoiceFactory.getLocalInstance(ctx).save(invoiceInfo);
    }
    catch (Exception e)
    {
      logger.error(e.getMessage(), e);
      // Clearing the invoice here means a null return covers both an empty parse and a failed
      // save.
      invoiceInfo = null;
    }
    finally {
      ctx.remove("disablePermissionForKScript");
    }
    return invoiceInfo;
  }

  /**
   * Same flow as the web download save, but with the disk-format parser, no batch number, and the
   * company always resolved from the params company map; returns the saved invoice or null.
   */
  public static IObjectValue saveDiskDownloadInvoice(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject)
  {
    IncomeInvoiceInfo invoiceInfo = null;
    try
    {
      IncomeInvoiceDiskParser parser = new IncomeInvoiceDiskParser(ctx, jsonObject);
      invoiceInfo = parser.getIncomeInvoiceInfo();
      if (invoiceInfo == null) {
        logger.error("saveIncomeInvoice invoice is null.");
        return null;
      }

      IncomeInvoicePwyHelper.handleCompany(ctx, invoiceInfo, params.getCompanyMap());
      IncomeInvoicePwyHelper.handleSupplier(ctx, invoiceInfo);

      invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
      invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);

      ctx.put("disablePermissionForKScript", Boolean.valueOf(true));
      IncomeInvoiceFactory.getLocalInstance(ctx).save(invoiceInfo);
    }
    catch (Exception e)
    {
      logger.error(e.getMessage(), e);
      invoiceInfo = null;
    }
    finally {
      ctx.remove("disablePermissionForKScript");
    }
    return invoiceInfo;
  }

  /**
   * Runs the expense voucher update only when the stored temp parameter equals "1"; a missing map
   * or key, any other value, or a failure while reading leaves it off. Params must hold the
   * context under "ctx", and exceptions from the update itself reach the caller.
   */
  public static void updateVoucherInfo(Map params)
    throws Exception
  {
    boolean isUpdateBizVoucher2AWSFPY = false;
    try {
      Context ctx = (Context)params.get("ctx");
      Map imTempParams = IMFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[] { "isUpdateBizVoucher2AWSFPY" });
      if ((imTempParams != null) && (imTempParams.get("isUpdateBizVoucher2AWSFPY") != null) && ("1".equals((String)imTempParams.get("isUpdateBizVoucher2AWSFPY"))))
        isUpdateBizVoucher2AWSFPY = true;
    }
    catch (Throwable e) {
      logger.error(e.getMessage(), e);
    }
    if (isUpdateBizVoucher2AWSFPY)
      new PoolSync4ExpenseService().updateVoucherInfo(params);
  }
}
