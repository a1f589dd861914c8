/*
 * Joins a contract detail to a settlement bill, keeping both as whole object references under
 * their own keys in the inherited store. Nothing here stops two instances from naming the same
 * pair.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 合同明细与结算单关联表
 */
public class AbstractCtd2SettRelationInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractCtd2SettRelationInfo()
    {
        this("id");
    }
    protected AbstractCtd2SettRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 合同ID ID
     */
    public com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo getContractDetail()
    {
        // Although labelled as an ID, the value is a full ContractDetailInfo from the app package,
        // and the cast fails on any other type.
        return (com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo)get("contractDetail");
    }
    /**
     * 合同ID ID
     */
    public void setContractDetail(com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo item)
    {
        put("contractDetail", item);
    }
    /**
     * 结算单ID ID
     */
    public com.dornemex.eas.sscbusiness.contract.SettlementBillInfo getSettlement()
    {
        return (com.dornemex.eas.sscbusiness.contract.SettlementBillInfo)get("settlement");
    }
    /**
     * 结算单ID ID
     */
    public void setSettlement(com.dornemex.eas.sscbusiness.contract.SettlementBillInfo item)
    {
        put("settlement", item);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Returns a new type object built from a constant string.
        return new BOSObjectType("1E98B2A6");
    }
}
