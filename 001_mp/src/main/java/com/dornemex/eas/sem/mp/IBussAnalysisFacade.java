/*
 * Facade contract, an IBizCtrl, for the business-analysis area. It works on topics, configs and
 * persons by plain String IDs and returns loose HashMap and ArrayList results. It also exposes
 * tree data as a Swing TreeModel, getPermissBussTree as a BussAnalysisThemeCollection, and
 * getBIEasEnv as a BIEasEnvInfo object.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.web.BIEasEnvInfo;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.tree.TreeModel;

public interface IBussAnalysisFacade extends IBizCtrl
{
    public HashMap getNames(String id) throws BOSException;
    public String getPortletUrl() throws BOSException;
    public void deleteTopic(String topicID) throws BOSException;
    public boolean isEmptyTree() throws BOSException;
    public boolean isTopicExisted(String topicName) throws BOSException;
    public HashMap getUserBqys(String personID, String localeType) throws BOSException;
    public HashMap getBqysByTopicID(ArrayList topicIDs, String personID) throws BOSException;
    public boolean isUndelConfig(String configID) throws BOSException;
    public boolean isUndelTopic(String topicID) throws BOSException;
    public ArrayList getPersonsIDByConfigID(String configID) throws BOSException;
    public String[] getConfigIDsDByPersonID(String personID) throws BOSException;
    /**
     * Only getBIEasEnv, getPermissBussTree and sysBussTreeFromBiTree also declare EASBizException;
     * the rest throw just BOSException.
     */
    public BIEasEnvInfo getBIEasEnv() throws BOSException, EASBizException;
    public BussAnalysisThemeCollection getPermissBussTree() throws BOSException, EASBizException;
    public TreeModel getBussReortTreeModel() throws BOSException;
    public void sysBussTreeFromBiTree() throws BOSException, EASBizException;
}
