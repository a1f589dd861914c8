/*
 * Saves, validates and prepares vehicle invoices in the invoice pool. A save first fills defaults:
 * an id, NORMAL status, a number built from invoice code and number, and a type flag taken from
 * the sign of the total. Except for invoices from the PWYDOWNLOAD, OCR and RIMPWYDOWNLOAD sources,
 * it then checks required fields, field lengths and that money plus tax equals the total. The
 * invoice is then handed to the inherited save, or to the permission-ignoring save when the
 * context carries isFromCPBC. Other overrides map invoice figures and the authenticate flag onto a
 * CheckAbsInfo record, build a blank manual invoice, supply company and supplier filters by form
 * status, and choose the list UI key.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.eas.tm.common.utils.CheckInvoiceFilterFactory;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMPermissionUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class VehicleInvoiceControllerBean extends AbstractVehicleInvoiceControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.VehicleInvoiceControllerBean");

    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        VehicleInvoiceInfo info = (VehicleInvoiceInfo) model;
        // Defaults and checks must run before either save path so that both paths persist the
        // filled-in info. A failed check throws before anything is written.
        innerSave(ctx, info);
        // Any non-null value under "isFromCPBC" sends the save to _saveIgnorePermission instead of
        // super._save.
        if (ctx.get("isFromCPBC") != null) {
            return _saveIgnorePermission(ctx, model);
        }
        return super._save(ctx, info);
    }

    private void innerSave(Context ctx, VehicleInvoiceInfo info) throws EASBizException, BOSException
    {
        // A new id is created only when none is set, so saving an existing invoice again keeps its
        // key.
        if (info.getId() == null) {
            info.setId(BOSUuid.create(PoolConstant.BOSTYPE_VEHICLEINVOICE));
        }
        if (info.getInvoiceStatus() == null) {
            info.setInvoiceStatus(TMInvoiceStatus.NORMAL);
        }

        // The number is built only when empty. Example: invoice code 1234 and invoice no 5678 give
        // "1234_5678".
        if (StringUtils.isEmpty(info.getNumber())) {
            info.setNumber(info.getInvoiceCode() + "_" + info.getInvoiceNo());
        }

        // Type is true only for a negative total such as -100.00. A zero, positive or null total
        // gives false.
        if (info.getTotalAmount() != null && info.getTotalAmount().compareTo(BigDecimal.ZERO) < 0) {
            info.setType(true);
        }else {
            info.setType(false);
        }
        checkBeforeSave(ctx, info);
    }

    protected void checkBeforeSave(Context ctx, VehicleInvoiceInfo info) throws EASBizException, BOSException
    {
        // Invoices from the PWYDOWNLOAD, OCR and RIMPWYDOWNLOAD sources skip all three checks.
        // Every other source, manual entry included, is validated.
        if (!isSystemGenerate(info)) {
            checkEmptyFields(ctx, info, null);
            checkLengthFields(ctx, info, null);
            // Null amounts count as zero, and compareTo ignores scale, so 113.00 matches 113.
            // Example: money 100 with tax 13 and total 113 passes, while a total of 112 throws the
            // BILL_FORMULA_CHECK message.
            if (TMCommonUtil.isNullToZero(info.getInvoiceMoney()).add(TMCommonUtil.isNullToZero(info.getTotalTaxAmount()))
                    .compareTo(TMCommonUtil.isNullToZero(info.getTotalAmount())) != 0) {
                throw new TMException(TMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.common.TMImportResource",
                        "BILL_FORMULA_CHECK", ctx.getLocale())});
            }
        }
    }

    protected boolean isSystemGenerate(VehicleInvoiceInfo info)
    {
        if (TMSourceType.PWYDOWNLOAD.equals(info.getSourceType()) || TMSourceType.OCR.equals(info.getSourceType())
                || TMSourceType.RIMPWYDOWNLOAD.equals(info.getSourceType())) {
            return true;
        }
        return false;
    }

    /**
     * A null fields argument selects this default list of required vehicle fields. A supplied
     * array replaces the list rather than adding to it.
     */
    protected void checkEmptyFields(Context ctx, IObjectValue info, String[] fields) throws EASBizException, BOSException
    {
        String[] checkFields = new String[]{"invoiceCode", "invoiceNo", "invoiceDate", "salerName", "salerTaxNo", "vehicleType",
                "brandModel", "producingArea", "vehicleIdentificationCode", "taxRate", "totalAmount"};
        TMCommonUtil.checkEmptyFields(ctx, info, fields == null ? checkFields : fields);
    }

    /**
     * Follows the same substitution rule for length checks. The limits themselves are applied by
     * TMCommonUtil.
     */
    protected void checkLengthFields(Context ctx, IObjectValue info, String[] fields) throws EASBizException, BOSException
    {
        String[] checkFields = new String[]{"invoiceCode", "invoiceNo", "machineNo", "salerName", "salerTaxNo", "buyerName",
                "buyerCardno", "buyerTaxNo", "vehicleType", "brandModel", "producingArea", "vehicleIdentificationCode",
                "taxAuthorityCode", "taxAuthorityName", "overTaxCode", "engineNum", "commodityInspectionNum", "importCertificate",
                "certificateNum", "salerAccount", "salerPhone", "salerAddress", "salerBankName"};
        TMCommonUtil.checkLengthFields(ctx, info, fields == null ? checkFields : fields);
    }

    @Override
    protected void updateCheckAbsInfo(CheckAbsInfo checkAbs, CheckInvoiceBaseInfo info)
    {
        // The cast assumes callers pass a VehicleInvoiceInfo.
        VehicleInvoiceInfo vehicle = (VehicleInvoiceInfo) info;

        checkAbs.setSalerName(vehicle.getSalerName());
        checkAbs.setSalerTaxNo(vehicle.getSalerTaxNo());
        checkAbs.setAmount(vehicle.getInvoiceMoney());
        checkAbs.setTaxAmt(vehicle.getTotalTaxAmount());
        checkAbs.setInvoiceState(vehicle.getInvoiceStatus());

        // Effective tax is filled only when empty, so a value already held by the check record
        // survives this update.
        if (checkAbs.getEffectiveTaxAmt() == null) {
            checkAbs.setEffectiveTaxAmt(vehicle.getTotalTaxAmount());
        }

        // Check state, purpose, way and confirm state are derived from the authenticate flag only
        // while no check state exists, and later calls leave them alone. Example: SCANAUTHENTICATE
        // gives Checked, Deduct, Scan and Confirmed. A null or unlisted flag falls through to
        // Unchecked and UnConfirm.
        if (checkAbs.getCheckState() == null) {
            checkAbs.setEffectiveTaxAmt(vehicle.getTotalTaxAmount());
            TMAuthenticateFlag authenticateFlag = vehicle.getAuthenticateFlag();
            if (TMAuthenticateFlag.UNCHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECKAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else if (TMAuthenticateFlag.SCANAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Scan);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else {
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
        }
        // Set for every vehicle invoice, whatever its check state.
        checkAbs.setIsAllowCheck(true);
    }

    @Override
    protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum billOperState,
            BOTRelationCollection relations) throws BOSException, EASBizException
    {
        // The batch reverse save is delegated as a whole to a new BillVoucherService with the same
        // arguments.
        new BillVoucherService().batchReverseSave(ctx, srcBillPKs, srcBillVOs, billOperState, relations);
    }

    @Override
    protected Map _getInitData(Context ctx, String companyid, String status, Map otherInformation) throws BOSException, EASBizException
    {
        // Extends the inherited init data. If the parent returns null, an empty map is used
        // instead.
        Map<String, Object> cache = super._getInitData(ctx, companyid, status, otherInformation);
        if (cache == null) {
            cache = new HashMap<String, Object>();
        }
        // otherInformation must hold the invoice under "objectValue", with a company that has an
        // id.
        VehicleInvoiceInfo billInfo = (VehicleInvoiceInfo) otherInformation.get("objectValue");
        String companyId = billInfo.getCompany().getId().toString();
        CheckInvoiceFilterFactory filterFactory = CheckInvoiceFilterFactory.getInstance();
        String permItem = getPermissionItem(status);
        // The company tax number narrows the company filter only in EDIT status. Other statuses
        // pass null.
        String taxNumber = "EDIT".equals(status) ? billInfo.getCompany().getTaxNumber() : null;
        // Both filters are stored as their toString text.
        cache.put("companyFilter", filterFactory.getCompanyFilter(ctx, permItem, OrgType.Company, taxNumber).toString());
        cache.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
        return cache;
    }

    protected String getPermissionItem(String status)
    {
        // Any status other than VIEW or ADDNEW, including EDIT and null, maps to the update
        // permission item.
        if ("VIEW".equals(status)) {
            return "im_vehiclePoolInvoice_view";
        } else if ("ADDNEW".equals(status)) {
            return "im_vehiclePoolInvoice_new";
        } else {
            return "im_vehiclePoolInvoice_update";
        }
    }

    @Override
    protected IObjectValue _createNewData(Context ctx, String mainOrgUnitId, Map otherInformation) throws BOSException, EASBizException
    {
        VehicleInvoiceInfo info = new VehicleInvoiceInfo();
        // The default company is resolved with the im_vehiclePoolInvoice_ permission prefix, which
        // is the same prefix as the items returned by getPermissionItem.
        info.setCompany((CompanyOrgUnitInfo) TMPermissionUtil.getDefaultMainBizOrg(ctx, mainOrgUnitId, OrgType.Company,
                "im_vehiclePoolInvoice_"));
        // Business date, invoice status and check status start empty. If invoice status is still
        // null at save time, innerSave sets it to NORMAL.
        info.setBizDate(null);

        info.setInvoiceType(TMInvoiceType.INVOICETYPE_VEHICLE);
        info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        // The create time is the server clock at the moment the new data is built.
        Timestamp serveTime = new Timestamp(new Date().getTime());
        info.setCreateTime(serveTime);
        info.setSourceType(TMSourceType.MANUAL);
        info.setInvoiceStatus(null);
        info.setCheckStatus(null);
        info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        return info;
    }

    protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException {
        String uiPk = null;

        // Non-list view types return null. For the list view, RIM replaces the default key only
        // when it is open for the context.
        if ("list".equals(viewType)) {
            uiPk = "com.dornemex.eas.tm.common.VehicleInvoiceManageList";
            if(RIMUtil.isOpenRIM(ctx)){
                uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }
        return uiPk;

    }

}
