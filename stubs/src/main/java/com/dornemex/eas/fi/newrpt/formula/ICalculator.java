// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.ICalculator.
package com.dornemex.eas.fi.newrpt.formula;

/** Spreadsheet functions registered with a book: they calculate in the book's context. */
public interface ICalculator
{
    void initCalculateContext(ICalculateContextProvider contextProvider);
}
