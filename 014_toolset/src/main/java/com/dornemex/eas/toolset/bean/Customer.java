/*
 * Serializable customer record returned by getCustomerInfo. The service end date is kept as a
 * string, and the on-service flag is stored separately and never derived from it, so the two can
 * disagree. toString joins number, name, date and flag with spaces, printing null for unset
 * fields.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

public class Customer implements Serializable
{
	private static final long serialVersionUID = 1307266591213909034L;

	// 客户ID
	private String id;
	// 客户代码
	private String number;
	// 客户名称
	private String name;
	// 服务到期时间
	private String serviceEndDateStr;
	// 是否在服务期
	private boolean onService;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getServiceEndDateStr()
	{
		return serviceEndDateStr;
	}

	public void setServiceEndDateStr(String serviceEndDateStr)
	{
		this.serviceEndDateStr = serviceEndDateStr;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return number + " " + name + " " + serviceEndDateStr + " " + onService;
	}

	public boolean isOnService()
	{
		return onService;
	}

	public void setOnService(boolean onService)
	{
		this.onService = onService;
	}

}
