/*
 * Cuts a chosen file into numbered .jcsplit parts of about one block each, placed in a chosen
 * directory, and both choices are saved in settings. Before writing, it scans existing parts from
 * index 0. If they hold data, it offers to resume: "Y" skips that many source bytes and continues
 * at the next index, while "N" restarts at index 0 and overwrites the parts. Progress is printed
 * after each part.
 */
package jc.filesplitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.lib.gui.window.dialog.JcFileChooser;
import jc.lib.gui.window.dialog.JcInput;
import jc.lib.io.stream.JcStream;
import jc.lib.java.JcPrintFormatAid;
import jc.lib.settings.JcSettings;

public class JcFileSplitter {

	static private long startMs = System.currentTimeMillis();
	
	public static void main(String[] args) throws IOException {
		int BLOCKSIZE = 0x100000; // ~ 1 MB Arbeitspaket
		int BUFFERSIZE = 0x32000; // ~ 200KB (nur wenn Arbeitspkt > Buffer)
		JcPrintFormatAid.print("JC File Splitter starting...");
		JcSettings	settings = new JcSettings(JcFileSplitter.class, "Splitter");
		String fromFile = settings.load("from");
		String toDir = settings.load("to");

		File fromSel = JcFileChooser.getFile(fromFile);
		if (fromSel == null) return;
		fromFile = fromSel.getAbsolutePath();
		File toSel = JcFileChooser.getDirectory(toDir);
		if (toSel == null ) return;
		toDir = toSel.getAbsolutePath();
		if (!toDir.endsWith(File.separator)) toDir += File.separator;
		settings.save("from", fromFile);
		settings.save("to", toDir);
		
		String fileName = new File(fromFile).getName();
		String toFNBase = toDir+fileName;
		String fn;
		File f;
		
		// find already written parts to offer resuming
		int index = 0;
		long done = 0;
		// The scan stops at the first part whose length is below 1. A missing File reports length
		// 0, so a missing part and an empty part both end the scan, and done holds the bytes found
		// before it.
		while (true) {
			fn = toFNBase + '.' + JcPrintFormatAid.getNo(index) + ".jcsplit";
			f = new File(fn);
			if (f.length() < 1) {
				// The label lets "N" leave only this block. The break after it then ends the scan
				// with index and done reset to 0.
				resume: if (done > 0) {
					String ans;
					do {
						String q = "Resume transfer?\n" + (done/1024)+" KB were already copied.\nType 'Y' or 'N'";
						ans = JcInput.show(q, "Y");
						// A null answer ends the program without writing anything.
						if (ans == null) {
							JcPrintFormatAid.print("User abort!");
							return ;
						}
						// The answer is upper-cased so "y" and "n" are accepted too. Any other
						// text asks again.
						ans = ans.toUpperCase();
						if ("N".equals(ans)) {
							index = 0;
							done = 0;
							break resume;
						}
					} while (!"Y".equals(ans));
				}
				break;
			}
			if (f.exists()) done += f.length();
			index++;
		}
		
		long totalSize = new File(fromFile).length();
		if (totalSize < 1) {		
			JcPrintFormatAid.print("Nothing to copy, file "+fromFile+" is empty!");
			return ;
		}

		if (done < 1) JcPrintFormatAid.print("Starting transfer at position 0 with file index 0");
		else		  JcPrintFormatAid.print("Resuming transfer at position "+done+" with file index "+index);
		FileInputStream fis = new FileInputStream(fromFile);
		// Moves the source position past the bytes the existing parts already hold, so the new
		// parts continue where they stopped.
		if (done > 0) fis.skip(done);
		{
			long copyStartMs = System.currentTimeMillis();
			long copyDone = 0;
			byte[] buffer = new byte[BUFFERSIZE];
			int bytesRead=0;
			// Each pass opens a new part file, and the loop ends once a read reports end of file.
			// If the source ends exactly at a part boundary, one more pass opens a part that gets
			// no bytes.
			while (bytesRead != JcStream.END_OF_FILE) {
				fn = toFNBase + '.' + JcPrintFormatAid.getNo(index) + ".jcsplit";
				FileOutputStream fos = new FileOutputStream(fn);
				int partDone = 0;
				do {
					bytesRead = fis.read(buffer, 0, BUFFERSIZE);
					if (bytesRead == JcStream.END_OF_FILE) break;
					fos.write(buffer, 0, bytesRead);
					done+=bytesRead;
					partDone+=bytesRead;
					copyDone += bytesRead;
				} while (partDone <= BLOCKSIZE);
				fos.close();
				long timeDiffMs = (System.currentTimeMillis() - copyStartMs);
				int speedBpMs = (int) (timeDiffMs == 0 ? 0 : copyDone/timeDiffMs);

				String sDone = "Finished block "+index;
				String sSpeed = "speed: "+		JcPrintFormatAid.byteSizeFormat(speedBpMs*1000)+"/s";
				int perc = (int) (100f*done/totalSize);
				String sStat = ""+JcPrintFormatAid.byteSizeFormat(done)+" of "+JcPrintFormatAid.byteSizeFormat(totalSize);
				String msg = sDone + ", " + sSpeed + ", " + perc + "%, " + sStat;
				JcPrintFormatAid.print(msg);
				index++;
			}
		}
		fis.close();
		JcPrintFormatAid.print("Transfer complete!");
		// index has already been advanced past the last part written, so it equals the part count,
		// including parts kept from a resume.
		JcPrintFormatAid.print("Total files: "+(index));
		JcPrintFormatAid.print("Total Bytes: "+JcPrintFormatAid.getPointed(done));
		JcPrintFormatAid.print("Total KB: "+JcPrintFormatAid.getPointed(done/1024));
		JcPrintFormatAid.print("Total MB: "+JcPrintFormatAid.getPointed((done/1024)/1024));
		System.out.println("*** END ***");
	}
}
