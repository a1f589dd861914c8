// Stand-in for the platform's com.dornemex.eas.basedata.assistant.VoucherTypeInfo.
package com.dornemex.eas.basedata.assistant;

public class VoucherTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public VoucherTypeInfo() { super(); }
}
