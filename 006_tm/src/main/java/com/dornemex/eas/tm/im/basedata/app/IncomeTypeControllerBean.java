/*
 * Server-side rules for income types, each of which holds entries that point at expense types or
 * row types. Both save paths (_addnew and _submit) trim header text, reject a number already used
 * by another record, and reject duplicate entry types. An active record is also rejected when one
 * of its entry types is already held by another status-'0' income type, using the id set that
 * _getTypeId builds in SQL. _setActive runs the same cross-record check for each key while growing
 * one shared set of claimed type ids, and it and _setUnActive write the status column directly
 * through updateStatus. Deletion refuses records that are referenced or active.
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.scm.common.RowTypeFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.IIncomeType;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeException;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeTypeControllerBean extends AbstractIncomeTypeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.IncomeTypeControllerBean");
    
    /**
     * Fills each entry's "typeInfo" with the full expense-type or row-type object its type id
     * points at. All of them are loaded in one collection query filtered by id INCLUDE the
     * collected ids, rather than one query per entry. Returns null, with the entries untouched,
     * when the income type's type is neither ExpenseType nor RowType; otherwise it returns the
     * same model object, changed in place.
     */
    protected IObjectValue _getRealValue(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        IncomeTypeInfo incomeTypeInfo = (IncomeTypeInfo)model;
        // A set, so entries sharing a type id add only one value to the filter.
        Set typeIds = new HashSet();
        IncomeTypeEntryCollection coll = incomeTypeInfo.getEntries();
        int size = coll.size();
        for(int i=0;i<size;i++){
            IncomeTypeEntryInfo entryInfo = coll.get(i);
            typeIds.add(entryInfo.getTypeId());
        }
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id",typeIds,CompareType.INCLUDE));
        ev.setFilter(filter);
        
        ICoreBase icorebase = null;
        if(incomeTypeInfo.getType() == TypeEnum.ExpenseType){
            icorebase = ExpenseTypeFactory.getLocalInstance(ctx);
        }else if(incomeTypeInfo.getType() == TypeEnum.RowType){
            icorebase = RowTypeFactory.getLocalInstance(ctx);
        }else{
            return null;
        }
        
        CoreBaseCollection typecoll = icorebase.getCollection(ev);
        Map typeMap = new HashMap();
        for(int k=0;k<typecoll.size();k++){
            CoreBaseInfo typeInfo = (CoreBaseInfo)typecoll.get(k);
            // Keyed by the id's string form so the lookup below can use String.valueOf of the
            // entry's type id; an entry whose type was not loaded gets null under typeInfo.
            typeMap.put(typeInfo.getId().toString(), typeInfo);
        }
        int size1 = coll.size();
        for(int i=0;i<size1;i++){
            IncomeTypeEntryInfo entryInfo = coll.get(i);
            IObjectValue value = (IObjectValue)typeMap.get(String.valueOf(entryInfo.getTypeId()));
            entryInfo.put("typeInfo", value);   
        }
        return model;
    }
    
    /**
     * Returns the distinct entry type ids of every income type whose FStatus is '0', the value
     * _setActive writes. When an id is given, that income type is left out, so a record being
     * saved is not compared with itself. The LEFT OUTER JOIN yields a null id row for an income
     * type with no entries, and those nulls are skipped. A SQLException while reading is rethrown
     * wrapped in BOSException.
     */
    protected Set _getTypeId(Context ctx,String id) throws BOSException,
            EASBizException {
        StringBuffer sql  = new StringBuffer();
        sql.append(" SELECT  ENTRIES.FTypeId AS id FROM T_TM_IncomeType AS INCOMETYPE ");
        sql.append("LEFT OUTER JOIN T_TM_IncomeTypeEntry AS ENTRIES ");
        sql.append("ON INCOMETYPE.FID = ENTRIES.FParentID where INCOMETYPE.FStatus='0' ");
        if(!IMUtils.isEmpty(id)){
            sql.append("and INCOMETYPE.FID !=? ");
        }
        // The id is bound as a parameter only when the exclusion clause was appended, which keeps
        // the placeholder count equal to the argument count.
        IRowSet rs = IMUtils.isEmpty(id) ? DbUtil.executeQuery(ctx,sql.toString())
                : DbUtil.executeQuery(ctx,sql.toString(),new Object[]{id});
        Set<String> typeIDs = new HashSet<String>();
        try {
            while(rs.next()){
                if(rs.getString("id")!=null){
                    typeIDs.add(rs.getString("id"));
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        return typeIDs;
    }
    
    
    /**
     * Deletes each key on its own through _delete. A failure for one key is recorded as its
     * exception message and the loop goes on, so the caller gets an empty list when every delete
     * succeeds and one message per failed key otherwise.
     */
    protected ArrayList _batchDelete(Context ctx, ArrayList pks) throws BOSException, EASBizException {
        ArrayList errors = new ArrayList();
        for(int i=0;i<pks.size();i++){
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(pks.get(i).toString()));
            try {
                _delete(ctx,pk);
            } catch (Exception e) {
                errors.add(e.getMessage());
            }
        }
        return errors;
    }
    
    /**
     * Loads the record first because its id, number and control unit are needed for the log entry
     * and the error messages. The checks run in this order: referenced by an income invoice,
     * referenced by a tax transfer entry, then active status. The first one that fails throws
     * IMException with a localized message and nothing is deleted, and afterLog is reached only
     * when super._delete returns.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	IncomeTypeInfo info = IncomeTypeFactory.getLocalInstance(ctx).getIncomeTypeInfo(pk);
        //记录开始操作日志
        IObjectPK logPK = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("B7EDE389"), new ObjectUuidPK(info.getId().toString()), info.getNumber().toString(), "im_incomeType_delete", info.getCU().getId().toString());
        //验证收票类型
    	StringBuffer sql1 = new StringBuffer();
    	sql1.append(" SELECT 1 FROM T_IM_Incomeinvoice where FIncomeTypeID = '").append(pk.toString()).append("' ");
    	IRowSet rs1 = DbUtil.executeQuery(ctx, sql1.toString());
        // SELECT 1 returns a row for each referencing invoice, so any row at all means the type is
        // in use.
        if(rs1.size()!=0){
            throw new IMException(IMException.ERRORMSG,new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","CANNOTDELETE_USED",ctx.getLocale(),new Object[]{info.getNumber()}) });
        }
    	StringBuffer sql2 = new StringBuffer();
    	sql2.append("select 1 from T_IM_TaxTransferEntry where FIncomeTypeID = '").append(pk.toString()).append("'");
    	IRowSet rs2 = DbUtil.executeQuery(ctx, sql2.toString());
        if(rs2.size()!=0){
            throw new IMException(IMException.ERRORMSG,new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","CANNOTDELETE_USED",ctx.getLocale(),new Object[]{info.getNumber()}) });
        }
        if(IncomeTypeStatusEnum.Active.equals(info.getStatus())){
            throw new IMException(IMException.ERRORMSG,new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","CANNOTDELETE_ACTIVED",ctx.getLocale(),new Object[]{info.getNumber()}) });
        }
        //验证通过后，可以删除
        super._delete(ctx, pk);
        LogUtils.afterLog(ctx, logPK);
    }
    
	/**
	 * 按照主键id激活
	 */
    protected ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException {
    	// Reset for each key; set to true when this key is refused, either because it is already
    	// active or because an entry type clashes.
    	boolean isActive =false;//是否有重复分录的已激活数据标志
        ArrayList errors = new ArrayList();
		IIncomeType localInstance = IncomeTypeFactory.getLocalInstance(ctx);
		// Type ids already claimed by status-'0' income types, with no record left out because the
		// id is null. Entries of records accepted in this loop are added to the same set, so
		// within one batch the first record to claim a type wins. Example: keys A and B both hold
		// type T and T is unclaimed; A adds T and is activated, then B finds T and gets an
		// EXISTENTRIES_ACTIVED message.
		Set<String> typeIDs =  getTypeId(ctx,null);
        String statusValue = "0";
        
		for(int i=0;i<pks.size();i++){
			isActive=false;
			IncomeTypeInfo info = null;
			IObjectPK pk = new ObjectUuidPK(pks.get(i).toString());
			info = localInstance.getIncomeTypeInfo(pk);
            if(!IncomeTypeStatusEnum.Active.equals(info.getStatus())){
            	IncomeTypeEntryCollection coll = info.getEntries();
            	int size = coll.size();
            	for(int j=0;j<size;j++){//遍历收票类型下的所有分录
            		IncomeTypeEntryInfo entryInfo = coll.get(j);
            		if(typeIDs!=null&&typeIDs.contains(entryInfo.getTypeId().toString())){//已激活的收票类型中已包含当前分录的类型
            			isActive = true;
            			errors.add(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","EXISTENTRIES_ACTIVED",ctx.getLocale(),new Object[]{info.getNumber()}) +"\r\n");
            			// One clash is enough to refuse the whole record; the remaining entries
            			// are neither checked nor added.
            			break;
            		}else{
            			if(typeIDs==null){
            				typeIDs =  new HashSet<String>();
            			}
            			typeIDs.add(entryInfo.getTypeId());
            		}
            	}
            	if(!isActive){
            		// Status '0' is written by direct SQL rather than through the save path, so
            		// the checks in _submit do not run here.
            		updateStatus(ctx, statusValue, "active", info,"im_customerTax_active");
            	}
            } else {
            	isActive=true;
                // An already active key gets ACTIVE_ERROR and no update.
                errors.add(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","ACTIVE_ERROR",ctx.getLocale(),new Object[]{info.getNumber()}) +"\r\n");
            }
		}
		return errors;
    }
    
    /**
     * Writes status '1' for each key whose record is not already UnActive; keys already UnActive
     * get an UNACTIVE_ERROR message and are left as they are. No entry check is made here, because
     * deactivating a record cannot create a clash.
     */
    protected ArrayList _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException {
		Set<String> updateNumbers = new HashSet<String>();
        ArrayList errors = new ArrayList();
        String statusValue = "1";
		for(int i=0;i<pks.size();i++){
			IncomeTypeInfo info = null;
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(pks.get(i).toString()));
			info = IncomeTypeFactory.getLocalInstance(ctx).getIncomeTypeInfo(pk);
			if(IncomeTypeStatusEnum.UnActive.equals(info.getStatus())){
                errors.add(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","UNACTIVE_ERROR",ctx.getLocale(),new Object[]{info.getNumber()}) +"\r\n");
            } else {
            	updateNumbers.add(info.getNumber().toString());
            	updateStatus(ctx, statusValue, "unActive", info,"im_incomeType_unActive");
            }
		}
		return errors;
    }
    
    /**
     * 修改收票类型单据状态
     */
    private void updateStatus(Context ctx, String statusValue,
    		String methodName, IncomeTypeInfo info,String logItem) throws BOSException {
    	//记录操作日志
    	IObjectPK logPK = LogUtils.beginLog(ctx,methodName,BOSObjectType.create("B7EDE389"), new ObjectUuidPK(info.getId().toString()), info.getNumber().toString(),logItem, info.getCU().getId().toString());
    	// statusValue goes into the SQL without quotes; the callers here pass only "0" or "1".
    	String updateSql = "update t_tm_incometype set FStatus = "+statusValue+" where fid = '"+info.getId().toString()+"' ";
    	DbUtil.execute(ctx, updateSql);
    	//结束操作日志
    	LogUtils.afterLog(ctx, logPK);
	}
 
    /**
     * Uses the same validation as _addnew, in the same order: trim the header text, check the
     * number, then check the entries, and only then the inherited submit.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        IncomeTypeInfo incomeTypeInfo = (IncomeTypeInfo)model;
        // Trimming first means the duplicate-number check compares the trimmed number.
        IMUtils.trimHeadTextFields(incomeTypeInfo);
        checkNumber(ctx,incomeTypeInfo.getNumber(),incomeTypeInfo);
        checkEntry(ctx,incomeTypeInfo);
        return super._submit(ctx, model);
    }  
    
    
    protected IObjectPK _addnew(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
    	IncomeTypeInfo incomeTypeInfo = (IncomeTypeInfo)model;
        IMUtils.trimHeadTextFields(incomeTypeInfo);
    	checkNumber(ctx,incomeTypeInfo.getNumber(),incomeTypeInfo);
        checkEntry(ctx,incomeTypeInfo);
        return super._addnew(ctx, model);
    }
    
    /**
     * A null or blank number skips the duplicate check; the number and the name are only trimmed,
     * and getName() is trimmed without a null check. Otherwise, any other record with the same
     * number raises NUMBERNOTREPEAT. When the record already has an id, that id is excluded from
     * the search, so resaving a record keeps its own number.
     */
    private void checkNumber(Context ctx, String number, IncomeTypeInfo info)
    		throws BOSException, EASBizException {
    	if(number==null||"".equals(number.trim())){
    		info.setNumber(number==null?null:number.trim());
    		info.setName(info.getName().trim());
    		return;
    	}
		FilterInfo filterInfo = new FilterInfo();
		//验证单体编码是否已经被使用，且已被使用的编号与当前编号不同
		filterInfo.getFilterItems().add(new FilterItemInfo("number",number));
		if(info.getId() != null){
			filterInfo.getFilterItems().add(new FilterItemInfo("id",info.getId().toString(),CompareType.NOTEQUALS));
		}
		boolean exists = IncomeTypeFactory.getLocalInstance(ctx).exists(filterInfo);
		if(exists){
			throw new IncomeTypeException(IncomeTypeException.NUMBERNOTREPEAT);
		}
		
	}
    
 
	/**
	 * First rejects a record in which two entries name the same type id, with ENTRYNOTREPEAT. Only
	 * when the record is Active does it also compare its entry types with those of other
	 * status-'0' income types, leaving itself out by id. retainAll keeps just the overlap, and a
	 * non-empty overlap throws IMException with EXISTENTRIES_ACTIVED, so an inactive record may
	 * share types until it is activated.
	 */
	private void checkEntry(Context ctx, IncomeTypeInfo info)
			throws BOSException, EASBizException {
		Set<String> entryTypeIDs = new HashSet<String>();
		//验证分录，不重复编码验证
		IncomeTypeEntryCollection entryColl = info.getEntries();
		for(int i=0;i < entryColl.size();i++) {
			IncomeTypeEntryInfo entryInfo = entryColl.get(i);
			if(entryTypeIDs.contains(entryInfo.getTypeId().toString())) {
				throw new IncomeTypeException(IncomeTypeException.ENTRYNOTREPEAT);
			}
			entryTypeIDs.add(entryInfo.getTypeId().toString());
		}
        //已激活时，验证其他已激活的收票类型中是否存在相同的分录类型
        if(IncomeTypeStatusEnum.Active.equals(info.getStatus())){

        	Set<String> typeIDs = getTypeId(ctx,info.getId()==null?null:info.getId().toString());
        	typeIDs.retainAll(entryTypeIDs);
        	if(typeIDs.size()>0){
        	    String str = ResourceBase.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource","EXISTENTRIES_ACTIVED",ctx.getLocale(),new Object[]{info.getNumber()}) +"\r\n";
        	    throw new IMException(IMException.ERRORMSG,new Object[]{str}) ;
        	}
        }
	}
    /**
     * 
     * 描述：根据编码获取相应的费用类型或行类型id
     * @param ctx 
     * @param number 类型编码
     * @param type 1 费用类型，2 行类型
     * @return 类型id，未找到时为null
     * 
     */
    protected String _getTypeIdbyNumber(Context ctx, String number, int type)
            throws BOSException, EASBizException {
        String typeId = null;
        StringBuffer sql =new StringBuffer();
        sql.append(" select FID as id from ");
        if(type==1){
            sql.append(" T_BC_ExpenseType where FNumber=?");
        }else if(type==2){
            sql.append(" T_SCM_RowType where FNumber=?");
        }else{
            // Any other type code returns null without running a query.
            return typeId;
        }
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{number});
        try {
            // If several rows share the number, the id read last is the one returned.
            while(rs.next()){
                typeId = rs.getString("id");
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        return typeId;
    }
}
