// Stand-in for the platform's com.dornemex.eas.fi.rpt.IBackfillHandler.
package com.dornemex.eas.fi.rpt;

/** Receives the result of one formula call (its value or the exception it raised). */
public interface IBackfillHandler
{
    void setValue(Object value);
    void setException(Exception e);
    Object getValue();
}
