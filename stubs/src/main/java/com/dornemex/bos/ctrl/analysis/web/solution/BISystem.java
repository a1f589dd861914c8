// Stand-in for the platform's com.dornemex.bos.ctrl.analysis.web.solution.BISystem.
package com.dornemex.bos.ctrl.analysis.web.solution;

public class BISystem
{
    private static BISolution solution = new BISolution(new java.io.File("."), "subjects");

    /** Loads the BI solution whose subjects (folders) and reports (files) lie under dir/root. */
    public static synchronized void initSolutionByFile(String dir, String root)
    {
        solution = new BISolution(new java.io.File(dir), root);
    }
    public static synchronized BISolution getSolution()
    {
        return solution;
    }
}
