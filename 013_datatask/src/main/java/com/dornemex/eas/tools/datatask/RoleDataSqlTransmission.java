/*
 * Converts role data to and from SQL for the data task. For export, exportTransmit turns each row
 * of a row set into a map keyed FRoleNumber, FType, FName, FDescription, FSimpleName and
 * FControlUnitNumber. For import, toSQL reads those keys from a record and resolves the control
 * unit number to an id through a per-instance cache. It then checks whether a role with that
 * number already exists and returns either an UPDATE or an INSERT on T_PM_Role. Submission is left
 * to the parent class.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.eas.base.permission.IRole;
import com.dornemex.eas.base.permission.RoleCollection;
import com.dornemex.eas.base.permission.RoleFactory;
import com.dornemex.eas.base.permission.RoleInfo;
import com.dornemex.eas.base.permission.util.PermBizHelper;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.ICtrlUnit;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.runtime.SqlInfo;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RoleDataSqlTransmission extends BlockDataTransmission
{
	/**
	 * 资源对象
	 */
	private static final String RESOURCE =
		"com.dornemex.eas.base.permission.PermissionResource";
	
	/**
	 * Caches control unit number to id for the life of this instance, so each number is looked up
	 * once; a failed lookup throws before anything is cached.
	 */
	private HashMap cuMap;
	
	public RoleDataSqlTransmission(){
		cuMap = new HashMap(2);
	}


	protected DataSubmitModeEnum getDataSubmitMode()
	{
		return DataSubmitModeEnum.SQL;
	}

	/**
	 * 转义字符串中的单引号，用于拼接SQL
	 */
	private static String escapeSql(String value)
	{
		// Doubles single quotes so a value can sit inside a quoted SQL literal: ab'c becomes
		// ab''c; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 生成SQL语句。直接返回数据处理对象
	 */
	protected SqlInfo toSQL(Context ctx, IRecord rec) throws TaskExternalException
	{
	    SqlInfo sqlInfo = new SqlInfo();
	    
		StringBuffer sbInsert = new StringBuffer("insert into T_PM_Role ");
		sbInsert.append("(Fid,FNumber,FName_L2,FDescription_L2,");
		sbInsert.append("FCreatorID,FCreateTime,FLastUpdateUserID,FLastUpdateTime,FControlUnitID,FType) ");
		sbInsert.append(" values(");

		StringBuffer sbUpdate = new StringBuffer();
		sbUpdate.append("update T_PM_Role set ");

		// Unlike the other fields, the number is not passed through cnulls, so it may be null
		// here.
		String roleNumber = (String) rec.get("FRoleNumber").data;
		String nameValue =
			StringUtils.cnulls((String) rec.get("FName").data);
		String descriptionValue =
			StringUtils.cnulls((String) rec.get("FDescription").data);			
		String type =
			StringUtils.cnulls((String) rec.get("FType").data);
		String FControlUnitNumber =
			StringUtils.cnulls((String) rec.get("FControlUnitNumber").data);
		
		// An empty number stops the record before the control unit and role lookups; the message
		// names the role entity by its metadata alias.
		if (StringUtils.isEmpty(roleNumber))
		{
			String objectName =
				MetaDataLoaderFactory.getLocalMetaDataLoader(ctx)
					.getEntity(new RoleInfo().getBOSType())
					.getAlias();
			Object[] params = { objectName, roleNumber };
			String msg = MessageFormat.format(
						EASResource.getString(RESOURCE, "numberNotFound"),
						params);
			throw new TaskExternalException(msg);
		}
		
		try
		{
		    
			IRole iRole = RoleFactory.getLocalInstance(ctx);
						
			// 按管理单元编号缓存管理单元ID
			String cuid=null;
			if(cuMap.containsKey(FControlUnitNumber))
			    cuid = (String)cuMap.get(FControlUnitNumber);
			else{
				// The first time a number is seen, the org unit is queried; an unknown number
				// throws with that number in the message.
				FullOrgUnitInfo ctrlUnitOrgInfo = PermBizHelper.findFullOrgUnfoByNumber(ctx,FControlUnitNumber);
				if(ctrlUnitOrgInfo == null){
					throw new TaskExternalException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "55_RoleDataSqlTransmission",new Object[]{FControlUnitNumber}));
				}
				cuid = ctrlUnitOrgInfo.getId().toString();
				cuMap.put(FControlUnitNumber, cuid);				
			}
			
			RoleInfo alreadyRoleInfo = null;
			try{
				// Existing roles are matched by number only; if several match, the first one
				// decides.
				RoleCollection coll = iRole.getRoleCollection("where number = '"+escapeSql(roleNumber)+"'");
				if(coll!=null && coll.size()>0)
					alreadyRoleInfo = coll.get(0);
			}catch(ObjectNotFoundException e){
				// A not-found exception is treated the same as an empty result.
				alreadyRoleInfo = null;
			}
							
			// 如果是更新,直接返回
			if (isSltImportUpdate() && alreadyRoleInfo != null)
			{   
				// There are three outcomes. An existing role in update mode gets this UPDATE. An
				// existing role in any other mode aborts the record. A new number falls through to
				// the INSERT in either mode. The UPDATE rewrites number, name, description, type
				// and control unit, stamps the caller with getdate(), and targets the row by FID.
				sbUpdate.append( "FNumber='" ).append( escapeSql(roleNumber) ).append( "'," );
				sbUpdate.append( "FName_L2='" ).append( escapeSql(nameValue) ).append( "'," );
				sbUpdate.append( "FDescription_L2='" ).append( escapeSql(descriptionValue) ).append( "'," );
				sbUpdate.append( "FLastUpdateUserID='" )
						.append( ctx.getCaller().toString() )
						.append( "'," );
				sbUpdate.append( "FLastUpdateTime=getdate()" ).append( "," );
				sbUpdate.append( "FControlUnitID='" )
						.append( cuid )
						.append( "'," );
				sbUpdate.append( "FType='" ).append( escapeSql(type) ).append( "'" ).append(" where ");
				sbUpdate.append("FID = '")
					.append( alreadyRoleInfo.getId() ).append("'");
				sqlInfo.setSql(sbUpdate.toString());
				return sqlInfo;
			}else 
			if (!isSltImportUpdate() && alreadyRoleInfo != null)
				throw new TaskExternalException(
					EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "57_RoleDataSqlTransmission"));
			
			// Values must stay in the order of the ten-column list above; Fid is produced in the
			// database by the newbosid expression, not in Java.
			sbInsert.append("newbosid('13B6732A'),");
			sbInsert.append( "'" ).append( escapeSql(roleNumber) ).append( "'," );
			sbInsert.append( "'" ).append( escapeSql(nameValue) ).append( "'," );
			sbInsert.append( "'" ).append( escapeSql(descriptionValue) ).append( "'," );
	
			// The caller is written as both creator and last updater, and both timestamps come
			// from getdate().
			sbInsert.append("'")
					.append( ctx.getCaller().toString() )
					.append( "'," );
			sbInsert.append( "getdate()," ); 
			sbInsert
				.append("'")
				.append( ctx.getCaller().toString() )
				.append( "'," );
			sbInsert.append( "getdate()," );
			sbInsert.append( "'" ).append( cuid ).append( "'," );
			sbInsert.append( "'" ).append( escapeSql(type) ).append( "')" );
			
			sqlInfo.setSql(sbInsert.toString());
			return sqlInfo;
		} catch (BOSException e)
		{				
			// Only BOSException is wrapped here, with a generic message and the cause kept.
			logger.error(e);
			throw new TaskExternalException(
				EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "58_RoleDataSqlTransmission"),
				e);
		}
	}

	/**
	 * 提交SQL前的处理，空实现
	 */ 
	
	protected void beforeSubmitSql(Context ctx, String[] sql) throws TaskExternalException
	{
	}

	/**
	 * 直接调用父类提交SQL
	 */
	protected int[] submitSql(Context ctx, SqlInfo[] batchSql) throws SQLException
	{
		return super.submitSql(ctx, batchSql);
	}
	
	/** 根据源库信息，进行字段转换 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException
	{
		Map result = new HashMap();
		try
		{
		    
			/** 指定同步字段 */
			result.put("FRoleNumber", rs.getString("number"));
			result.put("FType", new Integer(rs.getInt("type")));
			result.put("FName", StringUtils.cnulls(rs.getString("name")));
			result.put("FDescription", StringUtils.cnulls(rs.getString("description")));
			// 增加 简称 字段
			result.put("FSimpleName", StringUtils.cnulls(rs.getString("simpleName")));
			
			// The control unit id from the row is turned into its number by loading the
			// CtrlUnitInfo, one lookup per row with no caching; toSQL later maps the number back
			// to an id.
			String cuId = rs.getString("CU.id");
			ICtrlUnit iCtrlUnit = CtrlUnitFactory.getLocalInstance(ctx);			
			CtrlUnitInfo ctrlUnitInfo = iCtrlUnit.getCtrlUnitInfo(new ObjectStringPK(cuId));

			result.put("FControlUnitNumber",ctrlUnitInfo.getNumber() );
		}
		catch (SQLException e)
		{ 
			logger.error("eccor!",e);
			// All three catch blocks log and rethrow with only the original message; the cause is
			// not attached.
			throw new TaskExternalException(e.getMessage());
		} catch (BOSException e)
		{
			logger.error("",e);
			throw new TaskExternalException(e.getMessage());
		} catch (EASBizException e)
		{
			logger.error("",e);
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}

	/**
	 * 批量处理的 查询语句
	 */
	public String getExportQueryInfo(Context ctx)
	{
		// Fixed query name, independent of ctx.
		return "com.dornemex.eas.base.permission.app.RoleQuery";
	}

	private static Logger logger = Logger.getLogger(RoleDataSqlTransmission.class.getName());	
}
