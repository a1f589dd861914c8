// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObj.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObj
{
}
