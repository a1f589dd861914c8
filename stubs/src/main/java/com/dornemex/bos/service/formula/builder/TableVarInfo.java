// Stand-in for the platform's com.dornemex.bos.service.formula.builder.TableVarInfo.
package com.dornemex.bos.service.formula.builder;

public class TableVarInfo
{
}
