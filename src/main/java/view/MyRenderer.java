/*
 * Renders JTable cells with row stripes and metric threshold colours while colouring is switched
 * on, and as the plain default renderer otherwise. setProject supplies the thresholds, but it also
 * clears the metric names and switches colouring off, so setMetrics and startColor must come after
 * it. Column j is coloured by the metric named at metricas index j - 1, and those cells must hold
 * numeric text.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import project.NewProject;

public class MyRenderer extends DefaultTableCellRenderer     {
    private Font fontePadrao = new Font("monospaced", Font.BOLD, 12);   
    private NewProject project;
    private Vector<String> metricas;
    /**
     * Holds the values of the last column that matched a metric; they are read only right after a
     * match in the same call.
     */
    private float max;
    private float medium;
    private boolean colortable;

    /**
     * Also drops the last cell's colours, which the default renderer would otherwise keep for
     * every cell.
     */
    public void stopColor(){
        colortable = false;
        setBackground(null);
        setForeground(null);
    }

    public void startColor(){
        colortable = true;
    }
    
    public void setMetrics(Vector<String> metricas){
        this.metricas = metricas;
    }
    
    public void setProject(NewProject project){
        metricas = new Vector<String>();
        this.project = project;
        colortable = false;
    }
     
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected, boolean hasFocus, int row, int column)    {
  
        // The colours set below replace the selection highlight that the superclass has just
        // applied.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);  
        //Se colortable for true colore a tabela
        if(colortable){
            
            if(row % 2 == 0) {  
                c.setForeground(Color.BLACK);  
                c.setBackground(Color.WHITE);  
            } else{  
                c.setForeground(Color.BLACK);  
                c.setBackground(Color.lightGray);  
            }
            
            // Column 0 only gets the stripe.
            if(column >= 1){
                int test = 0;
            for(int i = 0; i < project.getAllMetrics().size();i++){
                // Scans every metric and keeps the thresholds of the last one whose name matches;
                // with no match, the cell keeps its stripe.
                if(project.getAllMetrics().get(i).getName().equals(metricas.get(column - 1))){
                    max = project.getAllMetrics().get(i).getMax();
                    medium = project.getAllMetrics().get(i).getMedium();
                    test = 1;                            
                }
            }
            
            if(test == 1){
                // Example with max 20 and medium 10: "25" gives white on red, "15" black on
                // yellow, and "5" the stripe. With medium 0, any value under max keeps the stripe.
                if(Float.parseFloat((String)value) >= max){
                    c.setForeground(Color.WHITE);
                    c.setBackground(Color.RED);
                }else{
                    if(Float.parseFloat((String)value) >= medium && medium > 0){
                        c.setForeground(Color.BLACK);
                        c.setBackground(Color.YELLOW);
                    }else{
                        if(row % 2 == 0) {  
                            c.setForeground(Color.BLACK);  
                            c.setBackground(Color.WHITE);  
                        } else{  
                            c.setForeground(Color.BLACK);  
                            c.setBackground(Color.lightGray);  
                        }
                    }
                }
            }
            }
        }
       return c;  
    } 
 
}
