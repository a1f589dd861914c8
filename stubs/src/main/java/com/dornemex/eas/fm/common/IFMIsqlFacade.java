// Stand-in for the platform's com.dornemex.eas.fm.common.IFMIsqlFacade.
package com.dornemex.eas.fm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

/** Runs SQL statements on the server's database. */
public interface IFMIsqlFacade
{
    void executeSql(String sql) throws BOSException, EASBizException;
}
