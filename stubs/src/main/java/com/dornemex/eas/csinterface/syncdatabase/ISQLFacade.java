// Stand-in for the platform's com.dornemex.eas.csinterface.syncdatabase.ISQLFacade: the data-sync SQL facade.
package com.dornemex.eas.csinterface.syncdatabase;

import com.dornemex.bos.BOSException;

public interface ISQLFacade
{
    boolean DBConnection(String dbType, String ip, String port, String dbName, String userName, String password) throws BOSException;
}
