/*
 * Server-side auto-import task controller backed by table T_DIE_AutoImport. Each save path checks
 * number duplication, persists through the parent, then copies the saved task's schedule content
 * onto every row, so all tasks share one schedule. Enabling and disabling rewrite FState for one
 * id, and canAddOrUpdate reports whether no row has FState 0.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.base.usermonitor.app.UserMonitorRegistryManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import com.dornemex.eas.tools.datatask.RunStateEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class AutoImportControllerBean extends AbstractAutoImportControllerBean
{
    
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tools.datatask.app.AutoImportControllerBean");
	@Override
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		_checkNumberDup(ctx, model);
		super._addnew(ctx, pk, model);
		AutoImportInfo aiInfo = (AutoImportInfo) model;
		// A null schedule here is stored as the text " null", since only _updatePartial skips
		// null.
		synAllData(ctx, aiInfo.getScheduleContent());
	}
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		_checkNumberDup(ctx, model);
		IObjectPK objPk = super._addnew(ctx, model);
		AutoImportInfo aiInfo = (AutoImportInfo) model;
		synAllData(ctx, aiInfo.getScheduleContent());
		return objPk;
	}
	
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		_checkNumberDup(ctx, model);
		super._update(ctx, pk, model);
		AutoImportInfo aiInfo = (AutoImportInfo) model;
		synAllData(ctx, aiInfo.getScheduleContent());
	}
	
	@Override
	protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException {
		_checkNumberDup(ctx, model);
		super._updatePartial(ctx, model, selector);
		AutoImportInfo aiInfo = (AutoImportInfo) model;
		// Partial updates that leave the schedule out keep the stored value on all rows.
		if (aiInfo.getScheduleContent() != null) {
			synAllData(ctx, aiInfo.getScheduleContent());
		}
	}

	
	// 所有任务共用同一调度内容（保存时带一个前导空格）
	private void synAllData(Context ctx, String schedule) throws BOSException {
		// No WHERE clause: the value, prefixed with one space, replaces FScheduleContent on every
		// row.
		StringBuffer sb = new StringBuffer("update T_DIE_AutoImport set FScheduleContent = ?");
		DbUtil.execute(ctx, sb.toString(), new Object[]{" " + schedule});
	}

	
	@Override
	protected boolean _canAddOrUpdate(Context ctx) throws BOSException
	{
		StringBuffer sb = new StringBuffer("select count(fid) as fidCount from T_DIE_AutoImport where FState = 0");
        IRowSet rs = DbUtil.executeQuery(ctx, sb.toString()); 
		try {
	        // Any row with FState 0 makes the answer false; with none, or if no row comes back, it
	        // is true.
	        if (rs.next()) {
                int count = rs.getInt("fidCount");
	        	return count <= 0 ? true : false;
	        }
        } catch (SQLException e) {
	        throw new BOSException(e);
        }
	    return true;
	}
	
	private void updateStateData(Context ctx, RunStateEnum state, String id) throws BOSException
	{
		StringBuffer sb = new StringBuffer("update T_DIE_AutoImport set FState = '");
        // The enum value is embedded in the SQL as a quoted literal while the id is bound as a
        // parameter.
        sb.append(state.getValue()).append("'").append(" where fid = ?");
	    DbUtil.execute(ctx, sb.toString(), new Object[]{id});
	}

	
	@Override
	protected void _disableTask(Context ctx, String id) throws BOSException {
		updateStateData(ctx, RunStateEnum.disable, id);
		
	}

	
	@Override
	protected void _enableTask(Context ctx, String id) throws BOSException {
		updateStateData(ctx, RunStateEnum.enable, id);
		
	}

	
	@Override
	protected long _getMaxIdleTimeInMinutes(Context ctx) throws BOSException {
		// Returns milliseconds: the registry's minutes × 60 × 1000, e.g. 30 minutes gives 1800000.
		return UserMonitorRegistryManager.getInstance().maxIdleTimeInMinutes*60L*1000L;
	}
	
	@Override
	protected void _updateSchedule(Context ctx, String shedule)
			throws BOSException {

		// Writes the text to every row without the leading space synAllData adds; a null argument
		// becomes the string "null".
		StringBuffer sql=new StringBuffer(" update T_DIE_AutoImport set FScheduleContent = ?");
		DbUtil.execute(ctx, sql.toString(), new Object[]{String.valueOf(shedule)});
	
	}
}
