// Stand-in for the platform's com.dornemex.eas.basedata.org.IOrgTree.
package com.dornemex.eas.basedata.org;

/** Organisation trees (views of the units). */
public interface IOrgTree extends com.dornemex.eas.framework.IDataBase
{
    OrgTreeInfo getOrgTreeInfo(String oql) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
