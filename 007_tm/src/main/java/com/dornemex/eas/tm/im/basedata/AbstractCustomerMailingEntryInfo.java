/*
 * Holds one entry row under a CustomerMailingInfo parent, with address, contact, postal and
 * ordering properties kept in the keyed store inherited from CoreBillEntryBaseInfo. Strings, a
 * boolean, an int and two object references are read and written by literal key, so each getter
 * and its setter must name the same key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractCustomerMailingEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable
{
    /**
     * Delegates with "id" as the primary key field; the protected constructor lets subclasses name
     * a different one.
     */
    public AbstractCustomerMailingEntryInfo()
    {
        this("id");
    }
    protected AbstractCustomerMailingEntryInfo(String pkField)
    {
        super(pkField);
    }
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    public String getCompanyName()
    {
        return getString("companyName");
    }
    public void setCompanyName(String item)
    {
        setString("companyName", item);
    }
    public String getContacts()
    {
        return getString("contacts");
    }
    public void setContacts(String item)
    {
        setString("contacts", item);
    }
    /**
     * contactsUser is a UserInfo reference kept apart from the contacts string, so setting one
     * leaves the other as it was.
     */
    public com.dornemex.eas.base.permission.UserInfo getContactsUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo) get("contactsUser");
    }
    public void setContactsUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("contactsUser", item);
    }
    public String getExpress()
    {
        return getString("express");
    }
    public void setExpress(String item)
    {
        setString("express", item);
    }
    /**
     * The value comes back through getBoolean; what an entry that was never set returns is decided
     * by the base class.
     */
    public boolean isIsDefault()
    {
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    public String getMailbox()
    {
        return getString("mailbox");
    }
    public void setMailbox(String item)
    {
        setString("mailbox", item);
    }
    /**
     * Points back to the owning CustomerMailingInfo under the key "parent".
     */
    public com.dornemex.eas.tm.im.basedata.CustomerMailingInfo getParent()
    {
        return (com.dornemex.eas.tm.im.basedata.CustomerMailingInfo) get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.basedata.CustomerMailingInfo item)
    {
        put("parent", item);
    }
    public String getPostalcode()
    {
        return getString("postalcode");
    }
    public void setPostalcode(String item)
    {
        setString("postalcode", item);
    }
    /**
     * seq is stored as an int through getInt and setInt.
     */
    public int getSeq()
    {
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    public String getTelephone()
    {
        return getString("telephone");
    }
    public void setTelephone(String item)
    {
        setString("telephone", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6F311EEB");
    }
}
