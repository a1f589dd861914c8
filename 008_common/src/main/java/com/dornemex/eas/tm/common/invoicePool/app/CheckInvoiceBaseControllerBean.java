/*
 * Server-side controller for invoice-pool invoices. On insert and full update it fills defaults,
 * then keeps a linked CheckAbs record and, when flagged, a NonCompliantInvoice record in step with
 * the invoice before persisting it. The single-purpose operations (income type, deduct flag,
 * supplier, project, accept, receive and their cancellations, claim) load the invoice by pk,
 * change a few fields and call super._update directly, so the linked-record sync in this class's
 * _update does not run for them. Receiving draws a number from the company's coding rule, and
 * cancelling it may recycle that number. Edit and delete checks reject invoices that are accepted,
 * received, certified online or already have a voucher.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.ProjectFactory;
import com.dornemex.eas.basedata.assistant.ProjectInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CurrentAccountType;
import com.dornemex.eas.tm.common.invoicePool.InvoicePoolException;
import com.dornemex.eas.tm.common.invoicePool.IsDeductEnum;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.NonCompliantInvoiceUtils;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.utils.LogUtils;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CheckInvoiceBaseControllerBean extends AbstractCheckInvoiceBaseControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.CheckInvoiceBaseControllerBean");
    
    /**
     * Fields below that are null get defaults, while isBusiness, isPayment and fiDeduct are
     * overwritten on every insert whatever the caller sent. The linked records are synced before
     * super._addnew, so the invoice row is written with the saved CheckAbs and NonCompliantInvoice
     * references already set on info.
     */
    @Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo)model;
    	// The id must exist before the sync steps, because both of them look up or write linked
    	// rows by info.getId().toString().
    	if(info.getId() == null) {
    		info.setId(BOSUuid.create(info.getBOSType()));
    	}
    	if(info.getCheckStatus() == null) {
    		info.setCheckStatus(TMCheckStatus.UNVERIFIED);
    	}
    	if(info.getSourceType() == null) {
    		info.setSourceType(TMSourceType.MANUAL);
    	}
    	if(info.getBizDate() == null) {
    		info.setBizDate(new Date());
    	}
    	info.setIsBusiness(false);
    	info.setIsPayment(false);
    	info.setFiDeduct(IsDeductEnum.EMPTY);
    	if(info.getCurrentAccountType() == null) {
    		info.setCurrentAccountType(CurrentAccountType.SUPPLIER);
    	}
        updateCheckAbs(ctx,info);
        updateNonCompliantInvoice(ctx, info);
		return super._addnew(ctx, info);
	}
    
    /**
     * 更新或新建认证凭证
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    protected void updateCheckAbs(Context ctx,CheckInvoiceBaseInfo info) throws BOSException, EASBizException{
    	// Invoices of type INVOICETYPE_FULL_ELEC_COMMON get no CheckAbs record; _setProject
    	// likewise skips its certification check for this type.
    	if(TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON.equals(info.getInvoiceType())){
    		return;
    	}
    	CheckAbsInfo checkAbs = info.getCheckAbs();
        // When info carries no CheckAbs reference, a stored one is looked up by invoiceID so
        // repeated saves reuse the same row; if several match, only the first is used.
        if(checkAbs == null && info.getId() != null){
        	EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("invoiceID", info.getId().toString()));
            view.setFilter(filter);
            CheckAbsCollection colls = CheckAbsFactory.getLocalInstance(ctx).getCheckAbsCollection(view);
            if(colls.size()>0){
            	checkAbs = colls.get(0);
            }
        }
        if(checkAbs == null){
        	checkAbs = new CheckAbsInfo();
        	BOSUuid bosid = BOSUuid.create(checkAbs.getBOSType());
            checkAbs.setId(bosid);
        }
        // Company, id, code, number, date and type are copied on every call, so the CheckAbs
        // mirrors the invoice after each add or full update; updateCheckAbsInfo lets subclasses
        // add fields before the save.
        checkAbs.setCompany(info.getCompany());
        checkAbs.setInvoiceID(info.getId().toString());
        checkAbs.setInvoiceCode(info.getInvoiceCode());
        checkAbs.setInvoiceNo(info.getInvoiceNo());
        checkAbs.setInvoiceDate(info.getInvoiceDate());
        checkAbs.setInvoiceType(info.getInvoiceType());
        updateCheckAbsInfo(checkAbs, info);
        CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);
        info.setCheckAbs(checkAbs);
    }
    
    /**
     * 更新或新建不符合发票信息
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    protected void updateNonCompliantInvoice(Context ctx,CheckInvoiceBaseInfo info) throws BOSException, EASBizException{
        // The flag is read by name from the generic property map and parsed with
        // Boolean.parseBoolean on its toString, so Boolean.TRUE or the text "true" in any case
        // triggers the sync; null, a missing key or any other text skips the whole method.
        Object statusChaged = null;
        statusChaged = info.get("statusChaged");

        if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {
            NonCompliantInvoiceInfo nonCompliantInvoice = info.getNonCompliantInvoice();
            // A stored record found by invoiceID replaces the one carried on info, loaded with its
            // company and entries (with type and handler) so the update below works on complete
            // data.
            if (info.getId() != null) {
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                SelectorItemCollection sic = new SelectorItemCollection();
                sic.add(new SelectorItemInfo("*"));
                sic.add(new SelectorItemInfo("company.*"));
                sic.add(new SelectorItemInfo("entry.*"));
                sic.add(new SelectorItemInfo("entry.nonCompliantType.*"));
                sic.add(new SelectorItemInfo("entry.handler.*"));
                view.setSelector(sic);
                filter.getFilterItems().add(new FilterItemInfo("invoiceID", info.getId().toString()));
                view.setFilter(filter);
                NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
                if (colls.size() > 0) {
                    nonCompliantInvoice = colls.get(0);
                    info.setNonCompliantInvoice(nonCompliantInvoice);
                }
            }

            if (nonCompliantInvoice == null) {
                nonCompliantInvoice = new NonCompliantInvoiceInfo();
                info.setNonCompliantInvoice(nonCompliantInvoice);
            }
            // Order matters: the shared utility fills the record from the invoice, then the
            // subclass hook adjusts it, then it is saved and attached back to info for the invoice
            // save that follows.
            NonCompliantInvoiceUtils.updateNonCompliantInvoice(ctx, nonCompliantInvoice, info);
            updateNonCompliantInvoiceInfo(ctx, nonCompliantInvoice, info);
            NonCompliantInvoiceFactory.getLocalInstance(ctx).save(nonCompliantInvoice);
            info.setNonCompliantInvoice(nonCompliantInvoice);
        }
    }
    
    /**
     * Sets effectedStatus to 1 when the entity has that property, then updates if a row with this
     * id is already stored, else inserts. A BOSException from the insert goes to
     * handlerEffectDateException; if that returns normally, retValue is still null and null is
     * returned.
     */
    protected IObjectPK _saveIgnorePermission(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        CoreBaseInfo coreBaseInfo = (CoreBaseInfo) model;
        if (_isExistPropertyName(ctx, coreBaseInfo, "effectedStatus")) {
            coreBaseInfo.setInt("effectedStatus", 1);
        }
        IObjectPK retValue = null;
        // Existence is checked by pk, so a model with a preset id that is not stored yet is
        // inserted rather than updated.
        if (coreBaseInfo.getId() != null && _exists(ctx, new ObjectUuidPK(coreBaseInfo.getId()))) {
            retValue = new ObjectUuidPK(coreBaseInfo.getId());
            _update(ctx, retValue, coreBaseInfo);
            return retValue;
        }
        try {
            retValue = _addnew(ctx, coreBaseInfo);
        } catch (BOSException e) {
            handlerEffectDateException(ctx, e);
        }
        return retValue;
    }
    
    // Extension hook for subclasses
    protected void updateCheckAbsInfo(CheckAbsInfo checkAbs, CheckInvoiceBaseInfo info)
    {
    	
    }

    // Extension hook for subclasses
    protected void updateNonCompliantInvoiceInfo(Context ctx, NonCompliantInvoiceInfo nonCompliantInvoice, CheckInvoiceBaseInfo info) {

    }
    
    /**
     * Every full update resyncs the CheckAbs and, when flagged, the non-compliant record before
     * the invoice is written.
     */
    @Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {        
        updateCheckAbs(ctx,(CheckInvoiceBaseInfo)model);
        updateNonCompliantInvoice(ctx, (CheckInvoiceBaseInfo)model);
        super._update(ctx, pk, model);
    }

    /**
     * The pre-delete check runs first, so a rejected delete leaves the CheckAbs rows in place;
     * CheckAbs rows are removed by invoice id, passed as pk.toString(), before the invoice itself.
     */
    @Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		Set ids = new HashSet<>();
		ids.add(pk.toString());
		checkBeforeDelete(ctx, pk.toString());
		CheckAbsFactory.getLocalInstance(ctx).deleteByInvoiceIDs(ids);
		super._delete(ctx, pk);
	}
    
    /**
     * Returns the stored receiveSeq to the coding rule of the invoice's company, only when a rule
     * exists and either isUseIntermitNumber is true or the rule's isaddnewbreak flag is set. A
     * null receiveSeq makes this a no-op.
     */
    private void recycleNumber(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
    	CheckInvoiceBaseInfo info = getCheckInvoiceBaseInfo(ctx, pk);
		if (info.getReceiveSeq() != null) {
			String companyID = info.getCompany().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, companyID);
			if (codeRuleInfo != null) {
				if (iCodingRuleManager.isUseIntermitNumber(info, companyID)
						|| codeRuleInfo.isIsaddnewbreak()) {
					iCodingRuleManager.recycleNumber(info, companyID, info.getReceiveSeq());
				}
			}
		}
    }
    
    @Override
    protected void _setIncomeType(Context ctx, IObjectPK pk, Map incomeTypeIDMap) throws BOSException, EASBizException {
    	// The Boolean from TMCommonUtil.isSupport() gates the whole operation; when false, a
    	// TMException with the ERR_NOTSUPIM text is thrown before anything is read.
    	if(!TMCommonUtil.isSupport()) {
            throw new TMException(TMException.ERRORMSG,new Object[] {
            		TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "ERR_NOTSUPIM", ctx) });//版本控制
    	}
    	
    	CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
		// A null or empty map is only logged; nothing is saved even though the invoice was already
		// loaded.
		if(incomeTypeIDMap == null || incomeTypeIDMap.isEmpty()) {
			logger.error("incomeTypeIDMap is null.");
			return;
        }
    	
        // Name and number are copied from the matching T_TM_IncomeType row. If no row matches, or
        // the query throws (logged and not rethrown), they keep their previous values while the
        // new id is still saved.
        String incomeTypeID = (String)incomeTypeIDMap.get("incomeTypeID");
        String sql = "select FNAME,FNUMBER from T_TM_IncomeType where FID=?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { incomeTypeID });
			if (rs != null && rs.next()) {
				checkInv.setIncomeTypeNumber(rs.getString("FNUMBER"));
				checkInv.setIncomeTypeName(rs.getString("FNAME"));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
        checkInv.setIncomeTypeID(incomeTypeID);
        // Uses super._update, so only the invoice row is written and the linked records are not
        // resynced.
        super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
        return;
    }
    
    @Override
    protected void _setDeduct(Context ctx, IObjectPK pk, Map isDeductMap) throws BOSException, EASBizException {
    	CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
		if(isDeductMap == null || isDeductMap.isEmpty()) {
			logger.error("isDeductMap is null.");
			return;
        }
    	
        String isDeduct = (String)isDeductMap.get("isDeduct");
        // An empty value or "0" clears fiDeduct by putting null into the property; any other text
        // is mapped with IsDeductEnum.getEnum, e.g. "1" becomes IsDeductEnum.getEnum("1").
        if(!StringUtils.isEmpty(isDeduct) && !"0".equals(isDeduct))
        	checkInv.setFiDeduct(IsDeductEnum.getEnum(isDeduct));
        else
        	checkInv.put("fiDeduct", null);
        super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
        return;
    }
    
    @Override
    protected void _setSupplier(Context ctx, IObjectPK pk, Map currAcctSupplierIDMap) throws BOSException, EASBizException {
    	CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
		if(currAcctSupplierIDMap == null || currAcctSupplierIDMap.isEmpty()) {
			logger.error("currAcctSupplierIDMap is null.");
			return;
        }
    	// The supplier cannot change once a business bill id is set. This check comes after the
    	// map check, so an empty map returns silently even for such an invoice.
    	if(checkInv.getBizBillID() != null) 
    		throw new InvoicePoolException(InvoicePoolException.BIZBILLUSEDERROR);
    	
        String currAcctSupplierID = (String)currAcctSupplierIDMap.get("currAcctSupplierID");
        SupplierInfo supplier = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(currAcctSupplierID));
        checkInv.setCurrAcctSupplier(supplier);
        super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
        return;
    }
    
    @Override
    protected void _setProject(Context ctx, IObjectPK pk, Map projectIDMap) throws BOSException, EASBizException {
    	CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
		if(projectIDMap == null || projectIDMap.isEmpty()) {
			logger.error("projectIDMap is null.");
			return;
        }
    	// Except for INVOICETYPE_FULL_ELEC_COMMON, the CheckAbs is reloaded by id to read its
    	// current checkState; a Checked record blocks the project change.
    	if(!TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON.equals(checkInv.getInvoiceType())) {
    		if(checkInv.getCheckAbs() != null) {
    			CheckAbsInfo checkAbs = CheckAbsFactory.getLocalInstance(ctx).getCheckAbsInfo(new ObjectUuidPK(checkInv.getCheckAbs().getId()));
        		if(checkAbs != null && CheckStateEnum.Checked.equals(checkAbs.getCheckState()))
        			throw new InvoicePoolException(InvoicePoolException.MANUALAUTHENTICATEDINVOICEERROR);
    		}
    	}
    	
        String projectID = (String)projectIDMap.get("projectID");
        ProjectInfo project = ProjectFactory.getLocalInstance(ctx).getProjectInfo(new ObjectUuidPK(projectID));
        checkInv.setProject(project);
        super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
        return;
    }
    
    @Override
    @SuppressWarnings({"all"})
    protected void _claimInvoice(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
    	try {
    		// Quotes and square brackets are stripped, then the text is split on commas and
    		// trimmed. Example: ["a1", "b2"] becomes a1, b2, then the parts "a1" and " b2", and
    		// idSet holds {a1, b2}. Duplicate ids collapse in the set.
    		String idString = (String)param.get("ids");
    		idString =idString.replaceAll("\"|\\[|\\]", "");
    		String[] idList = idString.split(",");
    		Set idSet = new HashSet();
    		if(idList.length >0) {
    			for(int i=0,j=idList.length;i<j;i++) {
    				idSet.add(idList[i].trim());
    			}
    		}
    		
    		String newCompanyId = (String)param.get("companyId");
    		String bosType = (String)param.get("bosType");
            
            //权限校验
            String permItem = "";
            String acceptPerItem = "";
            String logItem = "";
            // The bosType selects a claim permission, an accept permission and a log item; both
            // permissions are checked against the target company, and only when companyId is
            // non-empty. An empty or unrecognized bosType leaves permItem empty and ends in
            // INVOICETYPEERROR.
            if(!StringUtils.isEmpty(bosType)) {
                if(PoolConstant.BOSTYPE_VEHICLEINVOICE.equals(bosType)) {
                    permItem = "im_vehiclePoolInvoice_claiminvoice";
                    acceptPerItem = "im_vehiclePoolInvoice_accept";
                    logItem = "im_vehiclePoolInvoice_claiminvoice";
                } else if (PoolConstant.BOSTYPE_TOLLINVOICE.equals(bosType)) {
                    permItem = "im_tollInvoice_claimInvoice";
                    acceptPerItem = "im_tollInvoice_accept";
                    logItem = "im_tollInvoice_claimInvoice";
                } else if (PoolConstant.BOSTYPE_FULLELECTRICINVOICE.equals(bosType)) {
                    permItem = "im_fullElecInvoice_claimInvoice";
                    acceptPerItem = "im_fullElecInvoice_accept";
                    logItem = "im_fullElecInvoice_claimInvoice";
                }
                if(!StringUtils.isEmpty(permItem) && !StringUtils.isEmpty(newCompanyId)) {
                    checkFunctionPermission(ctx, newCompanyId, permItem);
                }
                if(!StringUtils.isEmpty(acceptPerItem) && !StringUtils.isEmpty(newCompanyId)) {
                    checkFunctionPermission(ctx, newCompanyId, acceptPerItem);
                }
            	
            }
            if(StringUtils.isEmpty(permItem)) {
                throw new InvoicePoolException(InvoicePoolException.INVOICETYPEERROR);
            }
            
            // Company and CheckAbs with its company are loaded because the log text uses the old
            // company name and the loop below moves the CheckAbs to the new company.
            EntityViewInfo viewInfo = new EntityViewInfo();
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("*"));
            sic.add(new SelectorItemInfo("company.*"));
            sic.add(new SelectorItemInfo("checkAbs.*"));
            sic.add(new SelectorItemInfo("checkAbs.company.*"));
            viewInfo.setSelector(sic);
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("id", idSet,CompareType.INCLUDE));
            viewInfo.setFilter(filter);
            CheckInvoiceBaseCollection col = getCheckInvoiceBaseCollection(ctx, viewInfo);
            // 获取认领发票和供应商关联关系
            Set salerTaxNoSet = new HashSet();
            // Distinct non-empty seller tax numbers are collected so one query resolves suppliers
            // for the whole batch.
            for(int i=0;i<col.size();i++) {
            	CheckInvoiceBaseInfo base = col.get(i);
            	String salerTaxNo = base.getString("salerTaxNo");
            	if(!StringUtils.isEmpty(salerTaxNo)) {
            		salerTaxNoSet.add(salerTaxNo); 
            	}
            }
            Map<String, String> supplierIdMap = new HashMap<>();
            // Finds suppliers with the status value 1 whose tax register number is in the set and
            // that have company data under the target company; the two sets are passed for the {0}
            // and {1} placeholders. If several suppliers share a tax number, the last row read
            // wins in the map.
            if(salerTaxNoSet.size()>0) {
            	Set companyIdSet = new HashSet();
            	companyIdSet.add(newCompanyId);
            	StringBuffer sql = new StringBuffer();
                sql.append("SELECT SUPPLIER.FTaxRegisterNo AS FTaxRegisterNo,SUPPLIER.FID AS FID FROM T_BD_Supplier AS SUPPLIER ");
                sql.append(" LEFT OUTER JOIN  T_BD_SupplierCompanyInfo AS SUPCOMPANY ON  SUPPLIER.FID = SUPCOMPANY.FSupplierID ");
                sql.append(" WHERE SUPCOMPANY.FComOrgID IN ({0}) ");
                sql.append(" AND SUPPLIER.FTaxRegisterNo IN ({1}) ");
                sql.append(" AND SUPPLIER.FUsedStatus=1"); // 启用供应商
            	IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[] { companyIdSet, salerTaxNoSet });
            	while (rs.next()) {
            		supplierIdMap.put(rs.getString("FTaxRegisterNo"), rs.getString("FID"));
            	}
            }

            
        	// claimInvoice
            IObjectPK userPk = ctx.getCaller();
            UserInfo userInfo = UserFactory.getLocalInstance(ctx).getUserInfo(userPk);
            CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(BOSUuid.read(newCompanyId)));
            IObjectPK logPk = null;
            List<IObjectPK> logPkList = new ArrayList<IObjectPK>();
            for(int i=0;i<col.size();i++) {
            	CheckInvoiceBaseInfo base = col.get(i);
            	// A log entry is begun for each invoice before it is changed, with text like
            	// number:oldCompany to newCompany; afterLog is called for all entries only after
            	// every invoice has been updated.
            	logPk = LogUtils.beginLog(ctx, "claimInvoice", BOSObjectType.create(bosType), new ObjectUuidPK(base.getId().toString()),
  	                  base.getNumber() + ":" + base.getCompany().getName() + " to " +
  	                  companyInfo.getName(), logItem,newCompanyId);
            	logPkList.add(logPk);
            	String salerTaxNo = base.getString("salerTaxNo");
            	base.setCompany(companyInfo);
            	base.setIsAccept(true);
            	base.setAcceptUser(userInfo);
                base.setAcceptInvoiceDate(new Date());
                // The supplier is set as an id-only SupplierInfo when the seller tax number
                // resolved under the target company, otherwise cleared to null.
                if(!supplierIdMap.isEmpty() && supplierIdMap.containsKey(salerTaxNo)) {
                	SupplierInfo supplierInfo = new SupplierInfo();
                	supplierInfo.setId(BOSUuid.read(supplierIdMap.get(salerTaxNo)));
                	base.setCurrAcctSupplier(supplierInfo);
                }else {
                	base.setCurrAcctSupplier(null);
                }
            	
            	// The CheckAbs company is moved too, keeping it equal to the invoice company as
            	// updateCheckAbs would.
            	CheckAbsInfo checkAbs = base.getCheckAbs();
            	if(checkAbs != null) {
            		checkAbs.setCompany(companyInfo);
            		CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);
            	}
            	super._update(ctx, new ObjectUuidPK(base.getId()), base);
            }
            for(int i=0,j=logPkList.size();i<j;i++) {
            	LogUtils.afterLog(ctx, logPkList.get(i));
            }
    	}catch (EASBizException e) {
    		throw e;
    	}catch (BOSException e) {
    		throw e;
    	} catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		throw new BOSException(e);
    	}
    	
    }
    
    @Override
    protected void _acceptInvoice(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
		// Accepting twice is rejected; otherwise the flag, the current time and the current user
		// are recorded.
		CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
		if(checkInv.isIsAccept())
			throw new InvoicePoolException(InvoicePoolException.ACCEPTEDINVOICEERROR);

		UserInfo operUser = ContextUtil.getCurrentUserInfo(ctx);
		checkInv.setIsAccept(true);
		checkInv.setAcceptInvoiceDate(new Date());
		checkInv.setAcceptUser(operUser);
		super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
	}
    
    @Override
    @SuppressWarnings("all")
	protected void _cancelAcceptInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
    	// Only checkType and confirmState of the CheckAbs are loaded. Cancel is blocked by an
    	// ONLINE check type in any state, a voucher, or a received invoice; unreceiving first may
    	// itself clear acceptance through isReceiveAndAccept.
    	SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("*"));
        selector.add(new SelectorItemInfo("checkAbs.checkType"));
        selector.add(new SelectorItemInfo("checkAbs.confirmState"));
    	CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk, selector);
    	CheckAbsInfo checkAbs = checkInv.getCheckAbs();
    	if(!checkInv.isIsAccept())
    		throw new InvoicePoolException(InvoicePoolException.UNACCEPTEDINVOICEERROR);
    	if(checkAbs != null &&
    	   CheckTypeEnum.ONLINE == checkAbs.getCheckType())
    		throw new InvoicePoolException(InvoicePoolException.AUTHENTICATEDINVOICEERROR);
    	if(checkInv.getOwnVoucher() != null)
    		throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
    	if(checkInv.isIsReceive())
    		throw new InvoicePoolException(InvoicePoolException.RECEIVEDINVOICEERROR);
		checkInv.setIsAccept(false);
		checkInv.setAcceptInvoiceDate(null);
		checkInv.setAcceptUser(null);
		super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
    }
    
    @Override
    protected void _receiveInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
		CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk);
        // The receive sequence comes from getNumber and is null when the company has no coding
        // rule for this invoice.
        String receiveSeq = getNumber(ctx,pk);
		if(checkInv.isIsReceive())
			throw new InvoicePoolException(InvoicePoolException.RECEIVEDINVOICEERROR);

		
		UserInfo operUser = ContextUtil.getCurrentUserInfo(ctx);
		checkInv.setIsReceive(true);
		checkInv.setReceiveDate(new Date());
		checkInv.setReceiveUser(operUser);
		checkInv.setReceiveSeq(receiveSeq);
		// Receiving an unaccepted invoice also accepts it, and isReceiveAndAccept records that so
		// _cancelReceiveInv can undo both together.
		if (!checkInv.isIsAccept()) {	
			checkInv.setIsReceiveAndAccept(true);
			checkInv.setIsAccept(true);
			checkInv.setAcceptInvoiceDate(new Date());
			checkInv.setAcceptUser(operUser);
		}
		super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);	
		
	}
    
    @Override
    @SuppressWarnings("all")
	protected void _cancelReceiveInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("checkAbs.checkType"));
		selector.add(new SelectorItemInfo("checkAbs.confirmState"));
		selector.add(new SelectorItemInfo("checkAbs.checkState"));
		CheckInvoiceBaseInfo checkInv = getCheckInvoiceBaseInfo(ctx, pk,selector);
        CheckAbsInfo checkAbs = checkInv.getCheckAbs();
		if (!checkInv.isIsReceive())
			throw new InvoicePoolException(InvoicePoolException.UNRECEIVEINVOICEERROR);
		// Unlike cancel-accept, cancel-receive is blocked only when the CheckAbs is both Checked
		// and ONLINE.
		if (checkAbs != null && CheckStateEnum.Checked == checkAbs.getCheckState()
				&& CheckTypeEnum.ONLINE == checkAbs.getCheckType()) {
			throw new InvoicePoolException(InvoicePoolException.AUTHENTICATEDINVOICEERROR);
		}
		if (checkInv.getOwnVoucher() != null)
			throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
		checkInv.setIsReceive(false);
		checkInv.setReceiveDate(null);
		checkInv.setReceiveUser(null);
		checkInv.setReceiveSeq(null);
		// Acceptance is undone only if it was implied by receiving; an invoice accepted separately
		// stays accepted.
		if (checkInv.isIsReceiveAndAccept()) {
			checkInv.setIsAccept(false);
			checkInv.setAcceptInvoiceDate(null);
			checkInv.setAcceptUser(null);
			checkInv.setIsReceiveAndAccept(false);
		}
		// recycleNumber reloads the invoice from storage, so it still sees the old receiveSeq
		// although checkInv has cleared it; it must therefore run before super._update writes the
		// null.
		recycleNumber(ctx, pk);
		super._update(ctx, new ObjectUuidPK(checkInv.getId()), checkInv);
	}
    
    /**
     * Empty override, so calls to it do nothing for this controller.
     */
    @Override
    protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
    }
    
    /**
     * Reads the stored invoice, finds the coding rule for its company and returns the next number
     * from it, or null when no rule exists.
     */
    protected String getNumber(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo) _getValue(ctx, pk);
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		String number = null;
		CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
		if (codingRule != null) {
			number = iCodingRuleManager.getNumber(info, codingRule);
		}
		return number;
	}
    
    @Override
    protected void _checkBeforeEdit(Context ctx, String billId) throws BOSException, EASBizException {
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("checkAbs.*"));
    	CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo)_getValue(ctx, new ObjectUuidPK(billId), sic);
    	
    	// 取消发票已认证编辑
    	if (info.getCheckAbs() != null && CheckTypeEnum.ONLINE.equals(info.getCheckAbs().getCheckType())) 
			throw new InvoicePoolException(InvoicePoolException.MANUALAUTHENTICATEDINVOICEERROR);
    	if (info.isIsAccept()) {
    		throw new InvoicePoolException(InvoicePoolException.ACCEPTEDINVOICEERROR);
    	}
    	if (info.isIsReceive()) {
    		throw new InvoicePoolException(InvoicePoolException.RECEIVEDINVOICEERROR);
    	}
    	if (info.getOwnVoucher() != null) {
    		throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
    	}
    }
    
    @Override
    protected void _checkBeforeDelete(Context ctx, String billId) throws BOSException, EASBizException {
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("checkAbs.*"));
    	CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo)_getValue(ctx, new ObjectUuidPK(billId), sic);
    	if (info.isIsAccept()) {
    		throw new InvoicePoolException(InvoicePoolException.ACCEPTEDINVOICEERROR);
    	}
    	if (info.isIsReceive()) {
    		throw new InvoicePoolException(InvoicePoolException.RECEIVEDINVOICEERROR);
    	}
    	if (info.getCheckAbs() != null && CheckTypeEnum.ONLINE.equals(info.getCheckAbs().getCheckType())) {
			throw new InvoicePoolException(InvoicePoolException.MANUALAUTHENTICATEDINVOICEERROR);
    	}
    	if (info.getOwnVoucher() != null) {
    		throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
    	}
    	if (info.getBizBillID() != null) {
    		throw new InvoicePoolException(InvoicePoolException.BIZBILLUSEDERROR);
    	}
    }
    
    /**
     * The current user's id and the given org id string become pks for the permission check;
     * _claimInvoice uses it against the target company.
     */
    @Override
    public void checkFunctionPermission(Context ctx, String orgID,
            String permItemName) throws BOSException, EASBizException {
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        IObjectPK userPk = new ObjectUuidPK(
                BOSUuid.read(userInfo.getId().toString()));
        IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID));
        PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk,
                permItemName);
    }
}
