/*
 * Tree-based data-access contract for DEtoolSolution entries, with lookups by primary key,
 * selector or OQL and the matching collection queries. exportSqlData also takes a list of object
 * ids and a DEBaseInfo, and returns a DEBaseInfo holding the export result.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

import java.util.List;

public interface IDEtoolSolution extends ITreeBase
{
    /**
     * Single-object lookups can throw EASBizException as well as BOSException; collection lookups
     * throw only BOSException.
     */
    public DEtoolSolutionInfo getDEtoolSolutionInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DEtoolSolutionInfo getDEtoolSolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DEtoolSolutionInfo getDEtoolSolutionInfo(String oql) throws BOSException, EASBizException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection() throws BOSException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection(EntityViewInfo view) throws BOSException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection(String oql) throws BOSException;
    /**
         * 导出数据
         * @throws BOSException
         */
        public DEBaseInfo exportSqlData(List objectIdList, DEBaseInfo deBaseInfos) throws BOSException;
}
