// Stand-in for the platform's com.dornemex.shr.compensation.CmpCalTable: payroll calculation tables (stored through its controller bean).
package com.dornemex.shr.compensation;

public class CmpCalTable extends com.dornemex.eas.framework.CoreBase implements ICmpCalTable
{
    public CmpCalTable() { super(); }
    public CmpCalTable(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D5"); }
}
