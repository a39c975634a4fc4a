/*
 * Writes a JTable into a one-sheet Excel workbook with the jxl library: a bold header row of
 * column names, then one row per table row. Background colors come from the grid that setColors
 * stores, so setColors must be called before export with at least the table's row and column
 * counts.
 */
package Export;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JTable;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.format.Pattern;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ExportToExcel implements ExportTable {
	private Color[][] colors;

	/**
	 * Copies only the top-left Row by coloumn block, so map must be at least that large; later
	 * changes to map's arrays do not reach this copy.
	 */
	public void setColors(Color map[][], int Row, int coloumn) {
		this.colors = new Color[Row][coloumn];

		for (int i = 0; i < Row; i++) {
			for (int j = 0; j < coloumn; j++) {
				this.colors[i][j] = map[i][j];
			}
		}
	}

	public void export(JTable table, File file) throws IOException {
		WorkbookSettings ws = new WorkbookSettings();
		ws.setLocale(new Locale("en", "EN"));

		// Failures opening the file propagate as IOException, while errors inside the try block
		// are printed and not rethrown.
		WritableWorkbook workbook = Workbook.createWorkbook(file, ws);

		try {
			WritableFont wf = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
			WritableCellFormat cf = new WritableCellFormat(wf);

			cf.setWrap(true);
			WritableSheet pag = workbook.createSheet("Metrics", 0);
			// coloca os nomes das colunas
			for (int j = 0; j < table.getColumnCount(); j++) {
				Label label = new Label(j, 0, table.getColumnName(j), cf);
				pag.addCell(label);
			}

			for (int i = 0; i < table.getRowCount(); i++) {
				for (int j = 0; j < table.getColumnCount(); j++) {
					WritableFont font = new WritableFont(WritableFont.createFont("Calibri"), 11);
					WritableCellFormat format = new WritableCellFormat(font);
					// change the color of entire cell
					if (colors[i][j].equals(Color.lightGray)) {
						format.setBackground(Colour.GRAY_25, Pattern.SOLID);
					}
					if (colors[i][j].equals(Color.WHITE)) {
						format.setBackground(Colour.WHITE, Pattern.SOLID);
					}
					if (colors[i][j].equals(Color.YELLOW)) {
						format.setBackground(Colour.YELLOW, Pattern.SOLID);
					}
					if (colors[i][j].equals(Color.RED)) {
						format.setBackground(Colour.RED, Pattern.SOLID);
					}
					
					// cria e adiciona a celula na pagina
					Label label = new Label(j, i + 1, (String) table.getValueAt(i, j), format);
					pag.addCell(label);
				}
			}
			workbook.write();
			workbook.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Erro ao exportar arquivo");
		}

	}
}
