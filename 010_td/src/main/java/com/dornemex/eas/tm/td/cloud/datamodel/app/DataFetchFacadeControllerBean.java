/*
 * Produces a SQL preview for one collection-scheme condition against one data fetch. Both records
 * are loaded with the nested rows the builder reads, then handed to
 * RiskScreeningAnalysisSQLBuilder, and its text is returned unchanged. No state is kept between
 * calls, and each call makes two loads and one build.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningAnalysisSQLBuilder;

import org.apache.log4j.Logger;

/**
 * 采集控制
 */
public class DataFetchFacadeControllerBean extends AbstractDataFetchFacadeControllerBean
{
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchFacadeControllerBean");
    
    /**
     * 获取采集方案条件SQL预览
     * @param ctx
     * @param conditionId 方案条件ID
     * @param dataFetchId 采集ID
     */
    protected String _getConditionSQLPreview(Context ctx, String conditionId, String dataFetchId)
            throws BOSException, EASBizException {
        // Requests every condition field plus the data source and its entry rows, so those nested
        // objects are filled on the condition before it reaches the builder.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("dataSource.*"));
        sic.add(new SelectorItemInfo("dataSource.entry.*"));
        TakeDataContditionInfo conditionInfo = TakeDataContditionFactory.getLocalInstance(ctx).getTakeDataContditionInfo(new ObjectUuidPK(conditionId),
                sic);
        ObjectUuidPK pk = new ObjectUuidPK(dataFetchId);
        // A new selector is built because the data fetch needs different paths: its own fields
        // plus its entry rows.
        sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("entry.*"));
        DataFetchInfo dataFecthInfo = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk, sic);        
        // The last two constructor arguments are passed as null and true. This method only returns
        // the builder's getSQL text and does not run it.
        ISQLBuilder sqlBuilder = new RiskScreeningAnalysisSQLBuilder(ctx, dataFecthInfo, conditionInfo, null, true);
        return sqlBuilder.getSQL();
	}
}
