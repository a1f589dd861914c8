/*
 * Holds database connection settings (address, port, type, instance and credentials), each stored
 * under a key matching its property name.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractUpGradeConnectionInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractUpGradeConnectionInfo()
    {
        this("id");
    }
    protected AbstractUpGradeConnectionInfo(String pkField)
    {
        super(pkField);
    }
    public String getIP() { return getString("IP"); }
    public void setIP(String item) { setString("IP", item); }
    /**
     * The port is an int field with no range check here.
     */
    public int getPort() { return getInt("port"); }
    public void setPort(int item) { setInt("port", item); }
    /**
     * The type is stored as its string value, and getEnum turns it back into an UpGradeDBType on
     * each read.
     */
    public UpGradeDBType getDBType() { return UpGradeDBType.getEnum(getString("DBType")); }
    /**
     * A null type is ignored, so the previously stored value stays rather than being cleared.
     */
    public void setDBType(UpGradeDBType item) { if (item != null) setString("DBType", item.getValue()); }
    public String getInstance() { return getString("instance"); }
    public void setInstance(String item) { setString("instance", item); }
    public String getUsername() { return getString("username"); }
    public void setUsername(String item) { setString("username", item); }
    public String getPassword() { return getString("password"); }
    public void setPassword(String item) { setString("password", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1C");
    }
}
