/*
 * Rebuilds one file from numbered .jcsplit parts. The user picks one part and a target directory,
 * and both choices are saved in settings for next time. The base name is taken from the picked
 * part. Parts are then probed from index 0 upward to count and size them. Each part is streamed in
 * index order into a single output file, with speed and percent printed after every part.
 */
package jc.filesplitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.lib.gui.window.dialog.JcFileChooser;
import jc.lib.io.stream.JcStream;
import jc.lib.java.JcPrintFormatAid;
import jc.lib.settings.JcSettings;

public class JcFileJoiner {

	public static void main(String[] args) throws IOException {
		int BLOCKSIZE = 0x100000; // ~ 1 MB Arbeitspaket
		int BUFFERSIZE = 0x32000; // ~ 200KB (nur wenn Arbeitspkt > Buffer)
		String FILEEXT = ".jcsplit";
		JcPrintFormatAid.print("JC File Joiner starting...");
		JcSettings	settings = new JcSettings(JcFileJoiner.class, "Joiner");
		String fromFile = settings.load("from");
		String toDir = settings.load("to");

		File fromSel = JcFileChooser.getFile(fromFile, "*.jcsplit");
		if (fromSel == null) return;
		fromFile = fromSel.getAbsolutePath();
		File toSel = JcFileChooser.getDirectory(toDir);
		if (toSel == null ) return;
		toDir = toSel.getAbsolutePath();
		if (!toDir.endsWith(File.separator)) toDir += File.separator;
		settings.save("from", fromFile);
		settings.save("to", toDir);
		File fromPart = new File(fromFile);
		String fileName = fromPart.getName();
		System.out.println("Using "+fileName);
		// This assumes the chosen name ends with the extension, since it cuts that many characters
		// off the end. The next step drops the index segment, so a name of the form
		// "name.ext.N.jcsplit" becomes "name.ext".
		fileName = fileName.substring(0, fileName.length() -FILEEXT.length());
		int lastIndex = fileName.lastIndexOf(".");
		if (lastIndex > 0) fileName = fileName.substring(0, lastIndex);
		System.out.println("result: "+fileName);
		String toFile = toDir + fileName;
		// Parts are looked up next to the picked part, whichever index was picked, so joining
		// always starts from index 0.
		String fromFNBase = fromPart.getParent() + File.separator + fileName;
		
		long totalSize = 0;
		String fn;
		File f;
		int maxIndex = 0;
		int index = 0;
		// Probing stops at the first missing index, so a gap in the numbering ends the set.
		// maxIndex keeps the last index that was found.
		while (index < Integer.MAX_VALUE) {
			fn = fromFNBase + '.' + JcPrintFormatAid.getNo(index) + FILEEXT;
			f = new File(fn);
			if (!f.exists()) break;
			totalSize += f.length();
			maxIndex = index;
			index++;
		}
		// This is reached when part 0 is missing or every part found is empty, and in that case no
		// output file is created.
		if (totalSize < 1) {		
			JcPrintFormatAid.print("Nothing to copy, file "+fromFile+" is empty!");
			return ;
		}

		JcPrintFormatAid.print("Starting transfer at position 0 with file index 0");
		FileOutputStream fos = new FileOutputStream(toFile);

		long copyStartMs = System.currentTimeMillis();
		long copyDone = 0;
		long done = 0;
		byte[] buffer = new byte[BUFFERSIZE];
		int bytesRead=0;
		for (index = 0; index <= maxIndex; index++) {
			fn = fromFNBase + '.' + JcPrintFormatAid.getNo(index) + FILEEXT;
			FileInputStream fis = new FileInputStream(fn);
			int partDone = 0;
			// Copies one part in buffer-sized reads. The loop ends at the part's end, or once more
			// than BLOCKSIZE bytes came from it, which is the same bound the splitter uses to
			// close a part.
			do {
				bytesRead = fis.read(buffer, 0, BUFFERSIZE);
				if (bytesRead == JcStream.END_OF_FILE) break;
				fos.write(buffer, 0, bytesRead);
				done+=bytesRead;
				partDone+=bytesRead;
				copyDone += bytesRead;
			} while (partDone <= BLOCKSIZE);
			fis.close();
			long timeDiffMs = (System.currentTimeMillis() - copyStartMs);
			// Speed is in bytes per millisecond, and is later multiplied by 1000 to give bytes per
			// second. For example, 5000 bytes in 10 ms gives 500, shown as 500000 per second.
			int speedBpMs = (int) (timeDiffMs == 0 ? 0 : copyDone/timeDiffMs);

			String sDone =  "Finished block "+index;
			String sSpeed = "speed: "+		   JcPrintFormatAid.byteSizeFormat(1000 * speedBpMs)+"/s";
			// Multiplying by 100f first keeps the division in floating point, so parts below one
			// percent do not all show 0.
			int perc = (int) (100f*done/totalSize);
			String sStat =  ""+JcPrintFormatAid.byteSizeFormat(done)+" of "+JcPrintFormatAid.byteSizeFormat(totalSize);
			String msg = sDone + ", " + sSpeed + ", " + perc + "%, " + sStat;
			JcPrintFormatAid.print(msg);
		}
		fos.close();
		JcPrintFormatAid.print("Transfer complete!");
		JcPrintFormatAid.print("Total files: "+(maxIndex + 1));
		JcPrintFormatAid.print("Total Bytes: "+JcPrintFormatAid.getPointed(done));
		// Integer division truncates, so 1536 bytes show as 1 KB.
		JcPrintFormatAid.print("Total KB: "+JcPrintFormatAid.getPointed(done/1024));
		JcPrintFormatAid.print("Total MB: "+JcPrintFormatAid.getPointed((done/1024)/1024));
		System.out.println("*** END ***");
	}
}
