/*
 * Declares the remote operations on tax help articles that PlayWithTaxFacade carries out: deciding
 * whether articles need refreshing, recording the last fetch time, reading stored or web-fetched
 * article data for a module, storing fetched results and updating an article's new flag.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IPlayWithTaxFacade extends IBizCtrl
{
    public boolean isNeedUpdateArticle() throws BOSException, EASBizException;
    public void updateLastUpdateTime() throws BOSException, EASBizException;
    public Map getArticleData(String[] articleids, String module) throws BOSException, EASBizException;
    public void updateIsNew(String id) throws BOSException, EASBizException;
    public IObjectCollection getRequestData() throws BOSException, EASBizException;
    public void stroreArticleData(List resultModelList) throws BOSException, EASBizException;
    public Map getArticleDataFromWEB(ArrayList articleIDs, String module) throws BOSException, EASBizException;
}
