// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMember.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObjMember
{
}
