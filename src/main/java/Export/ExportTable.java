/*
 * Contract for writing a JTable to a file, with per-cell colors supplied beforehand.
 */
package Export;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.swing.JTable;

public interface ExportTable {
	public void export(JTable table, File file) throws IOException;
	public void setColors(Color map[][],int Row,int coloumn);
}
