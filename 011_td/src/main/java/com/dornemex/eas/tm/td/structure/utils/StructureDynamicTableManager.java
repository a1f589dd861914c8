/*
 * Maps each report sheet ID to a physical database table that holds that sheet's values, creating
 * the table on demand. A lookup checks three places in turn: a per-thread map (active only between
 * initPhysicalTblNameOnContext and releasePhysicalTblNameOnContext), a shared cache named
 * TaxModule.StructDynTblMap, and then StructDynTblMap entity records. A new table gets a random
 * name and primary key constraint name, each checked against the KSQL catalog views, and its
 * mapping record is saved with needUpdateIndex set. A later lookup that reaches the records sees
 * that flag, creates the company/period index and clears the flag.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.cache.CustomCacheService;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.sql.DbType;
import com.dornemex.bos.sql.SqlTranslateException;
import com.dornemex.bos.sql.TransUtil;
import com.dornemex.bos.sql.util.UUTN;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.structure.StructDynTblMapCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryInfo;
import com.dornemex.eas.tm.td.structure.StructDynTblMapFactory;
import com.dornemex.eas.tm.td.structure.StructDynTblMapInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.Assert;
import com.dornemex.util.db.SQLUtils;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 报表结构表结构管理逻辑
 *
 */
public class StructureDynamicTableManager
{
    private static Logger logger = Logger.getLogger(StructureDynamicTableManager.class.getName());
    
    /**
     * Shared across threads and keyed by sheet ID; this class only adds entries and never removes
     * them.
     */
    private static CustomCacheService m_DynamicTblMapCache = new CustomCacheService("TaxModule.StructDynTblMap");
    
    /**
     * Ends each generated index statement; the batch splitter later drops the lone newline left
     * after the final ";".
     */
    private final static char CLF = '\n';
    /**
     * Holds a Map from sheet ID to table name for the current thread, or null when init has not
     * been called or release has cleared it.
     */
    private static ThreadLocal threadLocal= new ThreadLocal();
    
    /**
     * Returns the existing table name for the sheet, or creates a table, records the mapping and
     * returns the new name. If createDynamicTable returns false, the result is null.
     */
    public static String getPhysicalTblNameWithCreate(Context ctx, String sheetID) throws BOSException, EASBizException
    {
        String physTableName = getPhysicalTblName(ctx, sheetID);
        
        if (physTableName != null)
            return physTableName;
        
        // getRandomTblName returns {table name, primary key constraint name}, both already checked
        // as unused.
        String[] tblNameInfo = getRandomTblName(ctx);
        if (tblNameInfo.length == 2 && createDynamicTable(ctx, sheetID, tblNameInfo))
        {
            physTableName = tblNameInfo[0];
            // The record is saved with needUpdateIndex true. Because the new name is cached just
            // below, the index is built only on a later lookup that misses both the thread map and
            // the cache.
            recordTblMapping(ctx, sheetID, physTableName, tblNameInfo[1]);
        }
        
        setPhysicalTblNameFromContext(ctx, sheetID, physTableName);
        m_DynamicTblMapCache.put(sheetID, physTableName);
        return physTableName;
    }
    
    /**
     * Looks in the thread map, then the cache, then the database, and returns null when no mapping
     * record exists for the sheet.
     */
    public static String getPhysicalTblName(Context ctx, String sheetID) throws BOSException, EASBizException
    {
        String sKey = sheetID;
        String phyTblName = getPhysicalTblNameFromContext(ctx, sheetID);
        if(phyTblName != null) return phyTblName;
        
        phyTblName = (String) m_DynamicTblMapCache.get(sKey);
        if (phyTblName != null)
            return phyTblName;
        
        EntityViewInfo view = new EntityViewInfo();
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("physicalTblName"));
        selector.add(new SelectorItemInfo("needUpdateIndex"));
        selector.add(new SelectorItemInfo("needUpdateColumn"));
        // The entries are loaded so updateIndexs can see which indexes are already recorded.
        selector.add(new SelectorItemInfo("entries.*"));
        view.setSelector(selector);
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", sheetID));
        view.setFilter(filter);
        StructDynTblMapCollection data = StructDynTblMapFactory.getLocalInstance(ctx).getStructDynTblMapCollection(view);
        StructDynTblMapInfo structDynTblMapInfo=null;
        // If several records match the sheet, only the first is used.
        if (data != null && data.size() > 0)
        {
        	structDynTblMapInfo=data.get(0);
            String physicalTblName = structDynTblMapInfo.getPhysicalTblName();
            if (data.get(0).isNeedUpdateIndex())
            {
                updateIndexs(ctx, sheetID, physicalTblName,structDynTblMapInfo);
            }
            if (data.get(0).isNeedUpdateColumn())
            {
            	
                updateColumn(ctx, sheetID, physicalTblName,structDynTblMapInfo);
                
            }
            
            // Storing the name in both places lets later calls skip the query and the index check.
            setPhysicalTblNameFromContext(ctx, sheetID, physicalTblName);
            
            m_DynamicTblMapCache.put(sKey, physicalTblName);
            return physicalTblName;
        }
        
        return null;
    }
    
    private static void updateColumn(Context ctx, String sheetID, String physicalTblName,StructDynTblMapInfo tblMap) throws EASBizException, BOSException
    {
    }
    
    /**
     * Reports whether the table has the named column by querying KSQL_USERCOLUMNS. A BOSException
     * from the query is logged and turns into false, so a failed query looks like a missing
     * column; an SQLException while reading the result propagates.
     */
    public static boolean isColumnExists(Context ctx, String tblName,String columnName) throws SQLException
    {
        String sql = "SELECT 1 WHERE EXISTS(SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = ? AND KSQL_COL_NAME = ?  )";
        
        IRowSet rs = null;
        try
        {
            rs = DbUtil.executeQuery(ctx, sql, new String[]{tblName, columnName});
            return rs.next();
        }
        catch (BOSException e)
        {
            logger.error("", e);
            return false;
        }
        finally
        {
            SQLUtils.cleanup(rs);
        }
        
    }
    
    /**
     * Ensures an index on (FCompanyID, FPeriodID) exists and is recorded, then saves the record
     * with needUpdateIndex false. A failure creating the index is logged at debug level only, and
     * the record is still saved.
     */
    private static void updateIndexs(Context ctx, String sheetID, String physicalTblName,StructDynTblMapInfo tblMap) throws EASBizException, BOSException
    {
    	StructDynTblMapEntryCollection idxs = tblMap.getEntries();
    	
        StringBuffer sb = new StringBuffer();
        String sql = null;
        String indexName = null;
        String indexColumns = null;
        
        indexColumns = "FCompanyID,FPeriodID";
        // The match is an exact string comparison, so an entry recorded as "FPeriodID,FCompanyID"
        // would not count.
        if (!containIndex(idxs, indexColumns))
        {
            sql = StructureTblCreateSqlConst.sql_tax_structure_ix_companyperiod;
            indexName = getValidIndexName(ctx);
            // {0} becomes the new index name and {1} the table name, giving "CREATE INDEX <index>
            // ON <table> (FCompanyID ASC,FPeriodID ASC);" followed by a newline.
            sb.append(MessageFormat.format(sql, indexName, physicalTblName)).append(CLF);
            
            // The entry is only added in memory here; the update call below saves it with the
            // parent.
            recordTblMapping_Entry(ctx, tblMap, indexName, indexColumns);
        }

        
        // 执行批量创建索引语句.
        try
        {
        	if(sb.length()>0)
        		StructureDbUtil.batchSqlExecute(ctx, sb.toString(), ";");
        } catch (BOSException e)
        {
            logger.debug("Create indexs for dynamic business table "+ physicalTblName + " error.", e);
        }
        
        ObjectUuidPK pk = new ObjectUuidPK(tblMap.getId());
        tblMap.setNeedUpdateIndex(false);
        // 不需要更新该标志了
        StructDynTblMapFactory.getLocalInstance(ctx).update(pk,tblMap);
    }

    /**
     * 根据给定的物理表名和条件，清空物理明细表<p>
     * whereClause 可以null，此时为完全删除表；其他为条件删除
     * 
     * @param ctx
     * @param physicalTblName
     * @param whereClause 删除条件
     * 
     * @return 始终为 false
     * @throws SQLException
     */
    public static boolean deleteTable(Context ctx, String physicalTblName,String whereClause) throws SQLException
    {
    	// A null table name fails the assertion. whereClause is added verbatim after one space, so
    	// it must carry its own WHERE keyword: "where FSheetID = 'x'" gives "delete from  <table>
    	// where FSheetID = 'x'".
    	Assert.that(physicalTblName != null);
        String sqlTrunc = "truncate table " + physicalTblName;
        String sqlDelete = "delete from  " + physicalTblName;
        if(whereClause!=null){
        	sqlDelete += " "+whereClause;
        }
        try
        {
			// A table that does not exist is left alone and nothing runs; a null whereClause
			// truncates the whole table instead of deleting rows.
			if (isTableExists(ctx, physicalTblName)) 
            {
				if(whereClause==null){
					DbUtil.execute(ctx, sqlTrunc);
				}else{
					DbUtil.execute(ctx, sqlDelete);
				}
            }
        }
        catch (BOSException e)
        {
            // Only the message survives the conversion; the original exception is not attached as
            // the cause.
            throw new SQLException(e.getMessage());
        }
        
        return false;
    }
    /***
     * 初始化线程变量
     * @param ctx
     */
    public static void initPhysicalTblNameOnContext(Context ctx)
    {
        if(ctx != null)
        {
            synchronized(ctx)
            {
                Map map = (Map)threadLocal.get();
                if(map == null)
                    threadLocal.set(new HashMap());
            }
        }
    }
    
    /**
     * 清除线程变量，使用完毕后需调用此函数，以防内存泄露
     * @param ctx
     */
    public static void releasePhysicalTblNameOnContext(Context ctx)
    {
        if(ctx != null)
        {
            synchronized(ctx)
            {
                threadLocal.set(null);
            }
        }
    }
    
    private static void recordTblMapping_Entry(Context ctx,StructDynTblMapInfo parent, String indexName, String indexColumns) throws BOSException, EASBizException
    {
        StructDynTblMapEntryInfo data = new StructDynTblMapEntryInfo();
        data.setParent(parent);
        data.setIndexName(indexName);
        data.setIndexColumns(indexColumns);
        
        parent.getEntries().add(data);
        
    }

    /**
     * Builds a name from a UUTN("ZC") string cut to 10 characters, with its first "ZC" replaced by
     * "IX_TAX", and retries until KSQL_INDEXES has no index by that name. Example: a 10-character
     * value containing one "ZC" becomes 10 - 2 + 6 = 14 characters.
     */
    public static String getValidIndexName(Context ctx) throws BOSException
    {
    	String indexName;
        do
        {
        	indexName = new UUTN("ZC").toString();
            if(indexName.length()>10){
            	indexName = indexName.substring(0, 10);
            }
            indexName = indexName.replaceFirst("ZC", "IX_TAX");
        }
        while(isIndexExists(ctx, indexName));

        return indexName;
    }
    
    private static boolean isIndexExists(Context ctx, String indexName) throws BOSException
    {
        Assert.that(indexName != null);
        // The query returns a row only when the name exists, so rs.next() alone gives the answer.
        String sql = "SELECT 1 WHERE EXISTS(SELECT 1 FROM KSQL_INDEXES WHERE KSQL_INDNAME = ? )";
        
        IRowSet rs = DbUtil.executeQuery(ctx, sql, new String[]{indexName});
        try
        {
            return rs.next();
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
    }
    
    /**
     * Returns true when any entry's index columns string equals columns exactly; each entry must
     * have non-null index columns.
     */
    private static boolean containIndex(StructDynTblMapEntryCollection idxs, String columns)
    {
        StructDynTblMapEntryInfo item = null;
        
        for(int i=0; i<idxs.size(); i++)
        {
            item = idxs.get(i);
            if (item.getIndexColumns().equals(columns))
             return true;
        }
        return false;
    }

    /**
     * Returns null whenever the thread map has not been initialised, even if the name is cached,
     * so the caller goes on to the shared cache.
     */
    private static String getPhysicalTblNameFromContext(Context ctx, String sheetID)
    {
        if(ctx == null || sheetID == null) 
            return null;
        if(ctx != null)
        {
            synchronized(ctx)
            {
                Map map = (Map)threadLocal.get();
                if(map != null)
                {
                    //须先调用init初始化threadLocal，否则取不到值
                    String phyTblName = (String)map.get(sheetID);
                    return  phyTblName;
                }
            }
        }
        return null;
    }
    
    /**
     * Does nothing when any argument is null or the thread map is absent.
     */
    private static void setPhysicalTblNameFromContext(Context ctx, String sheetID, String phyTblName)
    {
        if(ctx == null || sheetID == null || phyTblName == null) 
            return;
        if(ctx != null)
        {
            synchronized(ctx)
            {
                Map map = (Map)threadLocal.get();
                if(map != null)
                {
                    //须先调用init初始化threadLocal，否则不会记录
                    map.put(sheetID, phyTblName);
                }
            }
        }
    }

    /**
     * Inserts a mapping record that links the sheet, loaded by its ID, to the table and its
     * primary key constraint name, with needUpdateIndex set so indexes are added on a later
     * lookup.
     */
    private static void recordTblMapping(Context ctx, String sheetID, String physicalTblName, String consName) throws BOSException, EASBizException
    {
        StructDynTblMapInfo data = new StructDynTblMapInfo();
        data.setReportSheet(TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetInfo(new ObjectUuidPK(sheetID)));
        data.setPhysicalTblName(physicalTblName);
        data.setPrimaryKeyName(consName);
        data.setNeedUpdateIndex(true);
        
        StructDynTblMapFactory.getLocalInstance(ctx).addnew(data);
    }

    /**
     * Formats the create-table template with {0} as the table name and {1} as the constraint name,
     * translates it for some database types, and executes it. Returns false only when the template
     * is null.
     */
    private static boolean createDynamicTable(Context ctx, String sheetID, String[] physicalTblNameInfo) throws EASBizException, BOSException
    {
        String sql = StructureTblCreateSqlConst.sql_tax_structure;
        String tblName = physicalTblNameInfo[0];
        String tblPkName = physicalTblNameInfo[1];
        Object[] param = null;
        if (sql != null)
        {
            
            if(param==null)
            {
                if (tblPkName == null)
                {
                    param = new Object[] {tblName};
                }
                else
                {
                    param = new Object[] {tblName, tblPkName};
                }
            }
            
            sql = MessageFormat.format(sql, param);
            
            // 根据当前的数据库类型翻译建表语句.
            String dbTypeName = (String) ctx.get("dbType");
            // Database type codes 2, 7 and 8 take the translation branch; other types run the
            // statement as formatted.
            int currentDataBaseType = DbType.getValue(dbTypeName);
            if (currentDataBaseType == 2
                    || currentDataBaseType == 7
                    || currentDataBaseType == 8)
            {
                // The template contains "Create Table" and ends with ")", so it always qualifies;
                // the trailing nologging clause is added after that closing parenthesis.
                if (sql.indexOf("Create Table") >= 0
                        && sql.substring(sql.length() - 1).equals(")"))
                {
                    String SelDefine = null;
                    try
                    {
                        SelDefine = TransUtil.Translate(sql,
                                currentDataBaseType);
                    }
                    catch (SqlTranslateException e)
                    {
                        // Only the translation error's message is kept.
                        throw new BOSException(e.getMessage());
                    }
                    sql = "/*dialect*/" + SelDefine + " nologging ";
                }
            }
            
            DbUtil.execute(ctx, sql);
            
            return true;
        }
        
        return false;
    }
    
    /**
     * The table name is a UUTN(true) string cut to 28 characters with its first "VT" replaced by
     * "TAX". The constraint name is a UUTN("ZC") string cut to 10 characters with its first "ZC"
     * replaced by "PK_TAX". Both are regenerated until neither exists in the catalog. Example: a
     * 28-character value containing one "VT" becomes 29 characters.
     */
    private static String[] getRandomTblName(Context ctx) throws BOSException
    {
        String tableName ;
        String tablePkConstrait ;
        do
        {
        	tableName = new UUTN(true).toString();
            if(tableName.length()>28){
            	tableName = tableName.substring(0, 28);
            }
            tableName = tableName.replaceFirst("VT", "TAX");
            tablePkConstrait = new UUTN("ZC").toString();
            if(tablePkConstrait.length()>10){
            	tablePkConstrait = tablePkConstrait.substring(0, 10);
            }
            tablePkConstrait = tablePkConstrait.replaceFirst("ZC", "PK_TAX");
        }
        while(isTableExists(ctx, tableName) || isConstrainsExists(ctx, tablePkConstrait));

        return new String[] { tableName, tablePkConstrait };
    }

    /**
     * Checks KSQL_USERTABLES for the name; a null name fails the assertion.
     */
    private static boolean isTableExists(Context ctx, String tableName) throws BOSException
    {
    	Assert.that(tableName != null);
        String sql = "SELECT 1 WHERE EXISTS(SELECT 1 FROM KSQL_USERTABLES WHERE KSQL_TABNAME = ?)";
        
        IRowSet rs = null;
        rs = DbUtil.executeQuery(ctx, sql, new String[]{tableName});
        try
        {
            return rs.next();
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
    }
    
    /**
     * Checks KSQL_CONSTRAINTS so the new primary key name does not clash with any existing
     * constraint.
     */
    private static boolean isConstrainsExists(Context ctx, String consName) throws BOSException
    {
        Assert.that(consName != null);
        String sql = "SELECT 1 WHERE EXISTS(SELECT 1 FROM KSQL_CONSTRAINTS WHERE  KSQL_CONS_NAME = ? )";
        
        IRowSet rs = DbUtil.executeQuery(ctx, sql, new String[]{consName});
        try
        {
            return rs.next();
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
    }
}
