// Stand-in for the platform's com.dornemex.bos.service.formula.builder.hr.IHRObject.
package com.dornemex.bos.service.formula.builder.hr;

/** An HR object or enum offered to formulas: its display alias and its id. */
public interface IHRObject
{
    String getAlias();
    String getUuid();
}
