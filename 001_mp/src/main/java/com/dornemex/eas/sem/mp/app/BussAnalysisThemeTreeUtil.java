/*
 * Builds the analysis report tree from a deploy directory. A static block runs once, when the
 * class loads: it reads the portal.config property and keeps the text before "profiles", then
 * appends "deploy". getBiTreeModel loads the "subjects" solution from that directory and returns
 * its reports tree.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.ctrl.analysis.web.solution.BISolution;
import com.dornemex.bos.ctrl.analysis.web.solution.BISystem;

import java.io.Serializable;

import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public class BussAnalysisThemeTreeUtil implements Serializable{
	private static Logger logger =
		 Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisThemeTreeUtil");
	private static String fileName;
	// the deploy directory is derived from the portal config path
	static{
		String tempFileName = System.getProperty("portal.config");
		logger.info("FILENAME1:" + tempFileName);
		if(tempFileName == null)
			throw new RuntimeException("cann't find the config file!");
		// Example: a/profiles/b.xml becomes a/deploy. A path that does not contain "profiles"
		// makes indexOf return -1, so substring throws.
		fileName = tempFileName.substring(0,tempFileName.indexOf("profiles")) + "deploy";
		logger.info("FILENAME2:" + fileName);
	}
    public static TreeModel getBiTreeModel(){
    	BISystem.initSolutionByFile(fileName,"subjects");
		BISolution solution = BISystem.getSolution();
		return  solution.getReportsTree();
    }
}
