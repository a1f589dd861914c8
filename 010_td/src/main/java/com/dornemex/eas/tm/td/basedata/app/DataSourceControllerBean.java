/*
 * Enforces the server-side rules for data-source records on top of the generated base controller.
 * Deletion first clears the rows that link a data source to take-data conditions, draft items and
 * accounts, and only then lets the base remove the record. Disabling and enabling load the stored
 * record when no model is passed and refuse a switch to the state the record already has. If the
 * switch is allowed, they set the new state and pass the record on. Updating checks the number for
 * duplicates and, when the bill type changes, blanks condition and field-mapping settings before
 * the base saves.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;

import org.apache.log4j.Logger;

public class DataSourceControllerBean extends AbstractDataSourceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DataSourceControllerBean");
    /**
     * The link rows are removed first, keyed by pk.toString(). The base delete runs only if all
     * three statements return without throwing.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	deleteOtherData(ctx, pk.toString());
    	super._delete(ctx, pk);
    }
    /**
     * Enables the record. For example, a record whose state is INACTIVE becomes ACTIVE, while one
     * already ACTIVE raises a TDException with the localized message and nothing is written.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	if(model == null)
    		model = this.getValue(ctx, pk);
    	DataSourceInfo info = (DataSourceInfo)model;
    	if(DataSourceStastusEnum.ACTIVE.equals(info.getState()))
    		throw new TDException(TDException.ERROR_MSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.td.TDResource", "InActiveNotAllowActive")});
    	info.setState(DataSourceStastusEnum.ACTIVE);
    	super._cancelCancel(ctx, pk, info);
    }
    /**
     * Works like the enable path in reverse: ACTIVE becomes INACTIVE, and a record that is already
     * INACTIVE is refused with a TDException before the base is called.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	if(model == null)
    		model = this.getValue(ctx, pk);
    	DataSourceInfo info = (DataSourceInfo)model;
    	if(DataSourceStastusEnum.INACTIVE.equals(info.getState()))
    		throw new TDException(TDException.ERROR_MSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.td.TDResource", "ActiveNotAllowInActive")});
    	info.setState(DataSourceStastusEnum.INACTIVE);
    	super._cancel(ctx, pk, info);
    }
    
    // doubles single quotes so the value stays inside its SQL string literal; null stays null
    private static String escapeSql(String value) {
    	return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Runs three separate single-statement batches, one per link table, and matches all of them on
     * the same quoted id.
     */
    private void deleteOtherData(Context ctx, String dsId) throws BOSException{
    	dsId = escapeSql(dsId);
    	StringBuffer sb = new StringBuffer();
    	sb.append(" DELETE FROM T_TM_TakeDataContdition WHERE FDataSourceID = ").append("'").append(dsId).append("'");
    	DBUtil.executeBatch(ctx, new String[]{sb.toString()});
    	// Clearing the buffer keeps each DELETE on its own; without it, the next statement would
    	// be appended to the previous text.
    	sb.setLength(0);
    	sb.append(" DELETE FROM T_TM_DraftItemToDataSource WHERE FDataSourceID = ").append("'").append(dsId).append("'");
    	DBUtil.executeBatch(ctx, new String[]{sb.toString()});
    	sb.setLength(0);
    	sb.append(" DELETE FROM T_TM_DataSourceToAccount WHERE FDataSourceID = ").append("'").append(dsId).append("'");
    	DBUtil.executeBatch(ctx, new String[]{sb.toString()});
    }
    /**
     * The duplicate-number check runs before any read or write, so a clash aborts the update with
     * nothing changed.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	DataSourceInfo newValue = (DataSourceInfo)model;
    	_checkNumberDup(ctx, (IObjectValue)newValue);
    	DataSourceInfo oldValue = (DataSourceInfo)DataSourceFactory.getLocalInstance(ctx).getValue(pk);
    	// The reset runs only when a stored bill type is set and differs from the new one. Stored
    	// A with new B or with new null resets; a stored null never resets, whatever the new
    	// value.
    	if(oldValue.getBillBosType() != null && !oldValue.getBillBosType().equals(newValue.getBillBosType())){
    		String[] update = new String[2];
    		String dsId = escapeSql(pk.toString());
    		// Sets FSTATUS to 2 on every condition of this data source and clears its org,
    		// business-date, filter and form columns.
    		update[0] = "UPDATE t_tm_TakeDataContdition SET FSTATUS = 2, FORGFIELD = null , FBIZDATEFIELD = null , FDATAFILTER = null,FDataFilterMask = null,FGetDataForm = null,FGetDataFormAlias = null WHERE  FDATASOURCEID = " + "'"+dsId+"' ";
    		// The subquery is matched with IN, so every condition row of the data source is
    		// covered.
    		update[1] = "UPDATE t_tm_fieldsmapping SET FVALUEEXPRESSION  = null , FEXPRESSIONALIAS  = null  WHERE  FCONDITIONID  IN (SELECT fid FROM t_tm_TakeDataContdition WHERE  FDATASOURCEID = " + "'"+dsId+"' ) ";
    		DBUtil.executeBatch(ctx, update);
    	}
    	super._update(ctx, pk, model);
    }
}
