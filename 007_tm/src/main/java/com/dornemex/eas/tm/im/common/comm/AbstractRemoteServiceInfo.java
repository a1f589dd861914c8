/*
 * Data object that describes a remote service configuration on DataBaseInfo. It holds URLs for the
 * service, token, login and QR code, app and tenant identifiers, user details, a service plugin
 * name, a scheduling flag and a link to a LocalServiceInfo. Unlike the local service entity,
 * language is a free string here and the tenant key is spelled "tenantid". User type and state are
 * kept as enum string values. The no-argument constructor makes "id" the primary-key field.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractRemoteServiceInfo extends DataBaseInfo implements Serializable 
{
    public AbstractRemoteServiceInfo()
    {
        this("id");
    }
    protected AbstractRemoteServiceInfo(String pkField)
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
     * The key is the lowercase "tenantid", so it does not match the "tenantId" key of the local
     * service entity.
     */
    public String getTenantid()
    {
        return getString("tenantid");
    }
    public void setTenantid(String item)
    {
        setString("tenantid", item);
    }
    public String getAccountId()
    {
        return getString("accountId");
    }
    public void setAccountId(String item)
    {
        setString("accountId", item);
    }

    public String getLanguage()
    {
        return getString("language");
    }
    public void setLanguage(String item)
    {
        setString("language", item);
    }

    public String getUser()
    {
        return getString("user");
    }
    public void setUser(String item)
    {
        setString("user", item);
    }

    public UserTypeEnum getUserType()
    {
        return UserTypeEnum.getEnum(getString("userType"));
    }
    /**
     * Null is ignored, leaving any stored user type in place; otherwise the enum's string value is
     * stored.
     */
    public void setUserType(UserTypeEnum item)
    {
		if (item != null) {
        setString("userType", item.getValue());
		}
    }

    public ServiceStateEnum getState()
    {
        return ServiceStateEnum.getEnum(getString("state"));
    }
    /**
     * Null is ignored, leaving any stored state in place.
     */
    public void setState(ServiceStateEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }

    /**
     * The linked local service is stored as an object value under "localService". The cast on read
     * throws ClassCastException if another type was put under that key.
     */
    public LocalServiceInfo getLocalService()
    {
        return (LocalServiceInfo)get("localService");
    }
    public void setLocalService(LocalServiceInfo item)
    {
        put("localService", item);
    }

    public String getQrUrl()
    {
        return getString("qrUrl");
    }
    public void setQrUrl(String item)
    {
        setString("qrUrl", item);
    }

    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }

    public String getServicePlugin()
    {
        return getString("servicePlugin");
    }
    public void setServicePlugin(String item)
    {
        setString("servicePlugin", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("30038789");
    }
}
