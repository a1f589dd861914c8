/*
 * Treats a shell script of NAME=value lines as a parameter store. updateParameter and
 * removeParameter read the whole file into memory, rewrite every matching line, write the file
 * back, and then adjust the cached Properties if it was already loaded. getParameters parses the
 * file into props once, on first use, through loadProperties, and getParameter reads from that
 * cache. The cache is never reread, so later changes made to the file by other code are not seen.
 */
package com.dornemex.eas.update.util;

import com.dornemex.eas.update.UpdateException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KshFile implements ShellFile {
	private File kshFile = null;
	/**
	 * Stays null until the first getParameters call; update and remove only keep it in step once
	 * it exists.
	 */
	private Properties props = null;
	public KshFile(String fileName){
		kshFile = new File(fileName);
	}
	public void updateParameter(String paraName, String value)
			throws UpdateException {
		try{
			paraName = paraName.trim();
			StringBuffer strBuffer = new StringBuffer();
			FileInputStream stream = new FileInputStream(kshFile);
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader buffReader = new BufferedReader(reader);
			String oldLine = "";
			String newLine = "";
			// Group 1 captures everything after the '=' and any spaces around it, for example
			// "/opt/jdk" in the line "  JAVA_HOME = /opt/jdk"; the ^ anchors at line start because
			// each line is matched on its own.
			String pattern = new StringBuffer("^\\s*").append(paraName).append("\\s*=\\s*(.*)$").toString();
			Pattern p = Pattern.compile(pattern);
			Matcher m;
			while((oldLine = buffReader.readLine()) != null){
				newLine = oldLine;
				if (oldLine.trim().length() != 0){
					m = p.matcher(oldLine);
					if (m.find()){
						// replace only the matched value part, literally
						newLine = oldLine.substring(0, m.start(1)).concat(value).concat(oldLine.substring(m.end(1)));
						oldLine = newLine;
					}
				}
				// readLine drops line terminators, so each line gets "\n" back; the file is always
				// rewritten with "\n" endings and a final newline.
				oldLine = new StringBuffer(oldLine).append("\n").toString();
				strBuffer.append(oldLine);
			}
			// Opening the output stream truncates the file, which is why the whole content is read
			// into strBuffer first.
			FileOutputStream out = new FileOutputStream(kshFile);
			OutputStreamWriter writer = new OutputStreamWriter(out);
			BufferedWriter buffWriter = new BufferedWriter(writer);
			buffWriter.write(strBuffer.toString());
			buffWriter.flush();
			buffWriter.close();
			// The cache receives the raw value, without the quote stripping or $NAME expansion
			// that loadProperties applies.
			if (props != null)
				props.setProperty(paraName,value);
		}catch(Exception e){
			// Any failure, including a missing file, becomes an UpdateException carrying only the
			// message text.
			throw new UpdateException(
			new StringBuffer("Write shell parameters error: ").append(
					e.getMessage()).toString());		}
	}
	public String getParameter(String paraName) throws UpdateException {
		Properties p = getParameters();
		return p.getProperty(paraName);
	}
	public File getFile() {
		return kshFile;
	}
	public Properties getParameters() throws UpdateException {
		if (props == null)
			loadProperties();
		return props;
	}
	private void loadProperties() throws UpdateException {
		try{
			Properties temp = new Properties();
			FileInputStream stream = new FileInputStream(kshFile);
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader buffReader = new BufferedReader(reader);
			String oldLine = "";
			String name = "";

			List nameList = new ArrayList();
			while ((oldLine = buffReader.readLine()) != null){
				// Blank lines and lines whose first character is '#' are skipped.
				if (oldLine.trim().length() != 0 && !oldLine.startsWith("#")){
					int index = oldLine.indexOf("=");
					// index > 0 requires at least one character before '='; a line beginning with
					// '=' is ignored.
					if (index > 0){
						name = oldLine.substring(0,index);
						// Names containing a space are dropped, so "export FOO=1" yields no entry
						// because its name part is "export FOO".
						if (name.trim().indexOf(" ") == -1){
							nameList.add(name.trim());
							String value = oldLine.substring(index+1).trim();
							StringBuffer buf = new StringBuffer(value.length());
							// Every double quote anywhere in the value is removed: "\"a b\""
							// becomes "a b"; single quotes are kept.
							for (int i = 0; i < value.length(); i ++){
								if (value.charAt(i) != '"'){
									buf.append(value.charAt(i));
								}
							}
							temp.setProperty(name.trim(), buf.toString());
						}
					}
				}
			}

			// Expands $NAME references forward in file order: each name's value replaces "$name"
			// in all later definitions. Because earlier values are expanded before they are used,
			// chains resolve fully; A=/x, B=$A/y and C=$B/z give C=/x/y/z. A reference to a name
			// defined later in the file is left as written.
			for (int i = 0;i < nameList.size();i ++){
				name = (String)nameList.get(i);
				String value = temp.getProperty(name);
				for (int k = i+1;k < nameList.size();k ++){
					String pName = (String)nameList.get(k);
					String pValue = temp.getProperty(pName);
					if (pValue.indexOf(new StringBuffer("$").append(name).toString()) >= 0){
						pValue = StringUtils.replaceString(pValue,new StringBuffer("$").append(name).toString(),value);
					}
					temp.setProperty(pName,pValue);
				}
			}
			stream.close();
			// props is set only after a full parse, so a failed load leaves it null and the next
			// call tries again.
			props = temp;
		}catch(Exception e){
			e.printStackTrace();
			throw new UpdateException(
			new StringBuffer("Load parameters from shell file error: ").append(
					e.getMessage()).toString());
				
		}
	}
	/**
	 * Matching lines are commented out with "# " rather than deleted, which makes loadProperties
	 * skip them from then on.
	 */
	public void removeParameter(String paraName)
			throws UpdateException {

		try{
			paraName = paraName.trim();
			StringBuffer strBuffer = new StringBuffer();
			FileInputStream stream = new FileInputStream(kshFile);
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader buffReader = new BufferedReader(reader);
			String oldLine = "";
			String newLine = "";
			String pattern = new StringBuffer("^\\s*").append(paraName).append("\\s*=\\s*(.*)$").toString();
			Pattern p = Pattern.compile(pattern);
			Matcher m;
			while((oldLine = buffReader.readLine()) != null){
				newLine = oldLine;
				if (oldLine.trim().length() != 0){
					m = p.matcher(oldLine);
					if (m.find()){
						oldLine = new StringBuffer("# ").append(newLine).toString();
					}
				}
				oldLine = new StringBuffer(oldLine).append("\n").toString();
				strBuffer.append(oldLine);
			}
			FileOutputStream out = new FileOutputStream(kshFile);
			OutputStreamWriter writer = new OutputStreamWriter(out);
			BufferedWriter buffWriter = new BufferedWriter(writer);
			buffWriter.write(strBuffer.toString());
			buffWriter.flush();
			buffWriter.close();
			if (props != null)
				props.remove(paraName);
		}catch(Exception e){
			throw new UpdateException(
			new StringBuffer("Write shell parameters error: ").append(
					e.getMessage()).toString());

		}		
		
	}
	/**
	 * Loads the given script and stores the expanded parameters to a properties file.
	 */
	public static void main(String[] args) {
		KshFile shell = new KshFile("C:/temp/init-server-env.sh");
		try {
			shell.loadProperties();
			shell.props.store(new FileOutputStream("c:/temp/test.properties"),"");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
