/*
 * Writes and reads a project as text lines: the name, the XMI file path, the marker "Metrics:",
 * then five lines per metric for name, short name, description, max and medium. Loading reads in
 * that order into the existing Metric objects, so the file must hold as many metric blocks, in the
 * same order, as the vector passed in.
 */
package project;

import Metrics.Metric;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class ProjectFiles{
	
	
	public void loadFile(NewProject project, Vector<Metric> Metrics) throws IOException{
		FileReader fr=new FileReader(project.getFILE());
		BufferedReader br=new BufferedReader(fr);
		try {
			project.setName(br.readLine());
			project.setXmiFile(br.readLine());
			System.out.println(project.getXmiFile());
			// Metric blocks are read only when the third line is exactly "Metrics:"; otherwise the
			// metrics keep their current settings.
			if(br.readLine().equals("Metrics:")){
				for (int i=0;i<Metrics.size();i++){
					Metrics.get(i).setName(br.readLine());
					Metrics.get(i).setShortName(br.readLine());
					Metrics.get(i).setDescription(br.readLine());
					// Integer.parseInt throws NumberFormatException if the line is not a whole
					// number, such as "5.0".
					Metrics.get(i).setMax(Integer.parseInt(br.readLine()));
					Metrics.get(i).setMedium(Integer.parseInt(br.readLine()));
				}
			}
		} finally {
			br.close();
			fr.close();
		}
	}

	public void saveFile(NewProject project, Vector<Metric> Metrics) throws IOException{
		FileWriter fw=new FileWriter(project.getFILE());
		BufferedWriter bw=new BufferedWriter(fw);
		try {
			bw.write(project.getName());
			bw.newLine();
			// A null path is saved as an empty line, so loading it back gives "" rather than null.
			if(project.getXmiFile() != null)
				bw.write(project.getXmiFile());
			else
				bw.write("");
			bw.newLine();
			bw.write("Metrics:");
			// A newline is written before each block but not after the last, so the file ends on
			// the final medium value.
			for (int i = 0; i < Metrics.size(); i++) {
				bw.newLine();
				bw.write(Metrics.get(i).getName());
				bw.newLine();
				bw.write(Metrics.get(i).getShortName());
				bw.newLine();
				bw.write(Metrics.get(i).getDescription());
				bw.newLine();
				bw.write(String.valueOf(Metrics.get(i).getMax()));
				bw.newLine();
				bw.write(String.valueOf(Metrics.get(i).getMedium()));
			}
		} finally {
			bw.close();
			fw.close();
		}
	}
}
