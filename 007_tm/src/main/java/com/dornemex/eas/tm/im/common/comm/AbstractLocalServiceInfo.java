/*
 * Data object that describes a local service configuration on DataBaseInfo. It holds service, API,
 * token and login URLs, tenant, account and app identifiers, a public key, user credentials, a
 * dcName and three enumerated settings. Plain values are read and written by property key. The
 * enumerated userType, language and state are stored as their string values and turned back into
 * enum constants on read. The no-argument constructor makes "id" the primary-key field.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractLocalServiceInfo extends DataBaseInfo implements Serializable 
{
    public AbstractLocalServiceInfo()
    {
        this("id");
    }
    protected AbstractLocalServiceInfo(String pkField)
    {
        super(pkField);
    }

    public String getServiceURL()
    {
        return getString("serviceURL");
    }
    public void setServiceURL(String item)
    {
        setString("serviceURL", item);
    }

    public String getApiUrl()
    {
        return getString("apiUrl");
    }
    public void setApiUrl(String item)
    {
        setString("apiUrl", item);
    }

    public String getTokenUrl()
    {
        return getString("tokenUrl");
    }
    public void setTokenUrl(String item)
    {
        setString("tokenUrl", item);
    }

    public String getLoginUrl()
    {
        return getString("loginUrl");
    }
    public void setLoginUrl(String item)
    {
        setString("loginUrl", item);
    }
    public String getTenantId()
    {
        return getString("tenantId");
    }
    public void setTenantId(String item)
    {
        setString("tenantId", item);
    }

    public String getTenantName()
    {
        return getString("tenantName");
    }
    public void setTenantName(String item)
    {
        setString("tenantName", item);
    }
    public String getAccountId()
    {
        return getString("accountId");
    }
    public void setAccountId(String item)
    {
        setString("accountId", item);
    }

    public String getAppId()
    {
        return getString("appId");
    }
    public void setAppId(String item)
    {
        setString("appId", item);
    }
    public String getAppSecuret()
    {
        return getString("appSecuret");
    }
    public void setAppSecuret(String item)
    {
        setString("appSecuret", item);
    }
    public String getPublicKey()
    {
        return getString("publicKey");
    }
    public void setPublicKey(String item)
    {
        setString("publicKey", item);
    }

    /**
     * Converts the stored string back with UserTypeEnum.getEnum; the result for an absent or
     * unknown string depends on that enum.
     */
    public UserTypeEnum getUserType()
    {
        return UserTypeEnum.getEnum(getString("userType"));
    }
    /**
     * A null argument is ignored, so the stored user type stays in place rather than being
     * cleared.
     */
    public void setUserType(UserTypeEnum item)
    {
		if (item != null) {
        setString("userType", item.getValue());
		}
    }

    public String getUser()
    {
        return getString("user");
    }
    public void setUser(String item)
    {
        setString("user", item);
    }

    public String getPwd()
    {
        return getString("pwd");
    }
    public void setPwd(String item)
    {
        setString("pwd", item);
    }

    public String getDcName()
    {
        return getString("dcName");
    }
    public void setDcName(String item)
    {
        setString("dcName", item);
    }

    public IMLanguageEnum getLanguage()
    {
        return IMLanguageEnum.getEnum(getString("language"));
    }
    /**
     * As with setUserType, null leaves the stored language unchanged; otherwise the enum's string
     * value is stored.
     */
    public void setLanguage(IMLanguageEnum item)
    {
		if (item != null) {
        setString("language", item.getValue());
		}
    }

    public ServiceStateEnum getState()
    {
        return ServiceStateEnum.getEnum(getString("state"));
    }
    /**
     * Null leaves the stored state unchanged.
     */
    public void setState(ServiceStateEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }

    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    /**
     * Each call builds a new BOSObjectType from a fixed identifier.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("67FC1D90");
    }
}
