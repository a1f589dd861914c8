// Stand-in for the platform's com.dornemex.bos.service.formula.api.IVarInfo.
package com.dornemex.bos.service.formula.api;

/** A formula variable: name and display alias. */
public interface IVarInfo
{
    String getVarName();
    String getVarAlias();
}
