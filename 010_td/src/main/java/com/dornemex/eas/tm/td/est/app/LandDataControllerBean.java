/*
 * Adds the land data business rules on top of the generated controller bean. Submit checks number
 * uniqueness and required fields, and add and update are wrapped in operation-log calls. Delete
 * refuses records that are in use or referenced. Batch delete, cancel and cancel-cancel work
 * through a set of ids and collect a message for each record they skip instead of stopping. Cancel
 * and cancel-cancel change the state column with one direct SQL UPDATE over all eligible ids and
 * then close each kept log entry. Every log call reads the record's company id, so records must
 * have a company with an id.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.LandDataCollection;
import com.dornemex.eas.tm.td.est.LandDataFactory;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class LandDataControllerBean extends AbstractLandDataControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.est.app.LandDataControllerBean");

    /**
     * Looks up a key in the est resource bundle using the request locale; submit validation uses
     * it for field names and the closing not-null text.
     */
    private String getResource(String key, Context ctx) {
        return ResourceBase.getString("com.dornemex.eas.tm.td.est.ESTResource", key,ctx.getLocale());
    };
    /**
     * Called from _submit before anything is saved. The number-uniqueness check comes first, so a
     * duplicate number is reported even when other fields are missing. After that, each missing
     * required field appends its localized name, and one exception lists them all.
     */
    private void checkBeforeSubmit(Context ctx, IObjectValue model)
            throws EASBizException, BOSException {
        // A null model is rejected here because the duplicate check below casts it and reads its
        // number.
        if (model == null) {
            throw new TDException(TDException.ERROR_MSG, new Object[]{this.getResource("EntityNotNull", ctx)});
        }
        this._checkNumberDup(ctx, null, model);
        LandDataInfo info = (LandDataInfo)model;
        StringBuffer sb = new StringBuffer();
            if (info.getCompany() == null) {
                sb.append(this.getResource("Company",ctx));
            }
            if (StringUtils.isEmpty(info.getNumber())) {
               sb.append(this.getResource("Calc_Number",ctx));
            }
            if (info.getRealEstateGroup() == null) {
                sb.append(this.getResource("RealEstateGroup",ctx));
            }
            if (StringUtils.isEmpty(info.getName())) {
                sb.append(this.getResource("LandName",ctx));
            }
            if (info.getLandTime() == null) {
                sb.append(this.getResource("LandTime",ctx));
            }
            if (info.getState() == null) {
                sb.append(this.getResource("State",ctx));
            }
            // Area and tax standard count as missing when they are null or when their string form
            // is empty.
            if (info.getArea() == null || StringUtils.isEmpty(info.getArea().toString())) {
                sb.append(this.getResource("Area", ctx));
            }
            if (info.getTaxStandard() == null || StringUtils.isEmpty(info.getTaxStandard().toString())) {
                sb.append(this.getResource("Tax",ctx));
            }
            if (info.getTaxCycle() == null) {
                sb.append(this.getResource("StatePeriod", ctx));
            }
            // The MonthEnum.Null value is treated the same as an unset first payment month.
            if(info.getFirstPaymentMonth()==null || MonthEnum.Null.equals(info.getFirstPaymentMonth())){
            	sb.append(this.getResource("FirstPaymentMonth", ctx));
            }
            if (info.getCalcFormula() == null) {
            	sb.append(this.getResource("CalcFormula", ctx));
            }
            // Example: with company and name missing, the Company, LandName and NOTNULL texts are
            // joined in that order, and substring(1) drops the first character of the combined
            // text before it becomes the message.
            if (sb.length() > 0) {
                sb.append(this.getResource("NOTNULL",ctx));
                throw new TDException(TDException.ERROR_MSG, new Object[]{sb.toString().substring(1)});
        }
    }

    /**
     * Searches for another record with the same number and adds an id-not-equal condition when the
     * model has an id, so re-submitting an existing record does not match itself. It throws with
     * the number in the message when a match exists, and otherwise returns true.
     */
    protected boolean _checkNumberDup(Context ctx, com.dornemex.bos.dao.IObjectPK pk, IObjectValue model)
            throws EASBizException, BOSException {
        LandDataInfo info = (LandDataInfo) model;
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.getFilterItems().add(new FilterItemInfo("number", info.getNumber()));
        if (info.getId() != null) {
            filterInfo.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
        }
        boolean exists = LandDataFactory.getLocalInstance(ctx).exists(filterInfo);
        if (exists) {
             // This message uses the origin locale, while the other messages in this class use the
             // request locale.
             String str = ResourceBase.getString("com.dornemex.eas.tm.td.TDCommonResource",
             "EXIST_SAME_NUMBER",
             ctx.getOriginLocale() , new Object[] {info.getNumber()});
             throw new TDException(TDException.ERROR_MSG, new Object[]{str});
        }
        return true;
    }

    /**
     * Assigns a fresh id before saving, replacing any id already on the model, because the log
     * entry opened first needs it. The log is closed only after the parent insert returns
     * normally.
     */
    @Override
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        LandDataInfo info = (LandDataInfo)model;
        info.setId(BOSUuid.create("A4484738"));  
        IObjectPK logPk =LogUtils.beginLog(ctx, "addNew", BOSObjectType.create("A4484738"),
                new ObjectUuidPK(info.getId().toString()), info.getNumber(), "landData_new",
                info.getCompany().getId().toString());
        IObjectPK pk = super._addnew(ctx, model);
        LogUtils.afterLog(ctx, logPk);
        return pk;
    }

    /**
     * Wraps the parent update in an edit log entry; the model must already carry an id and a
     * company.
     */
    @Override
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        LandDataInfo info = (LandDataInfo)model;
        IObjectPK logPk =LogUtils.beginLog(ctx, "edit", BOSObjectType.create("A4484738"),
                new ObjectUuidPK(info.getId().toString()), info.getNumber(), "landData_edit",
                info.getCompany().getId().toString()) ;
        super._update(ctx, pk,model);
        LogUtils.afterLog(ctx,logPk);
    }

    /**
     * Submit is where validation is enforced; _addnew and _update do not call checkBeforeSubmit
     * themselves.
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        this.checkBeforeSubmit(ctx, model);
        return super._submit(ctx, model);
    }
   //批量删除
    protected java.util.ArrayList _deleteBatch(com.dornemex.bos.Context ctx, java.util.Set ids) throws BOSException, EASBizException
    {
        // Returns one message for each id that was not deleted, in the form number, colon, reason;
        // an empty list means every id was deleted.
        ArrayList error = new ArrayList();
        Iterator iterator = ids.iterator();
        IObjectPK pk;
        IObjectPK logPk = null;
        while(iterator.hasNext()){
            // The string form of each element is parsed as a BOS uuid, and the record is loaded to
            // read its state, number and company.
            pk=new ObjectUuidPK(BOSUuid.read(iterator.next().toString()));
            LandDataInfo info = getLandDataInfo(ctx,pk);
            // Records in the USING state get a message instead of an exception, so the rest of the
            // batch still runs.
            if(EstStateEnum.USING.equals(info.getState()))
            {
                error.add(info.getNumber()+"："+TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Error_USINGDelete",ctx.getLocale()));
            }
            else{
                // Any exception from logging or deleting is caught and recorded as a message for
                // that record, and the loop goes on to the next id.
                try{
                  logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("A4484738"),
                        new ObjectUuidPK(info.getId().toString()), info.getNumber(), "landData_delete",
                        info.getCompany().getId().toString());
                  delete(ctx, pk);
                  LogUtils.afterLog(ctx,logPk);
                }
                catch(Exception e){
                     error.add(info.getNumber()+":"+e.getMessage());
                }
            }
        }
        return error;
    }
    //删除房产地信息
        protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
            // Deletion is refused first for records in the USING state and then for records the
            // reference checker reports as referenced; the parent delete runs only when both
            // checks pass.
            LandDataInfo info = getLandDataInfo(ctx,pk);
            if(EstStateEnum.USING.equals(info.getState())){
                throw new TDException(TDException.ERROR_MSG, new Object[]{TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Error_USINGDelete",ctx.getLocale())});
            }
            Boolean isReference = RefCheckerFactory.getLocalInstance(ctx).isReferenced(BOSUuid.read(pk.toString()));
            
            if(isReference){
                throw new TDException(TDException.ERROR_MSG, new Object[]{TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Error_RefDelete",ctx.getLocale())});
            }
            super._delete(ctx, pk);            
        }
        //停用
        protected java.util.ArrayList _cancel(Context ctx, Set idSet) throws BOSException, EASBizException{
          	  // Collects the ids of records eligible for cancel as a quoted, comma-separated list,
          	  // together with the log keys opened for them, so the state change runs as one
          	  // statement.
          	  StringBuffer idStr = new StringBuffer();
              EntityViewInfo view = new EntityViewInfo();
              FilterInfo filter = new FilterInfo();
              // The id set is copied into a HashSet for the INCLUDE filter, and ids with no
              // matching record are not loaded and get no message.
              filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(idSet),CompareType.INCLUDE));
              view.setFilter(filter);
              LandDataCollection collection = LandDataFactory.getLocalInstance(ctx).getLandDataCollection(view);
              ArrayList error = new ArrayList();
              IObjectPK logPk = null;
              ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
              if(collection.size()>0){
                    for(int i=0; i<collection.size(); i++){
                          LandDataInfo info = collection.get(i);
                          // A log entry is opened for every loaded record before its state is
                          // checked, and only the entries for eligible records are kept for
                          // closing.
                          logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType.create("A4484738"),
                                  new ObjectUuidPK(info.getId().toString()), info.getNumber(), "landData_cancel",
                                  info.getCompany().getId().toString()) ;
                          // Records already in the FORBIDDEN state are reported rather than
                          // updated.
                          if(EstStateEnum.FORBIDDEN.equals(info.getState()))
                          {
                              error.add(info.getNumber()+":"+TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Error_Cancel",ctx.getOriginLocale()));
                          }else{
                              idStr.append("'").append(info.getId().toString()).append("',");
                              logPkList.add(logPk);
                          }
                    }
              }

              // Example: eligible ids a and b build 'a','b', and cutting the trailing comma gives
              // IN ('a','b'). When no record is eligible the UPDATE is skipped.
              if(!StringUtils.isEmpty(idStr.toString())){
                  // The state column is set to 0 by direct SQL, so the entity update path and the
                  // edit logging in _update are not used.
                  String sql = "UPDATE T_TD_LandData SET FState = 0 WHERE FID IN ("+idStr.toString().substring(0,idStr.toString().length()-1)+")";
                  DbUtil.execute(ctx, sql);
              }
              // The kept log entries are closed only after the UPDATE has run.
              int j = logPkList.size();
              for(int i=0;i<j;i++){
                  LogUtils.afterLog(ctx, logPkList.get(i));
              }         
              return error;
    }  
    //反停用
    protected java.util.ArrayList _cancelCancel(Context ctx, java.util.Set idSet) throws BOSException, EASBizException{
    	// Mirrors _cancel: records in the USING state are reported, the others are switched by one
    	// UPDATE that sets the state column to 1, and their log entries are closed afterwards.
    	String idStr = "";
        ArrayList error = new ArrayList();
        EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(idSet),CompareType.INCLUDE));
	    view.setFilter(filter);
	    // Loads through this bean's own collection method rather than the factory instance that
	    // _cancel uses.
	    LandDataCollection coll = getLandDataCollection(ctx, view);
        IObjectPK logPk = null;
        ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
        for(int i=0,size = coll.size();i<size;i++){
        	LandDataInfo info = coll.get(i);
        	logPk = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType.create("A4484738"),
                    new ObjectUuidPK(info.getId().toString()), info.getNumber(), "landData_cancelcancel",
                    info.getCompany().getId().toString());
        	if(EstStateEnum.USING.equals(info.getState()))
            {
                error.add(info.getNumber()+":"+TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Error_Cancelcancel",ctx.getLocale()));
            }else{
                idStr = idStr + "'" + info.getId().toString() + "',";
                logPkList.add(logPk);
            }
        }
        // The trailing comma is removed before the list goes into the IN clause, and an empty list
        // means no UPDATE runs.
        if(!StringUtils.isEmpty(idStr)){
        	StringBuffer sb = new StringBuffer();
        	idStr = idStr.substring(0,idStr.length()-1);
        	sb.append("UPDATE T_TD_LandData SET FState = 1 WHERE FID IN (")
        	.append(idStr)
        	.append(")");
        	
        	DbUtil.execute(ctx, sb.toString());
        }
        int j = logPkList.size();
        for(int i=0;i<j;i++){
            LogUtils.afterLog(ctx, logPkList.get(i));
        }         
        return error;
    }
}
