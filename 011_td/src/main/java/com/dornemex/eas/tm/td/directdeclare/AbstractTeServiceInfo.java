/*
 * Holds the connection settings for one service entry as a core-base value object. It stores the
 * service URL, tenant and account ids, app id, two secret values, a user name and two enum fields,
 * language and user type. Unlike the area and log info classes, it extends CoreBaseInfo rather
 * than DataBaseInfo. Strings go straight into the inherited property store. Enums are stored as
 * their getValue() strings and rebuilt by getEnum on read.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractTeServiceInfo extends CoreBaseInfo implements Serializable 
{
    public AbstractTeServiceInfo()
    {
        // Uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractTeServiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 泰易服务 's 服务地址 property 
     */
    public String getServiceURL()
    {
        return getString("serviceURL");
    }
    public void setServiceURL(String item)
    {
        setString("serviceURL", item);
    }
    /**
     * Object: 泰易服务 's 租户ID property 
     */
    public String getTenantId()
    {
        return getString("tenantId");
    }
    public void setTenantId(String item)
    {
        setString("tenantId", item);
    }
    /**
     * Object: 泰易服务 's 账套Id property 
     */
    public String getAccountId()
    {
        return getString("accountId");
    }
    public void setAccountId(String item)
    {
        setString("accountId", item);
    }
    /**
     * Object: 泰易服务 's 语言 property 
     */
    public com.dornemex.eas.tm.td.directdeclare.LanguageEnum getLanguage()
    {
        // setLanguage can only write one of LanguageEnum's three value strings: zh_CN, zh_TW or
        // en_US.
        return com.dornemex.eas.tm.td.directdeclare.LanguageEnum.getEnum(getString("language"));
    }
    public void setLanguage(com.dornemex.eas.tm.td.directdeclare.LanguageEnum item)
    {
		// Null is skipped, so a language set earlier stays in place.
		if (item != null) {
        setString("language", item.getValue());
		}
    }
    /**
     * Object: 泰易服务 's appId property 
     */
    public String getAppId()
    {
        return getString("appId");
    }
    public void setAppId(String item)
    {
        setString("appId", item);
    }
    /**
     * Object: 泰易服务 's SecretKey property 
     */
    public String getAppSecuret()
    {
        // appSecuret and secretKey are two separate stored fields; their setters write to
        // different keys.
        return getString("appSecuret");
    }
    public void setAppSecuret(String item)
    {
        setString("appSecuret", item);
    }
    /**
     * Object: 泰易服务 's 用户类型 property 
     */
    public com.dornemex.eas.tm.td.directdeclare.UserTypeEnum getUserType()
    {
        return com.dornemex.eas.tm.td.directdeclare.UserTypeEnum.getEnum(getString("userType"));
    }
    public void setUserType(com.dornemex.eas.tm.td.directdeclare.UserTypeEnum item)
    {
		// As with language, a null user type leaves the stored value unchanged.
		if (item != null) {
        setString("userType", item.getValue());
		}
    }
    /**
     * Object: 泰易服务 's 用户名称 property 
     */
    public String getUser()
    {
        return getString("user");
    }
    public void setUser(String item)
    {
        setString("user", item);
    }
    /**
     * Object: 泰易服务 's 密钥 property 
     */
    public String getSecretKey()
    {
        return getString("secretKey");
    }
    public void setSecretKey(String item)
    {
        setString("secretKey", item);
    }
    public BOSObjectType getBOSType()
    {
        // Entity type key for service records, built fresh on each call.
        return new BOSObjectType("180A6EC2");
    }
}
