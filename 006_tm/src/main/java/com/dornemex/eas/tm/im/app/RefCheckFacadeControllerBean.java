/*
 * Tells whether a record id is still referenced from other tables. isReference walks each
 * DataRefCheckModel, has getCheckSql build a count query on that model's table and field, runs it
 * through IMDBUtils.executeQuery, and stops at the first count above zero. Any failure on the way
 * is logged and rethrown as a RuntimeException wrapping a BizReferenceException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.BizReferenceException;
import com.dornemex.eas.tm.im.DataRefCheckModel;
import com.dornemex.eas.tm.im.util.IMDBUtils;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Function: 检查数据是否被引用<br>
 */
public class RefCheckFacadeControllerBean extends AbstractRefCheckFacadeControllerBean {
	
	private static final long serialVersionUID = 1L;
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.RefCheckFacadeControllerBean");

	/**
	 * The raw list is cast without a check; an element of another type fails at the cast inside
	 * the loop and surfaces as the RuntimeException thrown there.
	 */
	protected boolean _isReference(Context ctx, String uuid, List refTableList) throws BOSException
    {
        Boolean isRef = isReference((List<DataRefCheckModel>) refTableList, uuid, ctx);
        return isRef.booleanValue();
    }

	/**
	 * 引用检查进行拼SQL动作
	 * @param list 引用数据集
	 * @param id 数据ID
	 * @param ctx 环境变量
	 * @return 是否引用
	 */
	private Boolean isReference(List<DataRefCheckModel> list, String id , Context ctx) {
		// This stays false for an empty list, so having no tables to check means the id counts as
		// not referenced.
		boolean isRefer = false;
		
		try {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				DataRefCheckModel object = (DataRefCheckModel) iterator.next();
				String checkSql = getCheckSql(object.getFiledName(), object.getTableName(), id);
				IRowSet rowset = IMDBUtils.executeQuery(ctx, checkSql);
				// Only the first row is read; a query that yields no row counts as no reference.
				if(rowset.next()){
					// The column name matches the alias count set in getCheckSql.
					int count = rowset.getInt("count");
					if(count > 0){
						isRefer = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			// The log records SQL_ERR while the thrown exception carries REFERENCE_DATA_ERROR; the
			// unchecked wrapper is needed because isReference declares no checked exceptions.
			logger.error("BizReferenceException:" + e.getMessage(),
					new BizReferenceException(BizReferenceException.SQL_ERR, e));
            throw new RuntimeException(new BizReferenceException(BizReferenceException.REFERENCE_DATA_ERROR, e));
		}
		
		return isRefer;
	}
	
	/**
	 * 获得SQL
	 * @param fieldName 引用数据的字段名称
	 * @param tableName 引用数据的表名
	 * @param id 数据ID
	 * @return String SQL语句
	 * @throws SQLException
	 */
	private String getCheckSql(String fieldName, String tableName, String id)
			throws SQLException {
		// 转义单引号，防止SQL注入
		String safeId = id == null ? null : id.replace("'", "''");
		// Example: field FX, table T_X and id a'b give select count(*) as count from T_X where FX
		// = 'a''b'; a null id is appended as the text null inside the quotes.
		StringBuffer sb = new StringBuffer();
		sb.append("select count(*) as count from ");
		sb.append(tableName).append(" where ").append(fieldName).append(" = ")
				.append("'").append(safeId).append("'");
		return sb.toString();
	}
	
}
