/*
 * Builds a grid of cell background colours for a JTable. Rows alternate white and light grey. From
 * column 1 on, a cell can turn red or yellow, either from its text (first setColors) or by
 * comparing its number with a metric's thresholds looked up in a project (second setColors). The
 * second form maps column j to the metric named at metricas index j - 1, so setMetrics must be
 * called before it.
 */
package view;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JTable;

import project.NewProject;

public class ColorTable {
    
    /**
     * Reassigned to a fresh array on each setColors call; arrays returned earlier are left as they
     * were.
     */
    private Color[][]colors; 
    private Vector<String> metricas;
    
    public void setMetrics(Vector<String> metricas){
        this.metricas = metricas;
    }
    
    public Color[][] setColors(JTable table,int row, int coloumn){
        // Sized one row and one column beyond what the loops fill; those extra cells, like any
        // cell not visited, stay null.
        colors = new Color[row + 1][coloumn + 2];
        for(int i = 0; i < row; i++){
            for(int j = 0; j < coloumn + 1; j++){
                // Cells are cast to String, so the model must hold text here; a non-String value
                // throws ClassCastException.
                String value = (String)table.getValueAt(i,j);                
                                                
                //striped background
                if(i % 2 == 0){
                    colors[i][j] = Color.WHITE;
                } else {
                    colors[i][j] = Color.lightGray;
                }
                if(j >= 1){
                // Text "Good" keeps the stripe, "Bad" gives red, and any other text gives yellow;
                // a null cell in these columns throws NullPointerException here.
                if(value.equals("Good")){
                    if(i % 2 == 0){
                    colors[i][j] = Color.WHITE;
                    }else{
                    colors[i][j] = Color.lightGray;
                    }
                }else{
                    if(value.equals("Bad")){
                    colors[i][j] = Color.RED;
                    }else{
                    colors[i][j] = Color.YELLOW;                        
                    }
                }
                }
                
            }
        }
        return colors;
    }
    
   //Color for analisys of class
    public Color[][] setColors(JTable table, NewProject project, int row, int coloumn){
        //add new colors in table
        colors = new Color[row + 1][coloumn + 2];
        for(int i = 0; i < row; i++){
            for(int j = 0; j < coloumn + 1; j++){
                String value = (String)table.getValueAt(i,j);
                int max = 0;
                int medium = 0;
                colors[i][j] = Color.WHITE;
                //striped background
                if(i % 2 == 0){
                    colors[i][j] = Color.WHITE;
                } else {
                    colors[i][j] = Color.lightGray;
                }
                //Add color in cells, first verify the value, after use the project to get the max and medium of the values
                if(j >= 1){
                    int test = 0;
                    // Scans every metric and keeps the last one whose name matches; with no match,
                    // test stays 0 and the cell keeps its stripe.
                    for(int k = 0; k < project.getAllMetrics().size();k++){
                        if(project.getAllMetrics().get(k).getName().equals(metricas.get(j - 1))){
                            max = project.getAllMetrics().get(k).getMax();
                            medium = project.getAllMetrics().get(k).getMedium();
                            test = 1;                            
                        }
                    }
                    if(test == 1){
                        // Example with max 10 and medium 5: "12" is red, "7" is yellow, "3" is
                        // striped. The int thresholds are compared as floats, and text that is not
                        // a number throws NumberFormatException.
                        if(Float.parseFloat(value) >= max){
                            colors[i][j] = Color.RED;
                        } else if(Float.parseFloat(value) >= medium){
                            //yellow only when a medium threshold is set
                            if(medium > 0){
                                colors[i][j] = Color.YELLOW;
                            } else {
                                if(i % 2 == 0){
                                    colors[i][j] = Color.WHITE;
                                } else {
                                    colors[i][j] = Color.lightGray;
                                }
                            }
                        } else {
                            if(i % 2 == 0){
                                colors[i][j] = Color.WHITE;
                            } else {
                                colors[i][j] = Color.lightGray;
                                }
                        }
                    }
                }           
            }
        }
        return colors; 
    }
    
}
