package com.dornemex.eas.sscbusiness.contract.app;

/**
 * Handler named by AbstractContractDetailBillEditUI.getUIHandlerClassName; the edit handling is
 * inherited.
 */
public class ContractDetailBillEditUIHandler extends AbstractContractDetailBillEditUIHandler
{
}
