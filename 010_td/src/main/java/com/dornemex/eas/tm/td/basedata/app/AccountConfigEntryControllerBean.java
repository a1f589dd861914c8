/*
 * Server-side controller for accounting configuration entries. Its one method copies field
 * mappings from one filter condition to another when a configuration is copied. It stages the old
 * rows in a pooled temp table, gives each row a new id, and rewrites the condition id and the
 * entry id. It then inserts the staged rows back into t_tm_fieldsmapping. Entry ids are remapped
 * by entry name, so a copied mapping points at the entry of the same name under the new
 * configuration.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.eas.util.app.DbUtil;

import org.apache.log4j.Logger;

/**
 *描述：核算配置分录
 */
public class AccountConfigEntryControllerBean extends AbstractAccountConfigEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.AccountConfigEntryControllerBean");

    /**
     * 复制时将原筛选条件的字段映射复制到新的筛选条件下。
     * 
     * @param oldTakeDataId 原数据id
     * @param newTakeDataId 新数据id
     * @throws BOSException 
     */
    protected void _addIntoFieldsMappingWhenCopy(Context ctx,
                                                 String oldTakeDataId,
                                                 String newTakeDataId,
                                                 String newAccountConfigId) throws BOSException {
        // Declared outside the try so the finally block can release the temp table. It stays null
        // if allocating the name fails, and then nothing is released.
        String fmTempTableName = null;
        try {
            // 复制二级表数据上的字段映射配置
            fmTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
            StringBuffer insertFMSql = new StringBuffer();
            StringBuffer sql = new StringBuffer();
            // The left join keeps mappings whose entry row is missing. Their FNAME is null, so the
            // name match below leaves their entry id null.
            insertFMSql.append(" select t1.FCONDITIONID as CONDITIONID,t1.FACCOUNTCONFIGENTRYID as ACCOUNTCONFIGENTRYID,t1.FVALUEEXPRESSION as VALUEEXPRESSION, ");
            insertFMSql.append(" t1.FEXPRESSIONALIAS as EXPRESSIONALIAS,t1.FSEQ as seq,t2.FNAME as FNAME into ").append(fmTempTableName);
            insertFMSql.append(" FROM t_tm_fieldsmapping t1 LEFT OUTER JOIN t_tm_accountconfigentry t2 on t1.FACCOUNTCONFIGENTRYID = t2.FID ");
            insertFMSql.append(" where t1.FCONDITIONID = ?");
            DbUtil.execute(ctx, insertFMSql.toString(), new Object[] { oldTakeDataId });
            sql.append(" alter table ").append(fmTempTableName).append(" add fid varchar(44)");
            DbUtil.execute(ctx, sql.toString());
            sql.setLength(0);
            // Every staged row needs its own fid before the entry remap below, because that
            // correlated update pairs each row with itself through t.fid = a.fid.
            sql.append(" update ").append(fmTempTableName).append(" set fid = newbosid('256EE435') ");
            DbUtil.execute(ctx, sql.toString());
            sql.setLength(0);
            //更新新的筛选条件
            sql.append("update ").append(fmTempTableName).append("  set CONDITIONID = ?");
            DbUtil.execute(ctx, sql.toString(), new Object[] { newTakeDataId });
            sql.setLength(0);
            //更新新的字段映射 分录ID
            sql.append(" update ").append(fmTempTableName).append(" as t");
            sql.append(" set (ACCOUNTCONFIGENTRYID) = ");
            sql.append(" ( select b.fid from ").append(fmTempTableName).append(" as a");
            // Finds the entry with the same name whose parent is the new configuration. When none
            // matches, the subquery yields no row and ACCOUNTCONFIGENTRYID becomes null.
            sql.append("   inner join t_tm_accountconfigentry b on  a.fname = b.fname and b.FPARENTID = ?");
            sql.append("  where t.fid = a.fid)");
            DbUtil.execute(ctx, sql.toString(), new Object[] { newAccountConfigId });
            sql.setLength(0);
            sql.append("alter table ").append(fmTempTableName).append(" drop column fname");
            DbUtil.execute(ctx, sql.toString()); 
            sql.setLength(0);
            // Copies every staged row, so an old condition with no mappings inserts nothing.
            sql.append("insert into t_tm_fieldsmapping(FCONDITIONID,FACCOUNTCONFIGENTRYID,FVALUEEXPRESSION,FEXPRESSIONALIAS,FSEQ,FID) ");
                sql.append(" select CONDITIONID,ACCOUNTCONFIGENTRYID,VALUEEXPRESSION,EXPRESSIONALIAS,SEQ,FID from ").append(fmTempTableName);
            DbUtil.execute(ctx, sql.toString());
            sql.setLength(0);
        } catch (Exception e) {
            // Any failure, from SQL or from the temp table pool, is rethrown as a BOSException
            // built from the message.
            throw new BOSException(e.getMessage());
        } finally {
            if (fmTempTableName != null) {
                // 释放临时表
                TempTablePool.getInstance(ctx).releaseTable(fmTempTableName);
            }
        }
    }
}
