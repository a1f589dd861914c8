/*
 * Server-side controller for take-data condition records. It finds a condition's id from its data
 * source id with a parameterized SQL query. It moves a condition between the ACTIVE and INACTIVE
 * states, writing the new status into the model before the superclass stores it. Reactivation
 * first checks that the required fields are filled. _hasMaintenance looks up each data source
 * through the factory's local instance and reports whether every one has a condition.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class TakeDataContditionControllerBean extends AbstractTakeDataContditionControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TakeDataContditionControllerBean");
    
	/**
	 * Returns the fid of the first row whose FDATASOURCEID equals dsid. If the row set is null or
	 * empty it returns an empty string, not null, so callers must test for emptiness to mean "no
	 * condition". The value is passed as a bind parameter, not spliced into the SQL text. A
	 * SQLException while reading is wrapped in a BOSException.
	 */
	protected String _getIdBySourceId(Context ctx, String dsid)
			throws BOSException, EASBizException {
		String retVal = "";
		 StringBuffer sb = new StringBuffer();
		 sb.append(" SELECT fid ");
	     sb.append(" FROM T_TM_TakeDataContdition ");		
	     sb.append("where FDATASOURCEID = ? ");
	     IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { dsid });
	     try {
			if(rs != null && rs.next()) {
				 retVal = rs.getString("fid");
			 }
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	    
		return retVal;
	}
	
	/**
	 * A condition that is already INACTIVE is rejected with a localized message. Otherwise the
	 * status is set to INACTIVE on the model itself, so the superclass call gets the changed
	 * status along with the rest of the record.
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		TakeDataContditionInfo info = (TakeDataContditionInfo) model;
		
		if (!StringUtils.isEmpty(String.valueOf(info.getStatus())) && TakeDataStatusEnum.INACTIVE.equals(info.getStatus())) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "ActiveNotAllowInActive", ctx.getLocale())});
		}else {
			info.setStatus(TakeDataStatusEnum.INACTIVE);
		}
		super._cancel(ctx, pk, info);
	}
	
	/**
	 * Field validation runs before the status check. A record with blank fields is therefore
	 * reported as incomplete even when it is already ACTIVE. After both checks pass, the status is
	 * set to ACTIVE on the model that is passed on.
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		TakeDataContditionInfo info = (TakeDataContditionInfo) model;
		fieldsNullChecker(info);
		if (!StringUtils.isEmpty(String.valueOf(info.getStatus())) && TakeDataStatusEnum.ACTIVE.equals(info.getStatus())) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "InActiveNotAllowActive", ctx.getLocale())});
		}else {
			info.setStatus(TakeDataStatusEnum.ACTIVE);
		}
		super._cancelCancel(ctx, pk, info);
	}

	/**
	 * Each blank check adds its message to one buffer, and a single TDException is thrown at the
	 * end. The user sees every missing item together: number, name, data source and org field. If
	 * all four are present, nothing is thrown.
	 */
	private void fieldsNullChecker(TakeDataContditionInfo info) throws EASBizException {
		StringBuffer message = new StringBuffer();
		if (StringUtil.isEmpty(info.getNumber())) {
			message.append(EASResource.getString("com.dornemex.eas.basedata.scm.common.SCMResource.NumberBlank"));
		}
		if (StringUtil.isEmpty(info.getName())) {
			message.append(EASResource.getString("com.dornemex.eas.basedata.scm.im.inv.BDScmImInvResource.NameNotNull"));
		}
		if(info.getDataSource() == null){
			message.append(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
			"66_BalanceDataModelEditUI"));
		}
		if(info.getOrgField() == null){
			message.append(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "orgFieldNotNull"));
		}
		if (message.length() > 0) {
			throw new TDException(TDException.ERROR_MSG, new Object[] { message.toString() });
		}
	}

	@Override
	protected boolean _hasMaintenance(Context ctx, Set dataSourceIds)
			throws BOSException, EASBizException {
		// The result starts true and becomes false for any id without a condition. The loop does
		// not stop early, so every id is still looked up. An empty set returns true. Example: for
		// {a, b} where only a has a condition, the check on b gives false.
		boolean hasMaintenance = true;
		String conditionId = null;
		Iterator it = dataSourceIds.iterator();
		while(it.hasNext()){
			conditionId = TakeDataContditionFactory.getLocalInstance(ctx).getIdBySourceId((String)it.next());
			if(StringUtils.isEmpty(conditionId)){
				hasMaintenance = false;
			}
		}
		return hasMaintenance;
	}
	
}
