// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.datasource.BOSQueryDataSource.
package com.dornemex.bos.ctrl.kdf.data.datasource;

public class BOSQueryDataSource
{
}
