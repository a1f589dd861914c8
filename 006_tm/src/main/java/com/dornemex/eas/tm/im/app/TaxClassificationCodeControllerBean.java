/*
 * Server-side rules for tax classification codes: deletes are audit-logged and refused while the
 * code still has child codes, new codes get a "!"-joined long number from their parent, and
 * updates stamp the calling user and a whole-second time. Batch delete checks every id first,
 * collecting failure messages, and only then deletes the ids that passed. Import completion is
 * handed to the import helper, and the OQL lookup returns null instead of failing when nothing
 * matches.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.TaxClassificationCodeImport;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeSourceType;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public class TaxClassificationCodeControllerBean extends AbstractTaxClassificationCodeControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.TaxClassificationCodeControllerBean");
   
   
   
    
    /**
     * The record is read first because its id and number feed the log entry. The log is then
     * opened and the children are checked. afterLog is reached only if both the check and the
     * delete return normally.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	TaxClassificationCodeInfo info = (TaxClassificationCodeInfo)getValue(ctx, pk);
    	IObjectPK logPK = LogUtils.beginLog(ctx,
    			"delete",
    			BOSObjectType.create("3A2CC8F7"),
    			new ObjectUuidPK(info.getId().toString()),
    			info.getNumber(),
    			"im_taxClassificationCode_delete",
    			ContextUtil.getCurrentCtrlUnit(ctx).getId().toString());
    	checkReferences(ctx,pk, info.getNumber());
		super._delete(ctx, pk);
    	LogUtils.afterLog(ctx, logPK);
    }
    
    /**
     * A code added without a long number gets it as a tree node does: its parent's long number, "!" and its own number
     * (a top code: its number), which the list's long-number filter reads.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        TaxClassificationCodeInfo info = (TaxClassificationCodeInfo) model;
        // A long number already set by the caller is kept. The parent is re-read by id, so its
        // stored long number is used; e.g. parent "01" and number "0102" give "01!0102".
        if (info.getLongNumber() == null)
            info.setLongNumber(info.getParent() == null ? info.getNumber()
                : ((TaxClassificationCodeInfo) _getValue(ctx, new ObjectUuidPK(info.getParent().getId()))).getLongNumber() + "!" + info.getNumber());
        return super._addnew(ctx, model);
    }

    /**
     * Stamps the last-update user and time on the model before innerUpdate writes it; the user
     * object carries only an id.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
    	UserInfo userInfo = this.getUserInfo(ctx);
    	ObjectBaseInfo objectBaseInfo = null;
		objectBaseInfo = (ObjectBaseInfo)model;
		Timestamp createtime = this.getTime();
		objectBaseInfo.setLastUpdateUser(userInfo);
		objectBaseInfo.setLastUpdateTime(createtime);
        innerUpdate(ctx, pk, model);
    }
    private UserInfo getUserInfo(Context ctx) throws BOSException
    {
    	UserInfo userInfo = new UserInfo();
		// The id comes from the context's caller, not from the model.
		userInfo.setId(BOSUuid.read(ctx.getCaller().toString()));
		return userInfo;
    }
    private Timestamp getTime()
    {
    	Timestamp createtime = null;
		Date date = new java.util.Date();
		long time = date.getTime();
		Calendar d = Calendar.getInstance();
		d.setTime(new Timestamp(time));
		// Milliseconds are cleared so the stored time has whole seconds: 10:15:30.789 becomes
		// 10:15:30.000.
		d.set(Calendar.MILLISECOND, 0);
		createtime = new Timestamp(d.getTime().getTime());
		

		return createtime;
    }
    
    /**
     * Throws IMException on the first match, so a code with any child cannot be deleted. If a
     * child's source type is not ExcelImport, the excel-import message is used; otherwise (e.g.
     * every child is ExcelImport) the non-leaf message is used. The pk's string form is bound as
     * the parent id, and SQLException is wrapped in BOSException.
     */
    private void checkReferences(Context ctx,IObjectPK pk,String number) throws BOSException, EASBizException {
    	
		StringBuffer sql = new StringBuffer();
		String id = pk.toString();
		sql.append("select 1 from T_IM_TaxClassificationCode where FSourceType !='").append(TaxClassificationCodeSourceType.ExcelImport.getValue());
		sql.append("' and fparentid = ?");
		
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{id});
		try {
			if (rs.next()) {
				throw new IMException(IMException.TAXCLASSIFICATIONCODEDELETE_EXCELIMPORT,new Object[]{number});
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		sql.setLength(0);
		sql.append("select 1 from T_IM_TaxClassificationCode where fparentid = ?");
		rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{id});
		try {
			if (rs.next()) {
				throw new IMException(IMException.NONLEAFNODENOTDELETE,new Object[]{number});
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	
    	
    	
	}
    /**
     * Two phases. First, each id is read for its number, logged and checked; any Exception there
     * is caught and its message added to the returned list, so one failing id does not stop the
     * others. Passing ids are then deleted through the base _delete, which skips this class's
     * check and log. A failure in that second loop is not caught and propagates.
     */
    @Override
	protected ArrayList _batchDelete(Context ctx, ArrayList ids)
			throws BOSException, EASBizException {
		ArrayList errors =  new ArrayList();
		ArrayList successIDs = new ArrayList();
		for (int i = 0; i < ids.size(); i++) {
			IObjectPK pk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(ids.get(i).toString());
			try {
				
				StringBuffer sql = new StringBuffer();
		    	String number = null;
				sql.append("select FNumber from T_IM_TaxClassificationCode where FID=?");
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{pk.toString()});
				try {
					// If no row has this id, number stays null, and the log entry carries null.
					if (rs.next()) {
						number = rs.getString("FNumber");
					}
				} catch (SQLException e) {
					throw new BOSException(e);
				}
				IObjectPK logPK = LogUtils.beginLog(ctx,
		    			"delete",
		    			BOSObjectType.create("3A2CC8F7"),
		    			new ObjectUuidPK(pk.toString()),
		    			number,
		    			"im_taxClassificationCode_delete",
		    			ContextUtil.getCurrentCtrlUnit(ctx).getId().toString());
				checkReferences(ctx, pk,number);
				// The log is closed here, before the delete in the second loop runs.
				LogUtils.afterLog(ctx, logPK);
				successIDs.add(pk.toString());
			} catch (Exception e) {
				errors.add(e.getMessage());
			}
		}
		for (int i = 0; i < successIDs.size(); i++) {
			super._delete(ctx, new ObjectUuidPK(successIDs.get(i).toString()));
		}
		
		
		return errors;
	}
    
    /**
     * Delegates to a fresh TaxClassificationCodeImport; a TaskExternalException becomes a
     * BOSException keeping only its message.
     */
    protected void _importComplete(Context ctx) throws BOSException, EASBizException {

		TaxClassificationCodeImport taxClassificationCodeImport = new TaxClassificationCodeImport();
		try {
			taxClassificationCodeImport.solutionOnFinished(ctx);
		} catch (TaskExternalException e) {
			throw new BOSException(e.getMessage());
		}

	}
    /**
     * Turns ObjectNotFoundException into a null return, logged at info level, so callers must
     * check for null; other exceptions still propagate.
     */
    public IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
    	try {
			return super._getValue(ctx, oql);
		} catch (ObjectNotFoundException e) {
			logger.info(e.getMessage());
			return null;
		}
    }
}
