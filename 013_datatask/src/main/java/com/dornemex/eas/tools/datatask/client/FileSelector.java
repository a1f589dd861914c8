/*
 * Prompt selector that wraps a KDFileChooser for picking one file to open or save. The constructor
 * sets filters by chooser type: OPEN gets one combined filter for csv, txt, xml, xls and xlsx, and
 * any other type gets one filter per format with the given default preselected. show() reopens the
 * dialog until a file is accepted or the user cancels, storing the dialog result and file for
 * isCanceled and getData. In save mode it also adds a missing extension, rejects unsupported types
 * and asks before overwriting.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.util.SimpleFileFilter;
import com.dornemex.eas.base.attachment.util.Resrcs;
import com.dornemex.eas.tools.datatask.task.util.FileType;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileSelector implements KDPromptSelector
{
	private KDFileChooser fc;
	private int retVal;
	private File retFile;
	private Component parentComp;
	/**
	 * Start directory for the chooser, read once when the constructor builds it; show() stores
	 * each accepted file's path here.
	 */
	private String lastSelectPath = System.getProperty("user.home");
	/**
	 * Only the exact value OPEN selects open mode; anything else, including null, uses the save
	 * dialog.
	 */
	private String type = "";

    /**
     * Constructor.
     *
     * @param parentComp
     *            父组件
     */
    public FileSelector(Component parentComp, String chooserType)
    {
    	this(parentComp, chooserType, FileType.xlsx);
    }
	public FileSelector(Component parentComp, String chooserType,  FileType defaultFileType)
	{
		type = chooserType;
		fc = new KDFileChooser(lastSelectPath);
		SimpleFileFilter ff = null;
		if(FileChooserPromptBox.CHOOSERTYPE_OPEN.equals(chooserType))
		{
			ff = new SimpleFileFilter(new String[] {"csv", "txt", "xml", "xls", "xlsx"});
			fc.setFileFilter(ff);
		}
		else
		{
			Map<FileType, SimpleFileFilter> filterMap = new HashMap<FileType, SimpleFileFilter>();
			
			SimpleFileFilter ff1 = new SimpleFileFilter(FileType.csv.toString(), FileType.csv.getDesc());
			SimpleFileFilter ff2 = new SimpleFileFilter(FileType.txt.toString(), FileType.txt.getDesc());
			SimpleFileFilter ff3 = new SimpleFileFilter(FileType.xml.toString(), FileType.xml.getDesc());
			SimpleFileFilter ff4 = new SimpleFileFilter(FileType.xls.toString(), FileType.xls.getDesc());
			SimpleFileFilter ff5 = new SimpleFileFilter(FileType.xlsx.toString(), FileType.xlsx.getDesc());
			
			// xlsx is registered first so it leads the filter list; the map lets the default type
			// pick its filter below.
			fc.addChoosableFileFilter(ff5);
			
			fc.addChoosableFileFilter(ff4);
			fc.addChoosableFileFilter(ff1);
			fc.addChoosableFileFilter(ff2);
			fc.addChoosableFileFilter(ff3);
			
			filterMap.put(FileType.csv, ff1);
			filterMap.put(FileType.txt, ff2);
			filterMap.put(FileType.xml, ff3);
			filterMap.put(FileType.xls, ff4);
			filterMap.put(FileType.xlsx, ff5);
			fc.setFileFilter(filterMap.get(defaultFileType));
		}

		// Exactly one plain file can be chosen, so getSelectedFile returns a single file.
		fc.setFileSelectionMode(KDFileChooser.FILES_ONLY);

		fc.setMultiSelectionEnabled(false);

		this.parentComp = parentComp;
	}

	private String defFileName = null;
    /**
     * 显示引用框。
     */
    public void show()
    {
    	boolean isFileValid = false;
    	// Loops until a file passes the checks; a cancel leaves through break with isFileValid
    	// still false.
    	while(!isFileValid) {
	    	if(FileChooserPromptBox.CHOOSERTYPE_OPEN.equals(type)) {
	    		retVal = fc.showOpenDialog(parentComp);
				if(retVal != KDFileChooser.CANCEL_OPTION) {
					retFile = fc.getSelectedFile();
					// Open mode accepts only an existing file; otherwise it shows a message,
					// clears retFile and reopens the dialog.
					if(retFile.exists()) {
						isFileValid = true;
						lastSelectPath = retFile.getPath();
					}
					else {
						MsgBox.showInfo(parentComp, Resrcs.getString("FileNotExisted"));
						retFile = null;
					}
				} else
					break;
	    	}
	    	else {
				retVal = fc.showSaveDialog(parentComp);
				if(retVal != KDFileChooser.CANCEL_OPTION) {
					retFile = fc.getSelectedFile();
					
					String fileName = retFile.getAbsolutePath();
					
					int lastSepP = fileName.lastIndexOf(File.separator);
					
					int indexP = fileName.lastIndexOf(".");
					// Treats the name as having no extension when it has no dot, or when its last
					// dot lies before the last separator. For example, C:\data.v1\report gets an
					// extension, while C:\out\report.csv keeps its name.
					if(indexP <0 || (indexP > 0 && indexP < lastSepP)) {
						String description = "";
						if(fc.getFileFilter() instanceof SimpleFileFilter) {
							description = ((SimpleFileFilter) fc.getFileFilter()).getDescription();
						}
						String extendName = null;
						// The extension comes from the selected filter's description, and xlsx is
						// tested before xls because a description containing xlsx also contains
						// xls. An unmatched filter, or one that isn't a SimpleFileFilter (its
						// description stays empty), gives txt.
						if(description.indexOf("csv") >= 0)
							extendName = "csv";
						else if(description.indexOf("txt") >= 0)
							extendName = "txt";
						else if(description.indexOf("xlsx") >= 0)
							extendName = "xlsx";
						else if(description.indexOf("xls") >= 0)
							extendName = "xls";
						else if(description.indexOf("xml") >= 0)
							extendName = "xml";
						else
							extendName = "txt";
							
						fileName = new StringBuffer(fileName).append(".").append(extendName).toString();
						retFile = new File(fileName);
					}
					
					// An unsupported type shows a message and reopens the dialog.
					if(!GlobalFunction.isSupportFileType(fileName)) {
						MsgBox.showInfo(parentComp,
								EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "supportfiletype"));
						isFileValid = false;
					}
					else {
						if(retFile.exists()) {
							// The file exists: a confirm result of 0 accepts it, and any other
							// result reopens the dialog.
							int result = MsgBox.showConfirm2(parentComp, EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fileHasExisted"));
							if(result == 0) {
								isFileValid = true;
								lastSelectPath = retFile.getPath();
							}
							else
								isFileValid = false;
						} else {
							isFileValid = true;
							lastSelectPath = retFile.getPath();
						} // end if of retFile.exists()
					} // end if of isSupportFileType(fileName)
				} // end if of retVal
				else
					break;
	    	} // end if of type
    	} // end while
    }

    /**
     * 按确定为false，按取消为true
     */
    public boolean isCanceled()
    {
        boolean hasBeenCanceled = true;

        // Only an approved last dialog counts as not canceled.
        if(retVal == KDFileChooser.APPROVE_OPTION)
        {
        	hasBeenCanceled = false;
        }

        return hasBeenCanceled;
    }
    public Object getData()
    {
    	// Check isCanceled first: after a cancel, retFile can be null or still hold an earlier or
    	// rejected file.
    	return retFile;
	}
	public String getDefFileName() {
		return defFileName;
	}
	public void setDefFileName(String defFileName) {
		this.defFileName = defFileName;
		// A non-null name is preselected in the chooser for the next dialog; defFileName itself is
		// only returned by the getter.
		if(defFileName != null)
			this.fc.setSelectedFile(new File(defFileName) );
	}
}
