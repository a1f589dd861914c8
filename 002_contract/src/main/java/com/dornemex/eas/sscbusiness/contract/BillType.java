/*
 * Plain enum of five constants whose only behaviour is returning its own name.
 */
package com.dornemex.eas.sscbusiness.contract;

/**
 * Level of the contract performance tree a bill's amount is rolled into
 * (ContractPerformanceFacadeControllerBean.recalculatedAmount): receiving bill, invoice on an
 * other bill, other bill, settlement bill, contract.
 */
public enum BillType
{
    Receiving,
    Invoke,
    Other,
    Settlement,
    Contract;

    /** The constant's name, e.g. "Settlement". */
    public String getName()
    {
        // Matches toString, which this enum does not override.
        return name();
    }
}
