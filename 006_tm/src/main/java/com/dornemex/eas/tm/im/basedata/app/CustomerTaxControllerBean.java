/*
 * Maintains tax records that describe how invoices are issued to a customer, a supplier or
 * neither, optionally scoped to a company, with one entry per invoice type. Activation and
 * deactivation check the loaded status and then write FStatus directly with SQL. Activating a
 * default record first clears the default flag on rival active records through checkIsDefault and
 * _updateDefaultStatus. Every save path funnels into _submit, which trims and validates fields and
 * draws a number from the coding rule when needed. _getCustomerTaxInfo queries active records and
 * picks one by default flags and company. _syncCustomerTax builds inactive default records for
 * customers that have none yet.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.log.app.adapter.LogControllManager;
import com.dornemex.eas.basedata.master.cssp.CustomerCollection;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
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
import com.dornemex.eas.tm.im.basedata.VehicleManageInfo;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CustomerTaxControllerBean extends AbstractCustomerTaxControllerBean
{
    private static Logger logger = 
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.CustomerTaxControllerBean");
    
    /**
     * Returns one message per loaded record that was not activated; ids that match no record are
     * skipped with no message. A record is activated only if it is FORBIDDEN and its
     * address/telephone and bank account both measure at most 100 by IMUtils.getStringlength.
     */
    @Override
    protected ArrayList _active(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
    	EntityViewInfo view = new EntityViewInfo();
	    FilterInfo	filter = new FilterInfo();
	    // Duplicate ids collapse in the HashSet, so each record is processed once.
	    filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
	    view.setFilter(filter);
    	CustomerTaxCollection coll = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxCollection(view);
    	
    	CustomerTaxInfo info = null;
    	ArrayList errors = new ArrayList();
    	for (int i = 0; i < coll.size(); ++i) { 
    		info  = coll.get(i);
            // The log entry is opened for every record, but afterLog runs only on the branch that
            // updates the status.
            IObjectPK logPk = LogUtils.beginLog(ctx, "active",BOSObjectType.create("3A8078A7"),
                    new ObjectUuidPK(info.getId().toString()), info.getNumber(), "im_customerTax_active",
                    info.getCU().getId().toString());
    		if(!CustomerTaxStatusEnum.FORBIDDEN.equals(info.getStatus())){
    			errors.add(info.getNumber()+" : "+IMUtils.getIMResource(ctx,"CANNOT_ACTIVE"));
    	
            }else {
            	 Map ret = new HashMap();
            	// The length checks are chained, so only the first one that fails is reported for
            	// a record.
            	if(IMUtils.getStringlength(info.getAddressTel())>100){
            		errors.add(info.getNumber()+" : "+ ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
							"AddressTel_OverLength", ctx.getOriginLocale()));
            	}else if(IMUtils.getStringlength(info.getBankAccount())>100){
            		errors.add(info.getNumber()+" : "+ ResourceBase.getString("com.dornemex.eas.tm.im.IMResource",
							"BANKACCOUNT_OVER_LENGTH", ctx.getOriginLocale()));
            	}else{
                    // Before a default record is turned on, every other active default in the same
                    // counterparty and company scope, as found by checkIsDefault, loses its
                    // default flag.
                    if (info.isIsDefault()) {
                        ret = checkIsDefault(ctx, info.getId().toString(), info.getCompany());
                        // The cast is safe because checkIsDefault always stores a Boolean under
                        // this key.
                        if ((Boolean) ret.get("hasDefault")) {
                            _updateDefaultStatus(ctx, (List) ret.get("ids"));
                        }
                    }
    				StringBuffer sb = new StringBuffer();
    				// '0' is the status value that the default lookups and _getCustomerTaxInfo
    				// treat as active.
    				sb.append("update T_TM_CustomerTax set FStatus = '0' where FID ='"+ info.getId().toString() +"'");
    				DbUtil.execute(ctx,sb.toString());
                    LogUtils.afterLog(ctx, logPk);
            	}
            }
    	}

        return errors;
	}

    /**
     * Reads the stored counterparty type and id of record id, not the in-memory values, then
     * collects the ids of other active default records in the same scope. For example, type "1",
     * customer C1 and company K select rows with FStatus '0', FIsDefault 1, fid other than id,
     * type '1', FCustomerID 'C1' and fcompanyid 'K'. Returns "hasDefault" and a possibly empty
     * "ids" list.
     */
    private Map checkIsDefault(Context ctx, String id, CompanyOrgUnitInfo company) throws BOSException {
        StringBuffer sql = new StringBuffer();
        Map ret = new HashMap();
        boolean hasDefault = false;
        String cusOrSuppID = null;
        String currentAccountType = null;
        List ids = new ArrayList();
        sql.append("select FCustomerID,FSupplierID,FCurrentAccountType from T_TM_CustomerTax where fid ='" + id + "'");
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        try {
            // If the id matches no row, the type stays null and the query below falls into the
            // branch for records without a counterparty.
            while (rs.next()) {
                if (rs.getString("FCurrentAccountType") != null) {
                    currentAccountType = rs.getString("FCurrentAccountType");
                    // A type of "1" with no customer leaves cusOrSuppID null, which then matches
                    // only records whose customer is also null.
                    if ("1".equals(currentAccountType) && rs.getString("FCustomerID") != null) {
                        cusOrSuppID = rs.getString("FCustomerID");
                    } else if ("2".equals(currentAccountType) && rs.getString("FSupplierID") != null) {
                        cusOrSuppID = rs.getString("FSupplierID");
                    }
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        // The buffer is cleared so that the second query does not carry the first one's text.
        sql.setLength(0);
        sql.append("select fid from T_TM_CustomerTax where FStatus = '0' and FIsDefault  = 1 and Fid !='" + id + "' ");

        if (currentAccountType != null && "1".equals(currentAccountType)) {
            sql.append(" and FCurrentAccountType ='").append(currentAccountType).append("' ");
            if (cusOrSuppID == null) {
                sql.append(" and FCustomerID is null ");
            } else {
                sql.append(" and FCustomerID ='").append(cusOrSuppID).append("' ");
            }
        } else if (currentAccountType != null && "2".equals(currentAccountType)) {
            sql.append(" and FCurrentAccountType ='").append(currentAccountType).append("' ");
            if (cusOrSuppID == null) {
                sql.append(" and FSupplierID is null ");
            } else {
                sql.append(" and FSupplierID ='").append(cusOrSuppID).append("' ");
            }
        } else {
            // A record with no type competes only with records that have no type, no customer and
            // no supplier.
            sql.append(" and FCurrentAccountType is null and FCustomerID is null and FSupplierID is null ");
        }
        // A null company matches only records that have no company, not records of every company.
        if (company == null) {
            sql.append(" and fcompanyid is null ");
        } else {
            sql.append(" and fcompanyid  ='").append(company.getId().toString()).append("' ");
        }
        rs = DbUtil.executeQuery(ctx, sql.toString());
        try {
            while (rs.next()) {
                if(rs.getString("fid") != null) {
                    ids.add(rs.getString("fid"));
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        if (ids.size() > 0) {
            hasDefault = true;
        }
        ret.put("hasDefault", hasDefault);
        ret.put("ids", ids);
        return ret;
    }

	/**
	 * Mirrors _active in reverse: only USING records are changed, and their FStatus is set to '1'.
	 * Unlike activation, there are no length checks and default flags are left alone.
	 */
	@Override
	protected ArrayList _inActive(Context ctx, ArrayList ids) throws BOSException, EASBizException
	{
    	EntityViewInfo view = new EntityViewInfo();
	    FilterInfo	filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
	    view.setFilter(filter);
    	CustomerTaxCollection coll = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxCollection(view);
    	
    	CustomerTaxInfo info = null;
    	ArrayList errors = new ArrayList();
    	for (int i = 0; i < coll.size(); ++i) {
    		info  = coll.get(i);
            IObjectPK logPk = LogUtils.beginLog(ctx, "unActive",BOSObjectType.create("3A8078A7"),
                    new ObjectUuidPK(info.getId().toString()), info.getNumber(), "im_customerTax_unactive",
                    info.getCU().getId().toString());
    		if(!CustomerTaxStatusEnum.USING.equals(info.getStatus())){

    			errors.add(info.getNumber()+" : "+IMUtils.getIMResource(ctx,"CANNOT_INACTIVE"));

            } else {
				StringBuffer sb = new StringBuffer();
				sb.append("update T_TM_CustomerTax set FStatus = '1' where FID ='"+ info.getId().toString() +"'");
				DbUtil.execute(ctx,sb.toString());
                LogUtils.afterLog(ctx, logPk);
            }

		}
        return errors;
	
	}
    
    /**
     * Each id is parsed as a BOSUuid and its record is loaded. USING records are refused with a
     * message that carries their number, and the loop continues with the next id. All other
     * records are deleted one at a time.
     */
    @Override
    protected ArrayList _batchDelete(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
    	ArrayList errors = new ArrayList();
        for (int i = 0; i < ids.size(); i++){
        	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(ids.get(i).toString() ));  
        	CustomerTaxInfo info = getCustomerTaxInfo(ctx, pk);
        	
        	if(CustomerTaxStatusEnum.USING.equals(info.getStatus())){
	       	    errors.add(
	       	    	ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "CANNOTDELETE_USING", ctx.getOriginLocale(), 
	            		new String[]{info.getNumber()})
	            );
        	} else {
	    	    super.delete(ctx, pk);
            }  
        }  
		return errors;
    	
    }
	
    /**
     * Fills a blank number from the coding rule of the record's CU, trims the text fields, and
     * rejects an address/telephone or bank account longer than 100. It then enforces a unique
     * number and at most one default entry, and applies the length limits from IMServerUtil.
     * Records whose id already exists go through the parent submit, and new ones through the
     * parent save.
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo)model;
        if( StringUtils.isEmpty(customerTaxInfo.getNumber()) ) {
            String number = "";
            // getCU() must be non-null here. addNew is false, so a coding rule without isAddView
            // still produces a number.
            number = getNewNumber(ctx,customerTaxInfo,String.valueOf(customerTaxInfo.getCU().getId()),false);
            if(!StringUtils.isEmpty(number)) {
                customerTaxInfo.setNumber(number);
            }
        }

        // Trimming runs after numbering, so both generated and typed numbers are stored trimmed.
        if (customerTaxInfo.getNumber() != null) {
            customerTaxInfo.setNumber(customerTaxInfo.getNumber().trim());
        }
        if (customerTaxInfo.getRecCompanyName() != null) {

            customerTaxInfo.setRecCompanyName(customerTaxInfo.getRecCompanyName().trim());
        }
        if (customerTaxInfo.getAddressTel() != null) {
            customerTaxInfo.setAddressTel(customerTaxInfo.getAddressTel().trim());

        }
        if (customerTaxInfo.getBankAccount() != null) {
            customerTaxInfo.setBankAccount(customerTaxInfo.getBankAccount().trim());

        }
        if (customerTaxInfo.getOrgCode() != null) {
            customerTaxInfo.setOrgCode(customerTaxInfo.getOrgCode().trim());
        }
        // These limits are checked against the trimmed values and use the same bound of 100 that
        // activation applies.
        if(IMUtils.getStringlength(customerTaxInfo.getAddressTel())>100){
        	throw new IMException(IMException.ERRORMSG, new Object[] { 
        			customerTaxInfo.getNumber()+" : "+ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
				"AddressTel_OverLength", ctx.getOriginLocale()) });
		}
        if(IMUtils.getStringlength(customerTaxInfo.getBankAccount())>100){
        	throw new IMException(IMException.ERRORMSG, new Object[] {
        			customerTaxInfo.getNumber()+" : "+ ResourceBase.getString("com.dornemex.eas.tm.im.IMResource",
				"BANKACCOUNT_OVER_LENGTH", ctx.getOriginLocale()) });
		}
        
        FilterInfo idFilterInfo = new FilterInfo();
		idFilterInfo.getFilterItems().add(new FilterItemInfo("id", customerTaxInfo.getId()));
		// The existence test runs before checkNumber can alter the number and only decides which
		// parent method stores the record.
		boolean exists = CustomerTaxFactory.getLocalInstance(ctx).exists(idFilterInfo);
		checkNumber(ctx,customerTaxInfo.getNumber(),customerTaxInfo);
        checkEntryIsDefault(ctx,customerTaxInfo.getNumber(),customerTaxInfo);
        String[] lengthFields = {"number", "recCompanyName", "TaxNumber", "addressTel", "bankAccount", "orgCode"};
        IMServerUtil.checkLengthFields(ctx, customerTaxInfo, lengthFields);
		if (exists) {
			// A new record goes to super._save because this class's _save calls back into _submit,
			// so calling it here would loop forever.
			return super._submit(ctx, customerTaxInfo);
		} else {
			return super._save(ctx, customerTaxInfo);
		}
    }
    /**
     * Saves reuse the submit path, so they get the same numbering and validation.
     */
    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {    

    	return _submit(ctx, model);
    }

    /**
     * Counts the entries flagged default and raises EntryIsDefaultError when more than one is
     * flagged. Having no default entry is allowed, and the number argument is not used.
     */
    private void checkEntryIsDefault(Context ctx, String number, CustomerTaxInfo info) throws BOSException, EASBizException {
        CustomerTaxEntryCollection entries = info.getEntries();
        CustomerTaxEntryInfo entryInfo = null;
        int entryIsdefault = 0;
        for (int i = 0; i < entries.size(); i++) {
        	 entryInfo = entries.get(i);
        	if(entryInfo.isIsDefault()) {
        		entryIsdefault++;
        	}
        }
        if (entryIsdefault > 1 )	{
			String str = ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "EntryIsDefaultError", ctx.getOriginLocale());
			throw new IMException(IMException.ERRORMSG, new Object[] { str});

        }
    }
    /**
     * A non-blank number must not belong to any other record. A blank one is replaced by a number
     * drawn under the current control unit, because getNewNumber receives a null cuID.
     */
    private void checkNumber(Context ctx, String number, CustomerTaxInfo info) throws BOSException,EASBizException {
		if( number!=null && !"".equals(number.trim()) ) {
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("number", number));
			if( info.getId()!=null ) {
				// Excluding the record's own id lets an existing record be resubmitted with its
				// unchanged number.
				filterInfo.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
			}
			boolean exists = CustomerTaxFactory.getLocalInstance(ctx).exists(filterInfo);
			if( exists ) {
                String str = ResourceBase.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "EXIST_SAME_NUMBER", ctx.getOriginLocale());
                throw new IMException(IMException.ERRORMSG, new Object[] { str});
			}
        } else {
			info.setNumber(getNewNumber(ctx, info, null, false));
		}
		
		if(StringUtils.isEmpty(number)) {
			String numberAlias = IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerTaxResource", "NUMBER", ctx.getLocale());
			throw new EASBizException(EASBizException.CHECKBLANK, new Object[] { numberAlias });
		}
    }

    /**
     * cuID falls back to the current control unit when it is null or empty. With addNew true, the
     * method returns "" when there is no rule or the rule is not set for the add view. With addNew
     * false, it returns "" only when there is no rule. Otherwise the record's current number is
     * kept if it is non-blank and unused by any other record, and new numbers are drawn until one
     * passes.
     */
    private String getNewNumber(Context ctx, CustomerTaxInfo info, String cuID, boolean addNew) throws
            EASBizException, BOSException {
        ICustomerTax iCustomerTax = CustomerTaxFactory.getLocalInstance(ctx);

        if (null == cuID || cuID.isEmpty())
            cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(info, cuID);
        if (addNew && (codingRule == null || !codingRule.isIsAddView())) {
            return "";
        }
        if (null == codingRule)
            return "";
        String number = (String) info.get("number");

        // Keep drawing numbers from the coding rule until an unused one is found
        int maxCycleNum = 100;
        String filterString = "where number = '" + number + "' "
                + (info.get("id") != null ? "and id !='" + info.get("id") + "'" : "");
        // maxCycleNum is pre-decremented, so at most 99 numbers are drawn. The 100th failed check
        // throws CodingRuleException instead of drawing again.
        while (number == null || number.equals("") || iCustomerTax.exists(filterString)) {
            if (--maxCycleNum == 0) {
                throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
            }

            number = iCodingRuleManager.getNumber(info, cuID);
            // The filter is rebuilt for every candidate, and the record's own id is excluded so
            // that it never collides with itself.
            filterString = "where number = '" + number + "' "
                    + (info.get("id") != null ? "and id !='" + info.get("id") + "'" : "");
        }
        return number;
    }
    /**
     * The service entry point passes addNew true, so a rule not enabled for the add view yields
     * "".
     */
    @Override
    protected String _getNewNumber(Context ctx, CustomerTaxInfo info, String cuID) throws BOSException, EASBizException {
        return getNewNumber(ctx, info, cuID, true);
    }

    protected String _getLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        CoreBaseInfo value = getValue(ctx, pk);
       return value.getLogInfo();
    }
    /**
     * Like checkIsDefault, but it works from the caller's values and binds them as parameters. It
     * returns "result" true when any other active default record is in scope, together with those
     * "ids". Unlike checkIsDefault, a type other than "1" or "2" adds no counterparty condition at
     * all. An empty customerTaxId adds no self-exclusion.
     */
    @Override
    protected Map _isHasDefault(Context ctx, String cusOrSupId, String customerTaxId, String companyId,
        String currentAccountType) throws BOSException, EASBizException {
	Map map = new HashMap();
	List ids = new ArrayList();
	StringBuffer sql = new StringBuffer();
	List<Object> sqlParams = new ArrayList<>();
	sql.append(" SELECT  fid FROM T_TM_CustomerTax where FIsDefault=1 and FStatus='0' ");
	if("1".equals(currentAccountType)){
		// Only the literals "1" and "2" reach this line, so appending the type directly keeps the
		// text fixed.
		sql.append(" and FCurrentAccountType ='").append(currentAccountType).append("' ");
		if(StringUtils.isEmpty(cusOrSupId)){
			sql.append(" and FCustomerID is null ");
		}else{
			sql.append(" and FCustomerID=? ");
			sqlParams.add(cusOrSupId);
		}
	}else if("2".equals(currentAccountType)){
		sql.append(" and FCurrentAccountType ='").append(currentAccountType).append("' ");
		if(StringUtils.isEmpty(cusOrSupId)){
			sql.append(" and FSupplierID is null ");
		}else{
			sql.append(" and FSupplierID=? ");
			sqlParams.add(cusOrSupId);
		}
		
	}
	
	// Only null means company-less; an empty string is bound as a value and matches only that
	// value.
	if(companyId==null){
		sql.append(" and fcompanyid is null ");
	}else{
		sql.append(" and fcompanyid  =? ");
		sqlParams.add(companyId);
	}
	if(customerTaxId!=null&&!customerTaxId.isEmpty()){
		sql.append(" and fid !=? ");
		sqlParams.add(customerTaxId);
	}
	 
	IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
	try {
		while (rs.next()) {
			if(rs.getString("fid") != null) {
				ids.add(rs.getString("fid"));
			}
		}
	} catch (SQLException e) {
		throw new BOSException(e);
	}
	if (ids.size() == 0 ) {
			map.put("result", false);
	} else {
		map.put("result", true);
	}
	map.put("ids", ids);
	
	return map;
}

    /**
     * Clears the default flag on the given records. _active calls it only with a non-empty list.
     */
    @Override
    protected void _updateDefaultStatus(Context ctx, List ids) throws BOSException, EASBizException {
	String updateSql = "update T_TM_CustomerTax set FIsDefault = 0 where fid in (" + CollectionUtil.convertList2String(ids) + ")";
	DBUtil.executeUpdate(ctx, updateSql, null);
    }

    /**
     * Reads customerId, invoiceType, taxNumber, companyId, receiveCompany and isVehicle from
     * params and returns a map whose "value" is the chosen record, or null when no active record
     * matches. customerId may be a real id or one of the sentinels CUSTOMER_EMPTY and
     * SUPPLIER_EMPTY. An id that cannot be parsed produces an empty map with no "value" key.
     */
    @Override
    protected Map _getCustomerTaxInfo(Context ctx, Map params) throws BOSException, EASBizException {
	Map ret = new HashMap();
	String custOrSuppId = (String) params.get("customerId");
	String bosType = "";
	if(!StringUtils.isEmpty(custOrSuppId)) {
		if(!"CUSTOMER_EMPTY".equals(custOrSuppId) && !"SUPPLIER_EMPTY".equals(custOrSuppId)) {
			try{
			bosType = BOSUuid.read(custOrSuppId).getType().toString();
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				return ret;
			}
		
		}
	}
	
	String invoiceType = (String) params.get("invoiceType");
	String taxNumber = (String) params.get("taxNumber");
	String companyId = (String) params.get("companyId");
	String recCompany = (String) params.get("receiveCompany");
	String isVehicle = null;
	// isVehicle may arrive as the string "1" or "0" or as a Boolean, which becomes "1" or "0". Any
	// other type leaves the filter off.
	if(params.get("isVehicle") instanceof String) {
		isVehicle = (String) params.get("isVehicle");
	} else if (params.get("isVehicle") instanceof Boolean) {
		isVehicle = ((Boolean)params.get("isVehicle")) ? "1" : "0";
	}
	List<CustomerTaxInfo> customerTaxColl = new ArrayList<>();
	CustomerTaxInfo taxInfo = null;
	StringBuffer sql = new StringBuffer();
	List<Object> sqlParams = new ArrayList<>();
	sql.append(" SELECT CUSTOMERTAX.FID AS FID,CUSTOMERTAX.FRecCompanyName AS RECCOMPANYNAME,");
	sql.append(" CUSTOMERTAX.FTaxNumber AS TAXNUMBER, CUSTOMERTAX.FAddressTel AS ADDRESSTEL, CUSTOMERTAX.FBankAccount AS BANKACCOUNT,CUSTOMERTAX.FOrgCode AS ORGCODE,");
	sql.append(" CUSTOMERTAX.FIsDefault AS IsDefault,CUSTOMERTAX.FIsValueAdded AS IsValueAdded,CUSTOMERTAX.FCompanyID AS COMPANYID,");
	sql.append(" ENTRIES.FLimitAmt AS LimitAmt,ENTRIES.FDiscountType AS DiscountType,");
	sql.append(" ENTRIES.FIsPrintList AS IsPrintList,ENTRIES.FIsDefault AS EntryIsDefault,ENTRIES.FInvoiceType AS invoiceType,CUSTOMERTAX.FVehicleManageID as FVehicleManageID ");
	// The type of the parsed id decides which counterparty columns and join are added. A sentinel,
	// an empty id or any other type adds neither, and the counterparty filter below is skipped
	// too.
	if("37C67DFC".equals(bosType)) {
		sql.append(" ,CUSTOMERTAX.FSupplierID AS SUPPLIERID,SUPPLIER.FName_l2 AS SUPPLIERNAME ");
	} else if("BF0C040E".equals(bosType)){
		sql.append(" ,CUSTOMERTAX.FCustomerID AS CUSTOMERID,CUSTOMER.FName_l2 AS CUSTOMERNAME ");
	} 
	sql.append(" FROM T_TM_CustomerTax AS CUSTOMERTAX ");

	if("37C67DFC".equals(bosType)) {
		sql.append(" LEFT OUTER JOIN T_BD_Supplier AS SUPPLIER ON CUSTOMERTAX.FSupplierID = SUPPLIER.FID ");
	} else if("BF0C040E".equals(bosType)){
		sql.append(" LEFT OUTER JOIN T_BD_Customer AS CUSTOMER ON CUSTOMERTAX.FCustomerID = CUSTOMER.FID ");
	} 
	// The left join yields one row per entry, and a record without entries still yields one row
	// whose entry columns are null.
	sql.append(" LEFT OUTER JOIN T_TM_CustomerTaxEntry AS ENTRIES ON CUSTOMERTAX.FID = ENTRIES.FParentID ");
	sql.append(" where 1=1");
	
	// "-1" and empty both mean no invoice-type filter.
	if(!StringUtils.isEmpty(invoiceType) && !"-1".equals(invoiceType)) {
		sql.append(" and ENTRIES.FInvoiceType=? ");
		sqlParams.add(invoiceType);
	}
	// The sentinels select records that have no supplier or no customer, whatever their type.
	if("SUPPLIER_EMPTY".equals(custOrSuppId)){
		sql.append(" and CUSTOMERTAX.FSupplierID is null ");
	}else if("CUSTOMER_EMPTY".equals(custOrSuppId)){
		sql.append(" and CUSTOMERTAX.FCustomerID is null ");
	} else if("37C67DFC".equals(bosType)) {
		sql.append(" and CUSTOMERTAX.FSupplierID=?");
		sqlParams.add(custOrSuppId);
	} else if("BF0C040E".equals(bosType)){
		sql.append(" and CUSTOMERTAX.FCustomerID=?");
		sqlParams.add(custOrSuppId);
	}
	
	if(!StringUtils.isEmpty(taxNumber)) {
		sql.append("  and FTaxNumber=? ");
		sqlParams.add(taxNumber);
	}
	// With a company, both that company's records and company-less records qualify, which the
	// company pass below ranks. Without a company, only company-less records qualify.
	if(!StringUtils.isEmpty(companyId)) {
		sql.append(" and (CUSTOMERTAX.FCompanyId =? or CUSTOMERTAX.FCompanyId is null)");
		sqlParams.add(companyId);
	} else {
		sql.append(" and CUSTOMERTAX.FCompanyId is null");
	}
	if(recCompany != null && !recCompany.trim().isEmpty()) {
		sql.append(" and CUSTOMERTAX.FRecCompanyName=? ");
		sqlParams.add(recCompany);
	}
	if(!StringUtils.isEmpty(isVehicle)) {
		sql.append(" and  CUSTOMERTAX.FIsVehicle = ?");
		sqlParams.add(isVehicle);
	}
	sql.append(" and CUSTOMERTAX.FStatus ='0' ");

	 IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
	 try {
		 while (rs.next()) {
			 // A fresh record object is built for every row, so a record with three entries
			 // appears three times, each copy holding a single entry.
			 taxInfo = new CustomerTaxInfo();
			 CustomerTaxEntryInfo entryInfo = new CustomerTaxEntryInfo();
			 taxInfo.setId(BOSUuid.read(rs.getString("FID")));
			 if("37C67DFC".equals(bosType)) {
				 if(!StringUtils.isEmpty(rs.getString("SUPPLIERID"))) {
					 SupplierInfo supplier = new SupplierInfo();
					 supplier.setId(BOSUuid.read(rs.getString("SUPPLIERID")));
					 supplier.setName(rs.getString("SUPPLIERNAME"));
					 taxInfo.setSupplier(supplier);
				 }
			} else if("BF0C040E".equals(bosType)){
				if(!StringUtils.isEmpty(rs.getString("CUSTOMERID"))) {
					CustomerInfo customer = new CustomerInfo();
					customer.setId(BOSUuid .read(rs.getString("CUSTOMERID")));
					customer.setName(rs.getString("CUSTOMERNAME"));
					taxInfo.setCustomer(customer);
				}

			} 
			 taxInfo.setRecCompanyName(rs.getString("RECCOMPANYNAME"));
			 taxInfo.setTaxNumber(rs.getString("TAXNUMBER"));
			 taxInfo.setAddressTel(rs.getString("ADDRESSTEL"));
			 taxInfo.setBankAccount(rs.getString("BANKACCOUNT"));
			 taxInfo.setOrgCode(rs.getString("ORGCODE"));
			 taxInfo.setIsDefault(rs.getInt("IsDefault")==1 ? true : false );
			 taxInfo.setIsValueAdded(rs.getInt("IsValueAdded")==1 ? true : false);
			 
			 String vehicleManageId = rs.getString("FVehicleManageID");
				if (!StringUtils.isEmpty(vehicleManageId)) {
					VehicleManageInfo vehicleManageInfo = new VehicleManageInfo();
					vehicleManageInfo.setId(BOSUuid.read(vehicleManageId));
					taxInfo.setVehicleManage(vehicleManageInfo);
				}

			 if(!StringUtils.isEmpty(rs.getString("COMPANYID"))) {
				 CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
				 company.setId(BOSUuid.read(rs.getString("COMPANYID")));
				 taxInfo.setCompany(company);
			 }
			 entryInfo.setInvoiceType(PayInvoiceTypeEnum.getEnum(rs.getString("invoiceType")));

			 String discount = rs.getString("DiscountType");
			 // Code "2" maps to NOTSPLIT, "1" to SPLIT, and anything else, including null from an
			 // entry-less row, to NULL.
			 if("2".equals(discount)) {
				 entryInfo.setDiscountType(DiscountTypeEnum.NOTSPLIT);
			 } else if("1".equals(discount)) {
				 entryInfo.setDiscountType(DiscountTypeEnum.SPLIT);
			 } else {
				 entryInfo.setDiscountType(DiscountTypeEnum.NULL);
			 }
			 String isPrintList = rs.getString("IsPrintList");
			 // Code "1" maps to PRINTLIST, "2" to NOPRINTLIST, and anything else to NULL.
			 if("1".equals(isPrintList)) {
				 entryInfo.setIsPrintList(IsPrintListEnum.PRINTLIST);
			 } else if("2".equals(isPrintList)) {
				 entryInfo.setIsPrintList(IsPrintListEnum.NOPRINTLIST);
			 } else {
				 entryInfo.setIsPrintList(IsPrintListEnum.NULL);
			 }

			 entryInfo.setIsDefault(rs.getInt("EntryIsDefault")==1 ? true : false );
			 entryInfo.setLimitAmt(rs.getBigDecimal("LimitAmt"));
			 
			 // Each object receives exactly one entry, which is why the selection below can read
			 // getEntries().get(0).
			 taxInfo.getEntries().add(entryInfo);
			 customerTaxColl.add(taxInfo);
			 
		 }
	 } catch (SQLException e) {
		 throw new BOSException(e);
	 }
	 
	 if(customerTaxColl.size() > 0) {
		// Prefer a default record with a default entry, then a default record, then a default entry
		taxInfo = customerTaxColl.get(0);
		// While this stays true, no default record has been seen yet, so a non-default record with
		// a default entry can still be picked. In the last such case the later row wins. For
		// example, rows A(plain), B(default entry), C(default record) and D(default record with
		// default entry) end at B, then C, then a break at D.
		boolean isDeafult = true;
		for (CustomerTaxInfo ctInfo : customerTaxColl) {
			if (ctInfo.isIsDefault()) {
				isDeafult = false;

				if (ctInfo.getEntries().get(0).isIsDefault()) {
					taxInfo = ctInfo;
					break;
				}
				taxInfo = ctInfo;
			}

			if (isDeafult) {
				if (ctInfo.getEntries().get(0).isIsDefault()) {
					taxInfo = ctInfo;
				}
			}
		}
		// Records bound to the given company take precedence
		boolean isDeafultByCompany = true;
		boolean isEntryDeafultByCompany = true;
		// Any row of the requested company overrides the company-less choice made above, even a
		// non-default one. Among company rows, a default record with a default entry ends the
		// search. A default record is chosen over entry defaults, and a default entry over plain
		// rows. A plain row is taken only until a default entry has been seen.
		if (!StringUtils.isEmpty(companyId)) {
			for (CustomerTaxInfo ctInfo : customerTaxColl) {

				if (ctInfo.getCompany() != null
						&& companyId.equals(ctInfo.getCompany().getId().toString())) {
					if (ctInfo.isIsDefault()) {
						isDeafultByCompany = false;
						if (ctInfo.getEntries().get(0).isIsDefault()) {
							taxInfo = ctInfo;
							break;
						} else {
							taxInfo = ctInfo;
						}
					}

					if (isDeafultByCompany) {
						if (ctInfo.getEntries().get(0).isIsDefault()) {
							isEntryDeafultByCompany = false;
							taxInfo = ctInfo;
						}

						if (isEntryDeafultByCompany) {
							taxInfo = ctInfo;
						}
					}

				}
			}
		}
		
		 ret.put("value", taxInfo);
	     return ret;
	 }
	 // Reached only when no row matched, so "value" is null.
	 ret.put("value", taxInfo);
	return ret;
}


	/**
	 * If the record has a number and its CU has a coding rule that uses intermittent numbering or
	 * has isaddnewbreak set, the number is handed back to the rule for reuse. The deletion itself
	 * runs after that.
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		CustomerTaxInfo info = getCustomerTaxInfo(ctx, pk);
		if(info.getNumber() != null){
			String cuID = info.getCU().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, cuID);

	      if(null != codeRuleInfo){
	          if(iCodingRuleManager.isUseIntermitNumber(info, cuID) || codeRuleInfo.isIsaddnewbreak()){
	        	  iCodingRuleManager.recycleNumber(info, cuID,info.getNumber());
	          }
	      }
		}
	  	super._delete(ctx, pk);
	}

	/**
	 * Expects "idList" with customer ids and "cuid" with a company id. Customers that already have
	 * a record are removed, company bank data is gathered, and one record is created per remaining
	 * customer. Any Throwable is logged and swallowed, which stops the remaining customers. The
	 * returned map is always empty.
	 */
	@Override
	protected Map _syncCustomerTax(Context ctx, Map param) throws BOSException, EASBizException {
		Map result = new HashMap();

		try {
			Set idSet = new HashSet();
			if(param.containsKey("idList")){
				List idList  = (List) param.get("idList");
				idSet.addAll(idList);

				if(filterExist(ctx,idSet)){
					String companyID  = (String) param.get("cuid");
					Map<String,String> bankMap = matchCustomerCompanyBank(ctx,idSet,companyID);
					createCustomerTaxByCustomer(ctx,idSet,companyID,bankMap);
				}
			}
		} catch (Throwable e) {
			logger.error("[" + "syncCustomerTax" + "] error:" + e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Removes from idSet, in place, every customer id that already appears on a tax record, and
	 * returns whether any ids remain. The set must hold Strings equal to the stored FCustomerID
	 * values, or remove finds nothing.
	 */
	protected boolean filterExist(Context ctx,Set idSet) throws BOSException, SQLException{
		if(idSet == null || idSet.size() ==0){
			return false;
		}

		// Drop customers that already have a tax record
		StringBuffer sql = new StringBuffer();
		sql.append( "select distinct FCustomerID from T_TM_CustomerTax where FCustomerID in ").append(IMUtils.getInStringFromSet(idSet));
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString());

		while(rowSet.next()){
			String id = rowSet.getString(1);
			idSet.remove(id);

			logger.error("[" + "syncProductCode" + "] filterExist" + " id : " + id);
		}

		return idSet.size()>0;
	}
	/**
	 * Maps each customer in idSet to bank text taken from its default bank rows for company
	 * companyID. The text is bank name plus account with no separator; for example "Bank" and
	 * "001" give "Bank001". Rows where both parts are empty are skipped. If a customer has several
	 * default rows, the last row read wins.
	 */
	protected Map<String,String> matchCustomerCompanyBank(Context ctx,Set idSet,String companyID) throws BOSException, SQLException{
		Map<String,String> bankMap = new HashMap<>();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT");
		sql.append(" cusCompany.FCUSTOMERID as customerID,");
		sql.append(" bank.FISDEFAULT as isDefault,");
		sql.append(" bank.FBANK as bank,");
		sql.append(" bank.FBANKACCOUNT as bankAccount");

    	sql.append(" FROM T_BD_CustomerCompanyBank  bank");

    	sql.append(" left  join T_BD_CustomerCompanyInfo cusCompany on cusCompany.FID  = bank.FCUSTOMERCOMPANYINFOID");
        sql.append(" where cusCompany.FCOMORGID =?");
        sql.append("  and cusCompany.FCUSTOMERID in ").append(TMCommonUtil.getInStringFromSet(idSet));


        IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{companyID});
		String customerID = null;
		boolean isDefault = false;
		String bank = null;
		String bankAccount = null;
		while(rowSet.next()){
			isDefault = rowSet.getBoolean("isDefault");
			if(isDefault){
				customerID = rowSet.getString("customerID");
				bank = rowSet.getString("bank");
				bank = StringUtils.isEmpty(bank)?"":bank;
				bankAccount = rowSet.getString("bankAccount");
				bankAccount = StringUtils.isEmpty(bankAccount)?"":bankAccount;
				if(StringUtils.isEmpty(bank) && StringUtils.isEmpty(bankAccount)){
					continue;
				}
				bankMap.put(customerID, bank + bankAccount);
			}
		}
		return bankMap;
	}

	/**
	 * Loads the selected customer fields for every id left in idSet and saves one new record per
	 * customer. Each record is FORBIDDEN, default, value-added, not a vehicle record, and sourced
	 * SYNC. Its number comes from the customer number through getSyncNumber, and the customer's
	 * address fills addressTel. Because it starts inactive, its default flag is reconciled only
	 * when _active turns it on.
	 */
	protected void createCustomerTaxByCustomer(Context ctx,Set<String> idSet,String companyID,Map<String,String> bankMap) throws BOSException, SQLException, EASBizException{
		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("taxRegisterNo"));
		sic.add(new SelectorItemInfo("address"));
		sic.add(new SelectorItemInfo("invoiceType"));
		sic.add(new SelectorItemInfo("CU.id"));
		viewInfo.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		CustomerCollection customerColl = CustomerFactory.getLocalInstance(ctx).getCustomerCollection(viewInfo);
		CustomerTaxInfo customerTaxInfo = null;
		CustomerTaxEntryInfo entry = null;
		CustomerTaxEntryCollection entryColl = null;

		if(customerColl != null && customerColl.size() > 0){
			CustomerInfo customerInfo = null;
			int size = customerColl.size();
			for (int i = 0; i < size; i++) {
				customerInfo = customerColl.get(i);
				customerTaxInfo = new CustomerTaxInfo();

				customerTaxInfo.setId(BOSUuid.create("3A8078A7"));
				customerTaxInfo.setNumber(getSyncNumber(ctx,customerInfo.getNumber()));
				customerTaxInfo.setStatus(CustomerTaxStatusEnum.FORBIDDEN);
				customerTaxInfo.setTaxNumber(customerInfo.getTaxRegisterNo());
				customerTaxInfo.setAddressTel(customerInfo.getAddress());
				customerTaxInfo.setCurrentAccountType(CurrentAccountType.CUSTOMER);
				customerTaxInfo.setCustomer(customerInfo);
				customerTaxInfo.setRecCompanyName(customerInfo.getName());
				customerTaxInfo.setCU(customerInfo.getCU());
				customerTaxInfo.setSourceType(CustomerTaxSourceTypeEnum.SYNC);
				customerTaxInfo.setIsValueAdded(true);
				customerTaxInfo.setIsDefault(true);
				customerTaxInfo.setIsVehicle(false);

				if(bankMap.containsKey(customerInfo.getId().toString())){
					String bankAccount = bankMap.get(customerInfo.getId().toString());
					// Text over 300 characters is cut to its first 299; for example, 350
					// characters become 299. Exactly 300 characters are kept whole.
					if(!StringUtils.isEmpty(bankAccount) && bankAccount.length()>300){
						customerTaxInfo.setBankAccount((bankMap.get(customerInfo.getId().toString())).substring(0,299));
					}else{
						customerTaxInfo.setBankAccount(bankMap.get(customerInfo.getId().toString()));
					}
				}
				PayInvoiceTypeEnum invoiceType = customerInfo.getInvoiceType();
				entryColl = new CustomerTaxEntryCollection();
				// One entry is made for each invoice type except DEFAULTTYPE, each with a zero
				// limit and NULL discount and print settings. Only the entry equal to the
				// customer's invoice type is marked default, so checkEntryIsDefault never sees two
				// defaults. If the customer has no matching type, no entry is marked default.
				Iterator<PayInvoiceTypeEnum> invoiceTypes =  PayInvoiceTypeEnum.iterator();
				ICustomerTax iCustomerTax = CustomerTaxFactory.getLocalInstance(ctx);
				while(invoiceTypes.hasNext()){
					PayInvoiceTypeEnum tempInvoiceType = invoiceTypes.next();
					if(tempInvoiceType == PayInvoiceTypeEnum.DEFAULTTYPE){
						continue;
					}
					entry = new CustomerTaxEntryInfo();
					entry.setInvoiceType(tempInvoiceType);
					entry.setLimitAmt(BigDecimal.ZERO);
					entry.setDiscountType(DiscountTypeEnum.NULL);
					entry.setIsPrintList(IsPrintListEnum.NULL);
					entry.setParent(customerTaxInfo);

					if(tempInvoiceType.equals(invoiceType)){
						entry.setIsDefault(true);
					}else{
						entry.setIsDefault(false);
					}

					if(tempInvoiceType.equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)){
						entryColl.insertObject(-1,entry);
					}else{
						entryColl.add(entry);
					}
				}
				customerTaxInfo.getEntries().addCollection(entryColl);

				LogControllManager.getInstance().enableLog();
				ServiceStateManager.getInstance().enableNextCallService("LOG_SERVICE");
	            iCustomerTax.saveRequiresNew(customerTaxInfo);
			}
		}
	}


	/**
	 * Appends "_NewNum", seven characters each time, until no record has the number, then returns
	 * it. For example, a taken "C001" becomes "C001_NewNum", which is returned if free. Once a
	 * candidate passes 100 characters, the loop stops and the first 100 characters are returned.
	 */
	protected String getSyncNumber(Context ctx,String number) throws BOSException, SQLException{

		String sql1 = " select 1 from T_TM_CustomerTax where fnumber = ? ";
		IRowSet rowSet;
		StringBuffer sql = new StringBuffer();

		// Append a suffix until the number is unused
		do {
			sql.setLength(0);
			sql.append(sql1);
			rowSet = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{number});
			if (rowSet.next()) {
				number = number + "_NewNum";
			} else {
				return number;
			}
		} while (number.length() <= 100);

		return number.substring(0, 100);
	}

	/**
	 * Routed through _save and therefore _submit, so records saved this way get the same trimming
	 * and checks.
	 */
	@Override
	protected IObjectPK _saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		return _save(ctx, model);
	}
}
