/*
 * Holds the inputs of one triggered action: service type, source system, organization and bill
 * identity, and a free-form parameter map. PwyInvokeParam's constructor calls getValue() on the
 * service type and source system, so both must be set before that conversion.
 */
package com.dornemex.eas.tm.im.common.comm.model;

import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 触发动作参数类 .
 * <br>
 */
public class PwyActionParam implements Serializable {

	public PwyActionParam() {
		super();
	}

	public PwyActionParam(PwyServiceType msgType) {
		super();
		this.msgType = msgType;
	}
	public PwyActionParam(PwyServiceType msgType,
			TransSrcSystemEnum ownerSystem, String orgId, String billId,
			Map params) {
		super();
		this.msgType = msgType;
		this.ownerSystem = ownerSystem;
		this.orgId = orgId;
		this.billId = billId;
		// Stores the caller's map itself, not a copy, so the caller's later changes show here; a
		// null argument leaves params null.
		this.params = params;
	}

	/**
	 * Same as the five-argument form, but billId stays null.
	 */
	public PwyActionParam(PwyServiceType msgType,
			TransSrcSystemEnum ownerSystem, String orgId, Map params) {
		super();
		this.msgType = msgType;
		this.ownerSystem = ownerSystem;
		this.orgId = orgId;
		this.params = params;
	}

    /** 服务器类型. */
    private PwyServiceType msgType;

    /** 数据源系统类型. */
    private TransSrcSystemEnum ownerSystem;

    /** 组织ID. */
    private String orgId = null;

    /** 单据ID. */
    private String billId = null;
    
    /** 单据编码. */
    private String billNumber = null;

    /**
     * Starts empty, so getParams() returns a usable map unless a constructor or setParams supplies
     * null.
     */
    private Map params = new HashMap();

    
	/**
	 * @return the msgType
	 */
	public PwyServiceType getMsgType() {
		return msgType;
	}

	/**
	 * @param msgType the msgType to set
	 */
	public void setMsgType(PwyServiceType msgType) {
		this.msgType = msgType;
	}

	/**
	 * @return the ownerSystem
	 */
	public TransSrcSystemEnum getOwnerSystem() {
		return ownerSystem;
	}

	/**
	 * @param ownerSystem the ownerSystem to set
	 */
	public void setOwnerSystem(TransSrcSystemEnum ownerSystem) {
		this.ownerSystem = ownerSystem;
	}
	
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * @return the params
	 */
	public Map getParams() {
		// Returns the live map; PwyInvokeParam's conversion shares this same instance rather than
		// copying it.
		return params;
	}

	/**
	 * @param params the params to set
	 */
	public void setParams(Map params) {
		this.params = params;
	}

	/**
	 * @return the billNumber
	 */
	public String getBillNumber() {
		return billNumber;
	}

	/**
	 * @param billNumber the billNumber to set
	 */
	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

}
