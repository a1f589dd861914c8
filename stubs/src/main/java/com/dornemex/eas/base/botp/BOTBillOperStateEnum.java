// Stand-in for the platform's com.dornemex.eas.base.botp.BOTBillOperStateEnum.
package com.dornemex.eas.base.botp;

public class BOTBillOperStateEnum extends com.dornemex.util.enums.StringEnum
{
    // The bill operation a BOTP write-back runs for.
    public static final BOTBillOperStateEnum ADDNEW = new BOTBillOperStateEnum("ADDNEW", "ADDNEW");
    public static final BOTBillOperStateEnum EDIT = new BOTBillOperStateEnum("EDIT", "EDIT");
    public static final BOTBillOperStateEnum DELETE = new BOTBillOperStateEnum("DELETE", "DELETE");
    public static final BOTBillOperStateEnum SUBMIT = new BOTBillOperStateEnum("SUBMIT", "SUBMIT");
    public static final BOTBillOperStateEnum AUDIT = new BOTBillOperStateEnum("AUDIT", "AUDIT");
    public static final BOTBillOperStateEnum UNAUDIT = new BOTBillOperStateEnum("UNAUDIT", "UNAUDIT");
    private BOTBillOperStateEnum(String name, String value) { super(name, value); }
    public static BOTBillOperStateEnum getEnum(String value) { return (BOTBillOperStateEnum) getEnum(BOTBillOperStateEnum.class, value); }
}
