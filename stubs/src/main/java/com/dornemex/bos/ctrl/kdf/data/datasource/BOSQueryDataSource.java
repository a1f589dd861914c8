// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.datasource.BOSQueryDataSource.
package com.dornemex.bos.ctrl.kdf.data.datasource;

public class BOSQueryDataSource
{
    private String id;
    /** The data source's id (its query name in the print template). */
    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
}
