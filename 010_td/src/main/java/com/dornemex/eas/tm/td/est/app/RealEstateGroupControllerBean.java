/*
 * Server-side controller for real estate group records that adds validation, state rules and
 * operation logging around the inherited persistence calls. Single-record add, edit, cancel and
 * un-cancel pass through _addnew or _update, which open a LogUtils entry, run checkBefore, call
 * the superclass and then close the entry, so an exception leaves the entry unclosed. The
 * set-based cancel, un-cancel and batch delete methods load the records and apply the accepted
 * ones. They collect a message for each record they refuse and return that list instead of
 * throwing. Submit paths validate but do not log.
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
import com.dornemex.eas.tm.td.est.RealEstateGroupCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class RealEstateGroupControllerBean extends AbstractRealEstateGroupControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.est.app.RealEstateGroupControllerBean");
    /**
     * Resource bundle name used by getResource and by the TDUtils and EASResource lookups for
     * every error text in this class.
     */
    private static final String RES = "com.dornemex.eas.tm.td.est.ESTResource";

    /**
     * Looks up a key in RES for the caller's locale; the overload below also fills message
     * parameters.
     */
    private String getResource(String proper,Context ctx) {
		return ResourceBase.getString(RES, proper,ctx.getLocale());
	}
    private String getResource(String proper,Context ctx,Object[] params) {
		return ResourceBase.getString(RES, proper,ctx.getLocale(),params);
	}

    /**
     * Marks one group as forbidden and rejects a group that is already forbidden; the save goes
     * through _update, so it is logged as an edit and checked again by checkBefore.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		if(model == null)
			model = getValue(ctx, pk);
		RealEstateGroupInfo info = (RealEstateGroupInfo)model;
		if(EstStateEnum.FORBIDDEN.equals(info.getState()))
			throw new TDException(TDException.ERROR_MSG,new Object[]{TDUtils.getString(RES,"Error_Cancel",ctx.getLocale())});
		info.setState(EstStateEnum.FORBIDDEN);
		_update(ctx, pk, info);
	}
	/**
	 * Reverse of _cancel: rejects a group already in use, otherwise sets it to USING and saves
	 * through _update with the same logging and validation.
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		if(model == null)
			model = getValue(ctx, pk);
		RealEstateGroupInfo info = (RealEstateGroupInfo)model;
		if(EstStateEnum.USING.equals(info.getState()))
			throw new TDException(TDException.ERROR_MSG,new Object[]{TDUtils.getString(RES,"Error_Cancelcancel",ctx.getLocale())});
		info.setState(EstStateEnum.USING);
		_update(ctx, pk, info);
	}
	
	/**
	 * A group can be deleted only when it is not in use and the reference checker reports no
	 * record pointing at its id.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,EASBizException {
		RealEstateGroupInfo info = getRealEstateGroupInfo(ctx, pk);
		if(EstStateEnum.USING.equals(info.getState()))
			throw new TDException(TDException.ERROR_MSG,new Object[]{TDUtils.getString(RES,"Error_USINGDelete",ctx.getLocale())});
		Boolean isReference = RefCheckerFactory.getLocalInstance(ctx).isReferenced(BOSUuid.read(pk.toString()));
		if(isReference)
			throw new TDException(TDException.ERROR_MSG,new Object[]{TDUtils.getString(RES,"Error_RefDelete",ctx.getLocale())});
		super._delete(ctx, pk);
	}
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		RealEstateGroupInfo info = (RealEstateGroupInfo) model;
		// The id is created here, before logging, because the log entry is keyed on it; the same
		// BOS type string is passed to every log call in this class.
		info.setId(BOSUuid.create("D5C621B2"));

		IObjectPK logPk = LogUtils.beginLog(ctx, "save", BOSObjectType.create("D5C621B2"),
				new ObjectUuidPK(info.getId().toString()), info.getNumber(),
				"estateData_realEstateGroup_new", info.getCU().getId().toString());

		// Validation runs after the log is opened; a failure throws before super._addnew, so
		// nothing is stored and afterLog is skipped.
		checkBefore(ctx, info);

		IObjectPK pk = super._addnew(ctx, info);

		LogUtils.afterLog(ctx, logPk);

		return pk;
		
	}
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// A null model means the caller passed only a key, so the stored record is loaded, checked
		// and saved back.
		if (model == null) {
			model = getRealEstateGroupInfo(ctx, pk);
		}

		RealEstateGroupInfo info = (RealEstateGroupInfo) model;

		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("D5C621B2"),
				new ObjectUuidPK(info.getId().toString()), info.getNumber(),
				"estateData_realEstateGroup_edit", info.getCU().getId().toString());

		checkBefore(ctx, info);

		super._update(ctx, pk, model);

		LogUtils.afterLog(ctx, logPk);
	}
	/**
	 * Submit with a key validates but, unlike _update, opens no log entry.
	 */
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {

		if (model == null) {
			model = getRealEstateGroupInfo(ctx, pk);
		}
		
		RealEstateGroupInfo info = (RealEstateGroupInfo)model;
		checkBefore(ctx, info);

        super._submit(ctx, pk, model);
    }

    /**
     * Submit without a key behaves the same way: validation, then the inherited submit, whose key
     * is returned.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		RealEstateGroupInfo info = (RealEstateGroupInfo)model;
		checkBefore(ctx, info);

        IObjectPK pk = super._submit(ctx, model);

        return pk;
        
    }
    /**
     * Shared validation: the number duplicate check runs first, then a missing number and a
     * missing name are reported together in one exception.
     */
    private void checkBefore(Context ctx, RealEstateGroupInfo info) throws EASBizException,BOSException{
    	
    	checkNumberDup(ctx, info);

		StringBuffer errorList = new StringBuffer();

		if (info.getNumber() == null || info.getNumber().isEmpty()) {
			errorList.append(getResource("Calc_Number",ctx));
		}
		if (info.getName() == null || info.getName().isEmpty()) {
			errorList.append(getResource("Calc_Name",ctx));
		}
		// For example, an empty number with a name set gives Calc_Number followed by NOTNULL; the
		// first character of that text is removed before it becomes the exception message.
		if (errorList.length() > 0) {
			errorList.append(getResource("NOTNULL",ctx));
			throw new TDException(TDException.ERROR_MSG,new Object[]{errorList.toString().substring(1)});
		}

		RealEstateGroupEntryCollection coll = info.getEntry();
		RealEstateGroupEntryInfo entryInfo = null;
		if(coll.size() > 0){
			for(int i=0;i<coll.size();i++){
				entryInfo = coll.get(i);
			}
		}
    }
	/**
	 * Returns an empty filter, so this override adds no condition for the default control unit.
	 */
	protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) {
		return new FilterInfo();
	}

	/**
	 * Cancels many groups with one SQL update. Every loaded record gets a log entry, but afterLog
	 * runs only for the records that were updated; records already forbidden are reported in the
	 * returned list as number:message.
	 */
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
		StringBuffer idStr = new StringBuffer();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The ids are copied into a new HashSet for the INCLUDE filter; an id with no stored
		// record produces no row and no error.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		RealEstateGroupCollection collection = RealEstateGroupFactory.getLocalInstance(ctx).getRealEstateGroupCollection(view);
		ArrayList error = new ArrayList();
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
		RealEstateGroupInfo info = null;
		if(collection.size() > 0){
			for(int i=0;i<collection.size();i++){
				info = collection.get(i);
				logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType.create("D5C621B2"),
						new ObjectUuidPK(info.getId().toString()), info.getNumber(),
						"estateData_realEstateGroup_cancel", info.getCU().getId().toString());
				if(EstStateEnum.FORBIDDEN.equals(info.getState())){
					error.add(info.getNumber()+":"+TDUtils.getString(RES,"Error_Cancel",ctx.getLocale()));
				}else{
					// Each accepted id is quoted and followed by a comma, so ids A and B give
					// 'A','B', and the last comma is cut when the SQL is built.
					idStr.append("'").append(info.getId().toString()).append("',");
					
					logPkList.add(logPk);
				}
			}
		}
		// No SQL runs when every record was rejected or none was found.
		if(! StringUtils.isEmpty(idStr.toString())){
			String sql = "UPDATE T_TD_RealEstateGroup SET FState = 0 WHERE FID IN (" + (idStr.toString()).substring(0, idStr.toString().length()-1) + ")";
			DbUtil.execute(ctx, sql);
		}
		
		int j = logPkList.size();
		
		for (int i = 0; i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		return error;
	}

	/**
	 * Mirror of the set-based _cancel: records already in use are reported, the rest are set to
	 * FState 1 in one statement, and only their logs are closed.
	 */
	protected ArrayList _cancelCancel(Context ctx, Set ids)
			throws BOSException, EASBizException {
		String idStr = "";
		ArrayList error = new ArrayList();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		RealEstateGroupCollection coll = getRealEstateGroupCollection(ctx, view);
		RealEstateGroupInfo info = null;
		IObjectPK logPk = null;
		ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
		int size = coll.size();
		for(int i=0;i<size;i++){
			info = coll.get(i);
			logPk = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType.create("D5C621B2"),
					new ObjectUuidPK(info.getId().toString()), info.getNumber(),
					"estateData_realEstateGroup_cancelcancel", info.getCU().getId().toString());
			if(EstStateEnum.USING.equals(info.getState())){
				error.add(info.getNumber()+":"+TDUtils.getString(RES,"Error_Cancelcancel",ctx.getLocale()));
			}else{
				idStr += "'"+ info.getId().toString()+"',";
				logPkList.add(logPk);
			}
		}
		if(! StringUtils.isEmpty(idStr)){
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length()-1);
			sb.append("UPDATE T_TD_RealEstateGroup SET FState = 1 WHERE FID IN (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		int j = logPkList.size();
		
		for (int i = 0; i < j; i++) {
			LogUtils.afterLog(ctx, logPkList.get(i));
		}
		
		return error;
	}
	/**
	 * Deletes one group at a time. A group in use, or one named by any tax draft record through
	 * FBuildingTaxesGroupID, is skipped with a message, and its log entry is opened but not
	 * closed.
	 */
	protected ArrayList _deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException {
		ArrayList error = new ArrayList();
		for(Iterator iterator = ids.iterator();iterator.hasNext();){
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(iterator.next().toString()));
			RealEstateGroupInfo info = getRealEstateGroupInfo(ctx, pk);
			IObjectPK logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("D5C621B2"),
					new ObjectUuidPK(info.getId().toString()), info.getNumber(),
					"estateData_realEstateGroup_delete", info.getCU().getId().toString());
			if(EstStateEnum.USING.equals(info.getState())){
				// This message is looked up with EASResource without the context locale, unlike
				// the other messages here.
				error.add(info.getNumber()+":"+EASResource.getString(RES, "Error_USINGDelete"));
				continue;
			}else{
				StringBuffer sql = new StringBuffer();
				sql.append(" SELECT ")
				.append(" FBuildingTaxesGroupID FROM T_TD_TaxDraftRecord AS taxDraftRecord ")
				.append(" where FBuildingTaxesGroupID = '" + info.getId().toString() + "'");
				IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
				try{
					if (rs.next()) {
						//判断集合是否为空 
						//不为空则退出  不继续进行删除操作
						error.add(TDUtils.getString(RES, "Error_RefDelete_Detail", ctx
								.getLocale(), new Object[] { info.getNumber() }));
						continue;
					}
					super.delete(ctx, pk);
				}catch (EASBizException e) {
					// Either failure is rewrapped as a TDException carrying the original message,
					// which ends the whole batch instead of adding to the error list.
					throw new TDException(TDException.ERROR_MSG,new Object[]{e.getMessage()});
				} catch (SQLException e) {
					throw new TDException(TDException.ERROR_MSG,new Object[]{e.getMessage()});
				}
			}
			LogUtils.afterLog(ctx, logPk);
		}
		
		return error;
	}
}
