// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMember.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObjMember extends BOSObj
{
/** A member (property or method) of an object in the formula builder's tree. */
    public BOSObjMember() { super(); }
}
