/*
 * Server-side logic for tax base records. It creates, edits, saves and deletes them, cancels them
 * (state set to DISABLE) and restores them (state set to ABLE), and it runs two read-only SQL
 * queries. Each write path first checks the record's TaxInfoState and either throws or, in the
 * batch methods, adds a message to the returned list. The add, edit, delete and batch
 * cancel/restore paths open a LogUtils log before the work and close it with afterLog only after
 * the work has run. Saving a new record and restoring one are refused when the same company
 * already has a record with state 1.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxBaseControllerBean extends AbstractTaxBaseControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxBaseControllerBean");
    
    /**
     * The new id is set before anything else, so the log entry can be keyed by it and
     * checkNumber's id exclusion has a value. If checkNumber or the insert throws, afterLog is
     * never reached for this log.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	TaxBaseInfo info= ((TaxBaseInfo)model);
    	info.setId(BOSUuid.create("343D860A"));
    	IObjectPK logPK = LogUtils.beginLog(ctx, "addNew", BOSObjectType.create("343D860A"), 
    			new ObjectUuidPK(info.getId().toString()),info.getNumber(),"taxBase_new",info.getCompany().getId().toString());
    	checkNumber(ctx, info.getNumber(),info);
        IObjectPK pk = super._addnew(ctx, model);
        LogUtils.afterLog(ctx, logPK);
        return pk;
    }
    
    /**
     * Throws when another record already uses the same number. A null or blank number skips the
     * check entirely.
     */
    private void checkNumber(Context ctx, String number,TaxBaseInfo info) throws BOSException, EASBizException {
    	if( number != null && !"".equals(number.trim())) {
	    	FilterInfo filterInfo = new FilterInfo();
	    	filterInfo.getFilterItems().add(new FilterItemInfo("number", number));
	    	// Excluding the record's own id lets an edit keep its current number without matching
	    	// itself.
	    	if( info.getId() != null) {
	    		filterInfo.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
	    	}
	    	
	    	boolean exists = super._exists(ctx, filterInfo);
			if( exists ) {
				String message = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "EXIST_SAME_NUMBER", ctx.getOriginLocale());
				throw new TDException(TDException.ERROR_MSG, new Object[] { message });
			}
    	}
	}

    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
    	// When no model is passed in, the stored record is loaded and re-checked, so the log and
    	// number check still have data to work on.
    	if( model == null ) {
    		model = getTaxBaseInfo(ctx, pk);
    	}
    	TaxBaseInfo info= ((TaxBaseInfo)model);
    	IObjectPK logPK = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("343D860A"), 
    			new ObjectUuidPK(info.getId().toString()),info.getNumber(),"taxBase_edit",info.getCompany().getId().toString());
    	checkNumber(ctx, info.getNumber(),info);
    	super._update(ctx, pk, model);
        LogUtils.afterLog(ctx, logPK);
    }

    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	TaxBaseInfo taxBaseInfo = (TaxBaseInfo)model;
    	// Only new records (no id yet) are checked. An existing record saved again skips the
    	// one-active-per-company test.
    	if(taxBaseInfo.getId() == null) {
    		//同一家公司下，不允许有多个启用的征收方案
        	String companyId = taxBaseInfo.getCompany().getId().toString();
        	FilterInfo filter = new FilterInfo();
        	filter.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        	filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS)); 
        	boolean exists = TaxBaseFactory.getLocalInstance(ctx).exists(filter);
        	if(exists) {	    		
        		String message = taxBaseInfo.getCompany().getName() + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Bill_HasExist", ctx.getLocale()); 
        		//单据已经存在
	    		throw new TDException(TDException.ERROR_MSG, new Object[] { message });
	    	}
    	}

    	//设置序号
    	setSeq(taxBaseInfo);
    	// setSeq has already renumbered the entries, so the stored sequence always follows list
    	// order.
    	return super._save(ctx, taxBaseInfo);
    }
    
    

	/**
	 * 设置分录序号
	 * @param taxBaseInfo
	 */
	private void setSeq(TaxBaseInfo taxBaseInfo) {
		// Renumbers entries from 1 in list order, whatever they held before. For example, three
		// entries become 1, 2, 3; an empty list is left as is.
		TaxBaseEntryCollection entry = taxBaseInfo.getTaxBaseEntry();
		for( int i =0;i< entry.size();i++) {
			entry.get(i).setSeq(i + 1);
		}
	}

    protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	// Records are processed one at a time. An ABLE record is skipped with a message, and every
    	// other record is deleted through the inherited delete.
    	ArrayList errors = new ArrayList();
    	for (Iterator idIter = ids.iterator(); idIter.hasNext();) {
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
			
			
			TaxBaseInfo info = getTaxBaseInfo(ctx, pk);
			if( TaxInfoState.ABLE.equals(info.getState()) ) {
				errors.add(info.getNumber() + "："
						+ TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete", ctx.getLocale()));
				
			}else {
				super.delete(ctx, pk);
			}
		}
        return errors;
    }

    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	// Builds a quoted, comma-separated id list for one UPDATE covering every record that
    	// passes. For example, two ABLE ids give 'a','b', after the trailing comma is trimmed at
    	// the substring step.
    	String idStr= "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        TaxBaseCollection coll = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view);
        TaxBaseInfo info = null;
        ArrayList errors = new ArrayList();
        IObjectPK logPK = null;
        List<IObjectPK> logPKList = new ArrayList<IObjectPK>();
        for( int i =0;i<coll.size();i++) {
            info = coll.get(i);
            // A log is opened for every loaded record, but only those in logPKList (the ones
            // actually updated) are closed afterwards.
            logPK = LogUtils.beginLog(ctx, "cancel", BOSObjectType.create("343D860A"), 
        			new ObjectUuidPK(info.getId().toString()),info.getNumber(),"taxBase_cancel",info.getCompany().getId().toString());
        	if( !TaxInfoState.ABLE.equals(info.getState()) ) {
        		errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE", ctx.getLocale()));
        	}else {
        		idStr+="'"+info.getId().toString()+"',";
        		logPKList.add(logPK);
        	}
		}
        // When no record was ABLE, no UPDATE is run and only the messages are returned.
        if(!StringUtils.isEmpty(idStr)) {
        	StringBuffer sb = new StringBuffer();
        	idStr=idStr.substring(0,idStr.length()-1);
        	sb.append("update T_TM_TaxBase set FState = 0 where FID in (").append(idStr).append(")");
        	DbUtil.execute(ctx, sb.toString());
        }
        int j = logPKList.size();
    	for (int i = 0; i < j; i++) {
    		LogUtils.afterLog(ctx, logPKList.get(i));
		}
        return errors;
    }
    

    /*
     * 批量反作废
     */
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        // Unlike batch cancel, each record is updated as soon as it passes. So if two DISABLE
        // records of the same company are in one batch, the first is set to state 1 and the second
        // then fails the CONTAINS_ACTIVE check.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        TaxBaseCollection coll = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view);
        TaxBaseInfo info = null;
        ArrayList errors = new ArrayList();
        IObjectPK logPK = null;
        List<IObjectPK> logPKList = new ArrayList<IObjectPK>();
        for( int i =0;i<coll.size();i++) {
            info = coll.get(i);
            logPK = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType.create("343D860A"), 
        			new ObjectUuidPK(info.getId().toString()),info.getNumber(),"taxBase_cancelcancel",info.getCompany().getId().toString());
            if( !TaxInfoState.DISABLE.equals(info.getState()) ) {
            	errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE", ctx.getLocale()));
            }else {
        		//同一家公司下，不允许有多个启用的征收方案
            	EntityViewInfo view1 = new EntityViewInfo();
                FilterInfo filter1 = new FilterInfo();
                filter1.getFilterItems().add(new FilterItemInfo("company.id", info.getCompany().getId().toString(), CompareType.EQUALS));
                filter1.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
                view1.setFilter(filter1);
                TaxBaseCollection coll1 = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view1);
            	// Any record of the same company already at state 1 blocks this one. The record
            	// itself is DISABLE, so it is not counted.
            	if( coll1.size() > 0) {	    		
            		errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CONTAINS_ACTIVE", ctx.getLocale()));
    	    	}else {
    	    		DbUtil.execute(ctx, "update T_TM_TaxBase set FState = 1 where FID in (" + "'" + info.getId().toString() + "');");
    	    		logPKList.add(logPK);
    	    	}
            }
		}
        int j = logPKList.size();
    	for (int i = 0; i < j; i++) {
    		LogUtils.afterLog(ctx, logPKList.get(i));
		}
        return errors;
    }

    /*
     * 重写删除的方法
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	// The record is loaded before deletion so its number and company can go into the log and
    	// its state can be checked. An ABLE record throws and is not deleted.
    	TaxBaseInfo info = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseInfo(pk);
    	IObjectPK logPK = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("343D860A"), 
    			new ObjectUuidPK(info.getId().toString()),info.getNumber(),"taxBase_delete",info.getCompany().getId().toString());
    	checkBeforeDelete(ctx, info);
    	super._delete(ctx, pk);
    	LogUtils.afterLog(ctx, logPK);
    }

    /**
     * 单条作废
     */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Throws unless the record is ABLE. The change then goes through the inherited _update, so
		// this class's _update logging and number check do not run here.
		TaxBaseInfo info = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseInfo(pk);
    	checkBeforeCancel(ctx, info);
    	
    	info.setState(TaxInfoState.DISABLE);
    	super._update(ctx, pk, info);
	}

	/**
	 * 单条反作废
	 */
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Throws if the record is already ABLE or its company already has a state-1 record. The
		// change is then written with the inherited _update.
		TaxBaseInfo info = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseInfo(pk);
    	checkBeforeCancelCancel(ctx, info);
    	
    	info.setState(TaxInfoState.ABLE);
    	super._update(ctx, pk, info);
	}

    /**
     * 反作废前校验
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    private void checkBeforeCancelCancel(Context ctx, TaxBaseInfo info) throws BOSException, EASBizException {
    	if( TaxInfoState.ABLE.equals(info.getState() ) ) {
    		throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
    	}

		//同一家公司下，不允许有多个启用的征收方案
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", info.getCompany().getId().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
        view.setFilter(filter);
        TaxBaseCollection coll1 = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view);
    	// The record's own number is passed into the exception so the error can name it.
    	if( coll1.size() > 0) {	    		
    		throw new TDCloudException(TDCloudException.CANCELCANCEL_CONTAINS, new Object[] { info.getNumber() });
    	}
	}

	/**
	 * 作废前校验
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkBeforeCancel(Context ctx, TaxBaseInfo info) throws BOSException, EASBizException {
		// Only an ABLE record may be cancelled; any other state throws.
		if( !TaxInfoState.ABLE.equals(info.getState() ) ) {
    		throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
    	}
		
	}
	
    /**
     * 删除前校验
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
	private void checkBeforeDelete(Context ctx, TaxBaseInfo info) throws BOSException, EASBizException {
		// An ABLE record cannot be deleted; every other state passes.
		if( TaxInfoState.ABLE.equals(info.getState() ) ) {
    		throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
    	}
	}
    
    /**
     * 获取各信用等级的征收方案数量
     */
    protected List _getCreditRatingCounts(Context ctx, Map params) throws BOSException, EASBizException {
    	// Returns one map per credit rating, each holding "rate" and "rateCount", counted over
    	// state-1 records of the companies that remain after the filtering below.
    	List rateList=new ArrayList(); 
    	
    	StringBuffer sql = new StringBuffer();
    	sql.append(" SELECT FCreditRating as rate,count(1) as rateCount FROM T_TM_TaxBase  ");
    	sql.append(" WHERE FSTATE = 1 ");

        // These are the companies on which the user holds the taxbase_view permission.
        OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, OrgType.Company, "taxbase_view");
        
        Set<String> companyids = new HashSet<String>();//有权限的公司ids
        for( int i=0; i< companys.size(); i++ ){
        	companyids.add(companys.get(i).getId().toString());
        }
        
        Set<String> companyOrgids = new HashSet<String>();//当前公司下的组织ids
        Set curCompanyId = new HashSet();
        // Without a curCompanyId parameter, companyOrgids stays empty, so the intersection below
        // removes every permitted company.
        if (params.get("curCompanyId")!=null) {
        	curCompanyId.add(params.get("curCompanyId"));
        	TDUtils.getCompanyOrgUnitIds(ctx, curCompanyId, companyOrgids);
        }
        
        // 取有权限公司与当前公司下组织的交集
        if( companyids.size() > 0 ) {
        	// Keeps only permitted companies that also belong to the current company. For example,
        	// permitted {A, B} and current-company orgs {B, C} leave {B}.
        	companyids.retainAll(companyOrgids);
        }
        // Adding one element keeps the IN list from being empty, so the SQL stays well-formed even
        // when no company remains.
        companyids.add("");
        sql.append(" and FCompanyId in ("+CollectionUtil.convertSet2String(companyids, ",", true)+")");
        
        sql.append(" GROUP BY FCreditRating");
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        
    	Map rate = null;
    	try { 
    		while( rs.next()) { 
    			rate = new HashMap();
    			rate.put("rate", rs.getInt("rate"));
    			rate.put("rateCount", rs.getInt("rateCount"));

    			rateList.add(rate);
    		}
    	}catch(SQLException e) { 
    		throw new BOSException(e);  
		}
        
    	return rateList;
    }

	/*
     * 获取序号
     */
    protected int _getSeqByTaxType(Context ctx, String taxType, String id) throws BOSException, EASBizException
    {
        // Finds the entry of parent record id whose tax item type matches taxType. The match is
        // either by the type's id or by its fname_l2 name, both looked up through the type's
        // number. The same value is bound to both placeholders.
        StringBuffer sql = new StringBuffer();
        sql.append("select taxentry.fseq as FSeq  from T_TM_TaxBaseEntry  as taxentry where  ");
        
        sql.append("(taxentry.ftaxitemtypeId=(select fid from T_TM_TaxItemType  as taxtype  where taxtype.fnumber =?) ");
        sql.append(" or taxentry.ftaxitemtype=(select fname_l2 from T_TM_TaxItemType  as taxtype  where taxtype.fnumber =?))");
        
        sql.append("and taxentry.fparentid=?");
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { taxType, taxType, id });
        // Stays -1 when no entry matches. If several rows match, the last one read wins.
        Integer seq = -1;
	    try { 
    		while( rs.next()) { 
    			seq  = rs.getInt("FSeq");
    		}
    	}catch(SQLException e) { 
    		throw new BOSException(e);  
		}
        return seq;
    }

}
