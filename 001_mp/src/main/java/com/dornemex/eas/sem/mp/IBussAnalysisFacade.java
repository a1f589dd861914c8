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
    public HashMap getNames(String paramString) throws BOSException;
    public String getPortletUrl() throws BOSException;
    public void deleteTopic(String paramString) throws BOSException;
    public boolean isEmptyTree() throws BOSException;
    public boolean isTopicExisted(String paramString) throws BOSException;
    public HashMap getUserBqys(String paramString1, String paramString2) throws BOSException;
    public HashMap getBqysByTopicID(ArrayList paramArrayList, String paramString) throws BOSException;
    public boolean isUndelConfig(String paramString) throws BOSException;
    public boolean isUndelTopic(String paramString) throws BOSException;
    public ArrayList getPersonsIDByConfigID(String paramString) throws BOSException;
    public String[] getConfigIDsDByPersonID(String paramString) throws BOSException;
    public BIEasEnvInfo getBIEasEnv() throws BOSException, EASBizException;
    public BussAnalysisThemeCollection getPermissBussTree() throws BOSException, EASBizException;
    public TreeModel getBussReortTreeModel() throws BOSException;
    public void sysBussTreeFromBiTree() throws BOSException, EASBizException;
}
