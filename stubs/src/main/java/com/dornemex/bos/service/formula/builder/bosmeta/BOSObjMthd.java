// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMthd.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObjMthd
{
}
